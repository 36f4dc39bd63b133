/*
 * Queries the version-2 tracker source with the session's market and locale and turns each answer
 * into a status. Each method returns a Response whose executor picks one callback method from that
 * status. The fetched list or order status is captured by the anonymous Response, so the request
 * runs when the method is called, not when a callback is set.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.exception.GpsOptInFailureException;
import com.bralenor.ecommerce.order.manager.TrackerManager;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.SimpleCallback;
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderInfoCallback;
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderStatusCallback;
import com.bralenor.ecommerce.order.manager.response.SimpleResponse;
import com.bralenor.ecommerce.order.models.tracker.OptInGpsPushSmsRequest;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;

import java.util.List;

/**
 * Order tracking through the tracker service (version 2).
 */
class TrackerSessionManager extends SessionManager implements TrackerManager {

    /**
     * Key under which a TrackerOrderInfo's actions map holds the track id.
     */
    private static final String TRACK_ACTION = "Track";

    TrackerSessionManager(Session session) {
        super(session);
    }

    @Override
    public Response<TrackerOrderInfoCallback> getOrderTrackInfoByPhoneV2(String phone, String extension) {
        List<TrackerOrderInfo> orders = DataProvider.getTrackerSourceV2()
                .getOrderTrackerInfoByPhone(getSession().getMarket(), getSession().getLocale(), phone, extension);
        // A null list is a failed request and an empty one means no orders for that phone; only a
        // non-empty list reaches onTrackerSuccess.
        int status = orders == null ? TrackerOrderInfoCallback.FAILURE
                : (orders.isEmpty() ? TrackerOrderInfoCallback.NO_ORDERS_FOUND : TrackerOrderInfoCallback.SUCCESS);
        return new Response<TrackerOrderInfoCallback>(status) {
            @Override
            public CallbackExecutor<TrackerOrderInfoCallback> setCallback(TrackerOrderInfoCallback callback) {
                return new CallbackExecutor<TrackerOrderInfoCallback>(callback, getStatus()) {
                    @Override
                    protected void execute(TrackerOrderInfoCallback callback) {
                        if (getStatus() == TrackerOrderInfoCallback.SUCCESS) {
                            callback.onTrackerSuccess(orders);
                        } else if (getStatus() == TrackerOrderInfoCallback.NO_ORDERS_FOUND) {
                            callback.onTrackerNoOrdersFound();
                        } else {
                            callback.onTrackerFailure();
                        }
                    }
                };
            }
        };
    }

    @Override
    public Response<TrackerOrderStatusCallback> trackOrderByTrackInfoV2(TrackerOrderInfo trackerOrderInfo) {
        // When the info, its actions map or the Track entry is missing, no request is made and the
        // status becomes FAILURE.
        String trackId = trackerOrderInfo == null || trackerOrderInfo.getActions() == null
                ? null : trackerOrderInfo.getActions().get(TRACK_ACTION);
        TrackerOrderStatus orderStatus = trackId == null ? null : DataProvider.getTrackerSourceV2()
                .getOrderStatusByTrackId(getSession().getMarket(), getSession().getLocale(), trackId);
        // A null status from the service is reported the same way as a skipped request, as
        // FAILURE.
        return new Response<TrackerOrderStatusCallback>(orderStatus == null
                ? TrackerOrderStatusCallback.FAILURE : TrackerOrderStatusCallback.SUCCESS) {
            @Override
            public CallbackExecutor<TrackerOrderStatusCallback> setCallback(TrackerOrderStatusCallback callback) {
                return new CallbackExecutor<TrackerOrderStatusCallback>(callback, getStatus()) {
                    @Override
                    protected void execute(TrackerOrderStatusCallback callback) {
                        if (getStatus() == TrackerOrderStatusCallback.SUCCESS) {
                            callback.onTrackerSuccess(orderStatus);
                        } else {
                            callback.onTrackerFailure();
                        }
                    }
                };
            }
        };
    }

    /**
     * A GpsOptInFailureException becomes status -1, which SimpleResponse turns into
     * onRequestFailure. On success no result is passed, so onSuccess receives null. Other
     * exceptions are not caught here.
     */
    @Override
    public Response<SimpleCallback<Void>> optInGpsToPushOrSms(OptInGpsPushSmsRequest request) {
        try {
            DataProvider.getTrackerSourceV2().optInGpsToPushOrSms(getSession().getMarket(), getSession().getLocale(), request);
            return new SimpleResponse<>(0);
        } catch (GpsOptInFailureException e) {
            return new SimpleResponse<>(-1);
        }
    }
}
