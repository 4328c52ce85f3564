// Stand-in for the Tencent map SDK's TencentMap: the camera, markers, the device-location layer fed by a LocationSource,
// camera and gesture listeners. Drawn by TextureMapView on a plain background; a drag pans the camera.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private final TextureMapView view;
    private final Projection projection = new Projection(this);
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<TencentMapGestureListener> gestureListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.9087, 116.3975), 11, 0, 0);
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private Location myLocation;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    TencentMap(TextureMapView view) {
        this.view = view;
    }

    int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.resolve(camera, width(), height());
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinished(camera);
        }
        view.post(this::mapStable);
    }

    private void mapStable() {
        for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) l.onMapStable();
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public TextureMapView getMapContext() {
        return view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void addTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.add(listener);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        view.invalidate();
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(location -> {
                myLocation = location;
                view.invalidate();
            });
        } else {
            locationSource.deactivate();
            myLocation = null;
        }
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEE, 0xEC, 0xE4));
        List<Marker> sorted = new ArrayList<>(markers);
        sorted.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker m : sorted) m.draw(canvas, projection.toScreenLocation(m.getPosition()), view.getContext());
        if (myLocationEnabled && myLocation != null) {
            Point p = projection.toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            BitmapDescriptor icon = myLocationStyle == null ? null : myLocationStyle.getMyLocationIcon();
            Bitmap bitmap = icon == null ? null : icon.getBitmap(view.getContext());
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() / 2f, null);
            } else {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.rgb(0x2F, 0x7C, 0xF6));
                canvas.drawCircle(p.x, p.y, 10, paint);
            }
        }
    }

    /**
     * Only a one-finger drag does anything in this stub: it pans the camera at a fixed zoom. Pinch
     * and double-tap zoom and rotation do nothing, unlike in the SDK, and a second pointer falls
     * to the default branch and is not handled.
     */
    boolean onTouch(MotionEvent e) {
        List<TencentMapGestureListener> listeners = new ArrayList<>(gestureListeners);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                for (TencentMapGestureListener l : listeners) l.onDown(e.getX(), e.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) < slop) return true;
                dragging = true;
                float dx = lastX - e.getX(), dy = lastY - e.getY();
                lastX = e.getX();
                lastY = e.getY();
                LatLng target = projection.fromScreenLocation(new Point(Math.round(width() / 2f + dx), Math.round(height() / 2f + dy)));
                camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
                view.invalidate();
                if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
                for (TencentMapGestureListener l : listeners) l.onScroll(dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (TencentMapGestureListener l : listeners) l.onUp(e.getX(), e.getY());
                if (dragging) {
                    if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinished(camera);
                    mapStable();
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (markerClickListener != null) {
                        List<Marker> sorted = new ArrayList<>(markers);
                        sorted.sort((a, b) -> Float.compare(b.getZIndex(), a.getZIndex()));
                        for (Marker m : sorted) {
                            if (m.isClickable() && m.hit(e.getX(), e.getY(), projection.toScreenLocation(m.getPosition()), view.getContext())
                                    && markerClickListener.onMarkerClick(m)) return true;
                        }
                    }
                    for (TencentMapGestureListener l : listeners) l.onSingleTap(e.getX(), e.getY());
                }
                return true;
        }
        return false;
    }

    void destroy() {
        setMyLocationEnabled(false);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }
}
