/*
 * Name-input dialog callback that copies the entered name straight into the activity's nickname
 * label, with no validation and no server request.
 */
package app.ui.handler;

import app.ui.dialog.NameInputDialog;
import com.quarato.loveassistant.activity.PersonInfoFourActivity;

public class NameTextCallback implements NameInputDialog.NameInputCallback {

    public final PersonInfoFourActivity activity;

    public NameTextCallback(PersonInfoFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNameChanged(String nameTextStr) {
        this.activity.nicknameText.setText(nameTextStr);
    }
}
