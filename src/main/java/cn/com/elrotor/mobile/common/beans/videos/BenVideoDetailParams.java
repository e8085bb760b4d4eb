package cn.com.elrotor.mobile.common.beans.videos;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the video detail (and collection) player opens with, passed as JSON: the video, its
 * column, the list it was opened from (videoList, the list's page and position), or the
 * collection it belongs to.
 */
public class BenVideoDetailParams implements Serializable {
    public String videoId = "";
    public String classId = "";
    public String id = "";
    public String page = "";
    public String index = "";
    public String order = "";
    public String rTime = "";
    public String benRecommendedTid = "";
    public String collectionId = "";
    public String collectionTitle = "";
    public String collectionUrl = "";
    /** Only this video (no list to page through). */
    public boolean isSingle = true;
    public boolean isFromNewsList;
    public boolean isFromPersonal;
    public boolean isFromeBenKeHome;
    public ArrayList<BaseViewModel> videoList = new ArrayList<>();

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRTime(String rTime) {
        this.rTime = rTime;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public void setFromNewsList(boolean fromNewsList) {
        isFromNewsList = fromNewsList;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setCollectionTitle(String collectionTitle) {
        this.collectionTitle = collectionTitle;
    }

    public void setCollectionUrl(String collectionUrl) {
        this.collectionUrl = collectionUrl;
    }

    public void setVideoList(List<? extends BaseViewModel> videoList) {
        this.videoList = new ArrayList<>(videoList);
    }
}
