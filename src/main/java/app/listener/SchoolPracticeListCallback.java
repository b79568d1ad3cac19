/*
 * Handles one page of the practice list for the page number the callback was created with. Parsed
 * items are appended to fragment.items. Page 1 gives the adapter that list, and later pages only
 * redraw it. A failed or unparsable response shows any server message, steps pageNum back and
 * marks the load as failed.
 */
package app.listener;

import com.quarato.loveassistant.fragment.SchoolPracticeFragment;
import com.quarato.loveassistant.model.PracticeListBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import app.config.AppConstants;
import toast.ToastUtils;

public class SchoolPracticeListCallback implements SuccessCallback {

    public final SchoolPracticeFragment fragment;

    public final int page;

    public SchoolPracticeListCallback(SchoolPracticeFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String successMsg) {
        PracticeListBean bean = new JsonParser<PracticeListBean>().parse(successMsg, PracticeListBean.class);
        if(bean!=null&&bean.code==200){
            fragment.items.addAll(bean.data);
            if(page==1){
                fragment.adapter.setNewData(fragment.items);
            }else{
                fragment.adapter.notifyDataSetChanged();
            }

            // Fewer than PAGE_SIZE items ends paging. A full page 1 needs no loadMoreComplete
            // because no load-more was pending.
            if(bean.data.size()<AppConstants.PAGE_SIZE){
                fragment.adapter.loadMoreEnd();
            }else if(page>1){
                fragment.adapter.loadMoreComplete();
            }
        }else{
            if(bean!=null)
                ToastUtils.show(fragment._mActivity,bean.message);
            // A retry asks for the same page again.
            if(page>1)
                fragment.pageNum=page-1;
            fragment.adapter.loadMoreFail();
        }
    }
}
