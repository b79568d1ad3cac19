/*
 * Builds the question tabs from a classify response. The parsed categories are added to the
 * fragment's classifyList, and one list page is created per category using that category's id. The
 * view pager and tab layout are then wired to those pages.
 */
package app.listener;

import android.util.Log;

import com.quarato.loveassistant.adapter.PracticePageAdapter;
import com.quarato.loveassistant.fragment.QuestionClassifyListFourFragment;
import com.quarato.loveassistant.fragment.QuestionListFragment;
import com.quarato.loveassistant.model.TabClassifyBean;
import app.net.SuccessCallback;
import app.json.JsonParser;

public class QuestionTabsCallback implements SuccessCallback {

    public final QuestionListFragment fragment;

    public QuestionTabsCallback(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String successMsg) {
        TabClassifyBean bean = new JsonParser<TabClassifyBean>().parse(successMsg, TabClassifyBean.class);
        if (bean != null) {
            fragment.classifyList.addAll(bean.data);
            for (int i = 0; i < fragment.classifyList.size(); i++) {
               // Pages are added in classifyList order, so fragments and classifyList stay aligned
               // by index when both are handed to the adapter.
               fragment.fragments.add(QuestionClassifyListFourFragment.newInstance(fragment.listType, fragment.classifyList.get(i).id));
            }
            fragment.viewPager.setAdapter(new PracticePageAdapter(fragment.getChildFragmentManager(),fragment.fragments, fragment.classifyList));
            fragment.tabLayout.setupWithViewPager(fragment.viewPager);
        }
        // The raw response is logged whether or not it parsed.
        Log.e("reponse-->",successMsg);
    }

}
