/*
 * Tells the home and verbal trick lists which layout each row uses by returning the row's own
 * ViewType.
 */
package helper;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.quarato.loveassistant.adapter.VerbalTrickAdapter;
import com.quarato.loveassistant.model.VerbalTrickItemBean;

/**
 * 首页与话术页列表的类型：每行自带的 ViewType
 */
public class VerbalTrickTypeDelegate extends MultiTypeDelegate<VerbalTrickItemBean> {

    public final VerbalTrickAdapter adapter;

    public VerbalTrickTypeDelegate(VerbalTrickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected int getItemType(VerbalTrickItemBean verbalTrickItemBean) {
        // The type is stored on the row when it is built; the adapter needs a layout for each
        // value.
        return verbalTrickItemBean.ViewType;
    }
}
