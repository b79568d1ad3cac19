/*
 * Opens the detail page for a tapped practice item. Positions 0, 1 and 2 open for anyone. From
 * position 3 on, a non-empty saved token is required, and without one a toast from the vipvideo
 * string resource is shown instead.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.SchoolPracticeFragment;
import com.quarato.loveassistant.model.PracticeListItemBean;
import app.config.AppConstants;
import app.util.AppUtils;
import app.util.PrefsUtil;
import toast.ToastUtils;

public class SchoolPracticeItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SchoolPracticeFragment fragment;

    public SchoolPracticeItemClickListener(SchoolPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // For example, tapping position 4 with no stored token only shows the toast, while
        // position 2 opens the detail page regardless.
        if(position>=3){
            if(!TextUtils.isEmpty((String) PrefsUtil.get(fragment._mActivity,AppConstants.KEY_TOKEN,""))){// logged-in user
                // The detail URL is PRACTICE_DETAIL_URL with the item id appended. The item's
                // showVip value and a fixed type of 2 are passed on to the detail page.
                PracticeListItemBean itemBean = (PracticeListItemBean) fragment.items.get(position);
                String videoId = itemBean.id;
                String videoUrl = AppConstants.PRACTICE_DETAIL_URL+videoId;
                int vipShow = itemBean.showVip;
                AppUtils.openDetail(fragment._mActivity,videoId,videoUrl,"内容详情",2,vipShow);
            }else{
                ToastUtils.show(fragment._mActivity,R.string.vipvideo);
            }

        }else{
            PracticeListItemBean itemBean = (PracticeListItemBean) fragment.items.get(position);
            String videoId = itemBean.id;
            String videoUrl = AppConstants.PRACTICE_DETAIL_URL+videoId;
            int vipShow = itemBean.showVip;
            AppUtils.openDetail(fragment._mActivity,videoId,videoUrl,"内容详情",2,vipShow);
        }
    }
}
