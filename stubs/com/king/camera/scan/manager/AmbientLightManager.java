// Stand-in for CameraScan (com.github.jenly1314:camera-scan): the light sensor's manager of a camera screen.
// Only the listener type is named by the app (app.camera.light.AmbientLightHelper); no sensor reports here.
package com.king.camera.scan.manager;

public class AmbientLightManager {
    public interface OnLightSensorEventListener {
    }
}
