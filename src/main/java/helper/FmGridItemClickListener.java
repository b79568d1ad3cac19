/*
 * Handles taps in the home FM grid: it reads the FM id from the tapped row's tag and opens the
 * play fragment through the adapter's activity.
 */
package helper;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.adapter.VerbalTrickAdapter;
import com.quarato.loveassistant.video.MP3PlayFourFragment;

/**
 * 首页精选 FM 宫格的点击：行上 tag 存的是 FM 的 id，打开播放页
 */
public class FmGridItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final VerbalTrickAdapter adapter;

    public FmGridItemClickListener(VerbalTrickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The row's tag must be set to the FM id as a String when the row is bound; any other type
        // makes this cast fail.
        String fmId = (String) view.getTag();
        VerbalTrickAdapter.getActivity(adapter).start(MP3PlayFourFragment.newInstance(fmId));
    }
}
