package com.evnedor.wxhn.newslist.home.views.newsnormal;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * A news item of a list: its title, picture (picType 0 none, 1 one picture beside the title),
 * source, time and comment count. isRead is true once the item was opened (its title turns grey).
 */
public class NewsNormalViewModel extends BaseViewModel {
    public String title;
    public String newsId;
    public String classId;
    public String classCn;
    public String picUrl;
    public int picType;
    /** The picture is left of the title. */
    public boolean picLeft;
    /** The kind of item (IsAtlas). */
    public int type;
    public long publishTime;
    public String commentCount;
    /** The live state of a live item (0 none). */
    public int liveState;
    /** The video's length, e.g. "03:25", for video items. */
    public String duration;
    private String zhuanti_id;
    public transient MutableState<Boolean> isRead =
            SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public String getZhuanti_id() {
        return zhuanti_id;
    }

    public void setZhuanti_id(String zhuanti_id) {
        this.zhuanti_id = zhuanti_id;
    }
}
