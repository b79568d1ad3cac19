/*
 * Rebuilds the index tabs from the classify list reply. On code 200 it replaces the fragment's
 * classifies with the returned data, picks the tab mode from their count and then calls
 * setupPracticePages. That call comes last, after the list and mode are set; any other reply
 * changes nothing.
 */
package app.listener;

import android.support.design.widget.TabLayout;

import app.net.SuccessCallback;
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
            index.classifies.clear();
            index.classifies.addAll(classifyBean.data);
            // More than five tabs scroll, for example six, while five or fewer use fixed mode,
            // which spreads them across the bar.
            if(index.classifies.size() > 5) {
                index.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }else{
                index.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            }
            index.setupPracticePages();
        }
    }
}
