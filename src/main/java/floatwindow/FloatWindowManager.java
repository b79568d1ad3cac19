package floatwindow;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * One floating view over the screen, added through WindowManager as a system overlay (it needs the
 * "display over other apps" permission): FloatWindowManager.with(context).setView(view)...build()
 * shows it, get() returns it, destroy() removes it.
 */
public class FloatWindowManager {

    /** The view can be dragged, and on release it slides to the nearer side of the screen. */
    private static final int MODE_SLIDE = 3;

    /**
     * Only one window exists at a time, because build destroys the previous one first.
     */
    private static FloatWindowManager instance;

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final View view;
    private final int mode;
    private final long duration;
    private final TimeInterpolator interpolator;

    private FloatWindowManager(Builder builder) {
        windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        view = builder.view;
        mode = builder.mode;
        duration = builder.duration;
        interpolator = builder.interpolator;

        params = new WindowManager.LayoutParams();
        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is only for older
        // versions.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        // The window never takes key focus. Touches outside the view reach whatever is behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // x and y count from the top-left corner. The view starts at the left edge, a third of the
        // way down.
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        // Example: a screen 1920 tall gives y = 640.
        params.y = builder.context.getResources().getDisplayMetrics().heightPixels / 3;

        if (mode == MODE_SLIDE) {
            view.setOnTouchListener(new DragTouchListener(this));
        }
        // This throws when the overlay permission has not been granted.
        windowManager.addView(view, params);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * The window built last, or null when there is none.
     */
    public static FloatWindowManager get() {
        return instance;
    }

    public View getView() {
        return view;
    }

    /**
     * Takes the window off the screen.
     */
    public static void destroy() {
        if (instance != null) {
            instance.windowManager.removeView(instance.view);
            // Cleared so that get() returns null and a second destroy does nothing.
            instance = null;
        }
    }

    void moveTo(int x, int y) {
        params.x = x;
        params.y = y;
        windowManager.updateViewLayout(view, params);
    }

    /**
     * Slides the view to the left or right edge, whichever is nearer.
     */
    void slideToEdge() {
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        // The view's centre is compared with the screen's centre. Example: screen 1080 wide, view
        // 200 wide: x 300 gives centre 400 and slides to 0; x 500 gives centre 600 and slides to
        // 880.
        int target = params.x + view.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - view.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(params.x, target);
        // Without setAnimation the duration is 0 and the view jumps. A null interpolator animates
        // linearly.
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new SlideUpdateListener(this));
        animator.start();
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int mode;
        private long duration;
        private TimeInterpolator interpolator;

        Builder(Context context) {
            // The application context keeps the window from holding on to an activity.
            this.context = context.getApplicationContext();
        }

        /**
         * Whether the view may show over the desktop. The window is always a system overlay, so
         * the view stays on screen when the app is in the background; MainApplication hides and
         * shows it as the app comes and goes.
         */
        public Builder setShowOnDesktop(boolean showOnDesktop) {
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * 3: the view can be dragged and slides to the nearer side when let go; any other value
         * keeps it where it is.
         */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * How the view slides to the side.
         */
        public Builder setAnimation(long duration, TimeInterpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        /**
         * Shows the view, replacing the window built before.
         */
        public void build() {
            // The old view is removed before the new one is added.
            destroy();
            instance = new FloatWindowManager(this);
        }
    }

    static class DragTouchListener implements View.OnTouchListener {
        private final FloatWindowManager window;
        private final int touchSlop;
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;

        DragTouchListener(FloatWindowManager window) {
            this.window = window;
            this.touchSlop = ViewConfiguration.get(window.view.getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // Raw screen coordinates are used because the view itself moves under the
                    // finger. Offsets are added to the position the window had at the press.
                    startX = window.params.x;
                    startY = window.params.y;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // A move within the touch slop on both axes still counts as a tap. Once
                    // dragging starts, it stays on until the next press.
                    if (!dragging && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                        break;
                    }
                    dragging = true;
                    window.moveTo(startX + (int) dx, startY + (int) dy);
                    break;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        window.slideToEdge();
                    } else {
                        // onTouch consumes every event, so a tap must call performClick for the
                        // view's click listener to run.
                        v.performClick();
                    }
                    break;
                default:
                    break;
            }
            // Returning true keeps the rest of the gesture coming to this listener.
            return true;
        }
    }

    static class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final FloatWindowManager window;

        SlideUpdateListener(FloatWindowManager window) {
            this.window = window;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Only x animates; y stays where the drag left it.
            window.moveTo((Integer) animation.getAnimatedValue(), window.params.y);
        }
    }
}
