// Stand-in for the Tencent search SDK's TencentSearch. No place data exists here, so answers are computed from the
// request: the address is the point's own coordinates, and the places are points at set bearings and distances inside the
// radius, each named by its direction and distance from the point. Answers are delivered on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Locale;

public class TencentSearch {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private static final int PAGE_SIZE = 10;

    /**
     * The context is ignored here, and no key or network setup happens.
     */
    public TencentSearch(Context context) {
    }

    static String describe(LatLng p) {
        return String.format(Locale.US, "%s纬%.5f° %s经%.5f°", p.latitude >= 0 ? "北" : "南", Math.abs(p.latitude),
                p.longitude >= 0 ? "东" : "西", Math.abs(p.longitude));
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<? super Geo2AddressResultObject> listener) {
        Geo2AddressResultObject answer = new Geo2AddressResultObject();
        LatLng center = param.location;
        answer.result.address = describe(center);
        if (param.poi) {
            int radius = param.poiOptions.radius;
            for (int i = 0; i < PAGE_SIZE; i++) {
                double distance = radius * i / (double) PAGE_SIZE;
                double bearing = i * 360.0 / PAGE_SIZE;
                double dLat = distance * Math.cos(Math.toRadians(bearing)) / 111320.0;
                double dLng = distance * Math.sin(Math.toRadians(bearing)) / (111320.0 * Math.cos(Math.toRadians(center.latitude)));
                Poi poi = new Poi();
                poi.latLng = new LatLng(center.latitude + dLat, center.longitude + dLng);
                poi.id = String.format(Locale.US, "%.6f,%.6f", poi.latLng.latitude, poi.latLng.longitude);
                poi.title = i == 0 ? "当前位置" : DIRECTIONS[(int) Math.round(bearing / 45) % 8] + "方向" + Math.round(distance) + "米";
                poi.address = describe(poi.latLng);
                poi.category = "地点";
                poi._distance = (float) distance;
                answer.result.pois.add(poi);
            }
        }
        // Only onSuccess is ever called here. The SDK calls onFailure when the network or the
        // service fails.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(0, answer));
    }
}
