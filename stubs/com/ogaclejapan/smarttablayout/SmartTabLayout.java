// Stand-in for SmartTabLayout (com.ogaclejapan.smarttablayout:library 1.x): a scrolling strip of tabs following a ViewPager.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs only toggle their selected state. No indicator or underline is drawn, and the strip never
 * scrolls to bring the selected tab into view; the library does both.
 */
public class SmartTabLayout extends HorizontalScrollView {
    protected final LinearLayout tabStrip;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    protected ViewPager viewPager;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs reach only the superclass, so stl_ attributes set in XML, which the library reads,
     * have no effect here.
     */
    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Each tab is inflated from layoutResId; its title goes into the TextView textViewId. */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** One tab per page of the pager's adapter, titled by getPageTitle; a tab click selects its page. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onTabSelected(position);
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = createTabView(adapter.getPageTitle(i));
            if (distributeEvenly) {
                tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            } else {
                tabStrip.addView(tab);
            }
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        onTabSelected(viewPager.getCurrentItem());
    }

    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    protected void onTabSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
    }

    private View createTabView(CharSequence title) {
        if (tabViewLayoutId != 0) {
            View tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            TextView text = tab.findViewById(tabViewTextViewId);
            if (text != null) {
                text.setText(title);
            }
            return tab;
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setPadding(24, 0, 24, 0);
        text.setText(title);
        return text;
    }
}
