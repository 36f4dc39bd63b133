/*
 * Adapts a BaseActivity to two callback interfaces: toolbar home-button clicks and activity
 * results are both passed straight on to the activity.
 */
package com.bralenor.common;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralenor.views.ToolBarView;

public final class ActivityCallbacks implements ActivityResultCallback, ToolBarView.OnHomeButtonClickListener {
    public final BaseActivity activity;

    public ActivityCallbacks(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomeButtonClicked() {
        activity.onHomeButtonClick();
    }

    @Override
    public void onActivityResult(Object it) {
        // The raw callback receives an Object and casts it, so it must only be registered for a
        // contract that yields an ActivityResult.
        BaseActivity.onRegisteredActivityResult(activity, (ActivityResult) it);
    }
}
