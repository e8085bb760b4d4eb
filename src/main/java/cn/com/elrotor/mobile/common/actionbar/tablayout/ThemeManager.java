/*
 * Process-wide holder of the news-top background from the app config, plus a helper that colors a
 * SmartTabLayout's titles from it. setNewsTopBg stores the value that setTabLayoutTheme reads. The
 * color scheme is fixed at the moment setTabLayoutTheme is called, so a later background change
 * needs another call.
 */
package cn.com.elrotor.mobile.common.actionbar.tablayout;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;

/**
 * Holds the current theme data from the app config.
 */
public class ThemeManager {
    /**
     * Created eagerly; instance() and getInstance() both return this same object.
     */
    private static final ThemeManager INSTANCE = new ThemeManager();

    private NewsTopBg newsTopBg;

    public static ThemeManager instance() {
        return INSTANCE;
    }

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public NewsTopBg getNewsTopBg() {
        return newsTopBg;
    }

    /** null clears it. */
    public void setNewsTopBg(NewsTopBg newsTopBg) {
        this.newsTopBg = newsTopBg;
    }

    /**
     * 子页标签的文字颜色随主题：有顶部背景图（newsTopBg.bg）且 followTheme 时为白色，否则选中的红色、
     * 其余深灰；选中页变化时更新
     */
    public void setTabLayoutTheme(Fragment fragment, SmartTabLayout tabLayout, PagerAdapter adapter, ViewPager viewPager, boolean followTheme) {
        if (tabLayout == null || adapter == null) {
            return;
        }
        // Computed once per call. For example, followTheme true with a null or empty bg gives the
        // red and grey scheme, and followTheme false always does.
        boolean onImage = followTheme && newsTopBg != null && !TextUtils.isEmpty(newsTopBg.bg);
        ViewPager.SimpleOnPageChangeListener colorer = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    View tab = tabLayout.getTabAt(i);
                    // A tab can be the TextView itself or a container holding custom_tab_title; a
                    // null tab or a missing title is skipped.
                    TextView title = tab instanceof TextView ? (TextView) tab : tab == null ? null : tab.findViewById(cn.com.elrotor.mobile.common.R.id.custom_tab_title);
                    if (title != null) {
                        if (onImage) {
                            // #CCFFFFFF is white with partial alpha, so unselected titles look
                            // dimmer than the selected one.
                            title.setTextColor(i == position ? Color.WHITE : Color.parseColor("#CCFFFFFF"));
                        } else {
                            title.setTextColor(Color.parseColor(i == position ? "#E60012" : "#505154"));
                        }
                    }
                }
            }
        };
        viewPager.addOnPageChangeListener(colorer);
        // The listener only fires on later page changes, so the current page is colored right away
        // here.
        colorer.onPageSelected(viewPager.getCurrentItem());
    }
}
