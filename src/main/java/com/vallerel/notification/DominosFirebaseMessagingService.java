/*
 * Receives Firebase Cloud Messaging callbacks and forwards them. Incoming messages that Marketing
 * Cloud recognizes as its own go to its push message manager; any other message gets no handling
 * here. New tokens go to DOMApplication.registerPushToken, the same path as the token fetched at
 * startup.
 */
package com.vallerel.notification;

import android.app.Application;

import com.vallerel.DOMApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import com.google.firebase.messaging.RemoteMessage;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import unnamed.SfmcComponent;

public final class DominosFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * SYNCHRONIZED mode makes concurrent first accesses resolve the component from Koin only once;
     * later reads reuse it.
     */
    public final Lazy<SfmcComponent> cloudSdkLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (SfmcComponent) ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(SfmcComponent.class), null, null));

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Reading the lazy value on each message makes sure the component has been resolved before
        // any push is handled.
        SfmcComponent sfmcComponent = this.cloudSdkLazy.getValue();
        sfmcComponent.getClass();
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            MarketingCloudSdk.requestSdk(sdk -> sdk.getPushMessageManager().handleMessage(remoteMessage));
        }
    }

    @Override
    public final void onNewToken(String token) {
        Application application = getApplication();
        ((DOMApplication) application).registerPushToken(token);
    }
}
