/*
 * Handles a course-list response for the page number the callback was created with. It parses the
 * JSON, stops the refresh spinner and appends the page to the fragment's shared course list. It
 * then tells the adapter whether more pages may follow. On a failed or unparsable response it
 * shows any server message and steps the fragment's page counter back, so the next load-more
 * retries the same page.
 */
package app.listener;

import com.quarato.loveassistant.fragment.CouserListFragment;
import com.quarato.loveassistant.model.CousersListBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import app.config.AppConstants;
import toast.ToastUtils;

public class CourseListSuccessCallback implements SuccessCallback {

    public final CouserListFragment fragment;

    public final int page;

    public CourseListSuccessCallback(CouserListFragment couserListFragment, int pageNum) {
        this.fragment = couserListFragment;
        this.page = pageNum;
    }

    @Override
    public void onSuccess(String successMsg) {
        CousersListBean bean = new JsonParser<CousersListBean>().parse(successMsg, CousersListBean.class);
        // The spinner is stopped on every response, whether it succeeds or fails.
        if (CouserListFragment.getRefreshLayout(fragment) != null) {
            CouserListFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        if (bean != null && bean.code == 200) {
            CouserListFragment.getCourses(fragment).addAll(bean.data);
            // Page 1 hands the whole shared list to the adapter. Later pages were already appended
            // to that same list, so a redraw is enough.
            if (page == 1) {
                CouserListFragment.getAdapter(fragment).setNewData(CouserListFragment.getCourses(fragment));
            } else {
                CouserListFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            // Fewer items than PAGE_SIZE marks the end of the list. A full page 1 needs no
            // loadMoreComplete because no load-more was pending.
            if (bean.data.size() < AppConstants.PAGE_SIZE) {
                CouserListFragment.getAdapter(fragment).loadMoreEnd();
            } else if (page > 1) {
                CouserListFragment.getAdapter(fragment).loadMoreComplete();
            }
        } else {
            if (bean != null)
                ToastUtils.show(fragment.activity, bean.message);
            if (page > 1)
                fragment.pageNum = page - 1;
            CouserListFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
