/*
 * Holds the bottom-bar fields of a news item; a click navigates with the application instance as
 * context and the item's router.
 */
package cn.com.elrotor.mobile.common.customview;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.common.services.IntentUtil;

/**
 * 新闻条目底部栏的数据：话题标签（tagType 大于 0 时显示 tagText）、是否显示"不感兴趣"；
 * 点击底部栏打开条目（router）
 */
public class CommonBottomViewModel {

    public int tagType;
    public String tagText;
    public boolean showNotInterest;
    public BaseRouter router;

    public String getTagText() {
        return tagText;
    }

    public void onBottomClick() {
        IntentUtil.navigate(ComposeBaseApplication.instance, router);
    }
}
