/*
 * Handles one page of the video list for the page number the callback was created with. The
 * refresh spinner is stopped first, even if parsing fails. Parsed videos are appended to the
 * fragment's shared list. Page 1 hands that list to the adapter, and later pages only redraw it.
 * Load-more ends when a page comes back short.
 */
package app.listener;

import com.quarato.loveassistant.fragment.VideoFourFragment;
import com.quarato.loveassistant.model.VideoBean;
import app.net.SuccessCallback;
import app.json.JsonParser;
import app.config.AppConstants;
import toast.ToastUtils;

public class VideoListCallback implements SuccessCallback {

    public final VideoFourFragment fragment;

    public final int page;

    public VideoListCallback(VideoFourFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(String successMsg) {
        if(VideoFourFragment.getRefreshLayout(fragment)!=null){
            VideoFourFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        VideoBean bean = new JsonParser<VideoBean>().parse(successMsg,VideoBean.class);
        if(bean!=null&&bean.code==200){
            VideoFourFragment.getVideoList(fragment).addAll(bean.data);
            if(page==1){
                VideoFourFragment.getAdapter(fragment).setNewData(VideoFourFragment.getVideoList(fragment));
            }else{
                VideoFourFragment.getAdapter(fragment).notifyDataSetChanged();
            }

            // Fewer than PAGE_SIZE items ends paging. A full first page calls neither method.
            if(bean.data.size()<AppConstants.PAGE_SIZE){
                VideoFourFragment.getAdapter(fragment).loadMoreEnd();
            }else if(page>1){
                VideoFourFragment.getAdapter(fragment).loadMoreComplete();
            }
        }else{
            if(bean!=null)
                ToastUtils.show(fragment._mActivity,bean.message);
            // The counter is set one below the failed page so the next load-more asks for that
            // page again. For example, a failed page 3 sets page to 2, and the load-more listener
            // raises it back to 3.
            if(page>1)
                fragment.page=page-1;
            VideoFourFragment.getAdapter(fragment).loadMoreFail();
        }
    }
}
