/*
 * Plain holder of a self-media account's id, name and avatar.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao;

/**
 * 自媒体号：文章所属的号（id、名称、头像）
 */
public class Media {
    public String id;
    public String name;
    public String avatar;
}
