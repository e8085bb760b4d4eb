package cn.com.elrotor.mobile.common.db.tables;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.com.elrotor.mobile.common.customview.BaseRouter;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * A banner or ad item (banners of the news lists, the detail page's ad pictures, the service pages'
 * banners). ADType is the kind of item the banner opens, as IsAtlas of a list item.
 */
public class News_ad extends BaseViewModel implements Serializable {
    @DatabaseField(generatedId = true)
    public int ID;
    @DatabaseField
    public String adID;
    @DatabaseField
    public String tid;
    @DatabaseField
    public String ADName;
    @DatabaseField
    public String ADType;
    @DatabaseField
    public String ImgUrl;
    @DatabaseField
    public String ypic;
    @DatabaseField
    public String LinkUrl;
    @DatabaseField
    public String classid;
    @DatabaseField
    public String classCn;
    @DatabaseField
    public String from;
    @DatabaseField
    public String tag;
    @DatabaseField
    public String reply;
    @DatabaseField
    public long publishTime;
    /** The live package as JSON. */
    @DatabaseField
    public String live;
    @DatabaseField
    public String Statusdirect;
    /** The short preview video played in the banner. */
    @DatabaseField
    public String miniUrl;
    @DatabaseField
    public int benType;
    public transient SpannableStringBuilder tagText;

    public News_ad() {
    }

    public News_ad(int i) {
    }

    /** The same ad (the database id aside). */
    public boolean isSameAs(News_ad ad) {
        return ad != null && TextUtils.equals(adID, ad.adID) && TextUtils.equals(ImgUrl, ad.ImgUrl)
                && TextUtils.equals(LinkUrl, ad.LinkUrl) && TextUtils.equals(ADType, ad.ADType)
                && TextUtils.equals(ADName, ad.ADName);
    }

    /** The router that was set, or one built from the ad. */
    public BaseRouter getRouter() {
        if (router != null) return router;
        BaseRouter baseRouter = new BaseRouter();
        baseRouter.id = !TextUtils.isEmpty(tid) ? tid : adID;
        baseRouter.newsId = baseRouter.id;
        baseRouter.classId = classid;
        baseRouter.title = ADName;
        baseRouter.url = LinkUrl;
        baseRouter.pic = ImgUrl;
        baseRouter.publishTime = publishTime;
        try {
            baseRouter.type = Integer.parseInt(ADType);
        } catch (NumberFormatException e) {
            baseRouter.type = 3;
        }
        return baseRouter;
    }
}
