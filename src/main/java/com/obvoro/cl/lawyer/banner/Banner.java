/*
 * Pages through image URLs with one centre-cropped ImageView per page, a "position/total" counter,
 * and a default image when the list is empty. setImages only fills the shared images list; start()
 * rebuilds the adapter and the counter from that list, so start() has to be called after every
 * setImages. Paging runs through the turn Runnable, which is scheduled on attach and cancelled on
 * detach.
 */
package com.obvoro.cl.lawyer.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvoro.cl.lawyer.databinding.BannerBinding;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: setImages(urls), optionally setOnBannerListener, then start(). Pages turn every
 * 3 seconds while the view is attached; "n/total" shows the current page.
 */
public class Banner extends FrameLayout {
    /**
     * Milliseconds between page turns, and also the wait before the first turn after attach.
     */
    private static final long DELAY = 3000;
    private final BannerBinding binding;
    private final List<String> images = new ArrayList<>();
    private OnBannerListener listener;
    /**
     * Reposts itself on every run, so a single post keeps the loop alive until removeCallbacks;
     * with 0 or 1 image it only reposts.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Wraps around: with 3 images, page 2 moves to (2 + 1) % 3 = 0.
                binding.bannerViewPager.setCurrentItem((binding.bannerViewPager.getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BannerBinding.inflate(LayoutInflater.from(context), this, true);
        // This class drives only the pager, numIndicator and the default image; the other
        // indicator views stay hidden.
        binding.titleView.setVisibility(GONE);
        binding.circleIndicator.setVisibility(GONE);
        binding.indicatorInside.setVisibility(GONE);
        binding.numIndicatorInside.setVisibility(GONE);
        binding.bannerViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second of 4 pages reads 2/4.
                binding.numIndicator.setText((position + 1) + "/" + images.size());
            }
        });
    }

    public Banner setImages(List<String> urls) {
        images.clear();
        // A null argument just leaves the list empty; because the URLs are copied into images,
        // later edits to urls do not reach the banner.
        if (urls != null) images.addAll(urls);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        binding.bannerDefaultImage.setVisibility(images.isEmpty() ? VISIBLE : GONE);
        binding.numIndicator.setVisibility(images.isEmpty() ? GONE : VISIBLE);
        binding.numIndicator.setText("1/" + images.size());
        binding.bannerViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadUtil.loadImage(iv, images.get(position));
                iv.setOnClickListener(v -> {
                    // listener is read at click time, so setting it after start() still takes
                    // effect; position is the fixed index of that page.
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a repeated attach from queuing a second loop that would turn pages
        // twice as often.
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public interface OnBannerListener {
        void OnBannerClick(int position);
    }
}
