/*
 * Connects activity results, back presses and the Play services location-settings task to
 * StoreListActivity. Only activity results branch on caseIndex: 0 for location settings, 1 for
 * location permission and any other index for the store profile. The success, failure and
 * back-press callbacks forward the same way for every instance.
 */
package com.bralenor.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralenor.common.BaseActivity;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class StoreListCallbacks implements ActivityResultCallback, BaseActivity.BackPressListener,
        OnSuccessListener, OnFailureListener {
    // Selects which activity handler receives the activity result.
    public final int caseIndex;
    public final StoreListActivity activity;

    public StoreListCallbacks(StoreListActivity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (this.caseIndex) {
            case 0:
                StoreListActivity.onLocationSettingsResult(this.activity, (ActivityResult) result);
                return;
            case 1:
                StoreListActivity.onLocationPermissionResult(this.activity, (ActivityResult) result);
                return;
            // Index 2, and any value outside 0 and 1, ends up here.
            default:
                StoreListActivity.onStoreProfileResult(this.activity, (ActivityResult) result);
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is passed through unchanged for the activity to inspect.
        StoreListActivity.onLocationSettingsFailure(this.activity, exception);
    }

    @Override
    public boolean onHandleBackPress() {
        return StoreListActivity.onBackPressRequested(this.activity);
    }

    @Override
    public void onSuccess(Object response) {
        // The response is cast to LocationSettingsResponse, so this listener only suits a
        // location-settings task.
        StoreListActivity.onLocationSettingsSuccess(this.activity, (LocationSettingsResponse) response);
    }
}
