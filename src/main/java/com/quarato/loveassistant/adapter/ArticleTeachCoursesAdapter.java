/*
 * Binds HomeItemBean rows into layouts chosen by each row's view type. The constructor registers
 * layouts for types 1, 2, 3 and 7 and precomputes banner and picture heights from the screen
 * width. convert then switches on the holder's view type to fill text, images, tags and child
 * click targets. Every image load shares one rounded-corner option. Clickable views carry ids,
 * links and the showVip flag as view tags so click callbacks can read them back. iconIndex is
 * state shared across convert calls, so question-row icons follow the order rows are bound.
 */
package com.quarato.loveassistant.adapter;

import options.ImageOptions;

import bannerloader.BannerImageLoader;

import util.DisplayUtils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.model.HomeItemBean;
import com.quarato.loveassistant.model.HomeListItemBean;
import com.youth.banner.Banner;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import listener.ArticleBannerListener;

import transform.CornerRadiusTransform;

public class ArticleTeachCoursesAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {
    public int screenWidth;
    //轮播banner的高度
    public int bannerHeight;
    /**
     * 图文混排图片的尺寸,小图尺寸8：9；大图尺寸16：9
     */
    public int smallItemHeight;
    public int wideItemHeight;
    //使用图片选项
    public ImageOptions imageOptions;
    /**
     * Next index into iconResIds for a question row. It advances after every type 7 bind and
     * resets to 0 once it reaches 5, so it never reads past the five icons.
     */
    public int iconIndex = 0;
    /**
     * 图标资源进行循环
     */
    public int[] iconResIds = new int[]{
            R.drawable.ic_question_triangle_1,
            R.drawable.ic_question_triangle_2,
            R.drawable.ic_question_triangle_3,
            R.drawable.ic_question_triangle_4,
            R.drawable.ic_question_triangle_5,
    };
    /**
     * Hides the base adapter's own mContext field, so code in this class reads the context passed
     * to the constructor.
     */
    public Context mContext;

    public ArticleTeachCoursesAdapter(Context context, List<HomeItemBean> dataList) {
        super(dataList);
        mContext = context;
        // addItemType maps a view type number to the layout inflated for it; convert handles the
        // type with the same number.
        addItemType(1, R.layout.item_article_banner);
        addItemType(3, R.layout.item_article_single);
        addItemType(2, R.layout.item_section_title);
        addItemType(7, R.layout.item_question);
        // Corner radius 20 with a light-gray placeholder while loading; this one instance is
        // applied to every image load in convert.
        imageOptions = ImageOptions.forTransform(new CornerRadiusTransform(20)).placeholder(R.color.light_gray_bg);
        //获取屏幕宽度，为了图文最小展示尺寸，与图文混排展示尺寸
        screenWidth = DisplayUtils.getScreenWidth(mContext);
        // Banner width is the screen width less 24dp of margin; e.g. 1080px at density 3 gives
        // 1080 - 72 = 1008.
        double bannerWidth = screenWidth - DisplayUtils.dpToPx(context, 24.0F);
        // A width-to-height ratio of 4.7, truncated to int: 1008 / 4.7 ≈ 214.5, so bannerHeight is
        // 214.
        bannerHeight = (int) (bannerWidth / 4.7);
        // Multiplying before dividing keeps integer precision: 1080 * 8 / 9 = 960, used with a
        // half-width picture in type 6 rows (540 x 960).
        smallItemHeight = screenWidth * 8 / 9;
        // 1080 * 9 / 16 = 607.5, truncated to 607, the height of the full-width picture in type 4
        // rows.
        wideItemHeight = screenWidth * 9 / 16;
    }

    /**
     * 轮播图
     *
     * @param helper
     * @param item
     */
    private void loadBanner(BaseViewHolder helper, HomeItemBean item) {
        // With no banner data the method returns before touching the view, so a recycled Banner
        // keeps whatever it showed before.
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
        // URLs are collected in list order, so a banner page index matches the same index in
        // bannerList.
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).picUrl);
        }
        // The images are handed over before start(), which builds the pages from them.
        banner.setImages(images);
        //开始banner的自动轮播
        banner.start();
        //设置banner的轮播时间间隔
        banner.setDelayTime(6 * 1000);
        //Banner的点击事件
        banner.setOnBannerListener(new ArticleBannerListener(this, bannerList));
    }

    @Override
    public void convert(BaseViewHolder helper, HomeItemBean item) {
        // A view type with no case here leaves its inflated layout untouched.
        switch (helper.getItemViewType()) {
            case 1:
                // Type 1 ignores the item and shows a fixed drawable. The cast requires the
                // image's parent to be a LinearLayout, and the height is forced to bannerHeight.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.home_recycle_banner_image).getLayoutParams();
                params.height = bannerHeight;
                helper.getView(R.id.home_recycle_banner_image).setLayoutParams(params);
                helper.setImageResource(R.id.home_recycle_banner_image, R.drawable.img_home_banner);
                // Registers the image as a child click target, so the adapter's child click
                // callback fires for it.
                helper.addOnClickListener(R.id.home_recycle_banner_image);
                break;
            case 2:
                // The header icon is chosen by exact title text. Any other title leaves the icon
                // unchanged, so a recycled view keeps the previous row's icon.
                if (item.titleItemBean.titleName.equals("精选文章")) {
                    helper.setImageResource(R.id.home_left_title_image, R.drawable.ic_title_article);
                } else if(item.titleItemBean.titleName.equals("聊天案例")) {
                    helper.setImageResource(R.id.home_left_title_image, R.drawable.ic_title_chat_case);
                }
                helper.setTag(R.id.home_title_remark, item.titleItemBean.titleName);
                break;
            case 3:
                //添加空判断，防止发生空指针异常
                if (item.listItemBean != null) {
                    helper.setText(R.id.home_single_item_text, item.listItemBean.title);
                    helper.setText(R.id.home_single_item_more_text, item.listItemBean.type);//type
                    // Concatenating with "" turns the number into a CharSequence; passing the bare
                    // int would pick setText's string-resource overload.
                    helper.setText(R.id.home_single_item_like_text, "" + item.listItemBean.like);//like
                    //如果Url不存在，则不加载图片
                    if (!TextUtils.isEmpty(item.listItemBean.picUrl)) {
                        // When picUrl is empty no load runs, so the ImageView keeps whatever it
                        // displayed before.
                        ImageLoader.with(mContext)
                                .load(item.listItemBean.picUrl)
                                .apply(imageOptions)
                                .into((ImageView) helper.getView(R.id.home_single_item_image));
                    }
                    // Only likeStatus 1 counts as liked; any other value shows the normal icon.
                    if (item.listItemBean.likeStatus == 1) {
                        helper.setImageResource(R.id.home_single_item_like_image, R.drawable.ic_like_selected);
                    } else {
                        helper.setImageResource(R.id.home_single_item_like_image, R.drawable.ic_like_normal);
                    }
                    //在Tag中存储id
                    helper.setTag(R.id.home_item_relative, item.listItemBean.id);
                    // The second tag is stored under the tag_item_value key, so it sits beside the
                    // default id tag on the same view instead of replacing it.
                    helper.setTag(R.id.home_item_relative, R.id.tag_item_value, item.listItemBean.showVip);
                    helper.addOnClickListener(R.id.home_single_item_like_layout);
                }
                break;
            // Type 4 reads only the first grid entry, so gridItemBeans must be non-null with at
            // least one element. Its picture is sized screenWidth x wideItemHeight, e.g. 1080 x
            // 607.
            case 4:
                //第一个Item是大Item，因此设置Item的宽度与高度
                helper.setText(R.id.home_two_first_item_text, item.gridItemBean.gridItemBeans.get(0).title);//title
                helper.setText(R.id.home_single_item_more_text, item.gridItemBean.gridItemBeans.get(0).type);//type
                helper.setText(R.id.home_two_first_item_like_text, "" + item.gridItemBean.gridItemBeans.get(0).like);//like

                if (item.gridItemBean.gridItemBeans.get(0).likeStatus == 1) {
                    helper.setBackgroundRes(R.id.home_two_first_item_like_image, R.drawable.ic_like_selected);
                } else {
                    helper.setBackgroundRes(R.id.home_two_first_item_like_image, R.drawable.ic_like_normal);
                }
                helper.getView(R.id.home_two_first_item_image).setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, wideItemHeight));
                ImageLoader.with(mContext)
                        .load(item.gridItemBean.gridItemBeans.get(0).picUrl)
                        .apply(imageOptions)
                        .into((ImageView) helper.getView(R.id.home_two_first_item_image));

                // Here the default tag holds the video link, where type 3 rows store an id.
                helper.setTag(R.id.home_item_double_relative1, item.gridItemBean.gridItemBeans.get(0).videoLink);//链接地址存在tag中
                helper.setTag(R.id.home_item_double_relative1, R.id.tag_item_value, item.gridItemBean.gridItemBeans.get(0).showVip);
                helper.addOnClickListener(R.id.home_two_first_item_like_layout);
                break;
            // Only the first card has a size check. The second and third cards read indexes 1 and
            // 2 directly, so this type needs at least three entries. With an empty list the first
            // card keeps its earlier contents.
            case 6:
                //第一个Item是大Item，因此设置Item的宽度与高度
                if (item.gridItemBean.gridItemBeans.size() > 0) {
                    helper.setVisible(R.id.home_multi_first_relative, true);
                    HomeListItemBean listItemBean = item.gridItemBean.gridItemBeans.get(0);
                    helper.setText(R.id.home_multi_first_item_text, listItemBean.title);//title
                    helper.setText(R.id.home_multi_first_item_more_text, listItemBean.type);//type
                    helper.setText(R.id.home_multi_first_item_like_text, "" + listItemBean.like);//like

                    // Half-width picture with the 8/9 height, e.g. 540 x 960 on a 1080px screen.
                    helper.getView(R.id.home_multi_first_item_image).setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 2, smallItemHeight));
                    ImageLoader.with(mContext)
                            .load(listItemBean.picUrl)
                            .apply(imageOptions)
                            .into((ImageView) helper.getView(R.id.home_multi_first_item_image));

                    helper.addOnClickListener(R.id.home_multi_first_relative);
                    helper.setTag(R.id.home_multi_first_relative, listItemBean.videoLink);
                    helper.setTag(R.id.home_multi_first_relative, R.id.tag_item_value, listItemBean.showVip);
                    if (listItemBean.likeStatus == 1) {
                        helper.setBackgroundRes(R.id.home_multi_first_item_like_image, R.drawable.ic_like_selected);
                    } else {
                        helper.setBackgroundRes(R.id.home_multi_first_item_like_image, R.drawable.ic_like_normal);
                    }
                    helper.addOnClickListener(R.id.home_multi_first_item_like_layout);
                }

                helper.setVisible(R.id.home_multi_second_relative, true);
                HomeListItemBean listItemBean2 = item.gridItemBean.gridItemBeans.get(1);
                helper.setText(R.id.home_multi_second_item_text, listItemBean2.title);//title
                helper.setText(R.id.home_multi_second_item_more_text, listItemBean2.type);//type
                helper.setText(R.id.home_multi_second_item_like_text, "" + listItemBean2.like);//like

                ImageLoader.with(mContext)
                        .load(listItemBean2.picUrl)
                        .apply(imageOptions)
                        .into((ImageView) helper.getView(R.id.home_multi_second_item_image));

                helper.addOnClickListener(R.id.home_multi_second_relative);
                helper.setTag(R.id.home_multi_second_relative, listItemBean2.videoLink);
                helper.setTag(R.id.home_multi_second_relative, R.id.tag_item_value, listItemBean2.showVip);
                if (listItemBean2.likeStatus == 1) {
                    helper.setBackgroundRes(R.id.home_multi_second_item_like_image, R.drawable.ic_like_selected);
                } else {
                    helper.setBackgroundRes(R.id.home_multi_second_item_like_image, R.drawable.ic_like_normal);
                }
                helper.addOnClickListener(R.id.home_multi_second_item_like_layout);


                helper.setVisible(R.id.home_multi_third_relative, true);
                HomeListItemBean listItemBean3 = item.gridItemBean.gridItemBeans.get(2);
                helper.setText(R.id.home_multi_third_item_text, listItemBean3.title);//title
                helper.setText(R.id.home_multi_third_item_more_text, listItemBean3.type);//type
                helper.setText(R.id.home_multi_third_item_like_text, "" + listItemBean3.like);//like

                ImageLoader.with(mContext)
                        .load(listItemBean3.picUrl)
                        .apply(imageOptions)
                        .into((ImageView) helper.getView(R.id.home_multi_third_item_image));

                helper.addOnClickListener(R.id.home_multi_third_relative);
                helper.setTag(R.id.home_multi_third_relative, listItemBean3.videoLink);
                helper.setTag(R.id.home_multi_third_relative, R.id.tag_item_value, listItemBean3.showVip);
                if (listItemBean3.likeStatus == 1) {
                    helper.setBackgroundRes(R.id.home_multi_third_item_like_image, R.drawable.ic_like_selected);
                } else {
                    helper.setBackgroundRes(R.id.home_multi_third_item_like_image, R.drawable.ic_like_normal);
                }
                helper.addOnClickListener(R.id.home_multi_third_item_like_layout);
                break;
            case 7:
                //判断三角图标是否循环
                if (iconIndex >= 5) {
                    iconIndex = 0;
                }
                //判断icon的点是否最后一个
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.setGone(R.id.home_question_right_lines, false);
                } else {
                    helper.setGone(R.id.home_question_right_lines, true);
                }
                // The icon is read before the increment, so the first question row bound gets
                // index 0.
                helper.setImageResource(R.id.home_question_triangle_icon, iconResIds[iconIndex]);
                iconIndex++;
                helper.setText(R.id.home_question_title, item.questionTimeBean.title);
                helper.setText(R.id.home_question_remark, item.questionTimeBean.remark);
                break;
        }
    }
}
