/*
 * Holds the display data for a countdown-timer card as mutable nullable fields: an id, an image
 * URL, a title and subtitle, start, end and hint texts, whether the timer shows, the seconds
 * remaining and a router for navigation. Callers fill it through the setters and read it through
 * the getters or the public fields. The class itself does no computation, formatting or
 * validation, so anything that counts down must write remainingSeconds from outside.
 */
package com.evnedor.wxhn.newslist.home.views.cutdowntimer;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.com.elrotor.mobile.common.customview.BaseRouter;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class CutdownTimerComposableModel extends BaseViewModel {
   public static final int STABILITY_BITS = 8;
   @Nullable
   public String id;
   @Nullable
   public String endText;
   @Nullable
   public String hintText;
   @Nullable
   public String startText;
   @Nullable
   public String picture_url;
   @Nullable
   public String title;
   @Nullable
   public String subtitle;
   /**
    * A new model starts with showTimer true and remainingSeconds 0, so it shows a timer with
    * nothing left until data arrives. The setters still accept null for either, so readers must
    * handle null rather than rely on these defaults.
    */
   @Nullable
   public Boolean showTimer = true;
   @Nullable
   public Long remainingSeconds = 0L;
   /**
    * Navigation target for the card; stays null until setRouter is called.
    */
   @Nullable
   public BaseRouter router;

   @Nullable
   public final Long getRemainingSeconds() {
      return this.remainingSeconds;
   }

   @Nullable
   public final BaseRouter getRouter() {
      return this.router;
   }

   @Nullable
   public final String getId() {
      return this.id;
   }

   @Nullable
   public final String getPicture_url() {
      return this.picture_url;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }

   @Nullable
   public final String getEndText() {
      return this.endText;
   }

   @Nullable
   public final String getHintText() {
      return this.hintText;
   }

   @Nullable
   public final String getStartText() {
      return this.startText;
   }

   @Nullable
   public final Boolean getShowTimer() {
      return this.showTimer;
   }

   @Nullable
   public final String getSubtitle() {
      return this.subtitle;
   }

   public final void setRemainingSeconds(@Nullable Long remainingSeconds) {
      this.remainingSeconds = remainingSeconds;
   }

   public final void setRouter(@Nullable BaseRouter router) {
      this.router = router;
   }

   public final void setEndText(@Nullable String endText) {
      this.endText = endText;
   }

   public final void setHintText(@Nullable String hintText) {
      this.hintText = hintText;
   }

   public final void setStartText(@Nullable String startText) {
      this.startText = startText;
   }

   public final void setShowTimer(@Nullable Boolean showTimer) {
      this.showTimer = showTimer;
   }

   public final void setId(@Nullable String id) {
      this.id = id;
   }

   public final void setPicture_url(@Nullable String picture_url) {
      this.picture_url = picture_url;
   }

   public final void setTitle(@Nullable String title) {
      this.title = title;
   }

   public final void setSubtitle(@Nullable String subtitle) {
      this.subtitle = subtitle;
   }
}
