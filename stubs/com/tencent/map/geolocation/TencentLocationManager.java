// Stand-in for the Tencent location SDK's TencentLocationManager. The device location is the setting: system properties
// lawyer.latitude / lawyer.longitude (default 39.9087, 116.3975), read at each fix; fixes go to the listener on the given
// looper at once and then every request interval.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Map<TencentLocationListener, Handler> updates = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    static TencentLocation currentLocation() {
        return new TencentLocation(Double.parseDouble(System.getProperty("lawyer.latitude", "39.9087")),
                Double.parseDouble(System.getProperty("lawyer.longitude", "116.3975")));
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        updates.put(listener, handler);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(currentLocation(), TencentLocation.ERROR_OK, "OK");
                if (request.getInterval() > 0 && updates.get(listener) == handler) handler.postDelayed(this, request.getInterval());
            }
        });
        // Always 0 in this stub, and every fix carries ERROR_OK. The SDK returns a nonzero code
        // when registration fails.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = updates.remove(listener);
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }
}
