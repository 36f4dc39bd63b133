package com.bralenor;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.salesforce.marketingcloud.MarketingCloudSdk;

/**
 * Listener for the Marketing Cloud SDK ready callback and a task completion,
 * both forwarded to the App.
 */
public final class AppInitListener implements MarketingCloudSdk.WhenReadyListener, OnCompleteListener {

    /**
     * The same App receives both callbacks, so one listener instance can be registered with both
     * the Marketing Cloud SDK and the token task.
     */
    private final App app;

    /**
     * Constructor for AppInitListener.
     * @param app the Application instance
     */
    public AppInitListener(App app) {
        this.app = app;
    }

    @Override
    public void onComplete(Task task) {
        // Passes the finished task on to App without checking it, so success and failure are both
        // handled there.
        app.handlePushTokenTask(task);
    }

    @Override
    public void ready(MarketingCloudSdk sdk) {
        // Runs once the Marketing Cloud SDK is ready, so App can hand the push token to it.
        app.applyPushTokenToSdk(sdk);
    }
}
