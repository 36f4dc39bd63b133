// Stand-in for com.salesforce.marketingcloud:marketingcloudsdk (MarketingCloudSdk), not served.
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import java.util.ArrayList;
import java.util.List;

/** The push SDK: ready once SFMCSdk.configure was given a push module config; requests made before then wait. */
public class MarketingCloudSdk {
    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final PushMessageManager pushMessageManager;

    private MarketingCloudSdk(Context context, MarketingCloudConfig config) {
        this.pushMessageManager = new PushMessageManager(context, config);
    }

    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (waiting) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    /** Called by SFMCSdk.configure. */
    public static void init(Context context, MarketingCloudConfig config) {
        List<WhenReadyListener> ready;
        MarketingCloudSdk sdk = new MarketingCloudSdk(context.getApplicationContext(), config);
        synchronized (waiting) {
            instance = sdk;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (WhenReadyListener listener : ready) listener.ready(sdk);
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}
