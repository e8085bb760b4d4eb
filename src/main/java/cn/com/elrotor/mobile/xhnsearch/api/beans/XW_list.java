/*
 * A mutable Xiangwen result row: twelve private string fields, each with a plain getter and setter
 * that neither check nor convert the value.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans;

/**
 * 湘问搜索结果的一行（投诉）：标题、类别、发布时间，pic 为逗号分隔的图片地址
 */
public class XW_list {
    private String id;
    private String title;
    private String url;
    private String classCn;
    private String source;
    /**
     * Kept as a string, so any date format passes through unparsed.
     */
    private String publishTime;
    private String shareUrl;
    /**
     * The class does not split this value; callers get the raw string.
     */
    private String pic;
    private String summary;
    private String author;
    /**
     * A count held as text; the setter accepts any string.
     */
    private String readCount;
    private String type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getClassCn() { return classCn; }
    public void setClassCn(String classCn) { this.classCn = classCn; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getPublishTime() { return publishTime; }
    public void setPublishTime(String publishTime) { this.publishTime = publishTime; }
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getReadCount() { return readCount; }
    public void setReadCount(String readCount) { this.readCount = readCount; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
