package com.evnedor.wxhn.newslist.home.views.nopicturenews;

import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;

/**
 * A news item without a picture.
 */
public class NoPictureViewModel extends NewsNormalViewModel {
}
