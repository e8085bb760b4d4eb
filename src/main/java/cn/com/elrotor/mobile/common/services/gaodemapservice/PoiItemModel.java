package cn.com.elrotor.mobile.common.services.gaodemapservice;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * One place in a place list.
 */
public class PoiItemModel extends BaseViewModel {
    public String id;
    public String title;
    public String address;
    /** Category words, shown as "a | b". */
    public String category;
    public String keywords;
    public String distance;
    public String imageUrl;
    /** Rating, 0 to 5. */
    public float lever;
    /** Whether the row shows the "enter" arrow. */
    public boolean showEnter = true;
    /** The place as JSON, handed to the detail page. */
    public String content;
}
