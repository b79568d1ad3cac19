/*
 * Image-dialog callback on IndexFourFragment: tapping the image plays AppConstants.VIDEO_URL in
 * PLVideoViewFourActivity, passing true, and stores false under KEY_SHOW_GUIDE_VIDEO.
 */
package app.listener;

import com.quarato.loveassistant.fragment.IndexFourFragment;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;

import app.config.AppConstants;
import app.ui.dialog.ImageDialog;
import app.util.PrefsUtil;

public class VideoPlayConfirmListener implements ImageDialog.ImageCallback {
    public final IndexFourFragment fragment;

    public VideoPlayConfirmListener(IndexFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageClick() {
        String url = AppConstants.VIDEO_URL;
        PLVideoViewFourActivity.play(this.fragment.getActivity(), url, true);
        // The preference is written on every tap, so after the first click the stored value stays
        // false until other code sets it again.
        PrefsUtil.put(this.fragment.getActivity(), AppConstants.KEY_SHOW_GUIDE_VIDEO, false);
    }
}
