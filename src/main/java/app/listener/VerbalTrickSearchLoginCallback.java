/*
 * Dialog callback for the search screen. Confirming the dialog opens OpenMemberFragment on the
 * fragment's activity, whatever text was entered, and cancelling does nothing.
 */
package app.listener;

import app.ui.dialog.InputDialog;

import com.quarato.loveassistant.fragment.OpenMemberFragment;
import com.quarato.loveassistant.fragment.VerbalTrickSearchFourFragment;

public class VerbalTrickSearchLoginCallback implements InputDialog.InputCallback {
    private final VerbalTrickSearchFourFragment fragment;

    public VerbalTrickSearchLoginCallback(VerbalTrickSearchFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(String str) {
        fragment._mActivity.start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {
    }
}
