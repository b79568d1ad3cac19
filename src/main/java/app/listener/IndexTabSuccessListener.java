package app.listener;

import android.support.design.widget.TabLayout;

import app.callback.SuccessCallback;
import com.quarato.loveassistant.fragment.IndexFourFragment;
import com.quarato.loveassistant.model.TabClassifyBean;
import app.json.JsonHelper;

/**
 * 分类列表加载成功
 */

public class IndexTabSuccessListener implements SuccessCallback {

    public final IndexFourFragment index;

    public IndexTabSuccessListener(IndexFourFragment idx) {

        this.index = idx;

    }

    @Override
    public void onSuccess(String result) {
        JsonHelper<TabClassifyBean> classifyBeanJsonParser = new JsonHelper<>();
        TabClassifyBean classifyBean = classifyBeanJsonParser.fromJson(result, TabClassifyBean.class);
        if(classifyBean != null && classifyBean.code == 200) {
            IndexFourFragment.getClassifies(index).clear();
            IndexFourFragment.getClassifies(index).addAll(classifyBean.data);
            if(IndexFourFragment.getClassifies(index).size() > 5) {
                IndexFourFragment.getTabLayout(index).setTabMode(TabLayout.MODE_SCROLLABLE);
            }else{
                IndexFourFragment.getTabLayout(index).setTabMode(TabLayout.MODE_FIXED);
            }
            IndexFourFragment.setupPracticePagesFor(index);
        }
    }
}
