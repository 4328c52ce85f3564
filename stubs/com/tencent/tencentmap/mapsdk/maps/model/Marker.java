// Stand-in for the Tencent map SDK's Marker: a point on the map drawn with its icon (a red dot without one).
package com.tencent.tencentmap.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

public class Marker {
    private final MarkerOptions options;
    private boolean infoWindowEnable;
    private boolean clickable = true;

    public Marker(MarkerOptions options) {
        this.options = options;
        infoWindowEnable = options.infoWindowEnable;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public float getZIndex() {
        return options.zIndex;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    // Whether a tap at (x, y) hits this marker drawn at p: within its icon, or 24 px of a dot.
    public boolean hit(float x, float y, Point p, Context context) {
        Bitmap bitmap = options.icon == null ? null : options.icon.getBitmap(context);
        if (bitmap == null) return Math.hypot(x - p.x, y - p.y) <= 24;
        float left = p.x - options.anchorU * bitmap.getWidth(), top = p.y - options.anchorV * bitmap.getHeight();
        return x >= left && x <= left + bitmap.getWidth() && y >= top && y <= top + bitmap.getHeight();
    }

    // Draws the icon with its anchor on the given screen point.
    public void draw(Canvas canvas, Point p, Context context) {
        Bitmap bitmap = options.icon == null ? null : options.icon.getBitmap(context);
        if (bitmap == null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y, 12, paint);
            return;
        }
        canvas.drawBitmap(bitmap, p.x - options.anchorU * bitmap.getWidth(), p.y - options.anchorV * bitmap.getHeight(), null);
    }
}
