package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.exception.GpsOptInFailureException;
import com.bralenor.ecommerce.order.models.tracker.DriverInformation;
import com.bralenor.ecommerce.order.models.tracker.OptInGpsPushSmsRequest;
import com.bralenor.ecommerce.order.models.tracker.StoreTrackerStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.models.tracker.TripData;

import java.util.List;
import java.util.Locale;

/**
 * The type TrackerV2 data source
 * <p>
 * This is how we get information around an order status.
 * This data source specifies the base methods to work with the tracking service.
 */
public abstract class TrackerDataSourceV2 extends HttpDataSource {

    /**
     * Instantiates a new TrackerV2 data source.
     *
     * @param rootURL the base URL to configure the api to
     */
    public TrackerDataSourceV2(String rootURL) {
        // Stores rootURL as the base for the second tracker service. This is a separate class from
        // TrackerDataSource and is configured independently, so each one needs its own root URL.
        // Order lookups here return typed status or info objects instead of a TrackerResult.
        // optInGpsToPushOrSms is the only method that declares a checked exception,
        // GpsOptInFailureException, so callers must handle failures of that request.
        super(rootURL);
    }

    /**
     * Get Order Status by Track ID.
     *
     * @param market   the market
     * @param locale   the locale
     * @param trackId  the track id
     * @return the order tracker status
     */
    public abstract TrackerOrderStatus getOrderStatusByTrackId(Market market, Locale locale, String trackId);

    /**
     * Get order status by phone number.
     *
     * @param market  the market
     * @param locale  the locale
     * @param phone   the phone
     * @return the orders by phone
     */
    public abstract List<TrackerOrderInfo> getOrderTrackerInfoByPhone(Market market, Locale locale, String phone);

    /**
     * Get order status by phone number and the phone's extension (none when blank).
     */
    public abstract List<TrackerOrderInfo> getOrderTrackerInfoByPhone(Market market, Locale locale, String phone, String extension);

    /**
     * Get driver information for a trip
     *
     * @param market  the market
     * @param locale  the locale
     * @param tripId  the trip id
     * @param storeId the store id
     * @return the driver information
     */
    public abstract DriverInformation getDriverInformation(Market market, Locale locale, String tripId, String storeId);

    /**
     * OptInGpsToPushOrSms data.
     *
     * @param market  the market
     * @param locale  the locale
     * @param request the request
     * @throws GpsOptInFailureException the gps opt in failure exception
     */
    public abstract void optInGpsToPushOrSms(Market market, Locale locale, OptInGpsPushSmsRequest request) throws GpsOptInFailureException;

    /**
     * Get TripData data.
     *
     * @param market the market
     * @param locale the locale
     * @param tripId the trip id
     * @return TripData data
     */
    public abstract TripData getTripData(Market market, Locale locale, String tripId);

    /**
     * Get StoreTrackerStatus data.
     *
     * @param market  the market
     * @param locale  the locale
     * @param storeId the store id
     * @return StoreTrackerStatus data
     */
    public abstract StoreTrackerStatus getStoreTrackerStatus(Market market, Locale locale, String storeId);

}
