package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.WebViewFourFragment;

public class WebViewEmptyClickListener implements View.OnClickListener {

    public final WebViewFourFragment w;

    public WebViewEmptyClickListener(WebViewFourFragment wb) {

        this.w = wb;

    }

    @Override
    public void onClick(View view) {
    }
}
