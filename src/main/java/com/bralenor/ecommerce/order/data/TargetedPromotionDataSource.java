package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.coupon.TargetedPromotion;

import java.util.Locale;

/**
 * The type TargetedPromotion data source
 * <p>
 * This is how we get information around Targeted Promotions (Coupons with User IDs).
 */
public abstract class TargetedPromotionDataSource extends HttpDataSource {

    /**
     * Instantiates a new TargetedPromotions data source.
     *
     * @param rootURL the base URL to configure the api to
     */
    public TargetedPromotionDataSource(String rootURL) {
        // Stores rootURL as the base for targeted promotion lookups. Each lookup takes both a
        // promotion id and a user id, so the same promotion is always fetched together with a
        // specific user.
        super(rootURL);
    }

    /**
     * Retrieve promotion data and validate it against the user's ID
     *
     * @param market      the market of the store being queried
     * @param locale      the locale
     * @param promotionID the promotion ID
     * @param userID      the user ID
     * @return the promotion data
     */
    public abstract TargetedPromotion getPromotion(Market market, Locale locale, String promotionID, String userID);
}
