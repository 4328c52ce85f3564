// Stand-in for yc toollib CrashListener: told about an uncaught exception, then asked to restart the app.
package com.yc.toollib.crash;

public interface CrashListener {
    void againStartApp();

    void recordException(Throwable ex);
}
