/*
 * A stateless click listener that passes every clicked view to AudioFloatView's static
 * onButtonClick handler, unchanged.
 */
package speech;

import android.view.View;

import cn.com.elrotor.speech.floatview.AudioFloatView;

public final class  AudioFloatButtonClickListener implements View.OnClickListener{
   public  AudioFloatButtonClickListener() {}

   @Override public final void  onClick(View view) {
      AudioFloatView.onButtonClick(view);

   }

   public  AudioFloatButtonClickListener(int i) {}
}
