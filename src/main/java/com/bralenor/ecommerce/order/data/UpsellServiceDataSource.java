package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.upsell.OrderForUpsell;
import com.bralenor.ecommerce.order.models.upsell.UpsellForOrder;

import java.util.Locale;

/**
 * Data source for upsell recommendations for an order.
 */
public abstract class UpsellServiceDataSource extends HttpDataSource {

    /**
     * Stores rootURL as the base for upsell recommendations. Guest requests send only the order.
     * Historical requests also send the authorized customer.
     */
    public UpsellServiceDataSource(String rootURL) {
        super(rootURL);
    }

    /**
     * Returns the upsell recommendation for the given order
     *
     * @param market       the market of the store you want to query (for headers)
     * @param locale       the locale to apply to the request
     * @param orderForUpsell the order (party) to get upsells for
     * @return the recommendation for the given order
     */
    public abstract UpsellForOrder getGuestUpsell(Market market, Locale locale, OrderForUpsell orderForUpsell);

    /**
     * Returns the upsell recommendation for the given order
     *
     * @param market       the market of the store you want to query (for headers)
     * @param locale       the locale to apply to the request
     * @param orderForUpsell the order (party) to get upsells for
     * @param auth         the customer to get upsells for
     * @return the recommendation for the given order
     */
    public abstract UpsellForOrder getUpsellForHistoricalOrder(Market market, Locale locale, OrderForUpsell orderForUpsell,
            AuthorizedCustomer auth);

}
