/*
 * Extends SmartTabLayout so that each tab selection, after the base handling, walks every tab in
 * tabStrip. It makes the selected tab's title bold at 17sp and sets the rest to normal at 15sp.
 * The switch only controls this restyling, so turning it off keeps whatever styles were last
 * applied.
 */
package cn.com.elrotor.mobile.common.views.smarttablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * The app's tab strip: with title style change on (the default), the selected tab's title is bold and larger.
 */
public class MySmartTabLayout extends SmartTabLayout {
    private boolean changeTitleStyleEnable = true;

    public MySmartTabLayout(Context context) {
        super(context);
    }

    public MySmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeTitleStyleEnable(boolean enable) {
        changeTitleStyleEnable = enable;
    }

    @Override
    protected void onTabSelected(int position) {
        super.onTabSelected(position);
        if (!changeTitleStyleEnable) {
            return;
        }
        // Every tab is reset, not just the old and new ones, so styles stay correct after jumps
        // across several tabs.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView title = findTitle(tabStrip.getChildAt(i));
            if (title != null) {
                title.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
                title.setTextSize(i == position ? 17 : 15);
            }
        }
    }

    /**
     * Searches depth-first in child order. It returns the tab itself if that is a TextView,
     * otherwise the first TextView it finds. It returns null when there is none, and the caller
     * then skips that tab.
     */
    private static TextView findTitle(View tab) {
        if (tab instanceof TextView) {
            return (TextView) tab;
        }
        if (tab instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tab;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView title = findTitle(group.getChildAt(i));
                if (title != null) {
                    return title;
                }
            }
        }
        return null;
    }
}
