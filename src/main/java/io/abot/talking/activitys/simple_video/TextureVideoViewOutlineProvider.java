/*
 * Gives a view an outline shaped as a rounded rectangle over its full current bounds.
 */
package io.abot.talking.activitys.simple_video;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded-rectangle outline with the given corner radius (px), used with setClipToOutline.
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
    private final float radius;

    public TextureVideoViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Reads the size on each call, so the rounding follows resizes once the outline is
        // invalidated.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
