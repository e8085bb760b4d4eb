/*
 * Lets the user pick one of four font size levels (0 to 3) with either the tap labels or the seek
 * bar, and previews the choice on sample title and body text. Every change goes through
 * applyFontSize, which resizes the preview, saves the level and logs an analytics event. Other
 * screens learn of the change only when the page closes: finish broadcasts a WordSizeEvent if the
 * level differs from the one read at startup. fontSizeLevel holds the current choice, and
 * initialFontSizeLevel stays fixed to tell whether anything changed.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;
import cn.com.elrotor.mobile.common.services.MonitorParams;
import cn.com.elrotor.mobile.common.services.MonitorService;
import cn.com.elrotor.mobile.common.services.SPIInstance;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class SettingFontSizeActivity extends BaseSlideBackActivity implements View.OnClickListener {
    public TextView minSizeView;
    public TextView normalSizeView;
    public TextView maxSizeView;
    public TextView supMaxSizeView;
    public int fontSizeLevel = 0;                    // 字体大小等级
    public int initialFontSizeLevel = 0;                    // 初始字体大小等级
    /**
     * Nothing in this class assigns or calls this listener.
     */
    public TextSizeListener textSizeListener;        // 字体大小回调接口

    public IndicatorSeekBar seekBar;
    public TextView titleText;
    public TextView contentText;

    /**
     * 字体大小改变回调接口
     */
    public interface TextSizeListener {
        void onTextSizeChanged(int fontSizeLevel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_font_size_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.main_layout));

        // 初始化字体大小等级
        fontSizeLevel = SharedPreferencesTools.getFontSize(mContext);
        // Kept unchanged so finish can compare against it and skip the broadcast when the level
        // ends where it started.
        initialFontSizeLevel = fontSizeLevel;  // 保存初始值
        initViews();
    }

    private void initViews() {
        minSizeView = findViewById(R.id.min_size);
        minSizeView.setOnClickListener(this);
        normalSizeView = findViewById(R.id.normal_size);
        normalSizeView.setOnClickListener(this);
        maxSizeView = findViewById(R.id.max_size);
        maxSizeView.setOnClickListener(this);
        supMaxSizeView = findViewById(R.id.supmax_size);
        supMaxSizeView.setOnClickListener(this);
        initCommonTitleBar(getResources().getString(R.string.text_size_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Only the back arrow is handled, and it closes through finish so a changed level
                // is still broadcast.
                if (id == R.id.common_left) {
                    finish();
                }
            }
        });
        // 初始化滑动条
        seekBar = findViewById(R.id.indicator_seekbar);
        seekBar.setProgress(fontSizeLevel);

        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams params) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar iSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekbar) {
                // The level is applied only when the finger is lifted, not while dragging. The
                // slider progress is used directly as the level.
                fontSizeLevel = seekbar.getProgress();
                applyFontSize(fontSizeLevel);
            }
        });
        titleText = findViewById(R.id.title_tv);
        contentText = findViewById(R.id.content_tv);
        // 第一次调用，设置初始值
        applyFontSize(initialFontSizeLevel);
    }

    /**
     * getDimension returns pixels, so the sizes are set with COMPLEX_UNIT_PX to avoid scaling them
     * a second time. For example, level 2 gives the title x19 and the body x18, and each level
     * keeps the title one step larger than the body.
     */
    public void applyFontSize(int fontSizeLevel) {
        switch (fontSizeLevel) {
            case 0:
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x13));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x12));
                break;
            case 1:
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x16));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x15));
                break;
            case 2:
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x19));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x18));
                break;
            case 3:
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x22));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x21));
                break;
            // A level outside 0 to 3 gets the same sizes as level 0.
            default:
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x13));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x12));
                break;
        }
        // This saves the field, not the parameter. Every caller sets the field to the same level
        // before calling, so the saved value matches the preview.
        SharedPreferencesTools.setFontSize(mContext, this.fontSizeLevel);
        MonitorService monitorService = SPIInstance.getMonitorService();
        MonitorParams params = MonitorParams.create();
        params.put("font_size", fontSizeLevel);
        monitorService.onEvent("personal_center_wordsize", params);
    }

    public final void postWordSizeEvent(int fontSizeLevel) {
        switch (fontSizeLevel) {
            case 0:
                RxBus.getDefault().post(new WordSizeEvent(0));
                break;
            case 1:
                RxBus.getDefault().post(new WordSizeEvent(1));
                break;
            case 2:
                RxBus.getDefault().post(new WordSizeEvent(2));
                break;
            case 3:
                RxBus.getDefault().post(new WordSizeEvent(3));
                break;
            default:
                // Unlike applyFontSize, which falls back to level 0 sizes, an unknown level is
                // broadcast as 1.
                RxBus.getDefault().post(new WordSizeEvent(1));
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // For example, opened at 1, moved to 3, then back to 1 means no event. Each step was
        // already saved by applyFontSize.
        if (initialFontSizeLevel != fontSizeLevel) {
            postWordSizeEvent(fontSizeLevel);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.min_size) {
            fontSizeLevel = 0;
            applyFontSize(fontSizeLevel);

        } else if (v.getId() == R.id.normal_size) {
            fontSizeLevel = 1;
            applyFontSize(fontSizeLevel);
        } else if (v.getId() == R.id.max_size) {
            fontSizeLevel = 2;
            applyFontSize(fontSizeLevel);

        } else if (v.getId() == R.id.supmax_size) {
            fontSizeLevel = 3;
            applyFontSize(fontSizeLevel);
        }
        // 仅在滑动条位置与所选等级不同时更新
        if (fontSizeLevel != seekBar.getProgress()) {
            seekBar.setProgress(fontSizeLevel);
        }
    }
}
