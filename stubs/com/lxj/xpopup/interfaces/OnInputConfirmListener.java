// Stand-in for XPopup (com.lxj:xpopup, li-xiaojun): callback of the input-confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
