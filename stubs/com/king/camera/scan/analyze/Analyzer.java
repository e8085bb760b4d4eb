// Stand-in for CameraScan (com.github.jenly1314:camera-scan): what reads a result from the camera's frames.
// The camera (CameraX, not served) is a device that can't be had here, so no frame ever reaches one.
package com.king.camera.scan.analyze;

public interface Analyzer<T> {
}
