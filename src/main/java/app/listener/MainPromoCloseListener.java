/*
 * Click handler that sets the tapped view itself to View.GONE, removing it from sight and from the
 * layout.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.MainFragment;

public class MainPromoCloseListener implements View.OnClickListener {
    public final MainFragment fragment;

    public MainPromoCloseListener(MainFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
    }
}
