/*
 * Passes the tapped banner's position and its BannerBean from the list given at construction to
 * the adapter's listener, which decides what to open; banners must hold one entry per page, in
 * order.
 */
package listener;

import com.quarato.loveassistant.adapter.HomeVerbalTrickAdapter;
import com.quarato.loveassistant.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 话术首页 banner 点击：把点中的 BannerBean 交给页面
 */
public class VerbalTrickBannerListener implements OnBannerListener {

    public final HomeVerbalTrickAdapter adapter;
    public final List<BannerBean> banners;

    public VerbalTrickBannerListener(HomeVerbalTrickAdapter adapter, List<BannerBean> banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        adapter.listener.onBannerClick(position, banners.get(position));
    }
}
