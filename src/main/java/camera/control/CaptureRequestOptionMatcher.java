/*
 * Option matcher that, for each option it is offered, passes the held builder, the held config and
 * that option to CaptureRequestOptions.Builder.i.
 */
package camera.control;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

public final class CaptureRequestOptionMatcher implements Config.OptionMatcher {

    public final CaptureRequestOptions.Builder builder;

    public final Config config;

    public CaptureRequestOptionMatcher(CaptureRequestOptions.Builder builder, Config config) {
        this.builder = builder;
        this.config = config;
    }

    @Override
    public final boolean onOptionMatched(Config.Option option) {
        CaptureRequestOptions.Builder.i(this.builder, this.config, option);
        // Returning true tells the option search to keep going, so every matching option is
        // visited rather than only the first.
        return true;
    }
}
