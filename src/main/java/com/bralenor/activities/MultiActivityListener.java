/*
 * Serves callbacks for five different screens from one class, so what target means depends on
 * which interface is invoked and on caseIndex. Fragment results always go to
 * HistoricalListActivity and activity results to SettingsActivity regardless of the index, while
 * toolbar buttons and back presses branch on it.
 */
package com.bralenor.activities;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.p1;

import com.bralenor.common.BaseActivity;
import com.bralenor.fragments.profile.ChangePasswordFragment;
import com.bralenor.views.ToolBarView;

public final class MultiActivityListener implements BaseActivity.BackPressListener,
        ToolBarView.ExtraButtonClickListener, p1, ActivityResultCallback {
    // Selects which target handler receives the callback.
    public final int caseIndex;
    /**
     * Cast at call time; for example, caseIndex 1 with a toolbar click needs an
     * EditCreditCardActivity, while caseIndex 0 with a back press needs a DeliveryActivity.
     */
    public final Object target;

    public MultiActivityListener(Object target, int i) {
        this.caseIndex = i;
        this.target = target;
    }

    @Override
    public void f(Bundle result, String requestKey) {
        HistoricalListActivity.onFragmentResultReceived((HistoricalListActivity) this.target, requestKey, result);
    }

    @Override
    public void onActivityResult(Object result) {
        SettingsActivity.onLoginResult((SettingsActivity) this.target, (ActivityResult) result);
    }

    @Override
    public void onButtonClicked() {
        switch (this.caseIndex) {
            case 1:
                EditCreditCardActivity.onToolbarSaveClicked((EditCreditCardActivity) this.target);
                return;
            // Any index other than 1 treats target as a ChangePasswordFragment, not an activity.
            default:
                ProfileActivity.changePasswordFromToolbar((ChangePasswordFragment) this.target);
                return;
        }
    }

    @Override
    public boolean onHandleBackPress() {
        switch (this.caseIndex) {
            case 0:
                return DeliveryActivity.onBackPressRequested((DeliveryActivity) this.target);
            default:
                return PaymentActivity.onBackPressRequested((PaymentActivity) this.target);
        }
    }
}
