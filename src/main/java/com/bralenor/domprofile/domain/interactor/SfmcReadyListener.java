/*
 * Listener given to the Salesforce Marketing Cloud SDK. When the SDK reports ready, it passes the
 * SDK instance, the login flag and the user type to one of two onSdkReady routines, chosen by
 * kind.
 */
package com.bralenor.domprofile.domain.interactor;

import com.bralenor.notification.SalesForceHelperKt;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;

import org.json.JSONException;

public final class SfmcReadyListener implements SFMCSdkReadyListener {
    public final int kind;
    public final boolean isLoggedIn;
    public final String userType;

    public SfmcReadyListener(int kind, String userType, boolean isLoggedIn) {
        this.kind = kind;
        this.isLoggedIn = isLoggedIn;
        this.userType = userType;
    }

    @Override // com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
    public final void ready(SFMCSdk sdk) throws JSONException {
        // Only kind 0 reaches the interactor; every other value goes to the helper.
        switch (this.kind) {
            case 0:
                SalesforcePushNotificationInteractorImpl.onSdkReady(this.isLoggedIn, this.userType, sdk);
                break;
            default:
                SalesForceHelperKt.onSdkReady(this.isLoggedIn, this.userType, sdk);
                break;
        }
    }
}
