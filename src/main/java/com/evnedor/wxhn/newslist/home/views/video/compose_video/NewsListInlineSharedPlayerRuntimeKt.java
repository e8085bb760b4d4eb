/*
 * Holds two string scene-key constants, one for the list-inline scene and one for the news-feed
 * scene.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video;

import org.jetbrains.annotations.NotNull;

public final class NewsListInlineSharedPlayerRuntimeKt {

    @NotNull
    public static final String listInlineSceneKey = "list_inline";

    @NotNull
    public static final String feedSceneKey = "news_feed";
}
