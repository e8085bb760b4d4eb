package app.camera.light;

import com.king.camera.scan.manager.AmbientLightManager;

/**
 * Both arguments are ignored, so the value range and a null listener do not matter.
 */
public final class AmbientLightHelper {
    // Does nothing; the listener is not notified.
    public static void dispatchLightValue(AmbientLightManager.OnLightSensorEventListener listener, float value) {}
}
