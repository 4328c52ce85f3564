/*
 * Keeps at most one running java.util.Timer, owned by the shared instance.
 */
package com.xm.codetection.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One shared timer for the call screens; starting a task cancels the one before.
 */
public class TimerTaskHelper {
    private static TimerTaskHelper instance;
    private Timer timer;

    public static synchronized TimerTaskHelper getInstance() {
        if (instance == null) instance = new TimerTaskHelper();
        return instance;
    }

    public synchronized void startTimer(TimerTask task, int delay, int period) {
        cancelTimer();
        // A cancelled Timer cannot schedule again, so each start makes a new one; the same
        // TimerTask also cannot be scheduled twice.
        timer = new Timer();
        // delay and period are in milliseconds.
        timer.schedule(task, delay, period);
    }

    public synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
