package com.vallerel.notification;

import android.app.Application;

import com.vallerel.DOMApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import unnamed.LazyFactory;
import unnamed.RemoteMessage;
import unnamed.LazyMode;
import unnamed.SfmcComponent;
import unnamed.LazyHolder;
import unnamed.CloudSdkInitializer;
import unnamed.PushMessageCallback;

public final class DominosFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The component is created on first use and at most once. Synchronized mode guards the case
     * where messages and token callbacks arrive on different threads.
     */
    public final LazyHolder cloudSdkLazy = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new CloudSdkInitializer(this, 11));

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        SfmcComponent sfmcComponent = (SfmcComponent) this.cloudSdkLazy.getValue();
        sfmcComponent.getClass();
        // Only Marketing Cloud pushes are forwarded. Every other message is ignored here.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            MarketingCloudSdk.requestSdk(new PushMessageCallback(remoteMessage, 6));
        }
    }

    @Override
    public final void onNewToken(String str) {
        // The cast requires the application class to be DOMApplication, otherwise it throws
        // ClassCastException.
        Application application = getApplication();
        ((DOMApplication) application).registerPushToken(str);
    }
}
