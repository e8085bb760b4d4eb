/*
 * Runnable whose run calls Mp3Player.showLoadFailedToast; the int constructor ignores its
 * argument.
 */
package cn.com.elrotor.speech.mp3player;

public final class Mp3PlayerStopTask implements Runnable {
   public Mp3PlayerStopTask() {}

   @Override
   public final void run() {
      Mp3Player.showLoadFailedToast();
   }

   public Mp3PlayerStopTask(int i) {}
}
