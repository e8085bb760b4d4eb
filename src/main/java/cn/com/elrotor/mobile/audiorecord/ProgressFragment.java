/*
 * Dialog fragment showing a title, a progress bar out of 100 and an optional stop button. The
 * progress, stop-visibility and stop-listener setters can run before the view exists: they store
 * values in fields, and onCreateView applies those values once the views are inflated, after which
 * setters update the views directly. show and dismiss use their own commitAllowingStateLoss
 * transactions rather than the DialogFragment defaults, so they do not throw after state has been
 * saved. The title arrives through arguments set by newInstance.
 */
package cn.com.elrotor.mobile.audiorecord;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cn.com.elrotor.mobile.video.R;

public class ProgressFragment extends DialogFragment {
    public static final String KEY_TITLE = "key_title";

    /**
     * 根布局
     */
    public View rootView;
    public TextView messageView;
    public NumberProgressBar progressBar;
    public ImageView stopImage;
    public View.OnClickListener stopListener;
    /**
     * Progress held until the bar exists, then applied in onCreateView.
     */
    public int progress;

    /**
     * Stop visibility held the same way; it defaults to true, so the button shows unless turned
     * off.
     */
    public boolean stopVisible = true;

    /**
     * The title lives in the arguments bundle under KEY_TITLE, so it survives fragment recreation;
     * a null or empty title leaves the message text as inflated.
     */
    public static ProgressFragment newInstance(String title) {

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        ProgressFragment fragment = new ProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the button still takes its layout space.
     */
    public void setStopVisible(boolean stopVisible) {
        this.stopVisible = stopVisible;
        if (stopImage != null){
            if (stopVisible) {
                stopImage.setVisibility(View.VISIBLE);
            } else {
                stopImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The listener is stored so onCreateView can attach it if the view is not yet created.
     */
    public void setStopListener(View.OnClickListener listener) {
        this.stopListener = listener;
        if (this.stopImage != null) {
            this.stopImage.setOnClickListener(stopListener);
        }
    }

    /**
     * 如果没创建，先保存进度
     */
    public void setProgress(int progress) {
        // Before the view exists, only the latest value is kept: setProgress(30) then
        // setProgress(60) shows 60.
        if (this.progressBar == null) {
            this.progress = progress;
            return;
        }
        this.progressBar.setProgress(progress);
    }

//  相当于覆写了dismiss方法
    @Override
    public void dismiss() {
        // Removes the fragment through its own transaction instead of super.dismiss. Removal is
        // skipped when there is no manager or the fragment is not added, so a repeated dismiss
        // does nothing there.
        if (getFragmentManager() != null && isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // Resets the existing bar to 0 so a reused instance does not show the old value; the
        // stored progress field is left unchanged.
        if (this.progressBar != null) {
            this.progressBar.setProgress(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(R.style.ConfirmDialogStyle, R.style.DialogFragmentStyle);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        rootView = inflater.inflate(R.layout.layout_joiner_progress, null);

        messageView = rootView.findViewById(R.id.joiner_tv_msg);

        Bundle arguments = getArguments();

        if (arguments != null) {

            String title = arguments.getString(KEY_TITLE);

            if (!TextUtils.isEmpty(title)) {

                messageView.setText(title);
            }
        }

        stopImage = rootView.findViewById(R.id.joiner_iv_stop);

        progressBar = rootView.findViewById(R.id.joiner_pb_loading);
        // Max is fixed at 100 before the stored value is applied, so a stored 75 shows as 75 of
        // 100.
        progressBar.setMax(100);

        progressBar.setProgress(progress);
        // Applies the listener and visibility that setters stored before the view existed.
        stopImage.setOnClickListener(stopListener);
        if (stopVisible) {
            stopImage.setVisibility(View.VISIBLE);
        }
        else{
            stopImage.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try{
            // An instance that is already added is first removed through dismiss, which also
            // resets its bar to 0, so the following add does not meet an already-added fragment.
            if (isAdded()) {
                dismiss();
            }
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss(); // 将当前DialogFragment添加的事务栈后，调用commit提交事务
        }catch (Exception e){
            e.printStackTrace();

            // On any failure, retries by removing and re-adding in one transaction; a second
            // failure is only printed, so show never throws.
            try{
                manager.beginTransaction().remove(this).add(this, tag).commitAllowingStateLoss();
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }

    }
}
