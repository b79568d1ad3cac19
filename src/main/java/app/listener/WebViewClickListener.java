/*
 * Toggles the case's collection on a tap: when collectStatus is 1 it cancels the collection of
 * caseId, and any other value asks to collect it.
 */
package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.WebViewFourFragment;

public class WebViewClickListener implements View.OnClickListener {

    public final WebViewFourFragment fragment;

    public WebViewClickListener(WebViewFourFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        //点击收藏
        if(fragment.collectStatus == 1){
            fragment.cancelCollect(fragment.caseId);
        }else{
            fragment.collectCase(fragment.caseId);
        }
    }
}
