/*
 * Holds the fixed values that the share bar at the end of a news detail page sends out. They are
 * set once in the constructor and read back through getters.
 */
package cn.com.elrotor.mobile.xhnnews.detail.share;

/**
 * 新闻详情文末分享条的数据：分享出去的标题、摘要、图片与链接，及文章的 id 和栏目
 */
public class NewsDetailShareViewModel {
    private final String title;
    private final String content;
    private final String imageUrl;
    private final String url;
    private final String newsId;
    private final String classId;

    public NewsDetailShareViewModel(String title, String content, String imageUrl, String url, String newsId, String classId) {
        this.title = title;
        // A null summary is stored as an empty string, so getContent never returns null; the other
        // fields keep null as passed.
        this.content = content == null ? "" : content;
        this.imageUrl = imageUrl;
        this.url = url;
        this.newsId = newsId;
        this.classId = classId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getClassId() {
        return classId;
    }
}
