/*
 * Bottom-aligned, full-width dialog with a wheel picker of RealmEntity items, loaded through
 * RealmDataUtil once a host activity exists and released in onDestroy. newInstance stores an
 * isList flag that onAttach copies into includeAllOption. When the flag is set, setRealms puts an
 * extra "全部" entry with id "0" ahead of the loaded items. Confirm is enabled only while the
 * wheel's scroll state is 0. A confirm click reports the three selected positions and items to the
 * listener before dismissing.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm;

import android.content.Context;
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

import com.zyyoona7.dialog.impl.EasyDialog;
import com.zyyoona7.picker.OptionsPickerView;
import com.zyyoona7.picker.listener.OnOptionsSelectedListener;

import java.util.ArrayList;

public class RealmPickerDialogFragment extends EasyDialog {
    public OptionsPickerView<RealmEntity> realmPicker;
    public OnOptionsSelectedListener<RealmEntity> optionsListener;
    public boolean includeAllOption;

    public RealmPickerDialogFragment(){
        super();

        setLayoutRes(R.layout.dialog_realm_picker).setGravity(Gravity.BOTTOM).setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // 创建实例
    public static RealmPickerDialogFragment newInstance(boolean isList) {
        Bundle args = new Bundle();
        // Read back under the same key in onAttach; because it is kept in the arguments, the flag
        // survives when the system recreates the fragment.
        args.putBoolean("isList", isList);
        RealmPickerDialogFragment fragment = new RealmPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 仅在滚动停止时可点击确认
    private static void updateButtonEnabled(Button confirm, int state) {
        // Any state other than 0 disables confirm, so no item is reported while the wheel is
        // mid-scroll.
        confirm.setEnabled(state == 0);
    }
    
    /**
     * Returns this for chaining; a later call replaces the earlier listener.
     */
    public RealmPickerDialogFragment setOptionsSelectedListener(OnOptionsSelectedListener<RealmEntity> listener) {
        optionsListener = listener;

        return this;
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        if (getActivity() != null){
            // 获取领域数据
            RealmDataUtil.INSTANCE.loadRealms(getActivity(), this::setRealms);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (getArguments() != null){
            // onAttach runs before onViewCreated and onActivityCreated, so the flag is in place
            // before setRealms reads it; a missing key gives false.
            this.includeAllOption = getArguments().getBoolean("isList", false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getActivity() != null){
            // Paired with the loadRealms call in onActivityCreated and given the same host
            // activity.
            RealmDataUtil.INSTANCE.release(getActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        realmPicker = view.findViewById(R.id.opv_city);
        realmPicker.setLineSpacing(15.0F, true);
        realmPicker.setVisibleItems(7);
        realmPicker.setResetSelectedPosition(true);
        realmPicker.setShowDivider(true);
        realmPicker.setDividerColor(Color.parseColor("#E8E8E8"));
        realmPicker.setSelectedRectColor(Color.parseColor("#D3D3D3"));
        realmPicker.setNormalItemTextColor(Color.parseColor("#808080"));
        realmPicker.setTextSize(18.0F, true);
        realmPicker.setSoundEffect(true);
        TextView title = view.findViewById(R.id.realm_dialog_title);
        realmPicker.setTypeface(title.getTypeface());

        Button cancel = view.findViewById(R.id.btn_cancel);
        Button confirm = view.findViewById(R.id.btn_ok);

        cancel.setOnClickListener((view1 -> onCancelClick((view1))));
        confirm.setOnClickListener((view1 -> onConfirmClick(view1)));
        realmPicker.setOnOptionsSelectedListener(new RealmOptionsSelectedListener());
        realmPicker.setOnPickerScrollStateChangedListener(state -> updateButtonEnabled(confirm, state));
    }

    public final @NonNull RealmEntity createAllOption() {
        RealmEntity realmEntity = new RealmEntity();
        realmEntity.setId("0");
        realmEntity.setName("全部");
        return realmEntity;
    }

    /**
     * Builds a new list, so datas itself is not changed. With includeAllOption true and two loaded
     * realms r1 and r2, the picker gets [全部, r1, r2], so position 0 is the extra entry and each
     * loaded realm shifts up by one. With the flag false, positions match datas exactly.
     */
    public final void setRealms(ArrayList<RealmEntity> datas){
        ArrayList<RealmEntity> augmentedRealms = new ArrayList<>();

        if (includeAllOption) {
            augmentedRealms.add(0, createAllOption());
        }
        augmentedRealms.addAll(datas);
        this.realmPicker.setData(augmentedRealms);
    }

    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }

    /**
     * Reads the selection at click time and closes even with no listener set; when the extra entry
     * is present, position 0 of column one is that entry.
     */
    private void onConfirmClick(View view) {
        if (optionsListener != null){
            optionsListener.onOptionsSelected(realmPicker.getOpt1SelectedPosition(),
                    realmPicker.getOpt1SelectedData(),
                    realmPicker.getOpt2SelectedPosition(),
                    realmPicker.getOpt2SelectedData(),
                    realmPicker.getOpt3SelectedPosition(),
                    realmPicker.getOpt3SelectedData());
        }

        dismissAllowingStateLoss();
    }
}
