// Stand-in for yc netlib NetworkTool: the log of requests seen by NetworkInterceptor/NetworkListener.
package com.yc.netlib.utils;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NetworkTool {
    private static final NetworkTool INSTANCE = new NetworkTool();
    private static final int MAX_RECORDS = 200;
    private final List<String> records = new ArrayList<>();

    public static NetworkTool getInstance() {
        return INSTANCE;
    }

    // Nothing to set up: the records are kept in memory.
    public void init(Application application) {
    }

    public synchronized void record(String line) {
        if (records.size() >= MAX_RECORDS) records.remove(0);
        records.add(new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()) + "  " + line);
    }

    public synchronized List<String> getRecords() {
        return new ArrayList<>(records);
    }
}
