/*
 * Gson response model for a topic page, holding title, description, picture, share image, link,
 * header and list style codes, raw video JSON, and the tag, data and banner lists. Getters and
 * setters wrap some of the public fields, and the rest are read directly.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Xhn_Zhuanti extends VocBaseResponse {

    public Zhuanti zhuanti;

    public List<Xhn_Zhuanti_banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Xhn_Zhuanti_banner> banners) {
        this.banners = banners;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getZhuantiId() {
        return zhuantiId;
    }

    public void setZhuantiId(String zhuantiId) {
        this.zhuantiId = zhuantiId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public List<Xhn_Zhuanti_Tag> getTags() {
        return tags;
    }

    public void setTags(List<Xhn_Zhuanti_Tag> tags) {
        this.tags = tags;
    }

    /**
     * Returns dataList, which holds the JSON "data" array, under the name data.
     */
    public List<Xhn_Zhuanti_Data> getData() {
        return dataList;
    }

    public void setData(List<Xhn_Zhuanti_Data> data) {
        this.dataList = data;
    }

    @Expose
    @SerializedName("title")
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Kept as an untyped JsonElement, so the video entry parses whatever its JSON shape is.
     */
    @Expose
    @SerializedName("video")
    public JsonElement video;

    @Expose
    @SerializedName("lanmustyle")
    public int lanmustyle;//判断专题列表页样式的标识

    /**
     * Stays 0 when the response has no headType key; lanmustyle does the same.
     */
    @Expose
    @SerializedName("headType")
    public int headType;

    @Expose
    @SerializedName("share_img")
    public String shareImg;

    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("descriptions")
    public String description;

    /**
     * Filled from the JSON key "id"; description likewise comes from "descriptions", not
     * "description".
     */
    @Expose
    @SerializedName("id")
    public String zhuantiId;

    @Expose
    @SerializedName("picurl")
    public String picUrl;

    /**
     * An absent array leaves its list null, here and in dataList and banners, so callers must
     * check before iterating.
     */
    @Expose
    @SerializedName("tag")
    public List<Xhn_Zhuanti_Tag> tags = null;
    @Expose
    @SerializedName("data")
    public List<Xhn_Zhuanti_Data> dataList = null;
    @Expose
    @SerializedName("banner")
    public List<Xhn_Zhuanti_banner> banners = null;


}
