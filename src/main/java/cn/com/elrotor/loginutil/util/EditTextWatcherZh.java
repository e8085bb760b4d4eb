package cn.com.elrotor.loginutil.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.utils.Tools;

/**
 * 专用字符判断报错提示信息，和消除X按钮控制
 */
public class EditTextWatcherZh implements TextWatcher
{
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

        if (s.length() > 0)
            {
            boolean removed = false;
            for (int index = s.length() - 1; index >= 0; index--)
            {
                if (index >= s.length())
                {
                    continue;
                }
                String str = String.valueOf(s.charAt(index));
                if (Tools.isSpecialChar(str))
                {
                    s.delete(index, index + 1);
                    removed = true;
                }
            }
            if (removed)
            {
                MyToast.INSTANCE.show("不允许输入特殊字符!");
        }
    }

        //空字符时，隐藏掉删除text
        if (textView != null)
        {
            // The clear button shows only while the text is non-empty. A null textView skips this
            // step.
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
