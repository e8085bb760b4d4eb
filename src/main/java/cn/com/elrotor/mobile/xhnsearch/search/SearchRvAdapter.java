package cn.com.elrotor.mobile.xhnsearch.search;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.xhnsearch.R;
import cn.com.elrotor.mobile.xhnsearch.api.beans.Wenzheng_item;
import cn.com.elrotor.mobile.xhnsearch.api.beans.XW_list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds search results of three item types into one row layout and highlights the search keyword
 * in each title. listType is fixed at construction and decides how convert casts each item: 1 for
 * XW_list, 2 for Wenzheng_item, 0 and 3 for News_list. Every case fills the title, class and date
 * views. setKeyword changes the highlighted word only for rows bound after the call.
 */
public class SearchRvAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Must match the class of the items in data. A mismatch makes the cast in convert throw a
     * ClassCastException.
     */
    private int listType;
    private String keyword;

    public SearchRvAdapter(int layoutResId, List<Object> data, int listType, String keyword) {
        super(layoutResId, data);
        this.listType = listType;
        this.keyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        String title = "";
        String className = "";
        String date = "";
        // Any other listType leaves the row exactly as it was.
        switch (listType) {
            case 1:
                XW_list xwItem = (XW_list) item;
                if (xwItem != null) {
                    title = xwItem.getTitle();
                    className = xwItem.getClassCn();
                    date = xwItem.getPublishTime();
                    TextView tvTitle = holder.getView(R.id.search_list_title);
                    setHighlightedText(tvTitle, title);
                    holder.setText(R.id.search_list_class_cn, className);
                    holder.setText(R.id.search_list_date, date);
                }
                break;
            case 2:
                Wenzheng_item wzItem = (Wenzheng_item) item;
                if (wzItem != null) {
                    title = wzItem.getTitle();
                    // For Wenzheng items, the type_id is shown in the class column.
                    className = wzItem.getType_id();
                    date = wzItem.getUpdate_time();
                    TextView tvTitle = holder.getView(R.id.search_list_title);
                    setHighlightedText(tvTitle, title);
                    holder.setText(R.id.search_list_class_cn, className);
                    holder.setText(R.id.search_list_date, date);
                }
                break;
            case 0:
            case 3:
                News_list searchItem = (News_list) item;
                if (searchItem != null) {
                    title = searchItem.title;
                    className = searchItem.ClassCn;
                    // Only News_list times go through DateUtil.formatDisplayTime. The other two
                    // types show the raw time string.
                    date = DateUtil.formatDisplayTime(searchItem.PublishTime);
                    TextView tvTitle = holder.getView(R.id.search_list_title);
                    setHighlightedText(tvTitle, title);
                    holder.setText(R.id.search_list_class_cn, className);
                    holder.setText(R.id.search_list_date, date);
                }
                break;
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 设置关键字高亮方法
     */
    public final void setHighlightedText(TextView textView, String text) {
        // With empty text the TextView is not updated, so a recycled row keeps its previous title.
        if ("".equals(text) || null == textView) {
            return;
        }
        // Only the first match is coloured. Example: keyword "ab" in "xabyab" gives start 1 and
        // end 3, so characters 1 and 2 turn red.
        int start = text.indexOf(keyword, 0);
        //如果指定文字在该文社中存在
        if (start >= 0) {
            int end = start + keyword.length();
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(text);
            // Only this branch resets the colour to text_normal. The match branch sets no text
            // colour, so the rest of the title keeps the view's current colour.
            textView.setTextColor(mContext.getResources().getColor(R.color.text_normal));
        }
    }
}
