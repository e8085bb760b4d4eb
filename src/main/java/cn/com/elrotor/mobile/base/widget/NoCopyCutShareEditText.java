/*
 * An input field that never shows the text action menu: selection and insertion action modes are
 * refused, and long press is off.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 不弹出复制、剪切、分享等文字操作菜单的输入框（手机号、验证码、评论输入）
 */
public class NoCopyCutShareEditText extends AppCompatEditText {
    public NoCopyCutShareEditText(Context context) {
        super(context);
        // init runs in every constructor, so the field behaves the same from code or XML.
        init();
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ActionMode.Callback none = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here cancels the action mode, so no copy, cut, share or paste
                // menu appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(none);
        // The insertion callback covers the paste popup from the cursor handle, which the
        // selection callback does not.
        setCustomInsertionActionModeCallback(none);
        // Turning off long press also stops long press from starting a selection.
        setLongClickable(false);
    }
}
