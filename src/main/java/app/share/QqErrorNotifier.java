/*
 * Builds a UiError from the code, message and description and delivers it straight to the given
 * listener's onError.
 */
package app.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class QqErrorNotifier {
   public static void notifyError(int code, String message, String description, IUiListener listener) {
      listener.onError(new UiError(code, message, description));

   }
}
