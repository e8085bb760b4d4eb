package cn.com.elrotor.mobile.common.api.zimeitihao;

import java.io.Serializable;
import java.util.Map;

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
    /** 视频信息：VideoPackage 的 JSON 对象（title、cover、data 等，由 VideoPackage.parser 读取），以 Map 保存可序列化 */
    public Map<String, Object> video;
    public String zanCount;
    /** 列表上轮播的前三条评论 */
    public String firstComment;
    public String secondComment;
    public String thirdComment;

    public String getImageUrl() {
        return picUrl;
    }
}
