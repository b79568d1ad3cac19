/*
 * Click handler that finishes the held WebFourActivity to close the screen, without first stepping
 * back through the WebView's history.
 */
package app.ui.handler;

import android.view.View;

import com.quarato.loveassistant.activity.WebFourActivity;

public class WebBackClickListener implements View.OnClickListener {
    public final WebFourActivity activity;

    public WebBackClickListener(WebFourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
