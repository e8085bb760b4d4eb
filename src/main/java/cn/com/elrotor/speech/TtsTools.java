/*
 * Manages which text-to-speech voicer is used. The choice lives in static fields, is stored
 * through SharedPreferencesTools, and the user can pick a new one. A special build offers a fixed
 * list of four TtsVoicer entries in a bottom popup. Other builds read parallel display and code
 * arrays from resources and show a single-choice AlertDialog. Picking an item plays a greeting
 * through playGreeting, which records the pick in currentIndex. Confirming calls saveVoicer, which
 * copies currentIndex to selectedIndex, stores it and notifies the listener. loadVoicer does the
 * reverse: it reads the stored index and looks the name and code up again.
 */
package cn.com.elrotor.speech;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.foreground.ForegroundManager;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.services.audio.IAudioPlayerService;
import cn.com.elrotor.mobile.common.services.speech.ISpeechTtsToolsService;
import cn.com.elrotor.mobile.common.services.speech.TtsCommonListener;
import cn.com.elrotor.mobile.speech.R;
import cn.com.elrotor.speech.voicer.TtsVoicerSelectPopup;

import com.google.auto.service.AutoService;
import com.iflytek.cloud.SpeechUtility;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.List;

@AutoService(ISpeechTtsToolsService.class)
public class TtsTools implements ISpeechTtsToolsService {

    /**
     * Name and code of the committed voicer. loadVoicer rewrites both from the stored index, and
     * saveVoicer rewrites them from the dialog.
     */
    public static String voicerCode = "";
    public static String voicerName = "";
    /**
     * Looked up lazily in playGreeting and stopped before each greeting, so background audio does
     * not play over it.
     */
    public IAudioPlayerService audioPlayer;

    /**
     * selectedIndex is the committed choice and currentIndex is the one last previewed; only
     * saveVoicer copies currentIndex into selectedIndex.
     */
    public static int selectedIndex;
    public static int currentIndex;
    /**
     * cloudEntries and cloudValues are parallel by index and stay null in the special build;
     * voicers stays null in other builds.
     */
    public static String[] cloudEntries; // 显示用语音列表
    public static String[] cloudValues; // 实际请求用语音列表
    public static List<TtsVoicerSelectPopup.TtsVoicer> voicers; // 定制版播报员列表

    static {
        if (ComposeBaseApplication.isSpecialBuild) {
            voicers = new ArrayList<>();
            voicers.add(new TtsVoicerSelectPopup.TtsVoicer(R.mipmap.tts_xiaonan, "小楠", "知性女声", "x4_lingxiaoshan_profnews", false));
            voicers.add(new TtsVoicerSelectPopup.TtsVoicer(R.mipmap.tts_xiaohu, "小胡", "成熟男声", "x4_chaoge", false));
            voicers.add(new TtsVoicerSelectPopup.TtsVoicer(R.mipmap.tts_xiaoxiang, "小湘", "清新女声", "x4_xiaoguo", false));
            voicers.add(new TtsVoicerSelectPopup.TtsVoicer(R.mipmap.tts_xiaoxin, "小新", "湖南方言", "xiaoqiang", false));
            // Runs at class load, while selectedIndex still holds its default 0, so the first
            // voicer is flagged; this flag sets the popup's initial highlight.
            voicers.get(selectedIndex).selected = true;
        } else {
            cloudEntries = ComposeBaseApplication.instance.getResources().getStringArray(R.array.voicer_cloud_entries);
            cloudValues = ComposeBaseApplication.instance.getResources().getStringArray(R.array.voicer_cloud_values);
        }
    }

    /**
     * 初始化
     */
    public static void initSpeechUtility() {
        // 以应用的 appid 初始化讯飞语音
        StringBuffer param = new StringBuffer();
        param.append("appid=");
        // The appid is read from the TTS_APPID string resource and passed to
        // SpeechUtility.createUtility as an "appid=" parameter string.
        param.append(ComposeBaseApplication.instance.getResources().getString(R.string.TTS_APPID));
        SpeechUtility.createUtility(ComposeBaseApplication.instance, param.toString());
    }

    @Override
    public String[] getCurrentVoicer() {
        // Reloads from storage first, so the pair always matches the stored index; the array holds
        // the name, then the code.
        loadVoicer();
        return new String[]{voicerName, voicerCode};
    }

    @Override
    public boolean isVoicerReady(TtsCommonListener listener) {
        loadVoicer();
        // If either value is empty the voicer is not ready: the selector opens and false is
        // returned, and the listener is called later only if the user confirms.
        if (TextUtils.isEmpty(voicerCode) || TextUtils.isEmpty(voicerName)) {
            showVoicerSelector(listener);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showVoicerSelector(TtsCommonListener listener) {
        // 云端语音列表为空时先初始化语音服务
        if (cloudEntries == null || cloudEntries.length == 0) {
            initSpeechUtility();
        }

        if (ComposeBaseApplication.isSpecialBuild) {
            ForegroundManager foregroundManager = ForegroundManager.INSTANCE;
            XPopup.Builder builder = new XPopup.Builder(foregroundManager.getCurrentActivity());
            PopupInfo popupInfo = builder.popupInfo;
            popupInfo.enableDrag = false;
            popupInfo.hasShadowBg = Boolean.TRUE;
            popupInfo.isDestroyOnDismiss = true;
            // The popup's constructor calls onSelect at once for the flagged voicer, so a greeting
            // plays as soon as the popup is built.
            BasePopupView bottomPopup = new TtsVoicerSelectPopup(foregroundManager.getCurrentActivity(), voicers, new TtsVoicerSelectPopup.TtsVoicerSelectPopupListener() {
                @Override
                public void onConfirm() {
                    // Saves the voicer last previewed, because playGreeting set currentIndex;
                    // confirming without a tap saves the initially flagged voicer.
                    saveVoicer(listener, voicers.get(currentIndex).name, voicers.get(currentIndex).voicerCode);
                }

                @Override
                public void onSelect(int index) {
                    playGreeting(index, voicers.get(index).name, voicers.get(index).voicerCode);
                }
            });
            bottomPopup.popupInfo = builder.popupInfo;
            bottomPopup.show();
        } else {
            new AlertDialog.Builder(ForegroundManager.INSTANCE.getCurrentActivity())
                    .setTitle("请选择您的播报员")
                    .setSingleChoiceItems(cloudEntries, selectedIndex, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The spoken name is the entry text up to the first "—", so an entry
                            // "A—B" gives "A". Every entry must contain "—", or substring(0, -1)
                            // throws.
                            playGreeting(i
                                    , getCloudEntries()[i].substring(0, cloudEntries[i].indexOf("—"))
                                    , cloudValues[i]);
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Unlike the preview, the full entry text is saved as the name, which
                            // matches what loadVoicer puts in voicerName.
                            saveVoicer(listener, getCloudEntries()[currentIndex]
                                    , cloudValues[currentIndex]);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Cancel saves nothing; setCancelable(false) keeps the back key and
                        // outside taps from closing the dialog.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .setCancelable(false)
                    .show();
            // Previews the preselected entry at once, which also resets currentIndex to
            // selectedIndex.
            playGreeting(selectedIndex, cloudEntries[selectedIndex].substring(0, cloudEntries[selectedIndex].indexOf("—")), cloudValues[selectedIndex]);
        }
    }

    @Override
    public void init(Context context) {
        getCurrentVoicer();
    }

    public final void saveVoicer(TtsCommonListener listener, String name, String value) {
        // An empty name or value is ignored: nothing is stored and the listener is not called.
        // Otherwise the listener must be non-null.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            voicerName = name;
            voicerCode = value;
            selectedIndex = currentIndex;
            // The index is stored as a string, and it is the value loadVoicer reads back.
            SharedPreferencesTools.saveTtsVoicer(voicerCode, voicerName, String.valueOf(selectedIndex));
            listener.onVoicerChanged(voicerName, voicerCode);
        }
    }

    public final void loadVoicer() {
        // Parses the third stored element as the index; a non-numeric value throws
        // NumberFormatException, and an index outside the current list throws on lookup.
        selectedIndex = currentIndex = Integer.parseInt(SharedPreferencesTools.getTtsVoicer()[2]);
        if (ComposeBaseApplication.isSpecialBuild) {
            voicerCode = voicers.get(selectedIndex).voicerCode;
            voicerName = voicers.get(selectedIndex).name;
        } else {
            voicerCode = cloudValues[selectedIndex];
            voicerName = cloudEntries[selectedIndex];
        }
    }

    /**
     * The third parameter is the voicer code passed to setVoicer and it shadows the static
     * voicerName field. An empty name or code makes the call do nothing, and currentIndex stays
     * unchanged.
     */
    public final void playGreeting(int index, String name, String voicerName) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(voicerName)) {
            //播放时 停止后台播放
            if (audioPlayer == null) {
                audioPlayer = VocServiceLoader.load(IAudioPlayerService.class);
            }
            if (audioPlayer != null) {
                audioPlayer.stop();
            }

            currentIndex = index;
            TtsPlayer ttsPlayer = new TtsPlayer();
            // The greeting is built from the application_name string and the voicer's display
            // name.
            ttsPlayer.setText("我是" + ComposeBaseApplication.instance.getResources().getString(R.string.application_name) + "播报员" + name + "，很高兴为您服务。", null);
            ttsPlayer.setVoicer(voicerName, 1.0f);
            ttsPlayer.play();
        }
    }

    /**
     * Returns null outside the special build, just as getCloudEntries and getCloudValues return
     * null inside it.
     */
    public static List<?> getVoicers() {
        return voicers;
    }

    public static String[] getCloudEntries() {
        return cloudEntries;
    }

    public static String[] getCloudValues() {
        return cloudValues;
    }

    public static int getCurrentIndex() {
        return currentIndex;
    }
}
