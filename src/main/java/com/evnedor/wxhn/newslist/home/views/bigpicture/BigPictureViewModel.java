package com.evnedor.wxhn.newslist.home.views.bigpicture;

import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;

/**
 * A news item shown with one picture over the full width, under its title.
 */
public class BigPictureViewModel extends NewsNormalViewModel {
}
