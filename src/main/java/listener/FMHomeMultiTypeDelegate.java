/*
 * Picks each FM home row's layout from the ViewType stored on its FMHomeItemBean. The order and
 * mix of banner, featured and category rows is therefore set entirely by how the item list was
 * built.
 */
package listener;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.loveassistant.adapter.FMHomeAdapter;
import com.quarato.loveassistant.model.FMHomeItemBean;

/**
 * FM 首页列表的类型：每行自带的 ViewType（1 banner，2 精选，3 分类）
 */
public class FMHomeMultiTypeDelegate extends MultiTypeDelegate<FMHomeItemBean> {

    public final FMHomeAdapter adapter;

    public FMHomeMultiTypeDelegate(FMHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(FMHomeItemBean fmHomeItemBean) {
        return fmHomeItemBean.ViewType;
    }
}
