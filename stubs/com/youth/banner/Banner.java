package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for youth5201314's Banner (com.youth.banner, not served by any registry here): a
 * ViewPager with one ImageView per image, filled through the image loader. A click on a page
 * tells the banner listener its position; once started, the pager turns to the next page every
 * delay time and wraps from the last page to the first.
 */
public class Banner extends FrameLayout {

    /**
     * Used until setDelayTime is called.
     */
    private static final int DEFAULT_DELAY_TIME = 2000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new AutoPlayTask();
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = DEFAULT_DELAY_TIME;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Makes the pages from the images set so far, shows the first one and starts auto-play. The
     * listener is read at each click, so it may be set after start.
     */
    public Banner start() {
        handler.removeCallbacks(autoPlayTask);
        viewPager.setAdapter(new BannerPagerAdapter());
        if (images.size() > 1) {
            // Touching the pager does not pause auto-play in this stub, unlike the library's
            // Banner, which stops on touch and resumes on release.
            handler.postDelayed(autoPlayTask, delayTime);
        }
        return this;
    }

    /**
     * Turns to the next page, then posts itself again with the delay time of that moment.
     */
    private class AutoPlayTask implements Runnable {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                // From the last page this scrolls back across every page to the first, where the
                // library's Banner moves straight on.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, delayTime);
            }
        }
    }

    private class PageClickListener implements View.OnClickListener {
        public final int position;

        public PageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.OnBannerClick(position);
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new PageClickListener(position));
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), images.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
