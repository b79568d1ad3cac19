/*
 * Builds the main feed as one list of mixed rows, such as a banner, a search bar, tool entries,
 * section titles, question cards, audio entries, an audio grid, videos, a full-height card and a
 * VIP header. The type delegate assigns each row an int type, and the constructor maps that type
 * to a layout. convert switches on the same numbers to fill each row. Screen-derived sizes are
 * computed once in the constructor and shared by the banner setup and the nested grid adapter.
 * Helper listener classes take this adapter and reach the activity, the item listener and the grid
 * size through the static accessors. Two pieces of state outlive a single bind: the question-icon
 * counter and the one grid adapter that every grid row reuses.
 */
package com.quarato.loveassistant.adapter;

import options.ImageOptions;

import helper.BannerClickListener;
import helper.FmGridItemClickListener;
import helper.QuestionFlowAdapter;
import helper.VerbalTrickTypeDelegate;

import util.DisplayUtils;

import app.ui.dialog.SpaceItemDecoration;

import bannerloader.BannerImageLoader;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.model.FMItemBean;
import com.quarato.loveassistant.model.VerbalTrickItemBean;
import com.quarato.loveassistant.model.VerbalTrickPageBean;
import com.example.library.AutoFlowLayout;
import com.youth.banner.Banner;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import transform.CornerRadiusTransform;

public class VerbalTrickAdapter extends BaseQuickAdapter<VerbalTrickItemBean, BaseViewHolder> {

    /**
     * The hosting activity; video-row image loads are scoped to it, and helpers read it through
     * getActivity.
     */
    public SupportActivity mContext;
    /**
     * Stays null until setItemListener is called.
     */
    public ItemClickListener itemListener;
    // cycles through the five question icons
    public int imageIndex = 0;
    /**
     * Indexed by imageIndex, so it holds five entries to match the wrap check at 5 in the question
     * case.
     */
    public int[] imageResIds = new int[]{R.drawable.ic_question_1, R.drawable.ic_question_2, R.drawable.ic_question_3,
            R.drawable.ic_question_4, R.drawable.ic_question_5};
    /**
     * Created by the first grid row that is bound and shared by every grid row after that.
     */
    public GridListItemAdapter gridAdapter = null;
    public int bannerHeight;
    public int screenWidth, gridItemSize, screenHeight;

    public ImageOptions imageOptions;

    public VerbalTrickAdapter(@Nullable SupportActivity context, @Nullable List<VerbalTrickItemBean> data) {
        super(data);
        this.mContext = context;
        // The delegate is handed this adapter and decides each row's type from among the numbers
        // registered below.
        setMultiTypeDelegate(new VerbalTrickTypeDelegate(this));
        screenWidth = DisplayUtils.getScreenWidth(context);
        screenHeight = DisplayUtils.getScreenHeight(context);
        // The banner is as wide as the screen less 32 dp, and its height is two fifths of that
        // width. For example, 1080 px with 32 dp at 96 px gives (1080 - 96) * 2 / 5 = 393 px after
        // integer division.
        bannerHeight = (screenWidth - DisplayUtils.dp2px(mContext, 32.0F)) * 2 / 5;
        // Three grid cells share the screen width less 36 dp. With 36 dp at 108 px on a 1080 px
        // screen, each cell is (1080 - 108) / 3 = 324 px square.
        gridItemSize = (screenWidth - DisplayUtils.dp2px(mContext, 36.0F)) / 3;
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_verbal_banner)
                .registerItemType(8, R.layout.item_section_title)
                .registerItemType(3, R.layout.item_verbal_category)
                .registerItemType(2, R.layout.item_verbal_search)
                .registerItemType(4, R.layout.item_verbal_tools)
                .registerItemType(6, R.layout.item_verbal_blank)
                .registerItemType(7, R.layout.item_verbal_fm)
                .registerItemType(9, R.layout.item_horizontal_list)
                .registerItemType(10, R.layout.item_verbal_video)
                .registerItemType(11, R.layout.item_verbal_card)
                .registerItemType(12, R.layout.item_verbal_vip_header)
                .registerItemType(5, R.layout.item_question)
        ;
        imageOptions = ImageOptions.ofTransform(new CornerRadiusTransform(20))
                .placeholder(R.color.image_place_color);
    }

    // Accessors used by the helper classes
    public static SupportActivity getActivity(VerbalTrickAdapter adapter) {
        return adapter.mContext;
    }

    public static ItemClickListener getItemListener(VerbalTrickAdapter adapter) {
        return adapter.itemListener;
    }

    public static int getGridItemSize(VerbalTrickAdapter adapter) {
        return adapter.gridItemSize;
    }

    @Override
    public void convert(BaseViewHolder helper, VerbalTrickItemBean item) {
        // Types 3 and 6 are registered with layouts but have no case here, so they fall to default
        // and their rows are shown as laid out with nothing bound.
        switch (helper.getItemViewType()) {
            case 2:
                helper.addOnClickListener(R.id.search_bar_root);
                TextView hintTv = helper.getView(R.id.message_edit);
                hintTv.setHint("请输入妹子说的话搜索聊天话术");
                break;
            case 1:
                List<BannerBean> bannerList = item.bannerList;
                // The banner is set up only when there is at least one entry; setupBanner repeats
                // this check and returns early on an empty list.
                if (bannerList != null && bannerList.size() > 0) {
                    setupBanner(helper, item);
                }
                break;
            case 4:
                helper.addOnClickListener(R.id.entry_exhibition_emoji);
                helper.addOnClickListener(R.id.entry_confession_tool);
                break;
            case 5:
                // The counter is shared by all question rows, advances once per bind and wraps
                // from 5 back to 0, so the sixth bind uses index 0 again. A row's icon therefore
                // follows bind order rather than its position.
                if (imageIndex >= 5) {
                    imageIndex = 0;
                }

                AutoFlowLayout layout = helper.getView(R.id.flowlayout);
                helper.setImageResource(R.id.question_image, imageResIds[imageIndex]);
                imageIndex++;
                helper.setText(R.id.tv_item_text, item.questionTimeBean.title);
                helper.setText(R.id.content_tv, item.questionTimeBean.remark);
                // The remark must be non-null. It is split on two-space gaps, so "A  B  C" becomes
                // three entries for the flow layout.
                String content = item.questionTimeBean.remark;
                String[] questions = content.split("  ");
                if (questions.length > 0) {
                    // Old views are cleared before the new adapter is set, so a recycled row does
                    // not keep the previous item's questions.
                    layout.clearViews();
                    layout.setAdapter(new QuestionFlowAdapter(this, Arrays
                            .asList(questions), questions));
                }
                break;
            case 10:
                helper.setText(R.id.tv_video_title, item.videoItemBean.title);
                helper.setText(R.id.tv_like_num, item.videoItemBean.like + "");
                // showVip 1 shows the VIP badge and any other value hides it.
                if (item.videoItemBean.showVip == 1) {
                    helper.setGone(R.id.iv_video_vip, true);
                } else {
                    helper.setGone(R.id.iv_video_vip, false);
                }
                // Loads through the activity-scoped loader with the round-corner options (radius
                // 20) built in the constructor.
                ImageLoader.withActivity(mContext).load(item.videoItemBean.picUrl).apply(imageOptions)
                        .into((ImageView) helper.getView(R.id.coverIv));
                // The click view carries the video bean as its tag for the child-click handler.
                helper.setTag(R.id.video_item_layout, item.videoItemBean);
                helper.addOnClickListener(R.id.video_item_layout);
                break;
            case 11:
                // Stretches the card row to the parent's width and the full screen height in
                // pixels.
                helper.getView(R.id.cardLayout).setLayoutParams(new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, screenHeight));
                break;
            case 12:
                helper.addOnClickListener(R.id.entry_activation_code);
                break;
            case 7:
                // An empty title leaves the previous text in place. The audio entry's id rides as
                // the tag on the entry_audio click view.
                if (!TextUtils.isEmpty(item.fmItemBean.title)) {
                    helper.setText(R.id.tv_fm_title, item.fmItemBean.title);
                }
                helper.addOnClickListener(R.id.entry_audio);
                helper.setTag(R.id.entry_audio, item.fmItemBean.id);
                break;
            case 9:

                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
                // A new three-column manager is created on every bind and replaces the one the
                // list view had.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(gridLayoutManager);
                // The grid adapter is built once; later binds hand it the item's list and set it on
                // the row's list view, which may be another one.
                if (gridAdapter == null) {
                    gridAdapter = new GridListItemAdapter(item.fmItemBeans);
                    recyclerView.setAdapter(gridAdapter);
                } else {
                    if (recyclerView.getItemDecorationCount() > 0)
                        recyclerView.removeItemDecorationAt(0);
                    // setNewData swaps the list of the shared adapter, so every grid row holding
                    // this adapter now shows this item's entries.
                    gridAdapter.setNewData(item.fmItemBeans);
                    if (recyclerView.getAdapter() != gridAdapter)
                        recyclerView.setAdapter(gridAdapter);
                }
                // A spacing decoration is added on every bind; later binds remove the one the row
                // holds, so they do not stack.
                recyclerView.addItemDecoration(new SpaceItemDecoration(3, 12, false));
                // Each bind replaces the grid's click listener with a new one tied to this
                // adapter.
                gridAdapter.setOnItemClickListener(new FmGridItemClickListener(this));
                break;
            case 8:
                helper.setText(R.id.title_tv, item.titleItemBean.titleName);
                helper.setTag(R.id.tab_layout, item.titleItemBean.titleName);
                // titleName must be non-null. Only the section with this exact title shows the
                // more arrow, and all other titles hide it.
                if (item.titleItemBean.titleName.equals("精彩视频")) {
                    helper.setGone(R.id.more_iv, true);
                } else {
                    helper.setGone(R.id.more_iv, false);
                }
                helper.addOnClickListener(R.id.tab_layout);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the size, loader, image URLs and a 6000 ms auto-flip on the banner, then starts it. The
     * click listener receives the same list, so a tapped position indexes straight into it.
     */
    private void setupBanner(BaseViewHolder holder, VerbalTrickItemBean item) {
        final List<BannerBean> list = item.bannerList;
        if (list == null || list.size() == 0) return;
        Banner banner = holder.getView(R.id.banner);
        // The width is the same one bannerHeight was derived from, which keeps the 5:2 shape.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth - DisplayUtils.dp2px(mContext, 32.0F), bannerHeight);
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(new BannerImageLoader());
        List<String> bannerUrls = new ArrayList<>();
        // Only the picture URLs go to the banner, and their positions in bannerUrls line up with
        // the positions in list.
        for (int i = 0; i < list.size(); i++) {
            bannerUrls.add(list.get(i).picUrl);
        }
        banner.setImages(bannerUrls);
        banner.setDelayTime(6000);
        banner.start();
        banner.setOnBannerListener(new BannerClickListener(this, list));

    }

    public void setItemListener(ItemClickListener listener) {
        itemListener = listener;
    }


    /**
     * Maps a category title to its icon. The title must be non-null, and any title not listed
     * falls back to the open icon.
     */
    public int iconResFor(String title) {
        int resid = R.drawable.ic_open;
        if (title.equals("开场")) {
            resid = R.drawable.ic_open;
        } else if (title.equals("升级")) {
            resid = R.drawable.ic_upgrade;
        } else if (title.equals("聊天")) {
            resid = R.drawable.ic_chat;
        } else if (title.equals("约会")) {
            resid = R.drawable.ic_date;
        } else if (title.equals("情绪")) {
            resid = R.drawable.ic_emotion;
        } else if (title.equals("邀约")) {
            resid = R.drawable.ic_invite;
        }
        return resid;
    }

    /**
     * The helpers reach this callback through getItemListener. Banner taps pass a position and its
     * bean; other child actions pass the view, a position, an action string and a data string.
     */
    public interface ItemClickListener {
        void onBannerClick(int position, BannerBean bannerBean);

        void onChildAction(View view, int pos, String action, String data);
    }

    /**
     * Binds category children to text rows whose text view reports child clicks. As an inner
     * class, it holds a reference to the outer adapter.
     */
    public class VerbalTrickItemAdapter extends BaseQuickAdapter<VerbalTrickPageBean.CategoryChild, BaseViewHolder> {

        public VerbalTrickItemAdapter(@Nullable List<VerbalTrickPageBean.CategoryChild> data) {
            super(R.layout.item_verbal_trick, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VerbalTrickPageBean.CategoryChild item) {
            helper.setText(R.id.item_tv, item.name);
            helper.addOnClickListener(R.id.item_tv);
        }
    }

    /**
     * Grid cells for audio entries. As an inner class, it reads the outer activity and
     * gridItemSize, so each cell is a square of the size computed in the outer constructor.
     */
    public class GridListItemAdapter extends BaseQuickAdapter<FMItemBean, BaseViewHolder> {

        public GridListItemAdapter(@Nullable List<FMItemBean> data) {
            super(R.layout.item_fm_grid, data);
        }

        @Override
        public void convert(BaseViewHolder helper, FMItemBean item) {
            ImageView coverIv = helper.getView(R.id.ranking_iv);
            // Loads the cover, sizes it to gridItemSize on both sides, and stores the entry id as
            // the tag on fm_layout.
            ImageLoader.with(mContext).load(item.bannerUrl).into(coverIv);
            coverIv.setLayoutParams(new LinearLayout.LayoutParams(gridItemSize, gridItemSize));
            helper.setText(R.id.tv_fm_grid_title, item.title);
            helper.setTag(R.id.fm_layout, item.id);
        }
    }

}
