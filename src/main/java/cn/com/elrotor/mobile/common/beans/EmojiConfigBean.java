package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论表情配置：has_emoji 为 1 时第一页是默认表情，其后每组动图（animoji）一页
 */
public class EmojiConfigBean extends VocBaseResponse {
    public DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int has_emoji = 1;
        public List<EmojiListBean> animoji = new ArrayList<>();

        public int getHas_emoji() {
            return has_emoji;
        }

        public List<EmojiListBean> getAnimoji() {
            return animoji;
        }
    }

    /** 一组动图 */
    public static class EmojiListBean {
        public String name;
        public List<GifBean> gif_list = new ArrayList<>();

        public String getName() {
            return name;
        }

        public List<GifBean> getGif_list() {
            return gif_list;
        }
    }

    /** 一张动图：small_pic 为面板上的小图，gif 为发出的动图 */
    public static class GifBean {
        public String small_pic;
        public String gif;

        public String getSmall_pic() {
            return small_pic;
        }

        public String getGif() {
            return gif;
        }
    }
}
