/*
 * Feeds the course screen list, where CoursesMultiTypeDelegate decides each row's view type and
 * registerItemType maps types 1 to 7 to layouts. convert fills banner, title, single-course,
 * double-course, horizontal-list and video rows; type 2 has no case and binds nothing. Course
 * cards carry the course id as their default tag and the title under the base_url key, and click
 * listeners built from this adapter read them back. The static accessors let those listener
 * classes reach the owning fragment and context. Images use one rounded-corner option, except in
 * the nested horizontal list.
 */
package com.quarato.loveassistant.adapter;

import options.ImageOptions;

import listener.CoursesMultiTypeDelegate;
import listener.CoursesItemClickListener;
import listener.CoursesBannerListener;

import bannerloader.BannerImageLoader;

import util.DisplayUtils;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.CoursesFourFragment;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.model.CourseItemBean;
import com.quarato.loveassistant.model.GridItemBean;
import com.quarato.loveassistant.model.VideoItemBean;
import com.youth.banner.Banner;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import transform.CornerRadiusTransform;

/**
 * 课程Fragment适配器
 */
public class CoursesAdapter extends BaseQuickAdapter<CourseItemBean, BaseViewHolder> {
    /*
    使用的图片选项
     */
    public ImageOptions imageOptions;
    /*
    轮播的高度
     */
    public int bannerHeight;
    /*
    屏幕的宽度
     */
    public int screenWidth;
    /**
     * The owning fragment, used for its activity at construction and exposed to listeners through
     * fragmentOf.
     */
    public CoursesFourFragment fragment;


    public CoursesAdapter(@Nullable List<CourseItemBean> data, CoursesFourFragment fragment) {
        super(data);
        this.fragment = fragment;
        imageOptions = ImageOptions.forTransform(new CornerRadiusTransform(10)).placeholder(R.color.light_gray_bg);
        // The delegate is installed first because the registrations that follow are made on the
        // object getMultiTypeDelegate returns.
        setMultiTypeDelegate(new CoursesMultiTypeDelegate(this));
        // The fragment must already be attached so that getActivity returns an activity for the
        // screen-width lookup.
        screenWidth = DisplayUtils.getScreenWidth(fragment.getActivity());
        // The banner is 2/5 of the screen width: 1080 * 2 / 5 = 432.
        bannerHeight = screenWidth * 2 / 5;
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_course_banner)
                .registerItemType(2, R.layout.item_course_spacer)
                .registerItemType(3, R.layout.item_course_title)
                .registerItemType(5, R.layout.item_course_double)
                .registerItemType(6, R.layout.item_horizontal_list)
                .registerItemType(7, R.layout.item_course_video)
                .registerItemType(4, R.layout.item_course_single);

    }

    /**
     * Static accessor so listener classes holding only the adapter can reach its fragment.
     */
    public static CoursesFourFragment fragmentOf(CoursesAdapter adapter) {
        return adapter.fragment;
    }

    /**
     * Returns the base adapter's context, which the base class sets while creating view holders.
     */
    public static Context contextOf(CoursesAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, CourseItemBean item) {
        switch (helper.getItemViewType()) {
            //轮播banner
            case 1:
                // The banner row binds only when its bannerList is non-empty.
                loadBanner(helper, item);
                break;
            //添加Item类型，往适配器对应的布局填充数据
            case 3:
                helper.setText(R.id.course_recycle_left_title_text, item.courseTitleItemBean.titleName);
                helper.addOnClickListener(R.id.course_recycle_left_title_more_layout);
                // The whole title bean is stored as the tag, so the "more" click handler gets the
                // full section data.
                helper.setTag(R.id.course_recycle_left_title_more_layout, item.courseTitleItemBean);
                break;
            case 4:
                // Type 4 shows only the first grid entry, so the list needs at least one element.
                GridItemBean gridItemBean = item.courseGridItemBean.gridItemBeans.get(0);
                ImageLoader.with(mContext)
                        .load(gridItemBean.bannerUrl)
                        .apply(imageOptions)
                        .into((ImageView) helper.getView(R.id.home_single_item_image));
                TextView old_price_tv = helper.getView(R.id.tv_old_price);
                // setFlags replaces the paint's flags with exactly these two: strike-through for
                // the old price and anti-aliasing kept on.
                old_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                old_price_tv.setText("￥" + gridItemBean.oldPrice);
                helper.setText(R.id.home_single_item_text, gridItemBean.title);//title
                helper.setText(R.id.home_single_item_more_new_text, gridItemBean.studyNum);//学习的人数
                helper.setText(R.id.tv_price, gridItemBean.discountPrice);//折扣价格
                helper.addOnClickListener(R.id.home_item_relative);
                helper.setTag(R.id.home_item_relative,gridItemBean.id);
                // The default tag holds the course id and the base_url key holds the title; both
                // are read back together from the same view.
                helper.setTag(R.id.home_item_relative,R.id.base_url,gridItemBean.title);
                break;
            case 5:
                // The second card is shown only when there are at least two entries and is hidden
                // otherwise, so a recycled row never shows stale second-card data.
                if (item.courseGridItemBean.gridItemBeans.size() > 1) {
                    helper.setVisible(R.id.course_second_card, true);
                    GridItemBean gridItemBean2 = item.courseGridItemBean.gridItemBeans.get(1);
                    ImageLoader.with(mContext)
                            .load(gridItemBean2.bannerUrl)
                            .apply(imageOptions)
                            .into((ImageView) helper.getView(R.id.course_second_image));
                    // Concatenating with "" turns the price into text for setText.
                    helper.setText(R.id.home_multi_second_item_price_text, "" + gridItemBean2.discountPrice);//折扣价格
                    helper.setText(R.id.course_second_title, gridItemBean2.title);//title
                    helper.setText(R.id.course_second_study_num, gridItemBean2.studyNum + "人已购");//学习的人数
                    helper.addOnClickListener(R.id.course_second_card);
                    helper.setTag(R.id.course_second_card,gridItemBean2.id);
                    helper.setTag(R.id.course_second_card,R.id.base_url,gridItemBean2.title);
                } else {
                    helper.setVisible(R.id.course_second_card, false);
                }
                // The first card reads index 0 directly, so type 5 needs at least one entry.
                GridItemBean gridItemBean1 = item.courseGridItemBean.gridItemBeans.get(0);
                ImageLoader.with(mContext)
                        .load(gridItemBean1.bannerUrl)
                        .apply(imageOptions)
                        .into((ImageView) helper.getView(R.id.home_multi_first_item_image));
                helper.setText(R.id.home_multi_first_item_price_text, "" + gridItemBean1.discountPrice);//折扣价格
                helper.setText(R.id.home_multi_first_item_text, gridItemBean1.title);//title
                helper.setText(R.id.course_first_study_num, gridItemBean1.studyNum + "人已购");//学习的人数
                helper.addOnClickListener(R.id.home_multi_first_relative);
                helper.setTag(R.id.home_multi_first_relative,gridItemBean1.id);
                helper.setTag(R.id.home_multi_first_relative,R.id.base_url,gridItemBean1.title);
                break;
            case 6:
                // Each bind builds a new horizontal layout manager and a new nested adapter over
                // this row's gridItemBeans.
                RecyclerView recyclerView = helper.getView(R.id.course_recycle_horizontal_list_view);
                //水平方向
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                //设置布局管理器
                recyclerView.setLayoutManager(linearLayoutManager);
                //列表适配器实例化创建
                HorizontalListItemAdapter horizontalListItemAdapter = new HorizontalListItemAdapter(item.courseGridItemBean.gridItemBeans);
                //设置适配器
                recyclerView.setAdapter(horizontalListItemAdapter);
                // Clicks in the nested list go through an item click listener built from this
                // outer adapter, which reads each item's id and title tags.
                horizontalListItemAdapter.setOnItemClickListener(new CoursesItemClickListener(this));
                // The nested list is made not focusable in touch mode before focus is requested.
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.requestFocus();
                break;
            case 7:
                VideoItemBean videoItem = item.videoItemBean;
                ImageLoader.with(mContext)
                        .load(videoItem.picUrl)
                        .apply(imageOptions)
                        .into((ImageView) helper.getView(R.id.home_single_item_image));
                helper.setText(R.id.home_single_item_text, videoItem.title);//title
                helper.setText(R.id.course_video_type, videoItem.type);//type
                helper.setText(R.id.home_single_item_more_new_text, videoItem.like + "人已观看");//like
                // Video rows store the video link as the tag instead of an id.
                helper.setTag(R.id.home_item_relative, videoItem.videoLink);
                helper.addOnClickListener(R.id.home_item_relative);
                break;
        }
    }

    /*
    水平列表
     */
    public class HorizontalListItemAdapter extends BaseQuickAdapter<GridItemBean, BaseViewHolder> {

        /**
         * Inner adapter for the nested horizontal list. Its images load without the rounded-corner
         * option or placeholder.
         */
        public HorizontalListItemAdapter(@Nullable List<GridItemBean> data) {
            super(R.layout.item_course_horizontal, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GridItemBean item) {
            // Inside this inner class mContext is the nested adapter's own inherited field, not
            // the outer one.
            ImageLoader.with(mContext)
                    .load(item.bannerUrl)
                    .into((ImageView) helper.getView(R.id.home_single_item_image));

            helper.setText(R.id.course_horizontal_title, item.title);//title
            helper.setText(R.id.home_item_new_like_text, item.studyNum + "人已购");//like
            helper.setText(R.id.home_item_new_more_text, item.discountPrice + "元");//price
            // Same id and title tag pair as the outer course cards, so the click listener can
            // treat both alike.
            helper.setTag(R.id.course_horizontal_item, item.id);
            helper.setTag(R.id.course_horizontal_item, R.id.base_url, item.title);
        }
    }

    /**
     * 轮播图
     *
     * @param helper
     * @param item
     */
    private void loadBanner(BaseViewHolder helper, CourseItemBean item) {
        // Same steps as the home banner loader: return on empty data, size the view, set images,
        // start, then attach the click listener.
        final List<BannerBean> bannerList = item.bannerList;
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        Banner banner = helper.getView(R.id.item_home_banner);
        //指定banner的高度
        banner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        List<String> images = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).picUrl);
        }
        banner.setImages(images);
        //开始banner的自动轮播
        banner.start();
        //设置banner的轮播时间间隔
        banner.setDelayTime(6 * 1000);
        //Banner的点击事件
        banner.setOnBannerListener(new CoursesBannerListener(this,bannerList));
    }
}
