/*
 * Lazily creates one shared thread pool sized to the device's processor count, and runs
 * application loading tasks and plain runnables on it.
 */
package com.bralenor.loader;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * {@link ApplicationLoaderExecutor} represents a Singleton wrapper that encapsulates a {@link
 * ThreadPoolExecutor} .
 */
class ApplicationLoaderExecutor {

    private static ApplicationLoaderExecutor sInstance;

    private final ThreadPoolExecutor mLoaderExecutor;

    /**
     * The queue is unbounded, so once every core thread is busy further tasks wait here instead of
     * being rejected.
     */
    private final BlockingQueue<Runnable> mLoaderQueue = new LinkedBlockingQueue<Runnable>();

    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    private static final int KEEP_ALIVE_TIME = 1;

    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    public void executeTask(ApplicationLoaderTask task) {

        this.mLoaderExecutor.execute(task);
    }

    public void executeTask(Runnable task) {

        this.mLoaderExecutor.execute(task);
    }

    public ApplicationLoaderExecutor() {

        int core = NUMBER_OF_CORES;
        // Core and maximum sizes are equal, so the pool never grows past the processor count; on a
        // four-core device at most four tasks run at once.
        this.mLoaderExecutor = new ThreadPoolExecutor(core, core, KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT, mLoaderQueue);
    }

    public static ApplicationLoaderExecutor getInstance() {

        if (sInstance == null) {
            sInstance = new ApplicationLoaderExecutor();
        }

        return sInstance;
    }

}
