/*
 * Serves a TrackerActivity as both an activity-result callback and a SimpleAlertDialog
 * positive-button listener. The result path hands the ActivityResult to the delayed-account
 * handler; the positive button shows a toast and restarts polling.
 */
package com.bralenor.tracker.main;

import androidx.activity.result.ActivityResult;

import com.bralenor.dialogs.SimpleAlertDialog;

public final class TrackerActivityListener implements androidx.activity.result.ActivityResultCallback, SimpleAlertDialog.PositiveButtonListener {
    public final TrackerActivity activity;

    public TrackerActivityListener(TrackerActivity trackerActivity) {
        this.activity = trackerActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        TrackerActivity.handleDelayedAccountResult(this.activity, (ActivityResult) obj);
    }

    @Override // com.bralenor.dialogs.SimpleAlertDialog.PositiveButtonListener
    public void onAlertPositiveButtonClicked() {
        TrackerActivity.showToastAndRestartPolling(this.activity);
    }
}
