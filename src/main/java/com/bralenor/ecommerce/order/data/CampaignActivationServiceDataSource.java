package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.loyalty.Campaign;

import java.util.Locale;

/**
 * Interface for retrieving campaign messages from the campaign activation service.
 */
public abstract class CampaignActivationServiceDataSource extends HttpDataSource {

    /**
     * Base URL is handed to HttpDataSource; subclasses build the campaign request from it.
     */
    public CampaignActivationServiceDataSource(String baseUrl) {
        super(baseUrl);
    }


    /**
     * Interface for fetching the campaign activation message to be displayed in the UI
     * when the campaign conditions are met.
     *
     * @param market        the market of the customer
     * @param locale        the locale of the customer
     * @param customerId    the id of the customer
     * @param orderId       the orderId of the order
     * @param promoCode     the code of the loyalty coupons or a gift card number
     * @return Activation CampaignMessage for display
     */
    public abstract Campaign getCampaignMessage(Market market, Locale locale, String customerId,
                                                String orderId, String promoCode);
}
