/*
 * Success callback for the practice fragment. It parses the tab classification reply and, for a
 * code-200 reply, appends its data to tabList and then calls setupTabs to build the tabs.
 */
package app.listener;

import app.net.SuccessCallback;
import app.json.JsonParser;

import com.quarato.loveassistant.fragment.PracticeFragment;
import com.quarato.loveassistant.model.TabClassifyBean;

public class PracticeTabSuccessCallback implements SuccessCallback {

    public final PracticeFragment fragment;

    public PracticeTabSuccessCallback(PracticeFragment practiceFragment) {
        fragment = practiceFragment;
    }

    @Override
    public void onSuccess(String resultString) {
        JsonParser<TabClassifyBean> parser = new JsonParser<>();
        TabClassifyBean classifyBean = parser.parse(resultString, TabClassifyBean.class);
        if (classifyBean != null && classifyBean.code == 200) {
            // Data is appended before setupTabs runs, so the tabs are built from the updated
            // tabList. Entries from earlier calls are not cleared here.
            fragment.tabList.addAll(classifyBean.data);
            fragment.setupTabs();
        }
    }
}
