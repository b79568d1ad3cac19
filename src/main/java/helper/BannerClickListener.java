/*
 * Passes a tapped home banner to the page's item listener, looked up through the adapter, along
 * with the BannerBean at that position.
 */
package helper;

import com.quarato.loveassistant.adapter.VerbalTrickAdapter;
import com.quarato.loveassistant.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 首页 banner 点击：把点中的 BannerBean 交给页面
 */
public class BannerClickListener implements OnBannerListener {

    public final VerbalTrickAdapter adapter;
    public final List<BannerBean> banners;

    public BannerClickListener(VerbalTrickAdapter adapter, List<BannerBean> banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes banners, so the list must hold the same banners, in the same order,
        // that the Banner view shows.
        VerbalTrickAdapter.getItemListener(adapter).onBannerClick(position, banners.get(position));
    }
}
