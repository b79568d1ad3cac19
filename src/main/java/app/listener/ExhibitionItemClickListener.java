/*
 * Child-click handler for the exhibition list. It opens a content page for the tapped item only
 * when the fragment's pageType is 1.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.fragment.ExhibitionContentFragment;
import com.quarato.loveassistant.fragment.ExhibitionFragment;

public class ExhibitionItemClickListener implements BaseQuickAdapter.OnItemChildClickListener{

    public final ExhibitionFragment fragment;

    public ExhibitionItemClickListener(ExhibitionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(fragment.pageType==1){
            // The position indexes fragment.items directly, so that list must stay in the same
            // order as the adapter's data.
            fragment.start(ExhibitionContentFragment.newInstance(fragment.items.get(position)));
        }
    }
}
