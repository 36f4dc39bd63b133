/*
 * Adapts one HomeActivity to two callback interfaces. Activity results are routed by index to one
 * of three login-result handlers, while the notification permission listener resumes deep link
 * handling whatever the index.
 */
package com.bralenor.loadingscreen;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class HomeActivityResultHandler implements ActivityResultCallback, NotificationPermissionDelegate.Listener {
    // Selects which HomeActivity callback this handler forwards to.
    public final int index;
    public final HomeActivity activity;

    public HomeActivityResultHandler(HomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.index) {
            case 0:
                HomeActivity.onLoginResultGoToProfile(activity, (ActivityResult) obj);
                return;
            case 1:
                HomeActivity.onLoginResultGoToDigitalWallet(activity, (ActivityResult) obj);
                return;
            // Any index other than 0 or 1 lands here, so a wrong index still produces a
            // login-result call rather than an error.
            default:
                HomeActivity.onLoginResultGoToProfileOrLogin(activity, (ActivityResult) obj);
                return;
        }
    }

    /**
     * Ignores index, so every instance triggers deep link handling when the permission flow ends,
     * whichever result handler it was built for.
     */
    @Override
    public void onNotificationPermissionFlowDone() {
        HomeActivity.handleDeepLinksOnLaunch(activity);
    }
}
