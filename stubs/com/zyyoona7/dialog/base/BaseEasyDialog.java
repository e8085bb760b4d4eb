// Stand-in for EasyDialog (zyyoona7): a dialog whose content is the layout set with setLayoutRes, handed to onBindView.
package com.zyyoona7.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseEasyDialog<T extends BaseEasyDialog<T>> extends BaseDialog<T> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutRes == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView(view);
    }

    public abstract void onBindView(View view);
}
