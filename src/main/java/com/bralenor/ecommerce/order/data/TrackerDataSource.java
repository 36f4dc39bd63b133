package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.tracker.TrackerResult;

import java.util.Locale;

/**
 * The type Tracker data source
 * <p>
 * This is how we get information around an order status. This data source specifies the base
 * methods to work with the tracking service.
 */
public abstract class TrackerDataSource extends HttpDataSource {

    /**
     * Instantiates a new Tracker data source.
     *
     * @param rootURL the base URL to configure the api to
     */
    public TrackerDataSource(String rootURL) {
        // Stores rootURL as the base for the older tracker service. Both lookups return a
        // TrackerResult, whether the key is an order key plus phone or a phone alone.
        super(rootURL);
    }

    /**
     * Gets order tracker status.
     *
     * @param market   the market of the store being queried
     * @param locale   the custom locale
     * @param orderKey the order key
     * @param phone    the phone
     * @return the order status by order key
     */
    public abstract TrackerResult getOrderStatusByOrderKey(Market market, Locale locale, String orderKey, String phone);

    /**
     * Gets orders by phone.
     *
     * @param market the market of the store being queried
     * @param locale the custom locale
     * @param phone  the phone key
     * @return the orders by phone
     */
    public abstract TrackerResult getOrderStatusByPhone(Market market, Locale locale, String phone);

}
