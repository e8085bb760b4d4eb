// Stand-in for XPopup (com.lxj:xpopup, li-xiaojun): confirm callback of the confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
