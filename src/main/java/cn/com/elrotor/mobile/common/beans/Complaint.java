package cn.com.elrotor.mobile.common.beans;

import java.util.List;

/**
 * 湘问的一条投诉（列表、精选、最新反馈共用）
 */
public class Complaint {
    public String id;
    /** 投诉所属的类型（详情、关注、评论按 id + type 定位） */
    public String type;
    public String title;
    public String content;
    /** 详情页地址 */
    public String url;
    public String realmName;
    public String areaName;
    public String nickname;
    public String avatar;
    public String createTime;
    /** 1 已回复，0 未回复 */
    public String replyStatus;
    /** 0 审核中 */
    public String auditStatus;
    public List<String> images;
    public String commentNum;
    public String followNum;
}
