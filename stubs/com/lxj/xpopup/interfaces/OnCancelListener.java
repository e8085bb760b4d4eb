// Stand-in for XPopup (com.lxj:xpopup, li-xiaojun): cancel callback of the confirm popups.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
