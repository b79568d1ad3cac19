/*
 * Click handler that reads the privacy policy URL from string resources and opens it in
 * WebFourActivity under a fixed title.
 */
package app.ui.handler;

import android.view.View;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.activity.AboutUsFourActivity;
import com.quarato.loveassistant.activity.WebFourActivity;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final AboutUsFourActivity activity;

    public PrivacyPolicyClickListener(AboutUsFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The URL is looked up on each click, so it follows the resource value for the current
        // configuration.
        String privacyUrl = this.activity.getResources().getString(R.string.privacy_policy_url);
        WebFourActivity.start(this.activity, privacyUrl, "隐私政策");
    }
}
