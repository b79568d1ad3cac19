/*
 * Multi-type adapter for a home list in which view type 1 uses the banner layout and type 2 uses a
 * list layout. BaseMultiItemQuickAdapter reads each row's type from its HomeItemBean.
 */
package com.quarato.loveassistant.adapter;

import transform.CornerRadiusTransform;
import options.ImageOptions;
import util.DisplayUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.HomeFragment;
import com.quarato.loveassistant.model.HomeItemBean;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeFragment fragment;
    public int screenWidth;
    public int bannerHeight;
    public ImageOptions imageOptions;

    /**
     * The fragment must already be attached to an activity, because the screen width is read from
     * fragment.getActivity().
     */
    public HomeAdapter(HomeFragment fragment, List<HomeItemBean> data) {
        super(data);
        this.fragment = fragment;
        //绑定layout
        addItemType(1, R.layout.item_home_banner);
        // The ids passed to addItemType must equal the item types that HomeItemBean reports.
        addItemType(2, R.layout.home_list_layout);
        // Options with a corner radius of 10 and a placeholder color.
        imageOptions = ImageOptions.create(new CornerRadiusTransform(10))
                .placeholder(R.color.image_placeholder);
        screenWidth = DisplayUtils.getScreenWidth(fragment.getActivity());
        // Two fifths of the screen width; a 720 px screen gives 288 px.
        bannerHeight = screenWidth * 2 / 5;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeItemBean item) {
        // Branches on the row's view type, 1 or 2, as registered in the constructor.
        switch (helper.getItemViewType()) {
            case 1:
                break;
            case 2:

                break;
        }
    }

    /**
     * 绑定banner数据
     */
    private void bindBanner(BaseViewHolder holder, final HomeItemBean itemBean) {

    }

}
