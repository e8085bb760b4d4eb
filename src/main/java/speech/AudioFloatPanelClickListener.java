/*
 * A stateless click listener that passes every clicked view to AudioFloatView's static
 * onPanelClick handler, unchanged.
 */
package speech;

import android.view.View;

import cn.com.elrotor.speech.floatview.AudioFloatView;

public final class  AudioFloatPanelClickListener implements View.OnClickListener{
   public  AudioFloatPanelClickListener() {}

   @Override public final void  onClick(View view) {
      AudioFloatView.onPanelClick(view);

   }

   public  AudioFloatPanelClickListener(int i) {}
}
