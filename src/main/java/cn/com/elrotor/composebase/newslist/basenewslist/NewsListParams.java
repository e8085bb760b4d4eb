package cn.com.elrotor.composebase.newslist.basenewslist;

import java.io.Serializable;

/**
 * What a news list shows: the channel or column (classId / classIds / id), the kind of list
 * (type, one of NewsListStringType's values) and how the page around it looks. Passed to the list
 * fragment as JSON under "NewsListFragmentParams".
 */
public class NewsListParams implements Serializable {
    public String title;
    /** The kind of list: a NewsListStringType value; empty for a channel's news list. */
    public String type;
    /** The kind of list of the leader and topic lists (a NewsListStringType value). */
    public String newsListType;
    public String id;
    public String classId;
    public String classIds;
    public String from;
    public String keyword;
    public String zhuantiId;
    public String lbo;
    public String topPic;
    public int what;
    public int selectedIndex;
    public boolean isColumn;
    public boolean isInActivity;
    public boolean isCloudStyle;
    public int backgroundRes;
    public int configArrayRes;
}
