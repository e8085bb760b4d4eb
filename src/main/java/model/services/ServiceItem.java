/*
 * One service entry (id, title, icon address and url), serializable so it can be stored, and
 * matched against another entry by url alone.
 */
package model.services;

import java.io.Serializable;

/**
 * 一项服务（办事入口）：名称、图标和打开的网址；也是"最近使用"里保存的一项。
 */
public class ServiceItem implements Serializable {
    public String id;
    public String title;
    public String pic;
    public String url;

    public ServiceItem() {
    }

    public ServiceItem(String id, String title, String pic, String url) {
        this.id = id;
        this.title = title;
        this.pic = pic;
        this.url = url;
    }

    /** 同一项服务：网址相同 */
    public boolean isSame(ServiceItem item) {
        // Two items match only when both urls are non-null and equal; id, title and pic are
        // ignored.
        return item != null && url != null && url.equals(item.url);
    }
}
