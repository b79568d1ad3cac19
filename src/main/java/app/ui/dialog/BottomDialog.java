package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's dialog: a layout shown with a dialog theme. Its views can be looked up right after
 * construction; show() puts it on screen.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Activity activity, int layoutId, int themeResId) {
        // The content is set here, so callers can look up its views before show().
        super(activity, themeResId);
        setContentView(layoutId);
    }

    /**
     * A dialog of the given width (0 means as wide as its content), as tall as its content, placed
     * at gravity, moved by x and y pixels.
     */
    public BottomDialog(Activity activity, int layoutId, int themeResId, int width, int x, int y, int gravity) {
        this(activity, layoutId, themeResId, width, 0, x, y, gravity);
    }

    /**
     * A dialog of the given size (0 means as big as its content) placed at gravity, moved by x and
     * y pixels.
     */
    public BottomDialog(Activity activity, int layoutId, int themeResId, int width, int height, int x, int y, int gravity) {
        this(activity, layoutId, themeResId);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A width or height of 0 or less means WRAP_CONTENT: 0 wraps the content, 600 gives 600
        // px.
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = x;
        params.y = y;
        // x and y move the dialog away from the gravity edge: with Gravity.BOTTOM, a y of 100
        // lifts it 100 px.
        params.gravity = gravity;
        // Editing params has no effect until they are set back on the window.
        window.setAttributes(params);
    }
}
