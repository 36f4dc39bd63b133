/*
 * Reads order-tracking data out of the string map carried by a push message. Both public methods
 * take that same extras map, and the package-private key constants name its entries. One method
 * checks whether the campaign entry matches a fixed check-in value. The other builds a TrackerInfo
 * when the required order and store keys are present, and returns null otherwise.
 */
package com.bralenor.notification;

import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.model.TrackerInfo;

import java.util.Map;

public final class PushUtil {

    static final String PUSH_EXTRA_STORE_ID = "StoreID";
    static final String PUSH_EXTRA_PHONE = "Phone";
    static final String PUSH_EXTRA_ORDER_KEY = "OrderKey";
    static final String PUSH_EXTRA_PULSE_ORDER_GUID_KEY = "PulseOrderGuid";
    static final String PUSH_EXTRA_STORE_ORDER_ID = "StoreOrderID";
    static final String PUSH_EXTRA_SERVICE_METHOD = "ServiceMethod";
    static final String DAS = "das";
    static final String PUSH_CAMPAIGN_EXTRA = "campaignExtra";
    static final String PUSH_CAMPAIGN_TRACKER = "tracker";

    private static final String PUSH_CAMPAIGN_PIE_PASS_CHECK_IN = "PiePass";

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private PushUtil() {
        //no-op
    }

    /**
     * The constant is on the left of equals, so a missing campaign entry gives false rather than
     * an exception; the map itself must be non-null.
     */
    public static boolean isPiePassCheckInConfirmationCampaign(Map<String, String> extras) {
        return PUSH_CAMPAIGN_PIE_PASS_CHECK_IN.equals(extras.get(PUSH_CAMPAIGN_EXTRA));
    }

    public static TrackerInfo parseTrackerPushExtras(Map<String, String> extras) {
        String storeId = extras.get(PUSH_EXTRA_STORE_ID);
        String orderKey = extras.get(PUSH_EXTRA_ORDER_KEY);
        String serviceMethodString = extras.get(PUSH_EXTRA_SERVICE_METHOD);
        String pulseOrderGuid = extras.get(PUSH_EXTRA_PULSE_ORDER_GUID_KEY);
        // "StoreOrderID" wins whenever that key exists, even with a null value. The lower-case
        // "StoreOrderId" is read only when the first key is absent. For example, a map holding
        // only StoreOrderId=42 yields "42".
        String storeOrderId = extras.containsKey(PUSH_EXTRA_STORE_ORDER_ID) ?
                extras.get(PUSH_EXTRA_STORE_ORDER_ID) : extras.get("StoreOrderId");
        String phone = extras.get(PUSH_EXTRA_PHONE);
        // Order key and store id are the only required fields. If either is blank or missing, the
        // method returns null. The GUID, service method, order id and phone may still be null on
        // the returned object.
        if (StringUtil.isNotBlank(orderKey) && StringUtil.isNotBlank(storeId)) {
            ServiceMethod serviceMethod = ServiceMethod.fromNameString(serviceMethodString);
            TrackerInfo trackerInfo = new TrackerInfo(orderKey, storeId, pulseOrderGuid, serviceMethod);
            trackerInfo.setOrderId(storeOrderId);
            trackerInfo.setPhoneNumber(phone);
            return trackerInfo;
        }

        return null;
    }
}
