/*
 * Drives startup on the calling thread: it checks the network, handles any deep link, loads
 * configuration, and then runs the primary and secondary task pools. Each outcome goes to the
 * listener as an int state. The listener supplies every task and pool, and a getter that returns
 * null skips that stage. processTasks gives every task in a pool one shared latch and blocks until
 * the latch reaches zero, so each stage ends before the next starts. States reported are 0 with no
 * network, 2 for a deep link that ends loading, any non-proceeding config status, then 6, 5 or 7
 * after the primary pool and 5 or 8 after the secondary pool.
 */
package com.bralenor.loader;

import android.content.Context;

import com.bralenor.android.sdk.common.ConnectionUtilProvider;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.utils.BuildConfigUtil;

import java.util.concurrent.CountDownLatch;

class ApplicationLoader {
    private static final String TAG = ApplicationLoader.class.getSimpleName();

    /**
     * Supplies the tasks for each stage and receives state changes; setup calls each getter at
     * most once, in stage order, and only for stages it reaches.
     */
    interface ApplicationLoaderListener {
        ConfigurationLoadTask getConfigLoadTask();

        ApplicationLoaderTask[] getConfigLoadTaskPool();

        DeepLinkLoadTask getDeepLinkLoadTask();

        FacebookLoadTask getFacebookLoadTask();

        /**
         * autoTrackEnabled arrives false when the deep link task reported a dinner-bell link
         * (status 10).
         */
        ApplicationLoaderTask[] getPrimaryTaskPool(boolean autoTrackEnabled);

        ApplicationLoaderTask[] getSecondaryTaskPool();

        void onLoadStateChanged(int state);

        void onLoadStateChanged(int state, TrackerOrderStatus trackerOrderStatus);
    }

    //Iterates through the tasks that need to execute, assigns countdown latch to each task & executes the task.
    private void processTasks(ApplicationLoaderTask[] applicationLoaderTasks) {
        // A null pool is a no-op and does not wait; an empty array gives a latch of zero, so await
        // returns at once.
        if (applicationLoaderTasks == null) {
            return;
        }

        ApplicationLoaderExecutor executor = ApplicationLoaderExecutor.getInstance();
        // The latch is sized to the task count, so three tasks need three count-downs before await
        // returns.
        CountDownLatch latch = new CountDownLatch(applicationLoaderTasks.length);
        for (ApplicationLoaderTask task : applicationLoaderTasks) {
            task.setCountDownLatch(latch);
            executor.executeTask(task);
        }

        try {
            latch.await();
        } catch (InterruptedException exception) {
            // Interruption becomes an unchecked exception, which ends setup without reporting any
            // state.
            throw new RuntimeException("Latch failure on Application Loader");
        }
    }

    void setup(Context context, ApplicationLoaderListener listener) {
        // With no network, state 0 is reported and setup stops before any task getter is called.
        if (!ConnectionUtilProvider.getInstance().getConnectionUtil().isNetworkAvailable(context)) {
            listener.onLoadStateChanged(0);
            return;
        }

        DeepLinkLoadTask deepLinkLoadTask = listener.getDeepLinkLoadTask();
        boolean dinnerBellDeepLink = false;
        if (deepLinkLoadTask != null) {
            BuildConfigUtil.isDebugMode();
            // Called directly on this thread before configuration, so its status decides whether
            // loading continues.
            deepLinkLoadTask.run();

            // Status 10 marks a dinner-bell link, which continues loading but turns off
            // auto-tracking for the primary pool. Status 2 reports state 2 and ends setup, and any
            // other status, such as 9, continues normally.
            if (deepLinkLoadTask.getStatus() == 10) {
                dinnerBellDeepLink = true;
            } else if (deepLinkLoadTask.getStatus() == 2) {
                listener.onLoadStateChanged(2);
                return;
            }
        }

        //Check if configuration task needs to be executed in parallel with other tasks
        ApplicationLoaderTask[] configLoadTaskPool = listener.getConfigLoadTaskPool();
        ConfigurationLoadTask configLoadTask;
        // Without a pool the single config task runs directly. With a pool, element 0 must be the
        // ConfigurationLoadTask, since it is cast and its status read below; an empty pool would
        // fail on that index.
        if (configLoadTaskPool == null) {
            configLoadTask = listener.getConfigLoadTask();
            BuildConfigUtil.isDebugMode();
            configLoadTask.run();
        } else {
            BuildConfigUtil.isDebugMode();
            processTasks(configLoadTaskPool);
            configLoadTask = (ConfigurationLoadTask) configLoadTaskPool[0];
        }

        // Read once for the branch below; the later checks call getStatus again.
        int status = configLoadTask.getStatus();

        //Proceed if config task state is Ordering/Upgrade availability
        if (status == 9 || status == 5) {

            //load facebook task if not null
            FacebookLoadTask facebookTask = listener.getFacebookLoadTask();
            if (facebookTask != null) {
                BuildConfigUtil.isDebugMode();
                facebookTask.run();
            }

            BuildConfigUtil.isDebugMode();
            ApplicationLoaderTask[] primaryTaskPool = listener.getPrimaryTaskPool(!dinnerBellDeepLink);
            processTasks(primaryTaskPool);

            TrackerOrderStatus trackerOrderStatus = null;
            // Only element 0 is inspected, so a non-null pool must be non-empty, and a tracker
            // status is found only when the customer task sits first.
            if (primaryTaskPool != null && primaryTaskPool[0] instanceof CustomerLoadTask) {
                CustomerLoadTask customerLoadTask = (CustomerLoadTask) primaryTaskPool[0];
                trackerOrderStatus = customerLoadTask.getTrackerOrderStatus();
            }

            // Precedence is tracker status first (6), then an upgrade recommendation (5), else 7;
            // config status 5 together with a tracker status still reports 6.
            if (trackerOrderStatus != null) {
                BuildConfigUtil.isDebugMode();
                listener.onLoadStateChanged(6, trackerOrderStatus);
            } else if (configLoadTask.getStatus() == 5) {
                BuildConfigUtil.isDebugMode();
                listener.onLoadStateChanged(5);
            } else {
                BuildConfigUtil.isDebugMode();
                listener.onLoadStateChanged(7);
            }
        } else {
            // Any other config status, such as 1 for a missing configuration or 4 for a required
            // upgrade, is reported as the state and setup ends.
            listener.onLoadStateChanged(status);
            return;
        }

        //Secondary task pool runs after the primary state has been reported
        ApplicationLoaderTask[] secondaryTaskPool = listener.getSecondaryTaskPool();
        // A null or empty secondary pool leaves the primary-stage state as the last one reported.
        if (secondaryTaskPool != null && secondaryTaskPool.length > 0) {
            BuildConfigUtil.isDebugMode();
            processTasks(secondaryTaskPool);

            // With config status 5, 5 is reported again instead of 8, so the listener can see 5
            // twice in one run.
            if (configLoadTask.getStatus() == 5) {
                BuildConfigUtil.isDebugMode();
                listener.onLoadStateChanged(5);
            } else {
                BuildConfigUtil.isDebugMode();
                listener.onLoadStateChanged(8);
            }
        }
    }
}
