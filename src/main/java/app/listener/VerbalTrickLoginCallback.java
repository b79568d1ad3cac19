/*
 * Input-dialog callback that opens a new open-member page on every confirm, whatever text was
 * entered; cancelling leaves the current page as it is.
 */
package app.listener;

import com.quarato.loveassistant.fragment.OpenMemberFragment;
import com.quarato.loveassistant.fragment.VerbalTrickFragment;
import app.ui.dialog.InputDialog;

public class VerbalTrickLoginCallback implements InputDialog.InputCallback {
    public final VerbalTrickFragment fragment;

    public VerbalTrickLoginCallback(VerbalTrickFragment f) {
        this.fragment = f;
    }

    @Override
    public void onInput(String result) {
        OpenMemberFragment openMemberFragment = OpenMemberFragment.newInstance();
        fragment._mActivity.start(openMemberFragment);
    }

    @Override
    public void onCancel() {

    }
}
