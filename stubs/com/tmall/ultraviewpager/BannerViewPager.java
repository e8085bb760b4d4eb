// Stand-in for UltraViewPager (alibaba, com.alibaba.android:ultraviewpager; the app's build has this inner pager
// class): the ViewPager inside an UltraViewPager; while the banner is hidden, auto-scroll does not turn it.
package com.tmall.ultraviewpager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {
    private boolean bannerHide;

    public BannerViewPager(Context context) {
        super(context);
    }

    public void setBannerHide(boolean hide) {
        this.bannerHide = hide;
    }

    public boolean isBannerHide() {
        return bannerHide;
    }
}
