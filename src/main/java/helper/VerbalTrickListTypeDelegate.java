/*
 * Tells the search result list which layout each row uses by returning the row's own ViewType.
 */
package helper;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.loveassistant.adapter.VerbalTrickListAdapter;
import com.quarato.loveassistant.model.VerbalTrickListItemBean;

/**
 * 话术搜索结果列表的类型：每行自带的 ViewType（1 搜索框，2 一组话术，4 没有找到）
 */
public class VerbalTrickListTypeDelegate extends MultiTypeDelegate<VerbalTrickListItemBean> {

    public final VerbalTrickListAdapter adapter;

    public VerbalTrickListTypeDelegate(VerbalTrickListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(VerbalTrickListItemBean verbalTrickListItemBean) {
        // The adapter needs a layout registered for every ViewType a row may carry: 1, 2 and 4.
        return verbalTrickListItemBean.ViewType;
    }
}
