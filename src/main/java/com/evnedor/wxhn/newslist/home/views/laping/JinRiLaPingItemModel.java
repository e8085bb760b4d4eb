/*
 * Holds the display data for one item: date, title, content, avatar, review count, author and
 * source as strings, plus a numeric status, a view type and a nested model for the item's detail.
 * Fields are public and mutable and can also be reached through getters and setters. The class
 * does no parsing or validation, so reviewCount stays a string exactly as it was set.
 */
package com.evnedor.wxhn.newslist.home.views.laping;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class JinRiLaPingItemModel extends BaseViewModel {
   public static final int STABILITY_BITS = 8;
   @Nullable
   public String date;
   @Nullable
   public String title;
   @Nullable
   public String content;
   @Nullable
   public String avatar;
   @Nullable
   public String reviewCount;
   @Nullable
   public String author;
   @Nullable
   public String source;
   /**
    * A new item starts with status 0 and viewType 1. Both are boxed Integers that the setters can
    * set to null, so readers must check for null before unboxing.
    */
   @Nullable
   public Integer status = 0;
   @Nullable
   public Integer viewType = 1;
   /**
    * Nested model for the item's detail. Any BaseViewModel subtype can be stored here, so readers
    * must check its type before casting.
    */
   @Nullable
   public BaseViewModel detailModel;

   @Nullable
   public final BaseViewModel getDetailModel() {
      return this.detailModel;
   }

   @Nullable
   public final String getDate() {
      return this.date;
   }

   @Nullable
   public final String getAvatar() {
      return this.avatar;
   }

   @Nullable
   public final String getContent() {
      return this.content;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   @Nullable
   public final String getSource() {
      return this.source;
   }

   @Nullable
   public final Integer getStatus() {
      return this.status;
   }

   @Nullable
   public final String getReviewCount() {
      return this.reviewCount;
   }

   @Nullable
   public final String getAuthor() {
      return this.author;
   }

   @Nullable
   public final Integer getViewType() {
      return this.viewType;
   }

   public final void setDetailModel(@Nullable BaseViewModel detailModel) {
      this.detailModel = detailModel;
   }

   public final void setDate(@Nullable String date) {
      this.date = date;
   }

   public final void setSource(@Nullable String source) {
      this.source = source;
   }

   public final void setViewType(@Nullable Integer viewType) {
      this.viewType = viewType;
   }

   public final void setStatus(@Nullable Integer status) {
      this.status = status;
   }

   public final void setReviewCount(@Nullable String reviewCount) {
      this.reviewCount = reviewCount;
   }

   public final void setAvatar(@Nullable String avatar) {
      this.avatar = avatar;
   }

   public final void setContent(@Nullable String content) {
      this.content = content;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   public final void setAuthor(@Nullable String author) {
      this.author = author;
   }
}
