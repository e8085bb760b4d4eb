/*
 * Plain holder of one atlas image's id, title, text and URL.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao;

/**
 * 融媒稿件图集中的一张图
 */
public class TujiForRmt {
    public String id;
    public String title;
    public String content;
    public String imageUrl;
}
