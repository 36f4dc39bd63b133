/*
 * Bundles the sign-in result callback, the sign-in view click and the back-press hook for one
 * AddressTypeActivity. Each is forwarded to a static handler that takes the activity as its first
 * argument.
 */
package com.bralenor.activities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralenor.common.BaseActivity;
import com.bralenor.views.SignInView;

public final class AddressTypeListener implements ActivityResultCallback, SignInView.SignInClickListener,
        BaseActivity.BackPressListener {
    public final AddressTypeActivity activity;

    public AddressTypeListener(AddressTypeActivity outersActivity) {
        this.activity = outersActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is cast to ActivityResult before forwarding.
        AddressTypeActivity.onSignInResult(this.activity, (ActivityResult) result);
    }

    @Override
    public boolean onHandleBackPress() {
        // The handler's boolean is returned as-is and says whether the press was consumed.
        return AddressTypeActivity.onBackPressRequested(this.activity);
    }

    @Override
    public void onSignInClicked() {
        AddressTypeActivity.onSignInViewClicked(this.activity);
    }
}
