/*
 * Holds the web view fragment for a click listener whose onClick ignores the tapped view and does
 * nothing.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.WebViewFourFragment;

public class WebViewEmptyClickListener implements View.OnClickListener {

    public final WebViewFourFragment fragment;

    public WebViewEmptyClickListener(WebViewFourFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
    }
}
