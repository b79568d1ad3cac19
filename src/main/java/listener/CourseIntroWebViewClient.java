/*
 * Keeps navigation inside the course introduction page by reloading each clicked URL into the same
 * WebView that raised it.
 */
package listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarato.loveassistant.fragment.CouserIntroductionFourFragment;

/**
 * 课程介绍页里的链接在本页的 WebView 里打开，不交给外部浏览器
 */
public class CourseIntroWebViewClient extends WebViewClient {

    public final CouserIntroductionFourFragment fragment;

    public CourseIntroWebViewClient(CouserIntroductionFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the URL as handled, so WebView does not load it a second time on
        // its own.
        return true;
    }
}
