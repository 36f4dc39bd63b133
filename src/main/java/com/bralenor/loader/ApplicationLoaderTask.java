package com.bralenor.loader;

import com.bralenor.MobileAppSession;

import java.util.concurrent.CountDownLatch;

/**
 * {@link ApplicationLoaderTask} represents a {@link Runnable} abstract implementation of an
 * application loading task.
 */
abstract class ApplicationLoaderTask
        implements Runnable {

    private final MobileAppSession mSession;

    private CountDownLatch mCountDownLatch;

    /**
     * Constructor
     *
     * @param session the session the task works on
     */
    public ApplicationLoaderTask(MobileAppSession session) {

        this.mSession = session;
    }

    /**
     * Executes the task.
     */
    public abstract void executeTask(MobileAppSession session);

    /**
     * @return the load status of this task
     */
    public abstract int getStatus();

    /**
     * @return Boolean true if task should execute, false otherwise.
     */
    public abstract boolean shouldExecute();

    /**
     * The latch is counted down even when the task is skipped, so a waiter on a set of tasks is
     * not left blocked by one that chose not to run.
     */
    @Override
    public void run() {

        if (this.shouldExecute()) {
            this.executeTask(mSession);
        }

        // The latch is optional; tasks run without one when nobody waits on them.
        if (mCountDownLatch != null) {
            mCountDownLatch.countDown();
        }
    }

    /**
     * Must be set before the task is submitted, otherwise run may finish without counting down.
     */
    public void setCountDownLatch(CountDownLatch countDownLatch) {

        this.mCountDownLatch = countDownLatch;
    }

    public MobileAppSession getSession() {

        return this.mSession;
    }
}
