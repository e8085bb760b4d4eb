/*
 * Kotlin Function0 that returns AudioPlayerManager.getStopAction() on every invoke; the int
 * constructor ignores its argument.
 */
package cn.com.elrotor.speech.audiofloat;

import kotlin.jvm.functions.Function0;

public final class PlayerManagerProviderC implements Function0 {
   public PlayerManagerProviderC() {}

   @Override
   public final Object invoke() {
      return AudioPlayerManager.getStopAction();
   }

   public PlayerManagerProviderC(int i) {}
}
