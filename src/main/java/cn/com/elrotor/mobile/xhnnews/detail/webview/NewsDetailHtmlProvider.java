/*
 * Kotlin zero-argument function whose invoke defers building the HTML until called and returns
 * NewsDetailHtmlGenerator.generate() directly.
 */
package cn.com.elrotor.mobile.xhnnews.detail.webview;

import kotlin.jvm.functions.Function0;

/**
 * 提供新闻详情 HTML。
 */
public final class NewsDetailHtmlProvider implements Function0 {
    public NewsDetailHtmlProvider() {}

    @Override
    public final Object invoke() {
        return NewsDetailHtmlGenerator.generate();
    }

    /**
     * The int argument is ignored; both constructors are equivalent.
     */
    public NewsDetailHtmlProvider(int i) {}
}
