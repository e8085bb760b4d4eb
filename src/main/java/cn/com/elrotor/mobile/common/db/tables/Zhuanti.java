package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;
import java.util.List;

/**
 * A topic (专题) page: its header, banners and tags (sections). lanmustyle selects the page's list
 * style, headType its header.
 */
public class Zhuanti implements Serializable {
    public String id;
    public String title;
    public String descriptions;
    public String picurl;
    public String url;
    public String share_img;
    public String share_desc;
    /** The header video package as JSON. */
    public String video;
    public int lanmustyle;
    public int headType;
    public int status;
    public List<Zhuanti_banner> bannerList;
    public List<Zhuanti_tag> tagList;
}
