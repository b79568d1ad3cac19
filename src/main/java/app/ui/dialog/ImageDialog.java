/*
 * Shows a centered image dialog as soon as it is constructed, with back press and outside touches
 * disabled. Tapping the image goes through ImageClickListener, which reads this object through the
 * static getters, calls onImageClick and dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.quarato.loveassistant.R;

import display.ScreenUtils;

public class ImageDialog {

    public interface ImageCallback {
        void onImageClick();
    }

    public Context context;
    public ImageCallback callback;
    public BottomDialog dialog;

    public ImageView imageView;

    public ImageDialog(Context context, ImageCallback callback) {
        this.context = context;
        this.callback = callback;

        createDialog();
    }

    public static ImageCallback getCallback(ImageDialog owner) {
        return owner.callback;
    }

    public static BottomDialog getDialog(ImageDialog owner) {
        return owner.dialog;
    }

    private void createDialog() {

        // The dialog takes five sixths of each screen dimension with integer division, e.g. a
        // 1080×1920 screen gives 900×1600.
        int width = ScreenUtils.getScreenWidth() * 5 / 6;
        int height = ScreenUtils.getScreenHeight() * 5 / 6;

        dialog = new BottomDialog((Activity) context, R.layout.dialog_image, R.style.BottomDialogStyle, width, height, 0, 0, Gravity.CENTER);
        imageView = (ImageView) dialog.findViewById(R.id.iv_image);

        // With both cancel paths off, the dialog closes through the image tap or a dismiss on the
        // public dialog field.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        imageView.setOnClickListener(new ImageClickListener(this));
        dialog.show();
    }
}
