// Stand-in for EasyDialog (zyyoona7): the plain dialog of a layout, for subclasses that bind their views themselves.
package com.zyyoona7.dialog.impl;

import android.view.View;

import com.zyyoona7.dialog.base.BaseEasyDialog;

public class EasyDialog extends BaseEasyDialog<EasyDialog> {
    @Override
    public void onBindView(View view) {
    }
}
