/*
 * Scales each gallery item around its own center according to how far it sits from the center
 * position.
 */
package app.ui.dialog;

import android.view.View;

import com.quarato.loveassistant.widget.GalleryLayoutManager;

public class CurvePageTransformer implements GalleryLayoutManager.ItemTransformer {
    public static final String TAG = "CurveTransformer";

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        // 以view的中心点作为缩放中心
        item.setPivotX(item.getWidth() / 2.0f);
        item.setPivotY(item.getHeight() / 2.0f);

        // Shrinks by 10% per unit of fraction: fraction 0 gives 1.0, ±0.5 gives 0.95 and ±1 gives
        // 0.9.
        float scale = 1.0f - Math.abs(fraction) * 0.1f;

        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
