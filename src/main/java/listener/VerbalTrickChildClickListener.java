/*
 * Handles clicks on child views inside a category row. position indexes the childs list this
 * listener was built with, so that list must back the adapter that reports the click. The child's
 * id and name go to onTrickClick together with the clicked view.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.adapter.HomeVerbalTrickAdapter;
import com.quarato.loveassistant.model.VerbalTrickPageBean;

import java.util.List;

/**
 * 话术分类里子分类的点击：把子分类的 id 和名称交给页面
 */
public class VerbalTrickChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final HomeVerbalTrickAdapter adapter;
    public final List<VerbalTrickPageBean.CategoryChild> childs;

    public VerbalTrickChildClickListener(HomeVerbalTrickAdapter adapter, List<VerbalTrickPageBean.CategoryChild> childs) {
        this.adapter = adapter;
        this.childs = childs;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        VerbalTrickPageBean.CategoryChild child = childs.get(position);
        adapter.listener.onTrickClick(view, position, child.id, child.name);
    }
}
