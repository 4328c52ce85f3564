// Stand-in for the Tencent map SDK's Projection: screen points <-> coordinates, Web Mercator with 256-px tiles.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double x(double lng, float zoom) {
        return (lng + 180) / 360 * worldSize(zoom);
    }

    static double y(double lat, float zoom) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * worldSize(zoom);
    }

    static LatLng latLng(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, x / size * 360 - 180);
    }

    /**
     * The camera's tilt and bearing are ignored here. The SDK's projection takes map rotation and
     * tilt into account.
     */
    public LatLng fromScreenLocation(Point point) {
        CameraPosition c = map.getCameraPosition();
        return latLng(x(c.target.longitude, c.zoom) + point.x - map.width() / 2.0,
                y(c.target.latitude, c.zoom) + point.y - map.height() / 2.0, c.zoom);
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition c = map.getCameraPosition();
        return new Point((int) Math.round(x(latLng.longitude, c.zoom) - x(c.target.longitude, c.zoom) + map.width() / 2.0),
                (int) Math.round(y(latLng.latitude, c.zoom) - y(c.target.latitude, c.zoom) + map.height() / 2.0));
    }
}
