/*
 * CameraX factory provider that builds a Camera2CameraFactory from the context, thread config and
 * camera selector it is given. Each newInstance call returns a new factory, with nothing cached
 * between calls.
 */
package app.camera.config;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class CameraFactoryProvider implements CameraFactory.Provider {
    public CameraFactoryProvider() {}

    /**
     * Any InitializationException thrown while the Camera2CameraFactory is built propagates to the
     * caller.
     */
    @Override
    public final CameraFactory newInstance(Context context, CameraThreadConfig cameraThreadConfig,
            CameraSelector cameraSelector) throws InitializationException {
        return new Camera2CameraFactory(context, cameraThreadConfig, cameraSelector);
    }

    public CameraFactoryProvider(int i) {}
}
