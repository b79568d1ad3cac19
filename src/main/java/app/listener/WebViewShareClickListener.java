package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.WebViewFourFragment;

/**
 * 弹出菜单
 */

public class WebViewShareClickListener implements View.OnClickListener {

    public final WebViewFourFragment w;

    public WebViewShareClickListener(WebViewFourFragment wb) {

        this.w = wb;

    }

    @Override
    public void onClick(View view) {
        w.showPopupMenu(view);
    }
}
