package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.dto.StoreLocatorResultDTO;
import com.bralenor.ecommerce.order.models.order.Store;
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeDTO;

import java.util.Locale;

/**
 * The type Store Locator International data source
 * <p>
 * This is how we communicate to the store locator for international
 * stores. This data source specifies the base methods to work with this
 * service.
 * <p>
 */
public abstract class StoreLocatorInternationalDataSource extends HttpDataSource {

    /**
     * Instantiates a new Store Locator International data source with a base url
     *
     * @param rootURL the base URL to configure the api to
     */
    public StoreLocatorInternationalDataSource(String rootURL) {
        // Stores rootURL as the base for hotspot and deliver-to-me lookups. The distance and
        // result-count limits are passed as primitives, so they cannot be null; callers must
        // always supply a concrete value.
        super(rootURL);
    }

    /**
     * Attempts default building locate.
     *
     * @param m      the market to query
     * @param locale the custom locale
     * @return Building hotspot
     */
    public abstract StoreLocatorResultDTO locateHotspotByIP(Market m, Locale locale);

    /**
     * Gets nearest hot spot(s) to a store address.
     *
     * @param m              the market of the store you want to query
     * @param locale         the custom locale or null to use default
     * @param address        the address to locate
     * @param maxDistance    the maximum distance
     * @param maximumResults the maximum results
     * @return a list of nearest store buildings
     */
    public abstract StoreLocatorResultDTO locateHotspotByStoreAddress(Market m, Locale locale, Store.Address address, double maxDistance, int maximumResults);

    /**
     * Gets nearest hot spot(s) to location.
     *
     * @param m                 the market of the store you want to query
     * @param locale            the custom locale
     * @param latitude          the latitude
     * @param longitude         the longitude
     * @param minimumDistance   the minimum distance
     * @param maximumResults    the maximum results
     * @param calculatedZipcode the calculated zipcode
     * @param maxDistance       the maximum distance
     * @return a list of nearest store buildings
     */
    public abstract StoreLocatorResultDTO locateHotspotByLatLng(Market m, Locale locale, double latitude, double longitude,
                                                        double minimumDistance, int maximumResults, double calculatedZipcode, double maxDistance);

    /**
     * Looks up delivery points near a coordinate for the given channel string. It returns a
     * DeliverToMeDTO rather than the StoreLocatorResultDTO used by the hotspot lookups above, so
     * callers must handle the two result types separately.
     */
    public abstract DeliverToMeDTO locateDeliverToMeByLatLng(Market m, Locale locale, double latitude, double longitude, String channel);
}
