package cn.com.elrotor.mobile.common.db.tables;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A launch (welcome) ad kept on the device. WelcomeInstance syncs the rows with the server's list;
 * hasShow marks the ads already shown in the current round.
 */
@DatabaseTable(tableName = "welcome_ad")
public class Welcome_ad implements Serializable {
    @DatabaseField(generatedId = true)
    public int ID;
    @DatabaseField
    public String adID;
    @DatabaseField
    public String ImageUrl;
    @DatabaseField
    public String url;
    @DatabaseField
    public int type;
    @DatabaseField
    public String videoJson;
    @DatabaseField
    public String videoCover;
    @DatabaseField
    public String videoUrl;
    /** 1: the video plays muted. */
    @DatabaseField
    public int muted;
    @DatabaseField
    public int direct;
    @DatabaseField
    public int banner;
    @DatabaseField
    public int width;
    @DatabaseField
    public int height;
    @DatabaseField
    public String tag;
    @DatabaseField
    public boolean hasShow;

    public Welcome_ad() {
    }

    /**
     * Same content as ad (ID and hasShow are not compared).
     */
    public boolean isSameAd(Welcome_ad ad) {
        return TextUtils.equals(adID, ad.adID)
                && TextUtils.equals(ImageUrl, ad.ImageUrl)
                && TextUtils.equals(url, ad.url)
                && type == ad.type
                && TextUtils.equals(videoJson, ad.videoJson)
                && TextUtils.equals(videoCover, ad.videoCover)
                && TextUtils.equals(videoUrl, ad.videoUrl)
                && muted == ad.muted
                && direct == ad.direct
                && banner == ad.banner
                && width == ad.width
                && height == ad.height
                && TextUtils.equals(tag, ad.tag);
    }
}
