/*
 * Links the logged-in customer id to SalesForceHelperKt.registerCustomerId. A lazily created
 * single instance registers with AnalyticsManager through setup, and processEvent acts only on
 * "User Logged In" events whose type is not 2.
 */
package com.bralenor.analytics;

import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.notification.SalesForceHelperKt;

public class PushAnalyticsProcessor extends AnalyticsProcessor {

    private static PushAnalyticsProcessor mInstance = null;

    private PushAnalyticsProcessor() {
    }

    /**
     * Created on first call and reused after that.
     */
    public static PushAnalyticsProcessor getInstance() {
        if (mInstance == null) {
            mInstance = new PushAnalyticsProcessor();
        }
        return mInstance;
    }

    /**
     * Processes analytics events
     */
    @Override
    public void processEvent(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent == null) {
            return;
        }

        // Type 2 events are skipped. For other types eventData must be non-null, since it is read
        // without a check.
        if (analyticsEvent.eventType != 2) {
            String eventType = (String)analyticsEvent.eventData.get("event_name");
            if(StringUtil.equals(eventType, "User Logged In")) {
                String userId = (String) analyticsEvent.eventData.get("user_id");
                // Null or blank ids leave the registered customer unchanged.
                if (StringUtil.isNotBlank(userId)) {
                    processChangeUser(userId);
                }
            }
        }
    }

    private void processChangeUser(String id) {
        SalesForceHelperKt.registerCustomerId(id);
    }

    public void setup() {
        AnalyticsManager.INSTANCE.register(this);
    }
}
