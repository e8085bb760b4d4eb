package cn.com.elrotor.mobile.common.api.zimeitihao;

import cn.com.elrotor.mobile.common.beans.VideoPackage;

import java.io.Serializable;

/**
 * 融媒体平台接口返回的一条新闻
 */
public class XhnRmtNewsItem implements Serializable {
    public String id;
    public String title;
    public String url;
    public String picUrl;
    public Long publishTime;
    /** 摘要 */
    public String summary;
    /** 同 News_list.IsAtlas：4 为视频 */
    public int isAtlas;
    /** 视频信息（VideoPackage） */
    public VideoPackage video;
    public String zanCount;
    /** 列表上轮播的前三条评论 */
    public String firstComment;
    public String secondComment;
    public String thirdComment;

    public String getImageUrl() {
        return picUrl;
    }
}
