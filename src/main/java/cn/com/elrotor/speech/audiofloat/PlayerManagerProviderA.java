/*
 * Kotlin Function0 that returns AudioPlayerManager.getPlayAction() on every invoke; the int
 * constructor ignores its argument.
 */
package cn.com.elrotor.speech.audiofloat;

import kotlin.jvm.functions.Function0;

public final class PlayerManagerProviderA implements Function0 {
   public PlayerManagerProviderA() {}

   @Override
   public final Object invoke() {
      return AudioPlayerManager.getPlayAction();
   }

   public PlayerManagerProviderA(int i) {}
}
