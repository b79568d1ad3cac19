/*
 * Binds a home feed whose rows come in three view types: type 1 is an auto-scrolling image
 * carousel, type 2 is a vertical list of items, and type 3 is a titled section with a three-column
 * grid. FMHomeMultiTypeDelegate, which receives this adapter, picks each row's type, and the
 * constructor maps each type to a layout. For type 2 and type 3 rows, convert builds a new inner
 * adapter over that row's own item list. It gives that inner adapter a click listener that is also
 * handed this adapter. Screen size, grid cell size and the rounded-corner image options are
 * computed once in the constructor and shared with the inner adapters.
 */
package com.quarato.loveassistant.adapter;

import listener.FMHomeBannerListener;
import listener.FMHomeGridItemClickListener;
import listener.FMHomeListItemClickListener;
import listener.FMHomeMultiTypeDelegate;
import bannerloader.BannerImageLoader;
import transform.CornerRadiusTransform;
import imageloader.ImageLoader;
import options.ImageOptions;
import app.ui.dialog.SpaceItemDecoration;
import util.DisplayUtils;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.model.FMHomeItemBean;
import com.quarato.loveassistant.model.FMItemBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * FM
 */

public class FMHomeAdapter extends BaseQuickAdapter<FMHomeItemBean, BaseViewHolder> {

    public int screenWidth, screenHeight;
    /**
     * Two fifths of the screen width; for example, 1080 px wide gives 1080 * 2 / 5 = 432 px.
     */
    public int bannerHeight;
    public int retryCount = 0;
    /**
     * Side in px of each square grid image: the screen width minus 36 dp of spacing, split three
     * ways; at 3 px per dp on a 1080 px screen that is (1080 - 108) / 3 = 324.
     */
    public int itemSize;//每个item的大小
    /**
     * One instance is shared by every grid cell, so all images get the same corner radius of 20
     * and the same placeholder color.
     */
    public ImageOptions imageOptions;

    /**
     * The activity passed to the constructor; used for screen metrics, layout managers and image
     * loading.
     */
    public SupportActivity mContext;
    /**
     * Public and null until setListener is called.
     */
    public BannerClickListener listener;

    public void setListener(BannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a tap on a carousel image, given its index and the BannerBean at that index.
     */
    public interface BannerClickListener {
        void onBannerClick(int position, BannerBean bannerBean);
    }

    /**
     * The context is used at once to read the screen size, so it has to be a live activity even
     * though the annotation allows null.
     */
    public FMHomeAdapter(@Nullable SupportActivity context, @Nullable List<FMHomeItemBean> data) {
        super(data);
        mContext = context;

        // The delegate must be installed before getMultiTypeDelegate() is called below, because
        // the item types are registered on it.
        setMultiTypeDelegate(new FMHomeMultiTypeDelegate(this));

        screenWidth = DisplayUtils.getScreenWidth(mContext);
        screenHeight = DisplayUtils.getScreenHeight(mContext);
        bannerHeight = screenWidth * 2 / 5;

        itemSize = (screenWidth - DisplayUtils.dpToPx(mContext, 36.0F)) / 3;

        // These ids must match the types the delegate returns and the cases handled in convert.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_home_banner)
                .registerItemType(2, R.layout.fm_list_item)
                .registerItemType(3, R.layout.fm_list_grid);

        imageOptions = ImageOptions.create(new CornerRadiusTransform(20))
                .placeholder(R.color.image_placeholder);

    }

    /**
     * Runs for every bound row and fills in only the fields that carry data for that row's view
     * type.
     */
    @Override
    public void convert(final BaseViewHolder holder, FMHomeItemBean item) {
        switch (holder.getItemViewType()) {
            case 1:
                //banner数据
                if (null == item.bannerList || item.bannerList.size() <= 0) {
                } else {
                    bindBanner(holder, item);
                }
                break;
            case 2:
                // These taps are reported through the outer adapter's item-child click callback,
                // not through an inner adapter.
                holder.addOnClickListener(R.id.item_religion_mind);
                holder.addOnClickListener(R.id.item_famous);
                RecyclerView recyclerView = holder.getView(R.id.course_listview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                // A new inner adapter is made on every bind, so a recycled row always shows this
                // row's fmItemBeans.
                FMListItemAdapter adapter = new FMListItemAdapter(item.fmItemBeans);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new FMHomeListItemClickListener(this));
                break;
            case 3:
                // Type 3 rows need a non-null fmTypesBean; its name labels the header and is
                // stored on the "more" button.
                holder.setText(R.id.fm_type_name, item.fmTypesBean.name);
                //跳转更多,需要在adapter监听
                holder.addOnClickListener(R.id.item_more);
                //tag 需要在adapter监听页
                holder.setTag(R.id.item_more, R.id.tag_bean_title, item.fmTypesBean.name);
                holder.addOnClickListener(R.id.fm_type_header);
                holder.setTag(R.id.item_more, item.fmTypesBean.id);
                holder.setTag(R.id.fm_type_header, item.fmTypesBean.id);
                RecyclerView gridlistview = holder.getView(R.id.grid_listview);
                // Three columns; the variable is typed as LinearLayoutManager, which
                // GridLayoutManager extends.
                LinearLayoutManager gridlayoutManager = new GridLayoutManager(mContext, 3);
                gridlayoutManager.setOrientation(RecyclerView.VERTICAL);
                gridlistview.setLayoutManager(gridlayoutManager);
                // A recycled row already carries the decoration from an earlier bind; removing it
                // first keeps exactly one, so the gaps do not grow with each rebind.
                if (gridlistview.getItemDecorationCount() > 0) {
                    gridlistview.removeItemDecorationAt(0);
                }
                GridListItemAdapter gridListItemAdapter = new GridListItemAdapter(item.fmTypesBean.fms);
                gridlistview.setAdapter(gridListItemAdapter);
                // Spacing for 3 columns with a value of 12, added again after the removal above.
                gridlistview.addItemDecoration(new SpaceItemDecoration(3, 12, false));
                gridListItemAdapter.setOnItemClickListener(new FMHomeGridItemClickListener(this));
                break;
        }

    }

    /**
     * 绑定banner数据
     */
    private void bindBanner(final BaseViewHolder holder, FMHomeItemBean itemBean) {
        // Checks again for null or empty, so the method returns early when it is given no banners.
        final List<BannerBean> banners = itemBean.bannerList;
        if (null == banners || banners.size() == 0) {
            return;
        }
        final Banner mBanner=(Banner) holder.getView(R.id.banner);
        // The carousel is sized to full screen width by bannerHeight, using FrameLayout params.
        mBanner.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, bannerHeight));
        mBanner.setImageLoader(new BannerImageLoader());
        // Only picUrl goes to the carousel; the full BannerBean list goes to the listener so a
        // tapped index maps back to its bean.
        List<String> urls = new ArrayList<String>();
        for (int j = 0; j < banners.size(); j++) {
            urls.add(banners.get(j).picUrl);
        }
        mBanner.setImages(urls);
        mBanner.start();
        // Each slide stays for 6000 ms.
        mBanner.setDelayTime(6000);
        mBanner.setOnBannerListener(new FMHomeBannerListener(this,banners));
    }


    /**
     * A non-static inner class, so it can read mContext, imageOptions and itemSize from the outer
     * adapter.
     */
    public class GridListItemAdapter extends BaseQuickAdapter<FMItemBean, BaseViewHolder> {

        public GridListItemAdapter(@Nullable List<FMItemBean> data) {
            super(R.layout.fm_grid_item, data);
        }

        @Override
        public void convert(BaseViewHolder holder, FMItemBean item) {

            ImageView imageView = (ImageView) holder.getView(R.id.item_img);
            ImageLoader.with(mContext).load(item.bannerUrl)
                    .apply(imageOptions).into(imageView);
            // Forces each cell image into an itemSize-by-itemSize square.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            holder.setText(R.id.fm_item_title, item.title);

            // The item id is stored as a tag on the checkbox view, so a click handler can tell
            // which item was hit.
            holder.setTag(R.id.item_plan_CheckBox, item.id);
        }
    }

    /**
     * One text row per item in the type 2 list.
     */
    public class FMListItemAdapter extends BaseQuickAdapter<FMItemBean, BaseViewHolder> {

        public FMListItemAdapter(@Nullable List<FMItemBean> data) {
            super(R.layout.fm_list_item_item, data);
        }

        @Override
        public void convert(BaseViewHolder holder, FMItemBean item) {
            // A null or empty title is skipped, so the view keeps whatever text it already had.
            if (!TextUtils.isEmpty(item.title)) {
                holder.setText(R.id.religion_mind, item.title);
            }
            holder.setTag(R.id.item_plan_CheckBox, item.id);
        }
    }
}
