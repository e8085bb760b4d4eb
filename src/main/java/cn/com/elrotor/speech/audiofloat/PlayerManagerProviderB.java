/*
 * Kotlin Function0 that returns AudioPlayerManager.getPauseAction() on every invoke; the int
 * constructor ignores its argument.
 */
package cn.com.elrotor.speech.audiofloat;

import kotlin.jvm.functions.Function0;

public final class PlayerManagerProviderB implements Function0 {
   public PlayerManagerProviderB() {}

   @Override
   public final Object invoke() {
      return AudioPlayerManager.getPauseAction();
   }

   public PlayerManagerProviderB(int i) {}
}
