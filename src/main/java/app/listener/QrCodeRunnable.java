/*
 * Builds a 250 by 250 QR code for the fragment's webUrl, passing previewBitmap and 30.0f as the
 * final arguments, then stores it as qrCodeBitmap and shows it in the given ImageView.
 */
package app.listener;

import android.graphics.Color;
import android.widget.ImageView;

import com.quarato.loveassistant.fragment.WebViewFourFragment;

import app.util.QrCodeUtils;

public class QrCodeRunnable implements Runnable {
    public final WebViewFourFragment fragment;
    public final ImageView imageView;

    public QrCodeRunnable(WebViewFourFragment fragment, ImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        this.fragment.qrCodeBitmap = QrCodeUtils.createQrCode(this.fragment.webUrl, 250, 250, "utf-8", "", "3", Color.BLACK, Color.WHITE, this.fragment.previewBitmap, 30.0f);
        // setImageBitmap touches a view, so this Runnable must run on the main thread.
        this.imageView.setImageBitmap(this.fragment.qrCodeBitmap);
    }
}
