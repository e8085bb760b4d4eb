package cn.com.elrotor.mobile.common.actionbar.tablayout;

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;

/**
 * Holds the current theme data from the app config.
 */
public class ThemeManager {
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
}
