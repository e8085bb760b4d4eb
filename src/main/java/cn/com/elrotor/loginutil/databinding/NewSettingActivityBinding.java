/*
 * Holds typed references to the id-bearing views of the new_setting_activity layout, and offers
 * static factories that either inflate that layout or wrap a view tree already inflated from it.
 * Each inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the overload that takes one. Every path therefore ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The constructor
 * stores each view once in a final field, so callers reach views through these fields rather than
 * by looking them up. No binding variables or observed fields are declared here.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Abstract, so an instance comes only from a subclass that maps the inflated views into the
 * constructor. The factories cast the binding that ViewDataBinding resolves for the layout id to
 * this type.
 */
public abstract class NewSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final VocTextView aboutUsItemTitle;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final VocTextView agreementItemTitle;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final LinearLayout announcerContentLayout;

  @NonNull
  public final VocTextView announcerItemTitle;

  @NonNull
  public final VocTextView autoUpdateItemTitle;

  @NonNull
  public final LinearLayout autoUpdateLayout;

  /**
   * The seven SwitchButton fields, covering autoUpdate, doAgreement, lab and push plus the
   * cloud-prefixed ones, are only referenced here. This class never reads or changes their checked
   * state.
   */
  @NonNull
  public final SwitchButton autoUpdateSwitchBtn;

  @NonNull
  public final LinearLayout clearCacheContentLayout;

  @NonNull
  public final VocTextView clearCacheItemTitle;

  /**
   * Fields prefixed with cloud form a set of rows that parallels the unprefixed ones. In the
   * subclass's id table they take slots 38 to 56, while the unprefixed rows take slots 2 to 37.
   */
  @NonNull
  public final VocTextView cloudAutoUpdateItemTitle;

  @NonNull
  public final LinearLayout cloudAutoUpdateLayout;

  @NonNull
  public final SwitchButton cloudAutoUpdateSwitchBtn;

  @NonNull
  public final LinearLayout cloudClearCacheContentLayout;

  @NonNull
  public final VocTextView cloudClearCacheItemTitle;

  @NonNull
  public final VocTextView cloudDoAgreementItemTitle;

  @NonNull
  public final LinearLayout cloudDoAgreementLayout;

  @NonNull
  public final SwitchButton cloudDoAgreementSwitchBtn;

  @NonNull
  public final VocTextView cloudFontSizeItemContent;

  @NonNull
  public final VocTextView cloudFontSizeItemTitle;

  @NonNull
  public final LinearLayout cloudFontSizeLayout;

  @NonNull
  public final VocTextView cloudPushItemTitle;

  @NonNull
  public final LinearLayout cloudPushLayout;

  @NonNull
  public final SwitchButton cloudPushSwitchBtn;

  @NonNull
  public final VocTextView cloudSettingItemCache;

  @NonNull
  public final VocTextView cloudVersionItemTitle;

  @NonNull
  public final LinearLayout cloudVersionLayout;

  @NonNull
  public final VocTextView cloudVideoSettingItemTitle;

  @NonNull
  public final LinearLayout cloudVideoSettingLayout;

  @NonNull
  public final VocTextView copyrightItemTitle;

  @NonNull
  public final LinearLayout copyrightLayout;

  @NonNull
  public final VocTextView doAgreementItemTitle;

  @NonNull
  public final LinearLayout doAgreementLayout;

  @NonNull
  public final SwitchButton doAgreementSwitchBtn;

  @NonNull
  public final ImageView imAnnouncerRightArrow;

  @NonNull
  public final LinearLayout labLayout;

  @NonNull
  public final SwitchButton labSwitchBtn;

  @NonNull
  public final LinearLayout loginoutLayout;

  @NonNull
  public final VocTextView loginoutTitle;

  /**
   * The ViewFlipper comes from slot 1 of the mapped views, right after the root. Nothing in this
   * class changes which child it displays.
   */
  @NonNull
  public final ViewFlipper mainVf;

  @NonNull
  public final VocTextView privacyItemTitle;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final VocTextView pushItemTitle;

  @NonNull
  public final LinearLayout pushLayout;

  @NonNull
  public final SwitchButton pushSwitchBtn;

  /**
   * The layout's root view: the subclass passes bindings[0], the slot reserved for the root, and
   * clears this view's tag after mapping.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final VocTextView settingItemCache;

  @NonNull
  public final VocTextView thirdInfoListItemTitle;

  @NonNull
  public final LinearLayout thirdInfoListLayout;

  /**
   * Typed only as View, so code using it needs a cast for any widget-specific method.
   */
  @NonNull
  public final View underView;

  @NonNull
  public final VocTextView userInfoAgreementItemTitle;

  @NonNull
  public final LinearLayout userInfoAgreementLayout;

  @NonNull
  public final VocTextView versionItemTitle;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final VocTextView videoSettingItemTitle;

  @NonNull
  public final LinearLayout videoSettingLayout;

  /**
   * Parameters follow the field declaration order, and the subclass fills them by position from
   * its bindings array. Reordering, adding or removing a parameter without changing that argument
   * list either fails to compile or silently stores the wrong view where neighbouring types match.
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  public NewSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VocTextView aboutUsItemTitle, LinearLayout aboutUsLayout, VocTextView agreementItemTitle,
      LinearLayout agreementLayout, LinearLayout announcerContentLayout,
      VocTextView announcerItemTitle, VocTextView autoUpdateItemTitle,
      LinearLayout autoUpdateLayout, SwitchButton autoUpdateSwitchBtn,
      LinearLayout clearCacheContentLayout, VocTextView clearCacheItemTitle,
      VocTextView cloudAutoUpdateItemTitle, LinearLayout cloudAutoUpdateLayout,
      SwitchButton cloudAutoUpdateSwitchBtn, LinearLayout cloudClearCacheContentLayout,
      VocTextView cloudClearCacheItemTitle, VocTextView cloudDoAgreementItemTitle,
      LinearLayout cloudDoAgreementLayout, SwitchButton cloudDoAgreementSwitchBtn,
      VocTextView cloudFontSizeItemContent, VocTextView cloudFontSizeItemTitle,
      LinearLayout cloudFontSizeLayout, VocTextView cloudPushItemTitle, LinearLayout cloudPushLayout,
      SwitchButton cloudPushSwitchBtn, VocTextView cloudSettingItemCache,
      VocTextView cloudVersionItemTitle, LinearLayout cloudVersionLayout,
      VocTextView cloudVideoSettingItemTitle, LinearLayout cloudVideoSettingLayout,
      VocTextView copyrightItemTitle, LinearLayout copyrightLayout,
      VocTextView doAgreementItemTitle, LinearLayout doAgreementLayout,
      SwitchButton doAgreementSwitchBtn, ImageView imAnnouncerRightArrow, LinearLayout labLayout,
      SwitchButton labSwitchBtn, LinearLayout loginoutLayout, VocTextView loginoutTitle,
      ViewFlipper mainVf, VocTextView privacyItemTitle, LinearLayout privacyLayout,
      VocTextView pushItemTitle, LinearLayout pushLayout, SwitchButton pushSwitchBtn,
      LinearLayout rootLayout, VocTextView settingItemCache, VocTextView thirdInfoListItemTitle,
      LinearLayout thirdInfoListLayout, View underView, VocTextView userInfoAgreementItemTitle,
      LinearLayout userInfoAgreementLayout, VocTextView versionItemTitle,
      LinearLayout versionLayout, VocTextView videoSettingItemTitle,
      LinearLayout videoSettingLayout) {
    // The base constructor keeps the component, root and observed-field count. The assignments
    // after it only copy the references passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsItemTitle = aboutUsItemTitle;
    this.aboutUsLayout = aboutUsLayout;
    this.agreementItemTitle = agreementItemTitle;
    this.agreementLayout = agreementLayout;
    this.announcerContentLayout = announcerContentLayout;
    this.announcerItemTitle = announcerItemTitle;
    this.autoUpdateItemTitle = autoUpdateItemTitle;
    this.autoUpdateLayout = autoUpdateLayout;
    this.autoUpdateSwitchBtn = autoUpdateSwitchBtn;
    this.clearCacheContentLayout = clearCacheContentLayout;
    this.clearCacheItemTitle = clearCacheItemTitle;
    this.cloudAutoUpdateItemTitle = cloudAutoUpdateItemTitle;
    this.cloudAutoUpdateLayout = cloudAutoUpdateLayout;
    this.cloudAutoUpdateSwitchBtn = cloudAutoUpdateSwitchBtn;
    this.cloudClearCacheContentLayout = cloudClearCacheContentLayout;
    this.cloudClearCacheItemTitle = cloudClearCacheItemTitle;
    this.cloudDoAgreementItemTitle = cloudDoAgreementItemTitle;
    this.cloudDoAgreementLayout = cloudDoAgreementLayout;
    this.cloudDoAgreementSwitchBtn = cloudDoAgreementSwitchBtn;
    this.cloudFontSizeItemContent = cloudFontSizeItemContent;
    this.cloudFontSizeItemTitle = cloudFontSizeItemTitle;
    this.cloudFontSizeLayout = cloudFontSizeLayout;
    this.cloudPushItemTitle = cloudPushItemTitle;
    this.cloudPushLayout = cloudPushLayout;
    this.cloudPushSwitchBtn = cloudPushSwitchBtn;
    this.cloudSettingItemCache = cloudSettingItemCache;
    this.cloudVersionItemTitle = cloudVersionItemTitle;
    this.cloudVersionLayout = cloudVersionLayout;
    this.cloudVideoSettingItemTitle = cloudVideoSettingItemTitle;
    this.cloudVideoSettingLayout = cloudVideoSettingLayout;
    this.copyrightItemTitle = copyrightItemTitle;
    this.copyrightLayout = copyrightLayout;
    this.doAgreementItemTitle = doAgreementItemTitle;
    this.doAgreementLayout = doAgreementLayout;
    this.doAgreementSwitchBtn = doAgreementSwitchBtn;
    this.imAnnouncerRightArrow = imAnnouncerRightArrow;
    this.labLayout = labLayout;
    this.labSwitchBtn = labSwitchBtn;
    this.loginoutLayout = loginoutLayout;
    this.loginoutTitle = loginoutTitle;
    this.mainVf = mainVf;
    this.privacyItemTitle = privacyItemTitle;
    this.privacyLayout = privacyLayout;
    this.pushItemTitle = pushItemTitle;
    this.pushLayout = pushLayout;
    this.pushSwitchBtn = pushSwitchBtn;
    this.rootLayout = rootLayout;
    this.settingItemCache = settingItemCache;
    this.thirdInfoListItemTitle = thirdInfoListItemTitle;
    this.thirdInfoListLayout = thirdInfoListLayout;
    this.underView = underView;
    this.userInfoAgreementItemTitle = userInfoAgreementItemTitle;
    this.userInfoAgreementLayout = userInfoAgreementLayout;
    this.versionItemTitle = versionItemTitle;
    this.versionLayout = versionLayout;
    this.videoSettingItemTitle = videoSettingItemTitle;
    this.videoSettingLayout = videoSettingLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Uses
   * DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the inflated tree is not added
   * to it. With true, the tree is added to root. Either way the binding for the inflated layout is
   * returned.
   */
  @NonNull
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The single point where inflation with a possible parent reaches inflateInternal, so the layout
   * id used for every such path lives here.
   */
  @Deprecated
  @NonNull
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_setting_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static NewSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_setting_activity, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one. It resolves the default
   * component first and delegates to the two-argument form.
   */
  public static NewSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding's bind returns the binding for the view's own layout. The cast therefore holds
   * only for a view inflated from new_setting_activity.
   */
  @Deprecated
  public static NewSettingActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (NewSettingActivityBinding)bind(bindingComponent, view, R.layout.new_setting_activity);
  }
}
