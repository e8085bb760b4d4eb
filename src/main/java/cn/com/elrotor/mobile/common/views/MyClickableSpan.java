/*
 * A clickable text span that opens url in the app through the shared router service. It paints its
 * text in a fixed color with no underline.
 */
package cn.com.elrotor.mobile.common.views;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.com.elrotor.mobile.common.services.SPIInstance;

/**
 * 文字中的链接（如《用户协议》）：蓝色无下划线，点击在应用内打开 url
 */
public class MyClickableSpan extends ClickableSpan {
    public final String title;
    public final String url;

    public MyClickableSpan(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // When no router service is registered, the tap does nothing.
        if (SPIInstance.routerService != null) {
            SPIInstance.routerService.openUrl(widget.getContext(), url);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Called whenever the span is drawn, so the color string is parsed again each time. This
        // color replaces the link color the text view would otherwise apply.
        ds.setColor(Color.parseColor("#1C88EE"));
        ds.setUnderlineText(false);
    }
}
