/*
 * Contract for a controller of one floating view. Callers give it content as a layout or as a view
 * and configure it through the returned IFxConfigControl. They also attach click handling and
 * context and holder providers, then show or cancel it. The view, its manager view and its holder
 * can be read back and may be null. DefaultImpls supplies the default click interval for callers
 * that leave it out.
 */
package cn.com.elrotor.speech.floatingx.listener.control;

import android.view.View;

import androidx.annotation.LayoutRes;

import cn.com.elrotor.speech.floatingx.listener.provider.IFxContextProvider;
import cn.com.elrotor.speech.floatingx.listener.provider.IFxHolderProvider;
import cn.com.elrotor.speech.floatingx.view.FxManagerView;
import cn.com.elrotor.speech.floatingx.view.FxViewHolder;

import com.petterp.floatingx.listener.control.IFxConfigControl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IFxControl {
    @NotNull
    IFxConfigControl getConfigControl();

    @Nullable
    FxManagerView getManagerView();

    @Nullable
    View getView();

    void setLayout(@LayoutRes int layoutId);

    void attachView(@NotNull View view);

    @Nullable
    FxViewHolder getViewHolder();

    boolean isAttached();

    void setClickAction(@NotNull View.OnClickListener listener);

    void setClickListener(long time, @NotNull View.OnClickListener listener);

    void setContextProvider(@NotNull IFxContextProvider provider);

    void setHolderProvider(@NotNull IFxHolderProvider provider);

    void cancel();

    void show();

    public static final class DefaultImpls {
        /**
         * Applies default arguments in the Kotlin manner: if bit 1 of mask is set, time becomes
         * 300, so mask 1 with time 0 calls setClickListener(300, listener). A non-null handler
         * always throws UnsupportedOperationException.
         */
        public static void setClickListenerWithDefaults(IFxControl control, long time, View.OnClickListener listener, int mask, Object handler) {
            if(handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setClickListener");
            } else {
                if((mask & 1) != 0) {
                    time = 300L;
                }

                control.setClickListener(time, listener);
            }
        }

    }
}
