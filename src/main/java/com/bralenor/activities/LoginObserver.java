package com.bralenor.activities;

import androidx.lifecycle.Observer;

import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.ecommerce.order.manager.callback.Response;

/**
 * Observer for LoginActivity. 0 login result (kotlin.Pair), 1 customer save (Response), any other
 * index logout status (LoadingDataStatus).
 */
public final class LoginObserver implements Observer {
    // Selects which activity handler receives the change.
    public final int caseIndex;
    public final LoginActivity activity;

    public LoginObserver(LoginActivity loginActivity, int i) {
        this.caseIndex = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object event) {
        switch (this.caseIndex) {
            case 0:
                this.activity.invokeProcessLoginResult((kotlin.Pair) event);
                return;
            case 1:
                this.activity.saveCustomerWithLoyalty((Response) event);
                return;
            default:
                this.activity.invokeLogoutStatusChange((LoadingDataStatus) event);
                return;
        }
    }
}
