/*
 * A stateless click listener that passes every clicked view to AudioFloatView's static onIconClick
 * handler, unchanged.
 */
package speech;

import android.view.View;

import cn.com.elrotor.speech.floatview.AudioFloatView;

public final class  AudioFloatIconClickListener implements View.OnClickListener{
   public  AudioFloatIconClickListener() {}

   @Override public final void  onClick(View view) {
      AudioFloatView.onIconClick(view);

   }

   public  AudioFloatIconClickListener(int i) {}
}
