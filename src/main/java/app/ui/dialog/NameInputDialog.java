/*
 * Builds the nickname dialog, fills its field with the current name and shows it, all inside the
 * constructor. Two listener classes keep a reference to the owner. Cancel only dismisses. Confirm
 * trims the text; if the result is empty it shows a toast and leaves the dialog open, otherwise it
 * passes the trimmed name to the callback and then dismisses.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.quarato.loveassistant.R;

import toast.ToastUtils;

/**
 * Asks for a new nickname, starting from the current one; confirming a non-empty name hands it to
 * the callback. Shown as soon as it is made, like InputDialog.
 */
public class NameInputDialog {

    public interface NameInputCallback {
        void onNameChanged(String name);
    }

    public final Activity activity;
    public final NameInputCallback callback;
    public final BottomDialog dialog;
    public final EditText nameInput;

    public NameInputDialog(Activity activity, String name, NameInputCallback callback) {
        this.activity = activity;
        this.callback = callback;

        dialog = new BottomDialog(activity, R.layout.dialog_name_input, R.style.BottomDialogStyle);
        nameInput = dialog.findViewById(R.id.et_name_input);
        nameInput.setText(name);
        // Places the cursor after the prefilled name, so typing continues from its end.
        nameInput.setSelection(nameInput.getText().length());

        dialog.findViewById(R.id.button_name_cancel).setOnClickListener(new CancelClickListener(this));
        dialog.findViewById(R.id.button_name_confirm).setOnClickListener(new ConfirmClickListener(this));
        // Shown only after both buttons have their listeners, so no tap can arrive before they are
        // attached.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * A static nested class that holds its owner explicitly instead of through an implicit outer
     * reference.
     */
    static class CancelClickListener implements View.OnClickListener {
        private final NameInputDialog owner;

        CancelClickListener(NameInputDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.dismiss();
        }
    }

    static class ConfirmClickListener implements View.OnClickListener {
        private final NameInputDialog owner;

        ConfirmClickListener(NameInputDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Trimming turns "  ab " into "ab" and makes input of only spaces count as empty.
            String name = owner.nameInput.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.showShort(owner.activity, "请输入昵称");
                return;
            }
            // The callback runs before dismiss, so the dialog is still on screen while the
            // callback works.
            owner.callback.onNameChanged(name);
            owner.dismiss();
        }
    }
}
