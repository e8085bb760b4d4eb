// Stand-in for IndexableRecyclerView (me.yokeyword:indexablerecyclerview): a RecyclerView that shows the
// adapter's items sorted by the pinyin of their index field and grouped under letter titles ('#' for the rest),
// with a side bar of letters that scrolls to its group.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;
    public static final int MODE_NONE = 2;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private IndexableAdapter adapter;
    private final List<EntityWrapper> rows = new ArrayList<>();
    private int compareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < rows.size() && rows.get(position).isTitle() ? grid.getSpanCount() : 1;
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
    }

    /**
     * This does nothing in this stub, whereas in the library it shows the touched letter of the
     * index bar in an overlay at the centre of the list.
     */
    public void setOverlayStyle_Center() {
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (this.adapter != null) {
            this.adapter.setLayout(null);
        }
        this.adapter = adapter;
        adapter.setLayout(this);
        recyclerView.setAdapter(new RowAdapter());
        onDataChanged();
    }

    @SuppressWarnings("unchecked")
    void onDataChanged() {
        rows.clear();
        List<IndexableEntity> items = adapter == null ? null : adapter.getItems();
        if (items != null) {
            List<EntityWrapper> contents = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity item = items.get(i);
                String field = item.getFieldIndexBy() == null ? "" : item.getFieldIndexBy();
                // lower-case, as the library's PinyinUtil gives it (searches lower-case their query)
                String pinyin = Pinyin.toPinyin(field, "").toLowerCase();
                item.setFieldPinyinIndexBy(pinyin);
                String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                if (!letter.matches("[A-Z]")) {
                    letter = "#";
                }
                EntityWrapper wrapper = new EntityWrapper();
                wrapper.setData(item);
                wrapper.setPinyin(pinyin);
                wrapper.setIndex(letter);
                wrapper.setIndexTitle(letter);
                wrapper.setOriginalPosition(i);
                contents.add(wrapper);
            }
            if (compareMode != MODE_NONE) {
                Collections.sort(contents, (a, b) -> {
                    boolean aOther = "#".equals(a.getIndex());
                    boolean bOther = "#".equals(b.getIndex());
                    if (aOther != bOther) {
                        return aOther ? 1 : -1;
                    }
                    return compareMode == MODE_FAST ? a.getIndex().compareTo(b.getIndex()) : a.getPinyin().compareTo(b.getPinyin());
                });
            }
            String current = null;
            for (EntityWrapper wrapper : contents) {
                if (!wrapper.getIndex().equals(current)) {
                    current = wrapper.getIndex();
                    EntityWrapper title = new EntityWrapper();
                    title.setIndex(current);
                    title.setIndexTitle(current);
                    title.setItemType(EntityWrapper.TYPE_TITLE);
                    rows.add(title);
                }
                rows.add(wrapper);
            }
        }
        buildIndexBar();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (adapter != null && adapter.getIndexCallback() != null) {
            adapter.getIndexCallback().finished(new ArrayList<>(rows));
        }
    }

    private void buildIndexBar() {
        indexBar.removeAllViews();
        for (int i = 0; i < rows.size(); i++) {
            EntityWrapper row = rows.get(i);
            if (!row.isTitle()) {
                continue;
            }
            final int position = i;
            TextView letter = new TextView(getContext());
            letter.setText(row.getIndexTitle());
            letter.setTextColor(Color.GRAY);
            letter.setPadding(8, 2, 8, 2);
            // Here each letter reacts only to a tap, which scrolls its title row to the top. The
            // library's index bar instead follows touching and dragging along the bar, and jumps
            // as the finger passes each letter.
            letter.setOnClickListener(v -> {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                } else {
                    recyclerView.scrollToPosition(position);
                }
            });
            indexBar.addView(letter);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).getItemType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = viewType == EntityWrapper.TYPE_TITLE
                    ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                EntityWrapper row = rows.get(position);
                if (row.isTitle()) {
                    if (adapter.getOnItemTitleClickListener() != null) {
                        adapter.getOnItemTitleClickListener().onItemClick(v, position, row.getIndexTitle());
                    }
                } else if (adapter.getOnItemContentClickListener() != null) {
                    adapter.getOnItemContentClickListener().onItemClick(v, row.getOriginalPosition(), position, row.getData());
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EntityWrapper row = rows.get(position);
            if (row.isTitle()) {
                adapter.onBindTitleViewHolder(holder, row.getIndexTitle());
            } else {
                adapter.onBindContentViewHolder(holder, (IndexableEntity) row.getData());
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
