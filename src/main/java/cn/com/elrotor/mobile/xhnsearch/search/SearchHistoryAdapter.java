/*
 * Fills an AdapterView with past search keywords, one row per string, and reports taps on a row's
 * delete button through HistoryRemoveInterface. The adapter never edits the list itself. The rows
 * shown change only when setHistory hands in a new list, which triggers a refresh. Rows are
 * recycled through a Holder kept as the view's tag.
 */
package cn.com.elrotor.mobile.xhnsearch.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.xhnsearch.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor overwrites this empty list with the one it is given.
     */
    private List<String> history = new ArrayList<>();
    LayoutInflater inflater;
    private HistoryRemoveInterface removeListener;

    public SearchHistoryAdapter(Context mContext, List<String> history, HistoryRemoveInterface removeListener) {
        this.context = mContext;
        this.history = history;
        inflater = LayoutInflater.from(mContext);
        this.removeListener = removeListener;
    }

    public void setHistory(List<String> history) {
        this.history = history;
        notifyDataSetChanged();
    }

    public int getCount() {
        // size() is called directly, so history must not be null.
        if (history.size() > 0) {
            return history.size();
        }
        return 0;
    }

    public Object getItem(int position) {
        return history.get(position);
    }

    public long getItemId(int position) {
        // Row ids are positions, so an entry's id shifts when earlier entries are removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated only when no recycled view is offered. Its Holder is saved in the tag
        // so that later reuse skips findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.search_history_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.search_history_name);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.title.setText(history.get(position));
        // The keyword travels on the button's tag, so a click reports the row's current key even
        // after the view has been recycled and rebound.
        holder.deleteButton.setTag(history.get(position));
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = (String) v.getTag();
                if (removeListener != null) {
                    removeListener.onRemove(key);
                }
            }
        });
        return convertView;
    }

    public interface HistoryRemoveInterface {
        void onRemove(String key);
    }

    public class Holder {
        private TextView title;
        private ImageView deleteButton;
    }
}
