/*
 * Carries the navigation data of a list item as public fields set directly by callers, plus
 * helpers for self-media ids, which are marked by the zmt_ prefix. isFavorite is transient, so
 * Java serialization leaves it out of a saved router.
 */
package cn.com.elrotor.mobile.common.customview;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;

/**
 * 列表条目点击后跳转所需的数据（IntentUtil.navigate 按 newsType / type 打开对应页面）
 */
public class BaseRouter implements Serializable {

    /** 自媒体号稿件 id 的前缀 */
    public static final String ZIMEITIHAO_PREFIX = "zmt_";

    public NewsType newsType;
    /** 旧的数字类型（newsType 为空时使用） */
    public int type;
    public int newtype;

    public String id;
    public String newsId;
    public String classId;
    public String columnId;
    public String columnType;
    public String title;
    public String absContent;
    public String url;
    public String pic;
    public String picUrl;
    public Long publishTime;
    public String zhuantiParams;
    public int zt;
    public int serverFrom;
    public int isBigPic;
    public String BigPic;
    public int isAtlas;
    public int atlas;
    public boolean quanTitle;

    public String collection_id;
    public String collection_title;
    public String collection_url;

    public boolean detailFlag;
    /** A government-affairs item: opened by IZhengWuService.openDetail(id). */
    public boolean zhengWu;
    public String detailTrackKey;
    public String keyword;
    public String mediaId;
    /** The publishing account's name and icon. */
    public String mediaName;
    public String mediaIcon;
    public String witnessJson;

    /** 是否已收藏（分享面板、收藏按钮读写） */
    public transient MutableLiveData<Boolean> isFavorite = new MutableLiveData<>(false);

    /**
     * 是否为自媒体号稿件 id
     */
    public static boolean isZimeitiHao(String id) {
        // Null-safe: null and ids lacking the prefix both give false.
        return id != null && id.startsWith(ZIMEITIHAO_PREFIX);
    }

    public static boolean isZimeitiHaoId(String id) {
        // Same result as isZimeitiHao under a second name.
        return isZimeitiHao(id);
    }

    /**
     * 自媒体号稿件在自媒体号接口中的 id（去掉前缀）；其它 id 原样返回
     */
    public static String getZimeitiHaoId(String id) {
        // e.g. "zmt_123" gives "123", while "abc" and null come back unchanged.
        return isZimeitiHao(id) ? id.substring(ZIMEITIHAO_PREFIX.length()) : id;
    }
}
