package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.quarato.loveassistant.fragment.ActivationCodeFourFragment;
import app.toast.ToastUtils;

public class ActivationSubmitClickListener implements View.OnClickListener {

    public final ActivationCodeFourFragment fragment;

    public ActivationSubmitClickListener(ActivationCodeFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String code = ActivationCodeFourFragment.getCodeInput(fragment).getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            ActivationCodeFourFragment.activate(fragment, code);
        } else {
            ToastUtils.show(ActivationCodeFourFragment.getInputActivity(fragment), "\u8bf7\u8f93\u5165\u6fc0\u6d3b\u7801\uff01");
        }
    }
}
