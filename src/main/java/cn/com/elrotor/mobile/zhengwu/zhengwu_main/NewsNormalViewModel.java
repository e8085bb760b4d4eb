/*
 * Holds one news entry's title, type, url and index, and compares two entries by value rather than
 * by identity.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

public class NewsNormalViewModel extends BaseViewModel {
    public String title;
    public int type;
    public String url;
    public int index;

    /**
     * True only when all four fields match; title and url are dereferenced on this object, so
     * either being null here throws NullPointerException.
     */
    public boolean isSameContent(NewsNormalViewModel newsNormalViewModel) {
        return title.equals(newsNormalViewModel.title) && type == newsNormalViewModel.type
               && url.equals(newsNormalViewModel.url) && index == newsNormalViewModel.index;
    }
}
