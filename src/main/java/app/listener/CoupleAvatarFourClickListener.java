package app.listener;

import android.view.View;

import app.config.AppConstants;
import app.util.PrefsUtil;

import com.quarato.loveassistant.fragment.CoupleAvatarFourFragment;

/**
 * Turns the avatar notice off in preferences, then calls the fragment's pop().
 */
public class CoupleAvatarFourClickListener implements View.OnClickListener {

    public final CoupleAvatarFourFragment fragment;

    public CoupleAvatarFourClickListener(CoupleAvatarFourFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // The flag is stored before pop() runs.
        PrefsUtil.put(fragment.getActivity(), AppConstants.KEY_AVATAR_NOTICE, false);
        fragment.pop();
    }
}
