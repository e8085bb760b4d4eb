/*
 * Response bean for a paged list of news entries. The inherited VocBaseResponse part sits beside
 * one DataBean, which holds the total count, the page count and the list of DataListBean items for
 * one page. Each item carries display fields such as title, pictures and hit count, along with ids
 * and flags. Callers read the list through getData().getData(), then call getRouter on an item to
 * turn it into a BaseRouter for opening that entry.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.customview.BaseRouter;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class DeptNewsListPackage extends VocBaseResponse {

    /**
     * Payload of the response; stays null until setData is called, so callers must check it before
     * reaching the list.
     */
    private DataBean data;

    /**
     * Paging wrapper: total and totalpages describe the whole result, and data holds only the
     * entries of this page.
     */
    @NotProguard
    public static class DataBean {

        private int total;
        private int totalpages;
        /**
         * Starts as an empty list, so getData returns a non-null list unless setData was given
         * null.
         */
        private List<DataListBean> data = new ArrayList<DataListBean>();

        public List<DataListBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalpages() {
            return totalpages;
        }

        /**
         * Stores the given reference as is, so later changes made by the caller show up here too.
         */
        public void setData(List<DataListBean> data) {
            this.data = data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalpages(int totalpages) {
            this.totalpages = totalpages;
        }

        /**
         * One news entry; most fields are plain values, and only getRouter derives anything from
         * them.
         */
        @NotProguard
        public static class DataListBean {

            private int ClassID;
            private String ClassCn;
            private int ID;
            private String title;
            private int IsAtlas;
            private int Hits;
            /**
             * Publish time kept as an int; nothing in this class converts it to a date.
             */
            private int PublishTime;
            private int IsDirect;
            private String IsPic;
            private String BigPic;
            private int IsBigPic;
            private int tid;
            private int tnum;
            private String show;
            private String Url;
            private String biaoqian;
            private String pic;
            private String icon;
            /**
             * Element type is left open, so callers must cast each element themselves.
             */
            private List<?> video;
            private String ypic;
            private int Statusdirect;
            private String absContent;


            public String getAbsContent() {
                return absContent;
            }

            public void setAbsContent(String absContent) {
                this.absContent = absContent;
            }

            public int getStatusdirect() {
                return Statusdirect;
            }

            /**
             * The parameter differs from the field only in case, which is why the plain assignment
             * reaches the field without this.
             */
            public void setStatusdirect(int statusdirect) {
                Statusdirect = statusdirect;
            }

            public int getClassID() {
                return ClassID;
            }

            public void setClassID(int ClassID) {
                this.ClassID = ClassID;
            }

            public String getClassCn() {
                return ClassCn;
            }

            public void setClassCn(String ClassCn) {
                this.ClassCn = ClassCn;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return title;
            }

            /**
             * The parameter is spelled Title but writes the lower-case title field.
             */
            public void setTitle(String Title) {
                this.title = Title;
            }

            public int getIsAtlas() {
                return IsAtlas;
            }

            public void setIsAtlas(int IsAtlas) {
                this.IsAtlas = IsAtlas;
            }

            public int getHits() {
                return Hits;
            }

            public void setHits(int Hits) {
                this.Hits = Hits;
            }

            public int getPublishTime() {
                return PublishTime;
            }

            public void setPublishTime(int PublishTime) {
                this.PublishTime = PublishTime;
            }

            public int getIsDirect() {
                return IsDirect;
            }

            public void setIsDirect(int IsDirect) {
                this.IsDirect = IsDirect;
            }

            public String getIsPic() {
                return IsPic;
            }

            public void setIsPic(String IsPic) {
                this.IsPic = IsPic;
            }

            public String getBigPic() {
                return BigPic;
            }

            public void setBigPic(String BigPic) {
                this.BigPic = BigPic;
            }

            public int getIsBigPic() {
                return IsBigPic;
            }

            public void setIsBigPic(int IsBigPic) {
                this.IsBigPic = IsBigPic;
            }

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public int getTnum() {
                return tnum;
            }

            public void setTnum(int tnum) {
                this.tnum = tnum;
            }

            public String getShow() {
                return show;
            }

            public void setShow(String show) {
                this.show = show;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(String biaoqian) {
                this.biaoqian = biaoqian;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }


            public List<?> getVideo() {
                return video;
            }

            public void setVideo(List<?> video) {
                this.video = video;
            }

            public String getYpic() {
                return ypic;
            }

            public void setYpic(String ypic) {
                this.ypic = ypic;
            }

            /**
             * Builds a new BaseRouter on each call, copying the id, atlas flag, class id, title,
             * pic and Url. The int ids become strings by concatenation, e.g. ID 1024 gives "1024",
             * and an unset ClassID gives "0". String fields are copied as they are and may be
             * null. Other fields such as Hits, tid or video are not carried over.
             */
            public BaseRouter getRouter() {
                BaseRouter baseRouter = new BaseRouter();
                baseRouter.newsId = ID + "";
                baseRouter.isAtlas = IsAtlas;
                baseRouter.classId = ClassID + "";
                baseRouter.title = title;
                baseRouter.pic = pic;
                baseRouter.url = Url;
                return baseRouter;
            }
        }
    }

    /**
     * May return null if no payload was set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
