// Stand-in for the RongCloud IM SDK, which no registry serves: kit feature settings (the image
// engine; the stand-in kit shows no portraits, so nothing reads it here).
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {
    private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();

    public void setKitImageEngine(GlideKitImageEngine engine) {
        kitImageEngine = engine;
    }
}
