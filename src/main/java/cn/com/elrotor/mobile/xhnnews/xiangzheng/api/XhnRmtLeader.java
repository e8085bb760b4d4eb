/*
 * One leader record: id, name, description, picture URL and a list of related news items.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.api;

import java.util.List;

import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem;

/**
 * 融媒体平台的一位领导
 */
public class XhnRmtLeader {
    public String id;
    public String name;
    public String desc;
    public String picUrl;
    public List<XhnRmtNewsItem> newsList;
}
