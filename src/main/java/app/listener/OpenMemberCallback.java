/*
 * Input-dialog callback for VerbalTrickListFragment: confirming starts OpenMemberFragment whatever
 * text is passed, and cancelling does nothing.
 */
package app.listener;

import com.quarato.loveassistant.fragment.OpenMemberFragment;
import com.quarato.loveassistant.fragment.VerbalTrickListFragment;

import app.ui.dialog.InputDialog;

public class OpenMemberCallback implements InputDialog.InputCallback {
    public final VerbalTrickListFragment fragment;

    public OpenMemberCallback(VerbalTrickListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(String value) {
        // The value argument is ignored; the confirm action alone triggers the navigation.
        this.fragment._mActivity.start(OpenMemberFragment.newInstance());
    }

    @Override
    public void onCancel() {
    }
}
