/*
 * Click listener that hands each clicked view to AudioPlayerService.onViewClick; the int
 * constructor ignores its argument.
 */
package cn.com.elrotor.speech;

import android.view.View;

public final class PlayerClickListener implements View.OnClickListener {
   public PlayerClickListener() {}

   @Override
   public final void onClick(View view) {
      AudioPlayerService.onViewClick(view);
   }

   public PlayerClickListener(int i) {}
}
