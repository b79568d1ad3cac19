/*
 * Builds and immediately shows a bottom dialog with a title, an HTML message, an optional text
 * field, two buttons and a close icon, then lets callers restyle it through setters. The
 * constructor stores its arguments and calls createDialog, so all view fields are set before any
 * setter runs. The hint does double duty: a non-empty hint shows the input field, and
 * InputConfirmListener then requires text in it. Button, icon and pre-draw handling live in the
 * Input listener classes, which read this object through its static getters, report to
 * InputCallback and dismiss.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.loveassistant.R;

/**
 * 有标题、内容、两按钮的 Dialog
 */

public class InputDialog {

    /**
     * onInput receives the trimmed text, or an empty string when the dialog has no input field;
     * onCancel is sent by the negative button, while the close icon dismisses without any
     * callback.
     */
    public interface InputCallback {
        void onInput(String data);

        void onCancel();
    }

    public Context context;
    public InputCallback callback;
    public String message;
    /**
     * A null or empty hint means no input field and no check on the entered text.
     */
    public String hint;
    public BottomDialog dialog;

    public Button positiveButton;
    public Button negativeButton;
    public View divider;
    public TextView titleView;
    public TextView messageView;
    public EditText inputField;
    public ImageView closeIcon;

    public InputDialog(Context context, String message, InputCallback callback, String hint) {
        this.context = context;
        this.message = message;
        this.callback = callback;
        this.hint = hint;

        createDialog();
    }

    public static TextView getMessageView(InputDialog owner) {
        return owner.messageView;
    }

    public static String getHint(InputDialog owner) {
        return owner.hint;
    }

    public static EditText getInputField(InputDialog owner) {
        return owner.inputField;
    }

    public static InputCallback getCallback(InputDialog owner) {
        return owner.callback;
    }

    public static BottomDialog getDialog(InputDialog owner) {
        return owner.dialog;
    }

    public static Context getContext(InputDialog owner) {
        return owner.context;
    }

    private void createDialog() {
        // The context must be an Activity; any other Context fails this cast.
        dialog = new BottomDialog((Activity) context, R.layout.dialog_input, R.style.BottomDialogStyle);

        messageView = (TextView) dialog.findViewById(R.id.text_confirm);
        // Makes the message text scrollable by touch when it is longer than the view can show.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance()); //设置滚动
        positiveButton = (Button) dialog.findViewById(R.id.button_confirm_positive);

        negativeButton = (Button) dialog.findViewById(R.id.button_confirm_negative);
        closeIcon = (ImageView) dialog.findViewById(R.id.img_input_close);
        divider = dialog.findViewById(R.id.line_confirm_hor);
        inputField = (EditText) dialog.findViewById(R.id.et_input);
        titleView = (TextView) dialog.findViewById(R.id.title_confirm);

        // The constructor's message is parsed as HTML here, whereas setMessage later sets plain
        // text without parsing.
        messageView.setText(Html.fromHtml(message));

        // The field is made GONE rather than invisible, so it takes no space in the layout when
        // there is no hint.
        if (!TextUtils.isEmpty(hint)) {
            inputField.setVisibility(View.VISIBLE);
            inputField.setHint(hint);
        } else {
            inputField.setVisibility(View.GONE);
        }

        // Alignment is chosen on the first pre-draw, after the message's line count is known.
        messageView.getViewTreeObserver().addOnPreDrawListener(new InputGravityListener(this));

        positiveButton.setOnClickListener(new InputConfirmListener(this));
        negativeButton.setOnClickListener(new InputCancelListener(this));
        closeIcon.setOnClickListener(new InputCloseListener(this));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void setPositiveColor(int colorRes) {
        positiveButton.setTextColor(context.getResources().getColor(colorRes));
    }

    public void setCloseIconVisibility(int visibility) {
        closeIcon.setVisibility(visibility);
    }

    public void boldButtons() {
        negativeButton.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        positiveButton.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
    }

    public void setNegativeText(String text) {
        negativeButton.setText(text);
    }

    public void setNegativeColor(int colorRes) {
        negativeButton.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * Only the negative button and its divider change; the positive button stays visible.
     */
    public void setButtonsVisibility(int visibility) {
        negativeButton.setVisibility(visibility);
        divider.setVisibility(visibility);
    }

    public void setPositiveText(String text) {
        positiveButton.setText(text);
    }

    /**
     * Sets the text as a plain string, so any HTML tags in it are shown literally rather than
     * parsed.
     */
    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * One flag controls both back-press cancelling and cancelling on an outside touch.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }
}
