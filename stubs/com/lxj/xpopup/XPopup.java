// Stand-in for XPopup (com.lxj:xpopup, li-xiaojun): the global setting and the Builder the app uses.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    private XPopup() {
    }

    /**
     * Greater than 0: popups use a light status bar; less than 0: a dark one; 0: unset.
     */
    public static int isLightStatusBar = 0;

    public static class Builder {
        public PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder moveUpToKeyboard(Boolean isMoveUp) {
            this.popupInfo.isMoveUpToKeyboard = isMoveUp;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            this.popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            this.popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            this.popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        /**
         * These settings are only stored. The popup here always shows in a Dialog. In the library,
         * view mode adds the popup to the activity's own window instead.
         */
        public Builder isViewMode(boolean viewMode) {
            this.popupInfo.isViewMode = viewMode;
            return this;
        }

        /**
         * Nothing here reads enableDrag or isDarkTheme. The library uses them for drag-to-dismiss
         * and for the dark colours of its built-in popups.
         */
        public Builder enableDrag(boolean enable) {
            this.popupInfo.enableDrag = enable;
            return this;
        }

        public Builder isDarkTheme(boolean dark) {
            this.popupInfo.isDarkTheme = dark;
            return this;
        }

        public Builder atView(View view) {
            this.popupInfo.atView = view;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView view = new LoadingPopupView(context);
            view.setTitle(title);
            view.popupInfo = popupInfo;
            return view;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            // bindLayoutId is ignored here. In the library, a nonzero id replaces the confirm
            // popup's default layout.
            ConfirmPopupView view = new ConfirmPopupView(context, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel);
            view.popupInfo = popupInfo;
            return view;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener) {
            return asConfirm(title, content, null, null, confirmListener, cancelListener, false, 0);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            BottomListPopupView view = new BottomListPopupView(context, title, data, selectListener);
            view.popupInfo = popupInfo;
            return view;
        }

        /**
         * bindLayoutId: a custom layout in the library; 0 (the default layout) is the only one here.
         */
        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, int bindLayoutId) {
            return new InputConfirmPopupView(context, popupInfo, title, content, inputContent, hint,
                    confirmListener, cancelListener);
        }
    }
}
