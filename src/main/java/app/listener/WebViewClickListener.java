package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.WebViewFourFragment;

public class WebViewClickListener implements View.OnClickListener {

    public final WebViewFourFragment w;

    public WebViewClickListener(WebViewFourFragment wb) {

        this.w = wb;

    }

    @Override
    public void onClick(View view) {
        //点击收藏
        if(w.pageIndex == 1){
            w.cancelCollect(w.caseId);
        }else{
            w.collectCase(w.caseId);
        }
    }
}
