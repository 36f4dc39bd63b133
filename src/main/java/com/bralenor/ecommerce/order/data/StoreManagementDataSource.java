package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.store.StoreInfo;

import java.util.Locale;

/**
 * The type Store Management data source
 * <p>
 * This is how we get information around store profiles and menus. This data source specifies the base
 * methods for working with this service.
 * <p>
 */
public abstract class StoreManagementDataSource extends HttpDataSource {

    /**
     * Instantiates a new Store Management data source.
     *
     * @param rootURL the base URL to configure the api to
     */
    public StoreManagementDataSource(String rootURL) {
        // Stores rootURL as the base for store management lookups, currently only the lookup of
        // store information by phone number.
        super(rootURL);
    }

    /**
     * Retrieve store information by its phone number
     *
     * @param market the market of the store being queried
     * @param locale the locale
     * @param phone  the phone number
     * @return the store information
     */
    public abstract StoreInfo getStoreInfoByPhone(Market market, Locale locale, String phone);
}
