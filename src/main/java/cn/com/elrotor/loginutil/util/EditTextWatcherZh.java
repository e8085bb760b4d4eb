/*
 * After each edit, runs EditTextWatcher.removeSpecialChars on the editable and shows a warning
 * toast when it returns true. It then shows the attached clear view only while the text is
 * non-empty.
 */
package cn.com.elrotor.loginutil.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * 专用字符判断报错提示信息，和消除X按钮控制
 */
public class EditTextWatcherZh implements TextWatcher
{
    /**
     * Optional clear view; when it is null, only the special-character check runs.
     */
    public TextView textView;

    public EditTextWatcherZh(TextView textView)
    {
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {

        // The check gets the live Editable, so any change it makes to the text causes this
        // watcher's callbacks to fire again.
        if (EditTextWatcher.removeSpecialChars(s))
        {
            MyToast.INSTANCE.show("不允许输入特殊字符!");
        }

        //空字符时，隐藏掉删除text
        if (textView != null)
        {
            // Decided after the special-character step, using the text as it stands then: "" gives
            // GONE, while "a" or a lone space " " gives VISIBLE.
            if (!"".equals(s.toString()))
            {
                textView.setVisibility(View.VISIBLE);

            }
            else
            {
                textView.setVisibility(View.GONE);

            }
        }

    }

}
