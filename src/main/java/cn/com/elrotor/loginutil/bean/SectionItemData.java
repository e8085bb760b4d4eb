/*
 * Plain holder with the same four text fields as FunctionModel, minus its listener.
 */
package cn.com.elrotor.loginutil.bean;

/** 个人中心功能区/服务区的一个入口：标题、图标、链接、副标题 */
public class SectionItemData {
    public String title;
    public String icon;
    public String url;
    public String subtitle;
}
