// Stand-in for the Tencent map SDK's CameraUpdate: a camera change, resolved against the map's current camera and size.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition resolve(CameraPosition current, int width, int height) {
        if (position != null) return position;
        if (bounds == null) return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
        // Zoom at which every corner of the bounds lies inside the view less the padding, seen from the target.
        double dx = 2 * Math.max(Math.abs(Projection.x(bounds.southwest.longitude, 0) - Projection.x(target.longitude, 0)),
                Math.abs(Projection.x(bounds.northeast.longitude, 0) - Projection.x(target.longitude, 0)));
        double dy = 2 * Math.max(Math.abs(Projection.y(bounds.southwest.latitude, 0) - Projection.y(target.latitude, 0)),
                Math.abs(Projection.y(bounds.northeast.latitude, 0) - Projection.y(target.latitude, 0)));
        double zx = dx == 0 ? 20 : Math.log(Math.max(1, width - 2 * padding) / dx) / Math.log(2);
        double zy = dy == 0 ? 20 : Math.log(Math.max(1, height - 2 * padding) / dy) / Math.log(2);
        float zoom = (float) Math.max(3, Math.min(20, Math.min(zx, zy)));
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }
}
