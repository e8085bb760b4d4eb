// Stand-in for CameraScan (com.github.jenly1314:camera-scan): the result analysed from one camera frame.
package com.king.camera.scan;

public class AnalyzeResult<T> {
    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
