/*
 * Handles one page of questions for the page number fixed at construction, appending the rows to
 * the fragment's items and setting the adapter's load-more state.
 */
package listener;

import com.quarato.loveassistant.fragment.QuestionClassifyListFourFragment;
import com.quarato.loveassistant.model.MyQuestionListBean;

import app.config.AppConstants;
import app.json.JsonParser;
import app.net.SuccessCallback;
import toast.ToastUtils;

/**
 * 一页问题：追加到列表；第 1 页把列表交给 adapter，不足 PAGE_SIZE 条时不再加载更多
 */
public class QuestionListCallback implements SuccessCallback {

    public final QuestionClassifyListFourFragment fragment;
    public final int page;

    public QuestionListCallback(QuestionClassifyListFourFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String response) {
        MyQuestionListBean bean = new JsonParser<MyQuestionListBean>().fromJson(response, MyQuestionListBean.class);
        if (bean != null && bean.code == 200) {
            fragment.items.addAll(bean.data);
            if (page == 1) {
                // Page 1 hands the items list itself to the adapter, so later pages only need a
                // redraw after appending to it.
                fragment.adapter.setNewData(fragment.items);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
            // For example, with PAGE_SIZE 10: 7 rows on any page call loadMoreEnd; 10 rows on page
            // 2 call loadMoreComplete; 10 rows on page 1 call neither.
            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                fragment.adapter.loadMoreEnd();
            } else if (page > 1) {
                fragment.adapter.loadMoreComplete();
            }
        } else {
            if (bean != null) {
                ToastUtils.show(fragment._mActivity, bean.message);
            }
            // Sets the fragment's counter back to the page before the failed one, e.g. a failed
            // page 3 leaves page at 2; page 1 is not changed.
            if (page > 1)
                fragment.page = page - 1;
            fragment.adapter.loadMoreFail();
        }
    }
}
