package com.bralenor.handlers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * The older app's session timer: started once the app has loaded, restarted by every touch
 * (updateSessionTimer), it runs out after the configuration's inactive time limit (minutes). The
 * screen in front registers itself (setTimeOutInterface, on resume) and is told; a time-out that
 * happens while no screen is registered (the app in the background) is told to the next screen that
 * registers.
 */
public final class SessionTimeOutHandler {

    /** The limit until the configuration gives one, in minutes. */
    private static final int DEFAULT_INACTIVE_TIME_LIMIT = 30;

    private static SessionTimeOutHandler instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOut = this::onTimeOut;
    private SessionTimeOutInterface timeOutInterface;
    private int inactiveTimeLimit = DEFAULT_INACTIVE_TIME_LIMIT;
    private boolean running;
    private boolean timedOut;

    private SessionTimeOutHandler() {
    }

    public static synchronized SessionTimeOutHandler getInstance() {
        if (instance == null) {
            instance = new SessionTimeOutHandler();
        }
        return instance;
    }

    /** The inactive time limit in minutes; a limit of 0 or less keeps the current one. */
    public void setInactiveTimeLimit(int minutes) {
        if (minutes > 0) {
            inactiveTimeLimit = minutes;
        }
    }

    /** Starts (or restarts) the timer. */
    public void startSessionTimer() {
        running = true;
        timedOut = false;
        schedule();
    }

    /** Restarts a running timer (user activity); nothing before startSessionTimer or after a time-out. */
    public void updateSessionTimer() {
        if (running) {
            schedule();
        }
    }

    public void setTimeOutInterface(SessionTimeOutInterface timeOutInterface) {
        this.timeOutInterface = timeOutInterface;
        if (timedOut && timeOutInterface != null) {
            timedOut = false;
            timeOutInterface.onSessionTimeOut();
        }
    }

    public void clearTimeOutInterface() {
        timeOutInterface = null;
    }

    private void schedule() {
        handler.removeCallbacks(timeOut);
        handler.postDelayed(timeOut, TimeUnit.MINUTES.toMillis(inactiveTimeLimit));
    }

    private void onTimeOut() {
        running = false;
        if (timeOutInterface != null) {
            timeOutInterface.onSessionTimeOut();
        } else {
            timedOut = true;
        }
    }
}
