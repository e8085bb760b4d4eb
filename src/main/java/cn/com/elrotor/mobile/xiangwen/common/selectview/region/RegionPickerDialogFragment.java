/*
 * A bottom dialog that shows a three-column linked region picker and hands the confirmed choice to
 * a caller-supplied listener. newInstance stores the "isList" flag, onAttach reads it into
 * showAsList, and onViewCreated sets up the picker and its buttons. onActivityCreated then
 * registers setCities with RegionDataUtil so region data reaches the picker, and onDestroy
 * unregisters it. setCities flattens the region tree into the three parallel lists the picker
 * needs, putting an "all" chain first when showAsList is set.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.region;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.xiangwen.R;

import com.zyyoona7.dialog.impl.EasyDialog;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class RegionPickerDialogFragment extends EasyDialog {
    /**
     * Assigned in onViewCreated; setCities uses it, so it must not run before the view exists.
     */
    public OptionsPickerView<CityEntity> cityPicker;
    /**
     * May stay null, in which case confirming only dismisses the dialog.
     */
    public OnOptionsSelectedListener<CityEntity> optionsSelectedListener;
    /**
     * When true, buildPickerData puts an "all regions" entry at the top of every column.
     */
    public boolean showAsList;

    /**
     * The flag goes into the arguments Bundle under "isList", so onAttach can read it again after
     * the fragment is recreated.
     */
    public static RegionPickerDialogFragment newInstance(boolean isShowAllRegion) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isList", isShowAllRegion);
        RegionPickerDialogFragment regionPickerDialogFragment = new RegionPickerDialogFragment();
        regionPickerDialogFragment.setArguments(bundle);
        return regionPickerDialogFragment;
    }

    /**
     * Layout and width are set here, so every instance, including one the system recreates, has
     * the same look.
     */
    public RegionPickerDialogFragment() {
        setLayoutRes(R.layout.dialog_city_picker)
                .setGravity(80)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public RegionPickerDialogFragment setOptionsSelectedListener(OnOptionsSelectedListener<CityEntity> optionsSelectedListener) {
        this.optionsSelectedListener = optionsSelectedListener;
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The fragment lifecycle calls this after onViewCreated, so cityPicker is already assigned
        // when setCities runs here or from the callback.
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Registration is keyed by the activity and is undone in onDestroy with the same key.
            RegionDataUtil.INSTANCE.register(getActivity(), this::setCities);
        }
        // Regions that are already loaded are applied at once, so the picker is filled even if no
        // callback comes later.
        if (RegionDataUtil.getRegions().size() > 0) {
            setCities(RegionDataUtil.getRegions());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // If the key is missing the value defaults to false, and with no arguments at all the
            // field keeps its default of false.
            showAsList = getArguments().getBoolean("isList", false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            RegionDataUtil.INSTANCE.unregister(getActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cityPicker = view.findViewById(R.id.opv_city);
        cityPicker.setLineSpacing(15f, true);
        cityPicker.setVisibleItems(7);
        // Reset is enabled so that picking a new first-level entry moves the dependent columns
        // back to a valid position.
        cityPicker.setResetSelectedPosition(true);
        //line
        cityPicker.setShowDivider(true);
        cityPicker.setDividerColor(Color.parseColor("#E8E8E8"));
        //rect
        cityPicker.setSelectedRectColor(Color.parseColor("#D3D3D3"));
        cityPicker.setNormalItemTextColor(Color.parseColor("#808080"));
        cityPicker.setTextSize(18f, true);
        cityPicker.setSoundEffect(true);

        //使用头部TextView的字体
        TextView headerView = view.findViewById(R.id.city_dialog_tv);
        // Reusing the header's typeface keeps the wheel text in the same font as the title.
        cityPicker.setTypeface(headerView.getTypeface());

        Button cancelButton = view.findViewById(R.id.btn_cancel);
        Button okButton = view.findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(this::onCancelClicked);
        okButton.setOnClickListener(this::onConfirmClicked);

        // A listener that does nothing is installed; the selection is read from the picker only
        // when OK is pressed.
        cityPicker.setOnOptionsSelectedListener(new EmptyOptionsSelectedListener());
        cityPicker.setOnPickerScrollStateChangedListener(
                (position) -> updateOkButton(okButton, position));
    }

    private static void updateOkButton(Button okButton, int position) {
        // only allow confirming while the picker is at rest
        boolean isIdle = position == 0;
        // Any state other than 0 disables OK, so OK cannot be pressed while a column is still
        // moving.
        okButton.setEnabled(isIdle);
    }

    private void onCancelClicked(View view) {
        dismissAllowingStateLoss();
    }

    private void onConfirmClicked(View view) {
        if (optionsSelectedListener != null) {
            // The positions and entries of all three columns are read together at click time and
            // passed to the caller's listener.
            optionsSelectedListener.onOptionsSelected(cityPicker.getOpt1SelectedPosition(),
                    cityPicker.getOpt1SelectedData(),
                    cityPicker.getOpt2SelectedPosition(),
                    cityPicker.getOpt2SelectedData(),
                    cityPicker.getOpt3SelectedPosition(),
                    cityPicker.getOpt3SelectedData());
        }
        // The dialog is dismissed whether or not a listener is set.
        dismissAllowingStateLoss();
    }

    public static void onCityOptionsSelected(int opt1Position,
                                                  CityEntity opt1Data,
                                                  int opt2Position,
                                                  CityEntity opt2Data,
                                                  int opt3Position,
                                                  CityEntity opt3Data){

    }

    public static void onCityOptionsScrolled(int opt1Position,
                                                  CityEntity opt1Data,
                                                  int opt2Position,
                                                  CityEntity opt2Data,
                                                  int opt3Position,
                                                  CityEntity opt3Data){

    }

    public static void updateFragmentCities(RegionPickerDialogFragment fragment, ArrayList<CityEntity> cities) {
        fragment.setCities(cities);
    }

    /**
     * A new object is built on each call, so the three levels of the "all" chain never share one
     * instance.
     */
    public final CityEntity createAllCity() {
        CityEntity allCity = new CityEntity();
        allCity.setId("0");
        allCity.setName("全部");
        return allCity;
    }

    /**
     * The result is a chain one entry deep at each level (first, then second, then third), so each
     * of the three columns shows the "all" entry.
     */
    public final CityEntity createAllRegionRoot() {
        CityEntity rootCity = createAllCity();
        CityEntity secondCity = createAllCity();
        ArrayList<CityEntity> list = new ArrayList<>();
        list.add(rootCity);
        secondCity.setList(list);
        CityEntity firstCity = createAllCity();
        ArrayList<CityEntity> secondList = new ArrayList<>();
        secondList.add(secondCity);
        firstCity.setList(secondList);
        return firstCity;
    }

    public final void setCities(ArrayList<CityEntity> cities) {
        // Capacity 1 is only a starting size; the lists grow as buildPickerData adds entries.
        int size = 1;
        ArrayList<CityEntity> options1Items = new ArrayList<>(size);
        ArrayList<List<CityEntity>> options2Items = new ArrayList<>(size);
        ArrayList<List<List<CityEntity>>> options3Items = new ArrayList<>(size);

        buildPickerData(cities, options1Items, options2Items, options3Items);
        //设置数据
        cityPicker.setLinkageData(options1Items, options2Items, options3Items);
    }

    /**
     * The three output lists stay index-aligned: for example, with showAsList true and cities = [A
     * with children B1,B2], options1 = [All, A], options2 = [[All], [B1,B2]] and options3 =
     * [[[All]], [B1.list, B2.list]]. Every first-level entry must have a non-null list, because
     * iterating a null list throws.
     */
    public void buildPickerData(ArrayList<CityEntity> cities,
                                   List<CityEntity> options1Items,
                                   List<List<CityEntity>> options2Items,
                                   List<List<List<CityEntity>>> options3Items) {
        List<CityEntity> cityEntityList = new ArrayList<>();
        if (showAsList) {
            CityEntity cei = createAllRegionRoot();
            // Inserting at index 0 keeps the "all" entry above the real regions.
            cityEntityList.add(0, cei);
        }
        cityEntityList.addAll(cities);

        options1Items.addAll(cityEntityList);
        for (CityEntity entity : cityEntityList) {
            ArrayList<CityEntity> options2ItemCityList = new ArrayList<>(1);
            ArrayList<List<CityEntity>> options3ItemCounty = new ArrayList<>(1);
            for (CityEntity entity1 : entity.getList()) {
                options2ItemCityList.add(entity1);
                // A second-level entry's own list becomes its third column, so the county entries
                // are used as they are.
                options3ItemCounty.add(entity1.getList());
            }
            options2Items.add(options2ItemCityList);
            options3Items.add(options3ItemCounty);
        }
    }
}
