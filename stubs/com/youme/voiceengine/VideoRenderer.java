// Stand-in for the YouMe voice engine's VideoRenderer: which view renders which user's video (nothing is drawn).
package com.youme.voiceengine;

import android.view.View;

import com.youme.voiceengine.video.SurfaceViewRenderer;
import com.youme.voiceengine.video.VideoTextureViewRenderer;

import java.util.HashMap;
import java.util.Map;

public class VideoRenderer {
    private static final VideoRenderer INSTANCE = new VideoRenderer();
    private final Map<String, View> renders = new HashMap<>();

    public static VideoRenderer getInstance() {
        return INSTANCE;
    }

    public void addRender(String userId, SurfaceViewRenderer view) {
        renders.put(userId, view);
    }

    public void addRender(String userId, VideoTextureViewRenderer view) {
        renders.put(userId, view);
    }

    public void deleteRender(String userId) {
        renders.remove(userId);
    }

    public View getRender(String userId) {
        return renders.get(userId);
    }

    // Nothing is drawn, so whose video is local makes no difference here.
    public void setLocalUserId(String userId) {
    }
}

