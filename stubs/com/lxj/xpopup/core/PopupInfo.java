// Stand-in for XPopup (com.lxj:xpopup, li-xiaojun): the popup options the app sets.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
    public boolean isDestroyOnDismiss = false;
    public Boolean isMoveUpToKeyboard = true;
}
