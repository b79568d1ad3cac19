/*
 * Does for rows of the featured FM list what the grid listener does for category cells. The tapped
 * row view's tag supplies the FM id, and the adapter's mContext starts the player fragment for it.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.adapter.FMHomeAdapter;
import com.quarato.loveassistant.video.MP3PlayFourFragment;

/**
 * FM 首页精选列表的点击：行上 tag 存的是 FM 的 id，打开播放页
 */
public class FMHomeListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final FMHomeAdapter adapter;

    public FMHomeListItemClickListener(FMHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String fmId = (String) view.getTag();
        adapter.mContext.start(MP3PlayFourFragment.newInstance(fmId));
    }
}
