// Stand-in for XPopup (com.lxj:xpopup, li-xiaojun): the popup options the app sets.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    public boolean isDestroyOnDismiss = false;
    public Boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean isRequestFocus = true;
    public boolean isViewMode = false;
    public boolean isDarkTheme = false;
    public View atView = null;
    public XPopupCallback xPopupCallback = null;
}
