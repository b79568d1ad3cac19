package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.ui.dialog.InputDialog;

import com.quarato.loveassistant.fragment.VerbalTrickSearchFourFragment;

import app.config.AppConstants;
import app.util.PrefsUtil;

public class VerbalTrickSearchMarketCallback implements InputDialog.InputCallback {
    private final VerbalTrickSearchFourFragment fragment;

    public VerbalTrickSearchMarketCallback(VerbalTrickSearchFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(String str) {
    }

    @Override
    public void onCancel() {
        Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK starts the store activity in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // If the store activity can't be found, the exception is caught, so the cancel path
            // goes on to store the flag.
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app: nothing opens, and the flag below is stored all the same
        }

        // Remember that the store page has been opened
        PrefsUtil.put(fragment.getActivity(), AppConstants.KEY_MARKET_RATED, true);
    }
}
