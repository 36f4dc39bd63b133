package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.SimpleCallback;
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderInfoCallback;
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderStatusCallback;
import com.bralenor.ecommerce.order.models.tracker.OptInGpsPushSmsRequest;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo;

/**
 * Order tracking (see ManagerFactory).
 */
public interface TrackerManager {

    /** The orders placed with the phone number and its extension (none when blank). */
    Response<TrackerOrderInfoCallback> getOrderTrackInfoByPhoneV2(String phone, String extension);

    /** The current state of an order found by getOrderTrackInfoByPhoneV2. */
    Response<TrackerOrderStatusCallback> trackOrderByTrackInfoV2(TrackerOrderInfo trackerOrderInfo);

    /** Opts the order's customer in to GPS tracking by push or SMS: status 0 done, -1 failed. */
    Response<SimpleCallback<Void>> optInGpsToPushOrSms(OptInGpsPushSmsRequest request);
}
