/*
 * Turns a paged word-list response into rows for VerbalTrickListFragment's adapter. Page 1 clears
 * dataList and adds a header row of type 1 holding the keyword. Each returned item becomes a type
 * 2 row, an empty first page adds a type 4 row, and the adapter's load-more state follows the item
 * count. On failure, page 1 ends load-more, code 1006 goes to showMemberDialog and any other code
 * is toasted.
 */
package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.VerbalTrickListFragment;
import com.quarato.loveassistant.model.VerbalTrickListItemBean;
import com.quarato.loveassistant.model.VerbalTrickListPageBean;

import app.config.AppConstants;
import app.json.JsonParser;
import app.net.SuccessCallback;
import toast.ToastUtils;

public class VerbalTrickListResponseCallback implements SuccessCallback {
    public final VerbalTrickListFragment fragment;
    /**
     * page, keyword and tag are fixed when the request is made, so each response is handled for
     * the page it asked for, not for the fragment's current pageNum.
     */
    public final int page;
    public final String keyword;
    public final String tag;

    public VerbalTrickListResponseCallback(VerbalTrickListFragment fragment, int page, String keyword, String tag) {
        this.fragment = fragment;
        this.page = page;
        this.keyword = keyword;
        this.tag = tag;
    }

    @Override
    public void onSuccess(String result) {
        SwipeRefreshLayout refreshLayout = this.fragment.refreshLayout;
        // The spinner stops before parsing, so it also ends when the response fails or cannot be
        // parsed.
        if (refreshLayout != null) {
            this.fragment.refreshLayout.setRefreshing(false);
        }
        VerbalTrickListPageBean verbalTrickListPageBean = new JsonParser<VerbalTrickListPageBean>().fromJson(result, VerbalTrickListPageBean.class);
        // The header is added before the code check, so page 1 shows it even when the request
        // failed.
        if (this.page == 1) {
            this.fragment.dataList.clear();
            VerbalTrickListItemBean header = new VerbalTrickListItemBean();
            header.ViewType = 1;
            header.keyWord = this.keyword;
            this.fragment.dataList.add(header);
        }
        if (verbalTrickListPageBean != null && verbalTrickListPageBean.code == 200) {
            // Nothing found on the first page: clear the keyword and retry once
            if (this.page == 1 && verbalTrickListPageBean.data.size() == 0) {
                this.fragment.word = "";
                // loadMoreEnabled acts as a one-shot guard: it is switched off before the retry,
                // so an empty retry page cannot start another retry.
                if (this.fragment.loadMoreEnabled) {
                    this.fragment.loadMoreEnabled = false;
                    this.fragment.requestWordList(1, this.fragment.word, this.tag);
                }
            }
            // The retry does not stop this response from finishing: it still adds the empty row
            // and hands page 1 to the adapter, and the retry's own page 1 clears dataList again
            // later.
            if (verbalTrickListPageBean.data.size() == 0 && this.page == 1) {
                VerbalTrickListItemBean empty = new VerbalTrickListItemBean();
                empty.ViewType = 4;
                this.fragment.dataList.add(empty);
            }
            for (int i = 0; i < verbalTrickListPageBean.data.size(); i++) {
                VerbalTrickListItemBean item = new VerbalTrickListItemBean();
                item.ViewType = 2;
                item.verbalTrickListPageBean = verbalTrickListPageBean.data.get(i);
                this.fragment.dataList.add(item);
            }
            if (this.page == 1) {
                // setNewData hands the list over on page 1; later pages append to the same
                // dataList, so notifyDataSetChanged is enough for them.
                this.fragment.adapter.setNewData(this.fragment.dataList);
            } else {
                this.fragment.adapter.notifyDataSetChanged();
            }
            // A page with fewer than PAGE_SIZE items, including an empty one, ends paging; a full
            // later page completes the current load so another can start, and a full page 1 leaves
            // the load-more state as it was.
            if (verbalTrickListPageBean.data.size() < AppConstants.PAGE_SIZE) {
                this.fragment.adapter.loadMoreEnd();
            } else if (this.page > 1) {
                this.fragment.adapter.loadMoreComplete();
            }
            return;
        }
        if (this.page == 1) {
            this.fragment.adapter.loadMoreEnd();
        }
        // An unparsable reply stops here, after page 1 has already ended load-more.
        if (verbalTrickListPageBean == null) {
            return;
        }
        if (verbalTrickListPageBean.code == 1006) {
            this.fragment.showMemberDialog(verbalTrickListPageBean.message);
        } else {
            ToastUtils.showMessage(this.fragment._mActivity, verbalTrickListPageBean.message);
        }
    }
}
