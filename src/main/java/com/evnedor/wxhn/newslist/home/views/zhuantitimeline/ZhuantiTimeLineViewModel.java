package com.evnedor.wxhn.newslist.home.views.zhuantitimeline;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic in a news list: its banner picture (picture_url), title and its newest news (topic.news)
 * along a timeline.
 */
public class ZhuantiTimeLineViewModel extends ZhuantiTextViewModel {
    public String picture_url;
    public Topic topic = new Topic();

    public static class Topic {
        public List<ZhuantiTextViewModel> news = new ArrayList<>();
    }
}
