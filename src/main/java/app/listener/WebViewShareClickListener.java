/*
 * Opens the fragment's popup menu on a tap, passing the tapped view on to showPopupMenu.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.WebViewFourFragment;

/**
 * 弹出菜单
 */

public class WebViewShareClickListener implements View.OnClickListener {

    public final WebViewFourFragment fragment;

    public WebViewShareClickListener(WebViewFourFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        fragment.showPopupMenu(view);
    }
}
