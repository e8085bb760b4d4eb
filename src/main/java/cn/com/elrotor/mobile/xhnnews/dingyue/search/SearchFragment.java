/*
 * Shows the categories whose pinyin starts with, or whose name contains, the typed text, and
 * reports a tapped row's class id through ItemClickedCallback. The host calls showCities once its
 * list is ready and filterCities on each text change. A query that arrives before the list is kept
 * in pendingQuery and replayed later. Filtering runs through an Android Filter, which builds the
 * match list off the UI thread and swaps it into the adapter on the UI thread.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.xhnnews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @dscription 这个fragment是用来做搜索的，并不是原生的搜索功能，只是做了搜索的作用
 */
public class SearchFragment extends Fragment {

    /**
     * Null until showCities runs; filterCities uses that to decide whether to defer the query.
     */
    public List<CityEntity> cityList;
    public SearchAdapter adapter;
    public ItemClickedCallback itemClickedCallback;

    public RecyclerView recyclerView;
    public TextView emptyView;
    public String pendingQuery;

    /**
     * Needs onCreateView to have run, since it installs the adapter on recyclerView. The new
     * adapter starts with the whole list before any pending query narrows it.
     */
    public void showCities(List<CityEntity> cityList) {
        this.cityList = cityList;

        adapter = new SearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        if (pendingQuery != null) {
            adapter.getFilter().filter(pendingQuery);
        }
    }

    public void filterCities(String query) {
        if (cityList == null) {
            pendingQuery = query.toLowerCase();
            return;
        }
        // An empty query leaves the last results in place; the hosting activity hides the fragment
        // in that case.
        if (!TextUtils.isEmpty(query)) {
            adapter.getFilter().filter(query.toLowerCase());
        }
    }

    public void setItemClickedCallback(ItemClickedCallback itemClickedCallback) {
        this.itemClickedCallback = itemClickedCallback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        emptyView = view.findViewById(R.id.tv_no_result);
        recyclerView = view.findViewById(R.id.recy);
        return view;
    }

    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.VH> implements Filterable {
        public List<CityEntity> filteredCities;

        public SearchAdapter() {
            this.filteredCities = new ArrayList<>();
            this.filteredCities.clear();
            // A separate list, so publishResults can clear and refill it without touching
            // cityList.
            this.filteredCities.addAll(cityList);
        }


        public class VH extends RecyclerView.ViewHolder {
            public TextView nameView;

            public VH(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
            }
        }

        @Override
        public int getItemCount() {
            return filteredCities.size();
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.nameView.setText(filteredCities.get(position).getName());
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            final VH vh = new VH(LayoutInflater.from(getActivity()).inflate(R.layout.item_city, parent, false));
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position can be -1 or stale while the list is changing, hence the bounds
                    // checks before reading filteredCities.
                    int position = vh.getAdapterPosition();
                    if (itemClickedCallback != null) {
                        if (filteredCities != null && position >= 0 && filteredCities.size() > position && filteredCities.get(position) != null) {
                            itemClickedCallback.onItemClicked(filteredCities.get(position).classId);
                        }
                    }
                }
            });
            return vh;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    List<CityEntity> result = new ArrayList<>();
                    for (CityEntity city : cityList) {
                        // Queries arrive lowercased. For example, 长 matches 长沙 through contains on
                        // the name, while the pinyin test compares a prefix of the stored pinyin
                        // as it is.
                        if (city.getPinyin().startsWith(constraint.toString()) || city.getName().contains(constraint)) {
                            result.add(city);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.count = result.size();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    ArrayList<CityEntity> filteredList = (ArrayList<CityEntity>) results.values;
                    filteredCities.clear();
                    filteredCities.addAll(filteredList);
                    // The empty view uses INVISIBLE rather than GONE when there are results, so it
                    // keeps its layout space.
                    if (results.count == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.INVISIBLE);
                    }
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Implemented by the hosting activity to receive the class id of the tapped search result.
     */
    public interface ItemClickedCallback {
        void onItemClicked(String classId);
    }
}
