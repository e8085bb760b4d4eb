package com.evnedor.wxhn.newslist.home.views.multiplepictures;

import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A news item (a picture set) shown with three pictures in a row under its title.
 */
public class MultiplePicturesViewModel extends NewsNormalViewModel {
    public List<String> picUrls = new ArrayList<>();
}
