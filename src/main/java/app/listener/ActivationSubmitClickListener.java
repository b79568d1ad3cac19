/*
 * Handles the activation submit button by reading the typed code and passing it to the fragment's
 * activate method. When nothing was entered, it shows a prompt toast instead.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.quarato.loveassistant.fragment.ActivationCodeFourFragment;
import toast.ToastUtils;

public class ActivationSubmitClickListener implements View.OnClickListener {

    public final ActivationCodeFourFragment fragment;

    public ActivationSubmitClickListener(ActivationCodeFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means input made only of spaces counts as empty and is never sent.
        String code = fragment.codeInput.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            fragment.activate(code);
        } else {
            ToastUtils.show(fragment._mActivity, "\u8bf7\u8f93\u5165\u6fc0\u6d3b\u7801\uff01");
        }
    }
}
