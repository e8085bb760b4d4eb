/*
 * Plain holder. The three counts are boxed Integer, so each may be null where an int would read 0.
 */
package cn.com.elrotor.loginutil.bean;

/** 个人中心的一个内容主题：标题、封面、稿件数、浏览数、互动数，按 themeId 打开 */
public class ContentThemeData {
    public String themeId;
    public String title;
    public String coverUrl;
    public Integer articleCount;
    public Integer viewCount;
    public Integer interactionCount;
}
