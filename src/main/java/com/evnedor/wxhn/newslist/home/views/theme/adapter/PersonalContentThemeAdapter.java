/*
 * Renders content-theme cards in a list through BaseQuickAdapter, which calls convert once per
 * bound item. Each card shows the title and a stats line built from the article, view and
 * interaction counts. For example, 12, a formatted view count and 3 produce "12稿件 <views>浏览 3互动".
 * The cover image fills both a blurred background and a rounded thumbnail, and tapping the card
 * opens the theme's detail page by themeId.
 */
package com.evnedor.wxhn.newslist.home.views.theme.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.loginutil.bean.ContentThemeData;
import cn.com.elrotor.mobile.base.widget.GlideBlurTransformation;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnedor.wxhn.newslist.R;

import java.util.ArrayList;
import java.util.List;

public class PersonalContentThemeAdapter extends BaseQuickAdapter<ContentThemeData, BaseViewHolder> {

    public List<ContentThemeData> themeList = new ArrayList<>();

    /**
     * The themes list becomes the adapter's data; it may be null, as the annotation allows.
     */
    public PersonalContentThemeAdapter(@Nullable List<ContentThemeData> themes) {
        super(R.layout.content_theme_item_layout, themes);
    }

    @Override
    public void convert(BaseViewHolder holder, ContentThemeData item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(item.articleCount + "稿件 " + CommonTools.formatCount(item.viewCount.intValue()) + "浏览 " + item.interactionCount + "互动");
        // The cover is loaded twice: once blurred as the card background, with default_pic shown
        // while loading.
        Glide.with(mContext).load(item.coverUrl)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(mContext)).placeholder(R.drawable.default_pic))
                .into(((ImageView) holder.itemView.findViewById(R.id.im_bg)));
        // The second load is a rounded thumbnail whose corner radius is the x5 dimension in
        // pixels, with default_pic as both the placeholder and the error image.
        CommonTools.loadRoundImage(mContext, item.coverUrl, ((ImageView) holder.itemView.findViewById(R.id.im_thumb)),
                R.drawable.default_pic, R.drawable.default_pic, ComposeBaseApplication.instance.getResources().getDimensionPixelOffset(R.dimen.x5));


        // A new listener is set on each bind, so a reused row always opens the theme of the item
        // it currently shows. The application instance, not the row's context, is passed to
        // openThemeDetail.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPIInstance.contentThemeService.openThemeDetail(ComposeBaseApplication.instance, item.themeId);
            }
        });
    }
}
