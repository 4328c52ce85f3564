/*
 * Clips an ImageView's drawing to a circle centred in the view, whose radius is half the shorter
 * side. CENTER_CROP, set by both constructors, makes the image fill the view before the circle
 * cuts it.
 */
package io.abot.talking.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn clipped to a circle (round avatars).
 */
public class XCRoundImageView extends ImageView {
    private final Path clip = new Path();

    public XCRoundImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so a size change takes effect; e.g. a 200x120 view
        // gets centre (100, 60) and radius 60.
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore limit the clip to the image, so anything drawn after super.onDraw is
        // not clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
