/*
 * Bottom-aligned, full-width dialog holding a wheel picker of CityTypeViewModel items.
 * onViewCreated finds and styles the picker and its buttons. onActivityCreated then fills the
 * picker, both through CityDataUtil's load callback and at once from its cached list when that
 * list is non-empty. The confirm button is enabled only while the wheel's scroll state is 0. A
 * confirm click passes the three selected positions and items to the listener given through
 * setOptionsSelectedListener, then closes the dialog.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.city;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel;

import com.zyyoona7.dialog.impl.EasyDialog;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.List;

public class CityPickerDialogFragment extends EasyDialog {
    public OptionsPickerView<CityTypeViewModel> cityPicker;
    public OnOptionsSelectedListener<CityTypeViewModel> optionsListener;

    // 仅在滚动停止时可点击确认
    public static void updateButtonEnabled(Button confirm, int state) {
        // Any state other than 0 disables confirm, so a click cannot report an item while the
        // wheel is still moving.
        confirm.setEnabled(state == 0);
    }

    /**
     * Reads the selection from all three columns at click time; with no listener set, the dialog
     * still closes.
     */
    public final void confirmClick(View view) {
        OnOptionsSelectedListener<CityTypeViewModel> listener = optionsListener;
        if (listener != null) {
            listener.onOptionsSelected(cityPicker.getOpt1SelectedPosition(),
                    cityPicker.getOpt1SelectedData(),
                    cityPicker.getOpt2SelectedPosition(),
                    cityPicker.getOpt2SelectedData(),
                    cityPicker.getOpt3SelectedPosition(),
                    cityPicker.getOpt3SelectedData());
        }

        dismissAllowingStateLoss();
    }

    // 构造方法
    public CityPickerDialogFragment(){
        super();

        // Set in the constructor so that each instance, including one the system recreates through
        // this no-arg constructor, gets the same layout and placement.
        setLayoutRes(R.layout.dialog_city_picker).setGravity(Gravity.BOTTOM).setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

    }


    // 创建实例
    public static CityPickerDialogFragment newInstance() {
        Bundle args = new Bundle();
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance; a later call replaces the earlier
     * listener.
     */
    public CityPickerDialogFragment setOptionsSelectedListener(OnOptionsSelectedListener<CityTypeViewModel> listener){
        optionsListener = listener;

        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null){
            // 获取地市数据
            CityDataUtil.INSTANCE.loadCities(getActivity(), this::populateCities);
        }
        // A non-empty cached list fills the picker at once; if the load callback also delivers a
        // list, setData simply runs again with it.
        if (CityDataUtil.getCityList().size() > 0){
            populateCities(CityDataUtil.getCityList());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cityPicker = view.findViewById(R.id.opv_city);
        cityPicker.setLineSpacing(15.0F, true);
        cityPicker.setVisibleItems(7);
        cityPicker.setResetSelectedPosition(true);
        cityPicker.setShowDivider(true);
        cityPicker.setDividerColor(Color.parseColor("#E8E8E8"));
        cityPicker.setSelectedRectColor(Color.parseColor("#D3D3D3"));
        cityPicker.setNormalItemTextColor(Color.parseColor("#808080"));
        cityPicker.setTextSize(18.0F, true);
        cityPicker.setSoundEffect(true);
        TextView title = view.findViewById(R.id.city_dialog_tv);
        cityPicker.setTypeface(title.getTypeface());

        Button cancel = view.findViewById(R.id.btn_cancel);
        Button confirm = view.findViewById(R.id.btn_ok);

        cancel.setOnClickListener(new CityDismissClickListener(this));
        confirm.setOnClickListener(this::confirmClick);
        cityPicker.setOnOptionsSelectedListener(new CityOptionsSelectedListener());
        cityPicker.setOnPickerScrollStateChangedListener(state -> updateButtonEnabled(confirm, state));
    }

    /**
     * cityPicker is assigned in onViewCreated, which the fragment lifecycle runs before
     * onActivityCreated, so calls made from there find it set.
     */
    public final void populateCities(List<CityTypeViewModel> datas) {
        cityPicker.setData(datas);
    }

    public final void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }

}
