// Stand-in for the Tencent location SDK's TencentLocationRequest: how often fixes are wanted.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 10000;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
