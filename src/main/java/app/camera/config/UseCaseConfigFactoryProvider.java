/*
 * CameraX provider that creates a new Camera2UseCaseConfigFactory for the given context on every
 * newInstance call, keeping nothing between calls.
 */
package app.camera.config;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.impl.UseCaseConfigFactory;


public final class UseCaseConfigFactoryProvider implements UseCaseConfigFactory.Provider {
    public UseCaseConfigFactoryProvider() {}

    @Override
    public final UseCaseConfigFactory newInstance(Context context) {
        return new Camera2UseCaseConfigFactory(context);
    }

    public UseCaseConfigFactoryProvider(int i) {}
}
