/*
 * Plain public mutable fields with no logic; pinyin starts as an empty string, the other fields as
 * null.
 */
package cn.com.elrotor.mobile.xhnsearch.search.channelview;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 搜索页“频道”结果的一条：订阅频道的 id、名称、图标、名称的拼音（匹配输入用），以及要高亮的输入
 */
public class ChannelViewModel extends BaseViewModel {
    public String id;
    public String name;
    public String logo;
    public String pinyin = "";
    public String highlightText;
}
