/*
 * Builds and immediately shows a bottom confirmation dialog with a message, two buttons, a divider
 * and a title, and exposes setters to restyle it afterwards. The constructor stores context, text
 * and callback and then calls createDialog, so every view field is filled before the constructor
 * returns, and the setters rely on that. Click handling lives in separate listener classes that
 * reach back through the static getters: AgreementLinkListener for links in the message,
 * ConfirmGravityListener for alignment, and the positive and negative listeners, which report to
 * ConfirmCallback and then dismiss.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.widget.AutoLinkStyleTextView;

public class ConfirmDialog {
    /**
     * The positive button listener calls onConfirm with an empty string; onCancel is called by the
     * negative button listener.
     */
    public interface ConfirmCallback {
        void onConfirm(String data);

        void onCancel();
    }

    public Context context;
    public ConfirmCallback callback;
    public String text;
    public BottomDialog dialog;

    public AutoLinkStyleTextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    public View divider;
    public TextView titleView;

    public ConfirmDialog(Context context, String text, ConfirmCallback callback) {
        this.context = context;
        this.text = text;
        this.callback = callback;

        // Runs last so the views exist when it starts, and it shows the dialog, so callers get a
        // visible dialog without calling show().
        createDialog();
    }

    public static Context getContext(ConfirmDialog owner) {
        return owner.context;
    }

    public static AutoLinkStyleTextView getMessageView(ConfirmDialog owner) {
        return owner.messageView;
    }

    public static ConfirmCallback getCallback(ConfirmDialog owner) {
        return owner.callback;
    }

    public static BottomDialog getDialog(ConfirmDialog owner) {
        return owner.dialog;
    }

    private void createDialog() {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException here.
        dialog = new BottomDialog((Activity) context, R.layout.dialog_confirm, R.style.BottomDialogStyle);

        messageView = (AutoLinkStyleTextView) dialog.findViewById(R.id.text_confirm);
        positiveButton = (Button) dialog.findViewById(R.id.button_confirm_positive);

        negativeButton = (Button) dialog.findViewById(R.id.button_confirm_negative);
        divider = dialog.findViewById(R.id.line_confirm_hor);
        titleView = (TextView) dialog.findViewById(R.id.title_confirm);

        messageView.setText(text);

        messageView.setupLinks();
        messageView.setOnClickCallBack(new AgreementLinkListener(this));

        // Alignment is decided on the first pre-draw, once the text has been laid out and its line
        // count is known.
        messageView.getViewTreeObserver().addOnPreDrawListener(new ConfirmGravityListener(this));

        positiveButton.setOnClickListener(new ConfirmPositiveListener(this));
        negativeButton.setOnClickListener(new ConfirmNegativeListener(this));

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

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * One flag controls both back-press cancelling and cancelling on a touch outside the dialog.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

}
