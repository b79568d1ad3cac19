/*
 * Opens the audio player for a tapped FM list row. The row's id is read from the adapter's own
 * data at the tapped position.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.FMListFragment;
import com.quarato.loveassistant.model.CousersListBean;
import com.quarato.loveassistant.video.MP3PlayFourFragment;

public class FMListItemClickListener implements BaseQuickAdapter.OnItemClickListener{

    private final FMListFragment fragment;

    public FMListItemClickListener(FMListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final CousersListBean listBean = (CousersListBean) adapter.getData().get(position);
        // A null entry at that position makes the tap do nothing.
        if (listBean != null) {
            fragment.activity.start(MP3PlayFourFragment.newInstance(listBean.id));
        }
    }
}
