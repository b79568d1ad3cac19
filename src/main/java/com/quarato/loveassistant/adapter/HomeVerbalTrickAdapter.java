/*
 * Binds a chat-phrase home page with three row types: type 1 is a banner carousel, type 2 is a
 * search entry, and type 3 is a category card holding a three-column grid of sub-category names.
 * HomeVerbalTrickMultiTypeDelegate, which receives this adapter, picks each row's type. Banner
 * taps and sub-category taps go to listener classes that are built with this adapter and the
 * matching data list. The nested interface declares the callbacks for both kinds of tap, and
 * setListener stores the receiver in the public listener field.
 */
package com.quarato.loveassistant.adapter;

import listener.HomeVerbalTrickMultiTypeDelegate;
import listener.VerbalTrickBannerListener;
import listener.VerbalTrickChildClickListener;
import bannerloader.BannerImageLoader;
import date.DateFormatUtils;
import util.DisplayUtils;
import app.util.PrefsUtil;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.model.BannerBean;
import com.quarato.loveassistant.model.VerbalTrickItemBean;
import com.quarato.loveassistant.model.VerbalTrickPageBean;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Description: 沟通之技
 */

public class HomeVerbalTrickAdapter extends BaseQuickAdapter<VerbalTrickItemBean, BaseViewHolder> {

    /**
     * Null until setListener is called.
     */
    public VerbalTrickClickListener listener;
    public int screenWidth;
    public SupportActivity mContext;
    public int bannerHeight;

    /**
     * The context is read at once for the screen width, so it must be a live activity.
     */
    public HomeVerbalTrickAdapter(@Nullable SupportActivity context, @Nullable List<VerbalTrickItemBean> data) {
        super(data);
        mContext=context;

        setMultiTypeDelegate(new HomeVerbalTrickMultiTypeDelegate(this));

        screenWidth = DisplayUtils.getScreenWidth(mContext);
        // Two fifths of the screen width; 1080 px gives 432 px.
        bannerHeight = screenWidth * 2 / 5;
        // The type ids must match the delegate's choices and the cases in convert; type 2 reuses
        // the search layout.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.home_bottom_banner_header)
                .registerItemType(3,R.layout.verbal_trick_category)
                .registerItemType(2,R.layout.fragment_seach);
    }

    @Override
    public void convert(BaseViewHolder helper, VerbalTrickItemBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                //banner数据
                if (null == item.bannerList || item.bannerList.size() <= 0) {
                } else {
                    bindBanner(helper, item);
                }
                break;
            case 2:
                // Taps on the search entry go through the outer adapter's item-child click
                // callback.
                helper.addOnClickListener(R.id.seach_item);
                TextView hotTxt=helper.getView(R.id.hot_search_tip);
                // Only a hint is set; the field holds no text.
                hotTxt.setHint("请输入妹子说的话搜索聊天话术");
                break;

            case 3:
                helper.setText(R.id.category_name,item.verbalTrickCategorys.name);
                helper.setText(R.id.remark,item.verbalTrickCategorys.remark);
                // Only the row at adapter position 2 shows an update count; every other category
                // clears the text, so a recycled view does not keep it.
                if(helper.getAdapterPosition()==2) {
                    // The count is kept in preferences under a key built from today's date in
                    // yyyy-MM-dd form, so it stays the same all day; 0 means none has been stored
                    // yet.
                    int count = (int) PrefsUtil.get(mContext, DateFormatUtils.todayKey("yyyy-MM-dd"), 0);
                    if (count == 0) {
                        // A random value from 500 to 999: Math.random() is below 1, so the largest
                        // case, 500 + 0.999 * 500 = 999.5, is truncated to 999 by the cast.
                        count = (int) (500 + Math.random() * 500);
                        PrefsUtil.put(mContext, DateFormatUtils.todayKey("yyyy-MM-dd"), count);
                    }
                    helper.setText(R.id.category_update,"昨日更新话术"+count+"条");
                }else{
                    helper.setText(R.id.category_update,"");
                }

                // A new grid adapter is made on every bind, so a recycled card shows this
                // category's children.
                RecyclerView listview = helper.getView(R.id.category_listview);
                LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext,3);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                listview.setLayoutManager(linearLayoutManager);
                List<VerbalTrickPageBean.CategoryChild> childs=item.verbalTrickCategorys.childs;
                VerbalTrickItemAdapter adapter = new VerbalTrickItemAdapter(childs);
                listview.setAdapter(adapter);
                // The listener receives the child list so a clicked position maps to its
                // CategoryChild.
                adapter.setOnItemChildClickListener(new VerbalTrickChildClickListener(this,childs));
                break;
        }
    }

    /**
     * 绑定banner数据
     */
    private void bindBanner(BaseViewHolder holder, final VerbalTrickItemBean itemBean) {
        // Returns early when there are no banners to show.
        final List<BannerBean> banners = itemBean.bannerList;
        if (null == banners || banners.size() == 0) {
            return;
        }
        final Banner mBanner=(Banner) holder.getView(R.id.banner);
        // Full screen width by bannerHeight, set as LinearLayout params.
        mBanner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
        mBanner.setImageLoader(new BannerImageLoader());
        List<String> urls = new ArrayList<String>();
        for (int j = 0; j < banners.size(); j++) {
            urls.add(banners.get(j).picUrl);
        }
        mBanner.setImages(urls);
        mBanner.start();
        // Each slide stays for 6000 ms.
        mBanner.setDelayTime(6000);
        mBanner.setOnBannerListener(new VerbalTrickBannerListener(this,banners));
    }

    public void setListener(VerbalTrickClickListener listener) {
        this.listener = listener;
    }

    /**
     * onBannerClick handles carousel taps; onTrickClick handles a sub-category tap and gets the
     * view, position, id and name.
     */
    public interface VerbalTrickClickListener {
        void onBannerClick(int position, BannerBean bannerBean);
        void onTrickClick(View v,int position,String id,String name);
    }

    /**
     * One name cell per CategoryChild in the three-column grid.
     */
    public class VerbalTrickItemAdapter extends BaseQuickAdapter<VerbalTrickPageBean.CategoryChild, BaseViewHolder> {

        public VerbalTrickItemAdapter(@Nullable List<VerbalTrickPageBean.CategoryChild> data) {
            super(R.layout.course_grid_item, data);
        }

        @Override
        public void convert(BaseViewHolder holder, VerbalTrickPageBean.CategoryChild item) {
            holder.setText(R.id.child_name,item.name);
            // Taps on the name are reported to the child-click listener attached in convert.
            holder.addOnClickListener(R.id.child_name);


        }
    }
}
