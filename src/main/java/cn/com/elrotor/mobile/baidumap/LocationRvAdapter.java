/*
 * Adapter listing Baidu POI results with a name, an optional address and a marker on one selected
 * row. selectedPosition is shared by convert, which shows the marker on the row whose layout
 * position equals it, and by getSelectedItem, which reads that index from the data.
 * setSelectedPosition redraws every row, so the old marker clears.
 */
package cn.com.elrotor.mobile.baidumap;

import android.text.TextUtils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LocationRvAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked before any selection; no range check is made, so -1
     * or an index past the end marks no row.
     */
    public int selectedPosition;

    public LocationRvAdapter(int layoutResId, @Nullable List<? extends PoiInfo> data) {
        // The list is cast unchecked; items are only ever read as PoiInfo.
        super(layoutResId, (List<PoiInfo>) data);
    }

    @Override
    public void convert(@Nullable BaseViewHolder helper, @Nullable PoiInfo item) {
        if (helper == null || item == null) return;
        helper.setText(cn.com.elrotor.mobile.common.R.id.location_name, item.name);
        // A null or empty address hides the address line, so a recycled holder does not keep
        // another item's text visible.
        if (!TextUtils.isEmpty(item.address)) {
            helper.setVisible(cn.com.elrotor.mobile.common.R.id.location_local,true) ;
            helper.setText(cn.com.elrotor.mobile.common.R.id.location_local, item.address);
        }else {
            helper.setVisible(cn.com.elrotor.mobile.common.R.id.location_local,false) ;
        }

        // Each bind sets the marker both ways, so recycled rows never keep a stale marker.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setVisible(cn.com.elrotor.mobile.common.R.id.position_point,true);
        }
        else {
            helper.setVisible(cn.com.elrotor.mobile.common.R.id.position_point,false);
        }
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Nullable
    public final PoiInfo getSelectedItem() {
        // Any exception, such as an out-of-range index on an empty list or null data, yields null,
        // so callers must handle having no selection.
        try {
            return (PoiInfo)mData.get(this.selectedPosition);
        } catch (Exception e) {
            return null;
        }
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh, because both the previously selected row and the new one must be
        // redrawn.
        this.notifyDataSetChanged();
    }
}
