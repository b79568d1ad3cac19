package app.listener;

import android.view.View;

import com.quarato.loveassistant.fragment.ArticleTeachFragment;
import com.quarato.loveassistant.model.ClassifyBean;
import com.quarato.loveassistant.model.TabClassifyBean;

import app.json.JsonParser;
import app.net.SuccessCallback;

public class TabClassifyCallback implements SuccessCallback {
    public final ArticleTeachFragment fragment;

    public TabClassifyCallback(ArticleTeachFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        TabClassifyBean bean = (TabClassifyBean) new JsonParser<>().fromJson(result, TabClassifyBean.class);
        if (bean != null && bean.code == 200) {
            ClassifyBean all = new ClassifyBean();
            all.title = "";
            all.value = "";
            ArticleTeachFragment.getClassifies(this.fragment).add(all);
            ArticleTeachFragment.getClassifies(this.fragment).addAll(bean.data);
            // Many tabs: scrollable tabs plus the grid picker; few tabs: fixed tabs
            if (ArticleTeachFragment.getClassifies(this.fragment).size() > 5) {
                ArticleTeachFragment.getGridIcon(this.fragment).setVisibility(View.VISIBLE);
                ArticleTeachFragment.getTabLayout(this.fragment).setTabMode(0);
            } else {
                ArticleTeachFragment.getGridIcon(this.fragment).setVisibility(View.GONE);
                ArticleTeachFragment.getTabLayout(this.fragment).setTabMode(1);
            }
            ArticleTeachFragment.populateTabs(this.fragment);
        }
    }
}
