/*
 * Capture result listener that forwards every TotalCaptureResult it receives to the held
 * Camera2CameraControl through its u method.
 */
package camera.control;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;

public final class CaptureResultListenerAdapter implements Camera2CameraControlImpl.CaptureResultListener {
    public final Camera2CameraControl control;

    public CaptureResultListenerAdapter(Camera2CameraControl control) {
        this.control = control;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        this.control.u(totalCaptureResult);
        // Returning false keeps this listener registered, so it goes on receiving later capture
        // results instead of being removed after the first.
        return false;
    }
}
