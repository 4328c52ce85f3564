// Stand-in for the YouMe voice engine's RendererCommon: scaling types and renderer events.
package com.youme.voiceengine.video;

public class RendererCommon {

    public enum ScalingType {SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED}

    public interface RendererEvents {
        void onFirstFrameRendered();
    }
}
