/*
 * Forwards a tap on the FM home banner to the adapter's listener with the position and the
 * BannerBean at that position, leaving the choice of screen to that listener; banners must match
 * the pages one for one.
 */
package listener;

import com.quarato.loveassistant.adapter.FMHomeAdapter;
import com.quarato.loveassistant.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * FM 首页 banner 点击：交给 adapter 的 BannerClickListener（FMHomeFragment）
 */
public class FMHomeBannerListener implements OnBannerListener {

    public final FMHomeAdapter adapter;
    public final List<BannerBean> banners;

    public FMHomeBannerListener(FMHomeAdapter adapter, List<BannerBean> banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        adapter.listener.onBannerClick(position, banners.get(position));
    }
}
