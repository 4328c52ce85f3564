/*
 * Adds nothing to ViewPager; the two constructors let the banner's pager be built in code or
 * inflated from XML.
 */
package com.obvoro.cl.lawyer.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of Banner.
 */
public class BannerViewPager extends ViewPager {

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
