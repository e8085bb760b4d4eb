/*
 * Holder for a banner entry: an image address and a target address, both public and initially
 * null.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.banner;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

public class XiangwenBannerViewModel extends BaseViewModel {
    public String imageUrl;
    public String targetUrl;

    public XiangwenBannerViewModel() {}

    /**
     * The int argument is ignored, so this matches the no-argument constructor.
     */
    public XiangwenBannerViewModel(int i) {}
}
