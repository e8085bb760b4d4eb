// Stand-in for XPopup (com.lxj:xpopup, li-xiaojun): the global setting and the Builder the app uses.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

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
