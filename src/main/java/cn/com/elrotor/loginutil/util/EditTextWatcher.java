/*
 * Strips special characters from edited text, shows a toast when it removed any, and shows the
 * given view only while the text is non-empty. afterTextChanged does the stripping first, then the
 * visibility update.
 */
package cn.com.elrotor.loginutil.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.utils.Tools;

/**
 * 输入框特殊字符判断报错提示信息（提示显示在 context 上），和消除X按钮控制
 */
public class EditTextWatcher implements TextWatcher
{
    public Context context;
    public TextView textView;

    public EditTextWatcher(Context context, TextView textView)
    {
        this.context = context;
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
        // Deleting here triggers afterTextChanged again on the same Editable; that nested pass
        // finds nothing to strip, so one edit gives one toast.
        if (removeSpecialChars(s))
        {
            MyToast.INSTANCE.show(context, "不允许输入特殊字符!");
        }

        //空字符时，隐藏掉删除text
        if (textView != null)
        {
            textView.setVisibility("".equals(s.toString()) ? View.GONE : View.VISIBLE);
        }
    }

    /** Deletes every special character from s; true if any was there. */
    static boolean removeSpecialChars(Editable s)
    {
        boolean removed = false;
        // Walks backward so a deletion never shifts characters not yet checked. For example, "a#b"
        // checks b, deletes # to leave "ab", then checks a, and returns true.
        for (int index = s.length() - 1; index >= 0; index--)
        {
            // Skips positions past the end in case the text shrank by more than one during a
            // delete.
            if (index >= s.length())
            {
                continue;
            }
            if (Tools.isSpecialChar(String.valueOf(s.charAt(index))))
            {
                s.delete(index, index + 1);
                removed = true;
            }
        }
        return removed;
    }
}
