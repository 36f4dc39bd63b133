/*
 * Runs a callback's work on a newly started thread for each start call and returns nothing to the
 * caller.
 */
package com.bralenor.loader;

public class BackgroundTask {
    public interface BackgroundTaskCallback {

        void onExecuteInBackground();
    }

    public void start(BackgroundTaskCallback callback) {
        Runnable taskRunnable = callback::onExecuteInBackground;
        Thread thread = new Thread(taskRunnable);
        thread.start();
    }
}
