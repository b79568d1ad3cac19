/*
 * Returns the ViewType field of each VerbalTrickItemBean as its BaseQuickAdapter item type, so
 * whatever fills the list decides each row's layout; no default is applied and no range is checked
 * here.
 */
package listener;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.loveassistant.adapter.HomeVerbalTrickAdapter;
import com.quarato.loveassistant.model.VerbalTrickItemBean;

/**
 * 话术首页列表的类型：每行自带的 ViewType（1 banner，2 搜索框，3 话术分类）
 */
public class HomeVerbalTrickMultiTypeDelegate extends MultiTypeDelegate<VerbalTrickItemBean> {

    public final HomeVerbalTrickAdapter adapter;

    public HomeVerbalTrickMultiTypeDelegate(HomeVerbalTrickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(VerbalTrickItemBean verbalTrickItemBean) {
        return verbalTrickItemBean.ViewType;
    }
}
