package util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The login screen's "send code" countdown: while it runs the text shows the seconds left and
 * cannot be tapped; when it ends the text offers to send again. It stops by itself if the screen
 * is closed.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final TextView textView;
    private final Activity activity;

    public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Checked on every tick. cancel stops the remaining ticks and onFinish, so a closed
        // screen's view is not touched again.
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        textView.setEnabled(false);
        // Rounds up, so 59001 ms shows 60s and 1 ms shows 1s. 0s is never shown.
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取验证码");
    }
}
