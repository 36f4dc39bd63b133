package com.bralenor.deeplink;

import com.bralenor.common.BaseActivity;

/**
 * Runs a pending deep link step (DeepLinkManager) on the screen that reached it; the step is taken
 * off the pending ones, so it runs once. Nothing happens when no step with that number is pending.
 */
public final class DeepLinkActionHandler {

    private static DeepLinkActionHandler instance;

    private DeepLinkActionHandler() {
    }

    public static synchronized DeepLinkActionHandler getInstance() {
        if (instance == null) {
            instance = new DeepLinkActionHandler();
        }
        return instance;
    }

    public void executePendingAction(int step, BaseActivity activity) {
        DeepLinkAction action = DeepLinkManager.getInstance().takeAction(step);
        if (action != null) {
            action.execute(activity);
        }
    }

    public void executePendingAction(int step, com.bralenor.common.kt.BaseActivity activity) {
        executePendingActionKt(step, activity);
    }

    public void executePendingActionKt(int step, com.bralenor.common.kt.BaseActivity activity) {
        DeepLinkAction action = DeepLinkManager.getInstance().takeAction(step);
        if (action != null) {
            action.execute(activity);
        }
    }
}
