/*
 * CameraX provider for the camera device surface manager. newInstance passes its context,
 * available-cameras limiter and string set unchanged to Camera2Config.d and returns that result;
 * InitializationException propagates to the caller.
 */
package app.camera.config;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    public CameraSurfaceManagerProvider() {}

    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object availableCamerasLimiter,
            Set<String> set) throws InitializationException {
        return Camera2Config.d(context, availableCamerasLimiter, set);
    }

    public CameraSurfaceManagerProvider(int i) {}
}
