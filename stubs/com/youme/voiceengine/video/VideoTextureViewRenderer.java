// Stand-in for the YouMe voice engine's VideoTextureViewRenderer: a TextureView that draws nothing (its settings have no effect).
package com.youme.voiceengine.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class VideoTextureViewRenderer extends TextureView {
    public VideoTextureViewRenderer(Context context) {
        super(context);
    }

    public VideoTextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setMirror(boolean mirror) {
    }
}
