/*
 * Child-click handler for practice items that reacts only to the like button. It asks the fragment
 * to send a like for the tapped item's id and position.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.SchoolPracticeFragment;
import com.quarato.loveassistant.model.PracticeListItemBean;

public class SchoolPracticeLikeClickListener implements BaseQuickAdapter.OnItemChildClickListener{

    public final SchoolPracticeFragment fragment;

    public SchoolPracticeLikeClickListener(SchoolPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.like_btn){
            // The position is passed on so the like response can update the same row.
            PracticeListItemBean itemBean = (PracticeListItemBean) adapter.getData().get(position);
            if(itemBean!=null){
                fragment.likeItem(itemBean.id,position);
            }
        }
    }
}
