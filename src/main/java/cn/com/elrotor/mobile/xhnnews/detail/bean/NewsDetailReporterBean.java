/*
 * Plain holder of four public string fields describing one reporter.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

/**
 * 文章的记者：姓名、头像、简介，id 用于向记者提问
 */
public class NewsDetailReporterBean {
    public String id;
    public String name;
    public String avatar;
    public String desc;
}
