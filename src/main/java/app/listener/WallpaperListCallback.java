/*
 * Applies one page of wallpaper results, where loadType is the page that was requested. Page 1
 * sets the exhibition list as the adapter's data and stops the spinner, and later pages append and
 * redraw. A short page ends paging, and a failure marks the load as failed.
 */
package app.listener;

import com.quarato.loveassistant.fragment.WallpaperContentFragment;
import com.quarato.loveassistant.model.ExhibitionBean;

import app.config.AppConstants;
import app.net.SuccessCallback;
import toast.ToastUtils;
import app.json.JsonParser;

public class WallpaperListCallback implements SuccessCallback {

    private final WallpaperContentFragment fragment;
    private final int loadType;


    public WallpaperListCallback(WallpaperContentFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(String msg) {
        final ExhibitionBean exhibitionBean = new JsonParser<ExhibitionBean>().fromJson(msg, ExhibitionBean.class);
        if (exhibitionBean != null && exhibitionBean.code == 200) {
            WallpaperContentFragment.exhibitionListOf(fragment).addAll(exhibitionBean.data);

            if (loadType == 1) {
                WallpaperContentFragment.adapterOf(fragment).setNewData(WallpaperContentFragment.exhibitionListOf(fragment));
                // The spinner is stopped only here, on a successful first page; a failed reply or
                // a later page leaves it as it is.
                fragment.refreshLayout.setRefreshing(false);
            } else {
                WallpaperContentFragment.adapterOf(fragment).notifyDataSetChanged();
            }

            // Fewer items than PAGE_SIZE mean the last page; a full page after the first only
            // closes the current load-more.
            if (exhibitionBean.data.size() < AppConstants.PAGE_SIZE) {
                WallpaperContentFragment.adapterOf(fragment).loadMoreEnd();
            } else if (loadType > 1) {
                WallpaperContentFragment.adapterOf(fragment).loadMoreComplete();
            }
        } else {
            // A null parse result also reaches this branch, without a toast.
            if (exhibitionBean != null)
                ToastUtils.show(fragment.activity, exhibitionBean.message);
            // No page number is changed on failure, so what the next load-more requests depends
            // only on the fragment.
            WallpaperContentFragment.adapterOf(fragment).loadMoreFail();
        }
    }

}
