/*
 * Wraps Dialog.dismiss as a no-argument Function0 that returns Unit. A null dialog makes invoke
 * throw NullPointerException.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    public final Dialog dialog;

    public DialogDismissAction(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
