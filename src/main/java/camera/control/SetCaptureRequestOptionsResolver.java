/*
 * CallbackToFutureAdapter resolver that, once the adapter attaches the future's completer, hands
 * it together with the held Camera2CameraControl to Camera2CameraControl.f.
 */
package camera.control;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SetCaptureRequestOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraControl control;

    public SetCaptureRequestOptionsResolver(Camera2CameraControl control) {
        this.control = control;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControl.f(this.control, completer);
        // The returned string only serves as the future's debug tag, not as its value.
        return "setCaptureRequestOptions";
    }
}
