/*
 * Click handler that hides the clicked view itself with View.GONE, so it no longer takes layout
 * space either.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.MainFragment;

public class MainBannerCloseListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainBannerCloseListener(MainFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
    }
}
