/*
 * Maps three callback interfaces (activity results, toolbar cancel and back presses) onto static
 * handlers of one AddCreditCardActivity, so a single object can be registered for all three.
 */
package com.bralenor.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralenor.common.BaseActivity;
import com.bralenor.views.ToolBarView;

public final class AddCreditCardListener implements BaseActivity.BackPressListener,
        ToolBarView.CancelButtonClickListener, ActivityResultCallback {
    public final AddCreditCardActivity activity;

    public AddCreditCardListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The untyped result is cast to ActivityResult, and any other object type throws
        // ClassCastException.
        AddCreditCardActivity.onCardScanResult(this.activity, (ActivityResult) result);
    }

    @Override
    public void onCancelButtonClicked() {
        AddCreditCardActivity.onToolbarCancelClicked(this.activity);
    }

    @Override
    public boolean onHandleBackPress() {
        // Returns the activity's answer unchanged, so the activity decides whether the press is
        // consumed.
        return AddCreditCardActivity.onBackPressRequested(this.activity);
    }
}
