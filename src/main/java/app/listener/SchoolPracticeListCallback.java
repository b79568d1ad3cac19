package app.listener;

import com.quarato.loveassistant.fragment.SchoolPracticeFragment;
import com.quarato.loveassistant.model.PracticeListBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import app.config.AppConstants;
import toast.ToastUtils;

/**
 * Applies one page of practice items and the matching load-more state.
 */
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
            SchoolPracticeFragment.getPracticeList(fragment).addAll(bean.data);
            // Page 1 sets the shared list as data; later pages only notify, as rows are already
            // appended.
            if(page==1){
                SchoolPracticeFragment.getAdapter(fragment).setNewData(SchoolPracticeFragment.getPracticeList(fragment));
            }else{
                SchoolPracticeFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            // A short page, below PAGE_SIZE, ends load-more; a full later page completes this
            // load.
            if(bean.data.size()<AppConstants.PAGE_SIZE){
                SchoolPracticeFragment.getAdapter(fragment).loadMoreEnd();
            }else if(page>1){
                SchoolPracticeFragment.getAdapter(fragment).loadMoreComplete();
            }
        }else{
            ToastUtils.show(SchoolPracticeFragment.getListToastContext(fragment),bean.message);
            SchoolPracticeFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
