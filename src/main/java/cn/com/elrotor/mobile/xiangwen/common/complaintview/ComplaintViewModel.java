/*
 * Plain holder for one complaint card. ComplaintItem reads the title, content, meta fields and
 * reply status it displays, checks auditStatus before opening, and passes the ids, title and
 * extraData on to the detail page.
 */
package cn.com.elrotor.mobile.xiangwen.common.complaintview;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 一条投诉的列表卡片
 */
public class ComplaintViewModel extends BaseViewModel {
    public String complaintId;
    public String complaintType;
    public String complaintTitle;
    public String content;
    public String realmName;
    public String areaName;
    public String userName;
    public String time;
    /** 已回复 / 待回复 */
    public String replyStatus;
    /** "0" 审核中 */
    public String auditStatus;
    public String imageUrl;
    public String commentNum;
    /** 详情页地址 */
    public String extraData;
}
