package cn.com.elrotor.mobile.common.db.tables;

import android.text.TextUtils;

import cn.com.elrotor.composebase.utils.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.customview.BaseRouter;

import com.google.gson.JsonElement;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of a news list as the app keeps it (lists, reading history, favourites, list JSON of the
 * item view models). The capitalised fields keep the server's names.
 * IsAtlas is the kind of item: 0 news, 1 picture set, 2 topic, 3 link, 4 video, 5 live, and
 * further kinds of list blocks (26 is the hot group of the video build).
 */
public class News_list implements Serializable {
    /** itemType values: the layout of the item. */
    public static final int TYPE_NO_PICTURE = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_BIG_PICTURE = 2;
    public static final int TYPE_MULTIPLE_PICTURES = 3;
    public static final int TYPE_VIDEO = 4;

    @DatabaseField(id = true)
    public String newsID;
    @DatabaseField
    public String title;
    @DatabaseField
    public String ClassID;
    @DatabaseField
    public String ClassCn;
    @DatabaseField
    public long PublishTime;
    @DatabaseField
    public long pushtime;
    @DatabaseField
    public int IsPic;
    @DatabaseField
    public int IsAtlas;
    @DatabaseField
    public int IsBigPic;
    @DatabaseField
    public String BigPic;
    @DatabaseField
    public String pic;
    @DatabaseField
    public String ImageUrl1;
    @DatabaseField
    public String ImageUrl2;
    @DatabaseField
    public String ImageUrl3;
    @DatabaseField
    public int reply;
    @DatabaseField
    public String replynumber;
    @DatabaseField
    public String Url;
    @DatabaseField
    public String biaoqian;
    @DatabaseField
    public int tnum;
    @DatabaseField
    public int zt;
    @DatabaseField
    public int flag;
    @DatabaseField
    public String from;
    /** The video package as JSON. */
    @DatabaseField
    public String video;
    /** The live package as JSON. */
    @DatabaseField
    public String livePackage;
    /** The vote of a vote item as JSON. */
    @DatabaseField
    public String vote;
    @DatabaseField
    public String titleTag;
    @DatabaseField
    public String titleTagColor;
    /** The tag's background colours; the first one is used. */
    public List<String> titleTagBackgroundColor;
    @DatabaseField
    public String keyword;
    /** The video collection the item belongs to (its items open in the collection player). */
    public String collection_id, collection_title, collection_url;
    @DatabaseField
    public String absContent;
    /** The column (channel) the item was listed in. */
    @DatabaseField
    public String columnId;
    @DatabaseField
    public int itemType;
    /** When the item was last read (reading history), in ms. */
    @DatabaseField
    public long readTime;
    /** 1: shown over the full row in the video build (pinned and hot items). */
    public int benType;
    /** The items of a group item (e.g. the hot group). */
    public ArrayList<News_list> data;
    /** The smart card of a smart-card item as JSON. */
    public String smartCard;
    /** The witness video of a witness item as JSON. */
    public String witness;

    public News_list() {
    }

    public News_list(int i) {
    }

    public int getItemType() {
        return itemType;
    }

    /** The item's layout from its kind and picture flags. */
    public static int getItemType(int isAtlas, int isBigPic, int isPic, String imageUrl2) {
        if (isAtlas == 4) return TYPE_VIDEO;
        if (isBigPic == 1) return TYPE_BIG_PICTURE;
        if (isAtlas == 1 && !TextUtils.isEmpty(imageUrl2)) return TYPE_MULTIPLE_PICTURES;
        if (isPic == 1) return TYPE_NORMAL;
        return TYPE_NO_PICTURE;
    }

    /** The layout a favourite of this kind is shown with. */
    public static int getFavItemType(int isAtlas, int isBigPic, int isPic) {
        return getItemType(isAtlas, isBigPic, isPic, null);
    }

    public static void setNewsItemType(News_list item) {
        item.itemType = getItemType(item.IsAtlas, item.IsBigPic, item.IsPic, item.ImageUrl2);
    }

    public BaseRouter getRouter() {
        BaseRouter router = new BaseRouter();
        router.id = newsID;
        router.newsId = newsID;
        router.classId = ClassID;
        router.title = title;
        router.url = Url;
        router.pic = pic;
        router.picUrl = pic;
        router.BigPic = BigPic;
        router.isBigPic = IsBigPic;
        router.absContent = absContent;
        router.publishTime = PublishTime;
        router.zt = zt;
        router.type = IsAtlas;
        router.atlas = IsAtlas;
        router.columnId = columnId;
        router.collection_id = collection_id;
        router.collection_title = collection_title;
        router.collection_url = collection_url;
        return router;
    }

    public static ArrayList<News_list> parseNewsList(List<? extends NewsListBean.NewsItem> items) {
        return parseNewsList(items, null, false);
    }

    /**
     * The server's items as News_list, in order. classId, when given, is the column they are listed
     * in; withData also takes the items' own sub-items (groups).
     */
    public static ArrayList<News_list> parseNewsList(List<? extends NewsListBean.NewsItem> items, String classId, boolean withData) {
        ArrayList<News_list> list = new ArrayList<>();
        if (items == null) return list;
        for (NewsListBean.NewsItem item : items) {
            News_list news = parseNewsItem(new News_list(), item, classId, withData);
            list.add(news);
        }
        return list;
    }

    /** Fills news from the server's item and returns it. */
    public static News_list parseNewsItem(News_list news, NewsListBean.NewsItem item, String classId, boolean withData) {
        news.newsID = !TextUtils.isEmpty(item.tId) ? item.tId : item.iD;
        news.title = item.title;
        news.ClassID = item.classId;
        news.ClassCn = item.classCn;
        news.PublishTime = item.publishTime;
        news.pushtime = item.pushtime;
        news.IsPic = item.isPic;
        news.IsAtlas = item.isAtlas;
        news.IsBigPic = item.isBigPic;
        news.BigPic = item.bigPic;
        news.pic = item.pic;
        news.ImageUrl1 = item.imageUrl1;
        news.ImageUrl2 = item.imageUrl2;
        news.ImageUrl3 = item.imageUrl3;
        news.reply = item.reply;
        news.replynumber = item.replynumber;
        news.Url = item.url;
        news.biaoqian = item.biaoqian;
        news.tnum = item.tnum;
        news.zt = item.zt;
        news.flag = item.flag;
        news.from = item.from;
        news.absContent = item.absContent;
        news.titleTag = item.title_tag;
        news.titleTagColor = item.title_tag_color;
        news.titleTagBackgroundColor = item.title_tag_bgcolor;
        news.keyword = item.keyword;
        news.collection_id = item.collection_id;
        news.collection_title = item.collection_title;
        news.collection_url = item.collection_url;
        news.video = toJson(item.video);
        news.livePackage = toJson(item.live);
        news.vote = toJson(item.vote);
        news.smartCard = toJson(item.smartCard);
        news.witness = toJson(item.witness);
        news.columnId = classId;
        if (withData && item.data != null) {
            news.data = parseNewsList(item.data, classId, false);
        }
        setNewsItemType(news);
        return news;
    }

    private static String toJson(JsonElement element) {
        return element == null || element.isJsonNull() ? null : GsonUtils.toJson(element);
    }
}
