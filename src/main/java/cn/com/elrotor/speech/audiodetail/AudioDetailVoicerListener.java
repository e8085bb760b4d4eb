package cn.com.elrotor.speech.audiodetail;

import cn.com.elrotor.mobile.common.services.speech.TtsCommonListener;

/**
 * Passes a confirmed voicer (TtsCommonListener.onResult) to AudioDetailActivity.onVoicerSelected. The int constructor ignores
 * its argument.
 */
public final class AudioDetailVoicerListener implements TtsCommonListener {
   public AudioDetailVoicerListener() {}

   @Override
   public final void onResult(String name, String code) {
      AudioDetailActivity.onVoicerSelected(name, code);
   }

   public AudioDetailVoicerListener(int i) {}
}
