/*
 * Xiangwen search response. values holds the result rows, each with text fields and a list of
 * Image entries that carry only a url.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 湘问搜索的一页结果
 */
public class XWSearchResultBean extends VocBaseResponse {
    public List<Value> values;

    public static class Value {
        public String id;
        public String title;
        public String url;
        public String classCn;
        public String source;
        public String publishTime;
        public String summary;
        public String author;
        /**
         * readCount arrives as a string, not a number.
         */
        public String readCount;
        public String type;
        public List<Image> images;
    }

    public static class Image {
        public String url;
    }
}
