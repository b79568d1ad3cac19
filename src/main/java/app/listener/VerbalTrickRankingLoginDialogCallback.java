/*
 * Dialog callback for the ranking list. On confirmation it starts the open-member fragment in the
 * list's activity, whatever text was entered; cancelling does nothing.
 */
package app.listener;

import app.ui.dialog.InputDialog;

import com.quarato.loveassistant.fragment.OpenMemberFragment;
import com.quarato.loveassistant.fragment.VerbalTrickRankingFourList;

public class VerbalTrickRankingLoginDialogCallback implements InputDialog.InputCallback {

    public final VerbalTrickRankingFourList list;

    public VerbalTrickRankingLoginDialogCallback(VerbalTrickRankingFourList list) {
        this.list = list;
    }

    @Override
    public void onInput(String input) {
        list._mActivity.start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {

    }
}
