package cn.com.elrotor.mobile.xhnnews.detail.bean;

/**
 * One picture of a gallery (图集): its picture, title and caption.
 */
public class Tuji {
    public String ID;
    public String TujiID;
    public String Title;
    public String Content;
    public String ImageUrl;
}
