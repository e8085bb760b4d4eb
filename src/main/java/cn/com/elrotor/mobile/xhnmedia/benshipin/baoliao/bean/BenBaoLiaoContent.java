/*
 * Holds a report's text and images; images starts as an empty list, not null.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆料的正文与图片
 */
public class BenBaoLiaoContent {
    public String text;
    public List<BenBaoLiaoImage> images = new ArrayList<>();
}
