/*
 * Forwards login activity results, alert dismissal and back presses to instance methods of one
 * LoginActivity, so a single object can be registered for all three callbacks.
 */
package com.bralenor.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralenor.common.BaseActivity;
import com.bralenor.dialogs.SimpleAlertDialog;

public final class LoginListener2 implements SimpleAlertDialog.DismissListener, ActivityResultCallback,
        BaseActivity.BackPressListener {
    public final LoginActivity activity;

    public LoginListener2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is cast to ActivityResult, and other types throw ClassCastException.
        this.activity.invokeActivityResult((ActivityResult) result);
    }

    @Override
    public void onAlertDismissed() {
        this.activity.invokeLogoutIfProfiled();
    }

    @Override
    public boolean onHandleBackPress() {
        // The activity's return value decides whether the press is consumed.
        return this.activity.invokeHandleOnBackPress();
    }
}
