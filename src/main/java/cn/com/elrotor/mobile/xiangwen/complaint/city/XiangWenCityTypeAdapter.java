/*
 * RecyclerView adapter that shows a list of BaseViewModel items, where only CityTypeViewModel
 * items have a view. Those items get view type 1 and a CityTypeView bound through BaseViewHolder.
 * Any other item gets type -1, and onCreateViewHolder returns null for it.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.city;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeView;
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel;

import java.util.ArrayList;
import java.util.List;

public class XiangWenCityTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_CITY_TYPE = 1;
    public List<BaseViewModel> items = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof CityTypeViewModel) {
            return VIEW_TYPE_CITY_TYPE;
        } else {
            return -1;
        }
    }

    /**
     * The list passed in is stored as given and a full redraw is requested. Passing null makes
     * getItemCount return 0, so no other method reads the list.
     */
    public void setItems(List<BaseViewModel> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CITY_TYPE) {
            return new BaseViewHolder(new CityTypeView(parent.getContext()));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding is skipped for a null list, a position past the end, or a null holder.
        if (items != null && position < items.size() && holder != null) {
            holder.bind(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both report 0 items.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }
}
