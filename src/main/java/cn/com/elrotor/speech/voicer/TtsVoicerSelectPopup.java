/*
 * Bottom popup that lists TtsVoicer entries in a RecyclerView and reports choices through
 * TtsVoicerSelectPopupListener. The constructor previews the first entry flagged selected by
 * calling onSelect. Tapping a row moves the highlight and calls onSelect with that row's position,
 * and the confirm button calls onConfirm and then dismisses. The adapter keeps at most one
 * highlighted holder and uses each entry's selected flag until the user taps a row. The popup and
 * adapter only read those flags and never change them.
 */
package cn.com.elrotor.speech.voicer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.speech.R;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class TtsVoicerSelectPopup extends BottomPopupView {

    public List<TtsVoicer> voicers;
    public TtsVoicerSelectPopupListener listener;

    public RecyclerView voicerList;
    public TextView cancelButton;
    public TextView confirmButton;


    public TtsVoicerSelectPopup(@NonNull Context context, List<TtsVoicer> voicers, TtsVoicerSelectPopupListener listener) {
        super(context);
        this.voicers = voicers;
        this.listener = listener;
        // 初始预览
        if (listener != null) {
            // Runs before the view exists, so the preview starts while the popup is still being
            // set up. Only the first flagged entry triggers it, and nothing plays if no entry is
            // flagged.
            for (int i = 0; i < voicers.size(); i++) {
                if (voicers.get(i).selected) {
                    listener.onSelect(i);
                    break;
                }
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_tts_voicer;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 获取视图
        voicerList = (RecyclerView) getPopupContentView().findViewById(R.id.tts_voicer_rv);
        cancelButton = (TextView) getPopupContentView().findViewById(R.id.tts_voicer_tv_cancel);
        confirmButton = (TextView) getPopupContentView().findViewById(R.id.tts_voicer_tv_ok);
        // 添加列表
        if (voicers != null && voicers.size() > 0) {
            voicerList.setLayoutManager(new LinearLayoutManager(getContext()));
            voicerList.setAdapter(new TtsVoicerSelectAdapter());
        }
        // 事件
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is called without a null check, so a popup built with a null listener
                // throws here when confirm is tapped.
                listener.onConfirm();
                dismiss();
            }
        });

    }

    /**
     * Data for one row: the icon resource, the name and tag shown in the row, the code the caller
     * passes on for speech, and the flag that sets the initial highlight.
     */
    public static class TtsVoicer {
        public int iconRes;
        public String name;
        public String tag;
        public String voicerCode;
        public boolean selected;

        public TtsVoicer(int iconRes, String name, String tag, String voicerCode, boolean selected) {
            this.iconRes = iconRes;
            this.name = name;
            this.tag = tag;
            this.voicerCode = voicerCode;
            this.selected = selected;
        }
    }

    public interface TtsVoicerSelectPopupListener {
        void onSelect(int index);

        void onConfirm();
    }

    public class TtsVoicerSelectAdapter extends RecyclerView.Adapter<TtsVoicerSelectPopup.ItemViewHolder> {

        /**
         * The holder currently shown as highlighted, kept so the next selection can clear it.
         */
        public ItemViewHolder selectedHolder = null;

        /**
         * Stays -1 until the first tap; while it is -1 the highlight follows each TtsVoicer's
         * selected flag, and after a tap only the tapped position is highlighted.
         */
        private int selectedPosition = -1;

        @Override
        public int getItemCount() {
            return voicers.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
            TtsVoicer ttsVoicer = voicers.get(position);
            // icon
            holder.headImage.setImageResource(ttsVoicer.iconRes);
            // 名字
            holder.nameText.setText(ttsVoicer.name);
            // 特色标签
            holder.tagText.setText(ttsVoicer.tag);
            // 点击事件
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound; binding the holder again
                    // replaces this listener with one for the new position.
                    selectedPosition = position;
                    setSelectedHolder(holder);
                    listener.onSelect(position);
                }
            });
            // 初始选中
            boolean isSelected = selectedPosition >= 0 ? position == selectedPosition : ttsVoicer.selected;
            if (isSelected) {
                setSelectedHolder(holder);
            } else {
                holder.headImage.setSelected(false);
                holder.nameText.setSelected(false);
                holder.tagText.setSelected(false);
                // Holders are recycled, so a holder once highlighted may now show an unselected
                // row; dropping the reference keeps setSelectedHolder from later clearing this
                // row's views.
                if (selectedHolder == holder) {
                    selectedHolder = null;
                }
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tts_voicer, parent, false);
            return new ItemViewHolder(view);
        }

        /**
         * Clears the selected state of the previous holder's three views before setting it on this
         * holder, so at most one row appears selected.
         */
        public final void setSelectedHolder(@NonNull ItemViewHolder holder) {
            if (selectedHolder != null) {
                selectedHolder.headImage.setSelected(false);
                selectedHolder.nameText.setSelected(false);
                selectedHolder.tagText.setSelected(false);
            }
            holder.headImage.setSelected(true);
            holder.nameText.setSelected(true);
            holder.tagText.setSelected(true);
            selectedHolder = holder;
        }
    }

    /**
     * This itemView field repeats the base class field with the same view; the three child views
     * are looked up once for each holder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder { // 数据持有者
        public View itemView;
        public ImageView headImage;
        public TextView nameText;
        public TextView tagText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            headImage = itemView.findViewById(R.id.tts_voicer_head);
            nameText = itemView.findViewById(R.id.tts_voicer_name);
            tagText = itemView.findViewById(R.id.tts_voicer_tag);
        }
    }
}
