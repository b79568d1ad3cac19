package app.listener;

import android.support.v4.widget.SwipeRefreshLayout;

import com.quarato.loveassistant.fragment.VerbalTrickListFragment;
import com.quarato.loveassistant.model.VerbalTrickListItemBean;
import com.quarato.loveassistant.model.VerbalTrickListPageBean;

import app.config.AppConstants;
import app.json.JsonParser;
import app.network.SuccessCallback;
import app.toast.ToastUtils;

public class VerbalTrickListResponseCallback implements SuccessCallback {
    public final VerbalTrickListFragment fragment;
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
        SwipeRefreshLayout refreshLayout = VerbalTrickListFragment.getRefreshLayout(this.fragment);
        if (refreshLayout != null) {
            VerbalTrickListFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        }
        VerbalTrickListPageBean verbalTrickListPageBean = (VerbalTrickListPageBean) new JsonParser<>().fromJson(result, VerbalTrickListPageBean.class);
        if (this.page == 1) {
            VerbalTrickListFragment.getDataList(this.fragment).clear();
            VerbalTrickListItemBean header = new VerbalTrickListItemBean();
            header.ViewType = 1;
            header.keyWord = this.keyword;
            VerbalTrickListFragment.getDataList(this.fragment).add(header);
        }
        if (verbalTrickListPageBean != null && verbalTrickListPageBean.code == 200) {
            // Nothing found on the first page: clear the keyword and retry once
            if (this.page == 1 && verbalTrickListPageBean.data.size() == 0) {
                VerbalTrickListFragment.setWord(this.fragment, "");
                if (VerbalTrickListFragment.getLoadMoreEnabled(this.fragment)) {
                    VerbalTrickListFragment.setLoadMoreEnabled(this.fragment, false);
                    VerbalTrickListFragment.invokeRequestWordList(this.fragment, 1, VerbalTrickListFragment.getWord(this.fragment), this.tag);
                }
            }
            if (verbalTrickListPageBean.data.size() == 0 && this.page == 1) {
                VerbalTrickListItemBean empty = new VerbalTrickListItemBean();
                empty.ViewType = 4;
                VerbalTrickListFragment.getDataList(this.fragment).add(empty);
            }
            for (int i = 0; i < verbalTrickListPageBean.data.size(); i++) {
                VerbalTrickListItemBean item = new VerbalTrickListItemBean();
                item.ViewType = 2;
                item.verbalTrickListPageBean = (VerbalTrickListPageBean) verbalTrickListPageBean.data.get(i);
                VerbalTrickListFragment.getDataList(this.fragment).add(item);
            }
            if (this.page == 1) {
                VerbalTrickListFragment.getAdapter(this.fragment).setNewData(VerbalTrickListFragment.getDataList(this.fragment));
            } else {
                VerbalTrickListFragment.getAdapter(this.fragment).notifyDataSetChanged();
            }
            if (verbalTrickListPageBean.data.size() < AppConstants.PAGE_SIZE) {
                VerbalTrickListFragment.getAdapter(this.fragment).loadMoreEnd();
            } else if (this.page > 1) {
                VerbalTrickListFragment.getAdapter(this.fragment).loadMoreComplete();
            }
            return;
        }
        if (this.page == 1) {
            VerbalTrickListFragment.getAdapter(this.fragment).loadMoreEnd();
        }
        if (verbalTrickListPageBean.code == 1006) {
            VerbalTrickListFragment.invokeShowMemberDialog(this.fragment, verbalTrickListPageBean.message);
        } else {
            ToastUtils.showMessage(VerbalTrickListFragment.getHostActivityForMember(this.fragment), verbalTrickListPageBean.message);
        }
    }
}
