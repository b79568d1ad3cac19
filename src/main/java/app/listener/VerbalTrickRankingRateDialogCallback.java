package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.config.AppConstants;
import app.ui.dialog.InputDialog;
import app.util.PrefsUtil;

import com.quarato.loveassistant.fragment.VerbalTrickRankingFourList;

/**
 * Rating dialog callback; confirm does nothing, and cancel opens the store page.
 */
public class VerbalTrickRankingRateDialogCallback implements InputDialog.InputCallback {

    public final VerbalTrickRankingFourList list;

    public VerbalTrickRankingRateDialogCallback(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onInput(String input) {
    }

    /**
     * The cancel action here is the one that opens the store listing.
     */
    @Override
    public void onCancel() {
        // open the app's store page and remember that it was shown
        Uri uri = Uri.parse("market://details?id=" + list.getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK is added to the intent before it is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            list.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no store app: nothing opens, and the flag below is stored all the same
        }
        // The rated flag is set right after starting the store intent, whether or not the user
        // actually rates.
        PrefsUtil.put(list.getActivity(), AppConstants.KEY_RATED, true);
    }
}
