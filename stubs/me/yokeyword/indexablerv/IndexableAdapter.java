// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview): the app's part of an indexed list
// (title and content view holders) and the data, which the IndexableLayout sorts and groups by letter.
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    public interface IndexCallback<T> {
        void finished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }

    private List<T> datas;
    private IndexCallback<T> callback;
    private OnItemContentClickListener<T> contentClickListener;
    private OnItemTitleClickListener titleClickListener;
    private IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    /**
     * Here an attached layout rebuilds its rows at once on the calling thread, and the callback
     * runs before setDatas returns. The library does the sorting on a background thread and calls
     * back only once that is done.
     */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        this.datas = datas;
        this.callback = callback;
        if (layout != null) {
            layout.onDataChanged();
        }
    }

    public List<T> getItems() {
        return datas;
    }

    IndexCallback<T> getIndexCallback() {
        return callback;
    }

    void setLayout(IndexableLayout layout) {
        this.layout = layout;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    OnItemTitleClickListener getOnItemTitleClickListener() {
        return titleClickListener;
    }

    public void notifyDataSetChanged() {
        if (layout != null) {
            layout.onDataChanged();
        }
    }
}
