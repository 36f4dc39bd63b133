/*
 * A single callback object that serves several SDK listener interfaces. The field value carries
 * the string each path needs, and type picks the branch in the methods that have more than one.
 * onFailure passes value and the exception to DCDHelper's geofence-failure handler. The Marketing
 * Cloud ready callback forwards value together with the SDK instance. The SFMC ready callback
 * passes value to one of two SalesForceHelperKt functions. onFailure, b and the Marketing Cloud
 * ready callback ignore type, while construct() and the SFMC ready callback depend on it.
 */
package com.bralenor.notification;

import com.bralenor.storecheckin.duc.geofence.DCDHelper;
import com.facebook.appevents.cloudbridge.e;
import com.facebook.internal.g;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.nimbusds.jose.shaded.gson.internal.n;
import com.nimbusds.jose.shaded.gson.k;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;

import org.json.JSONException;

public final class ReadyCallback implements MarketingCloudSdk.WhenReadyListener, SFMCSdkReadyListener,
        OnFailureListener, g, ObjectConstructor, n {
    public final int type;
    public final String value;

    public ReadyCallback(String str, int i) {
        this.type = i;
        this.value = str;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        DCDHelper.onStoreGeofenceFailed(this.value, exc);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Types 5 to 10 each return the result of one ConstructorConstructor helper called with
        // value; for example, type 8 returns ConstructorConstructor.q(value). Types 11 to 14 and
        // every other type throw k with value. So an instance built with type 1 for the SDK path
        // throws here if used as an ObjectConstructor.
        switch (this.type) {
            case 5:
                return ConstructorConstructor.o(this.value);
            case 6:
                return ConstructorConstructor.n(this.value);
            case 7:
                return ConstructorConstructor.k(this.value);
            case 8:
                return ConstructorConstructor.q(this.value);
            case 9:
                return ConstructorConstructor.d(this.value);
            case 10:
                return ConstructorConstructor.u(this.value);
            case 11:
                throw new k(this.value);
            case 12:
                throw new k(this.value);
            case 13:
                throw new k(this.value);
            case 14:
                throw new k(this.value);
            default:
                throw new k(this.value);
        }
    }

    @Override // com.facebook.internal.g
    public final void b(boolean enabled) {
        boolean isComplete;
        String str = this.value;
        // Nothing is done when enabled is false.
        if (enabled) {
            try {
                com.facebook.internal.instrument.errorreport.a errorReport = new com.facebook.internal.instrument.errorreport.a(str);
                if (errorReport.b != null && errorReport.c != null) {
                    isComplete = true;
                } else {
                    isComplete = false;
                }
                // e.D is called only when both fields b and c of the object built from value are
                // non-null. Any exception raised in this block is caught and dropped, so b()
                // always returns normally.
                if (isComplete) {
                    e.D(errorReport.a, errorReport.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override // com.salesforce.marketingcloud.MarketingCloudSdk.WhenReadyListener
    public final void ready(MarketingCloudSdk marketingCloudSdk) {
        DominosFirebaseMessagingService.forwardNewToken(this.value, marketingCloudSdk);
    }

    @Override // com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
    public final void ready(SFMCSdk sdk) throws JSONException {
        // Only type 1 passes value to applyCustomerId. Every other type, including those used by
        // construct(), goes to applyInAppMessage.
        switch (this.type) {
            case 1:
                SalesForceHelperKt.applyCustomerId(this.value, sdk);
                return;
            default:
                SalesForceHelperKt.applyInAppMessage(this.value, sdk);
                return;
        }
    }
}
