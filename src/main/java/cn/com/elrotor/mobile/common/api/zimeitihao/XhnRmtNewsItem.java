package cn.com.elrotor.mobile.common.api.zimeitihao;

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
}
