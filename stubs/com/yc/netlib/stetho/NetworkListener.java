// Stand-in for yc netlib NetworkListener: an OkHttp event listener (one per call) that records calls that fail.
package com.yc.netlib.stetho;

import com.yc.netlib.utils.NetworkTool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

public class NetworkListener extends EventListener {
    private long start;

    public static EventListener.Factory get() {
        return call -> new NetworkListener();
    }

    @Override
    public void callStart(Call call) {
        start = System.nanoTime();
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        NetworkTool.getInstance().record(call.request().method() + " " + call.request().url() + " -> failed: " + ioe
                + " (" + (System.nanoTime() - start) / 1_000_000 + " ms)");
    }
}
