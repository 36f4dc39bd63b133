/*
 * Forwards step results and back presses from one CouponWizardActivity to its static handlers, so
 * a single object can be registered as both callbacks.
 */
package com.bralenor.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralenor.common.BaseActivity;

public final class CouponWizardListener implements BaseActivity.BackPressListener, ActivityResultCallback {
    public final CouponWizardActivity activity;

    public CouponWizardListener(CouponWizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        CouponWizardActivity.onWizardStepResult(this.activity, (ActivityResult) result);
    }

    @Override
    public boolean onHandleBackPress() {
        // The returned flag reports whether the wizard consumed the press.
        return CouponWizardActivity.onBackPressRequested(this.activity);
    }
}
