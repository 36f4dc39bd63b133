package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.store_presentation.Building;
import com.bralenor.ecommerce.order.models.store_presentation.DeliveryBuilding;
import com.bralenor.ecommerce.order.models.store_presentation.Region;
import com.bralenor.ecommerce.order.models.store_presentation.Site;

import java.util.List;
import java.util.Locale;

/**
 * The type StorePresentation data source
 * <p>
 * This is how we communicate to the Store Locator API for international
 * stores. This data source specifies the base methods to work with the service.
 */
public abstract class StorePresentationDataSource extends HttpDataSource {

    /**
     * Instantiates a new Store Presentation data source with a base URL.
     *
     * @param rootURL the base URL ({domain}) to configure the api to.
     */
    public StorePresentationDataSource(String rootURL) {
        // Stores rootURL as the base for the region, site and building lookups. These form a
        // hierarchy: regions contain sites, and sites contain buildings. Callers normally walk it
        // downward, passing an object from one call into the next. getBuildingById skips the
        // hierarchy and needs only an id.
        super(rootURL);
    }

    /**
     * Gets a list of all delivery regions
     *
     * @param m      the market of the store you want to query
     * @param locale the locale
     * @return a list of all delivery regions
     */
    public abstract List<Region> getRegions(Market m, Locale locale);

    /**
     * Gets the list of delivery buildings within a delivery site
     *
     * @param site   the site of the store you want to query
     * @param market the market of the store you want to query
     * @param locale the locale
     * @return a list of delivery buildings within a delivery site
     */
    public abstract List<Building> getBuildings(Site site, Market market, Locale locale);

    /**
     * Gets the list of delivery sites within a region
     *
     * @param region the region of the store you want to query
     * @param market the market of the store you want to query
     * @param locale the locale
     * @return a list of delivery sites within a region
     */
    public abstract List<Site> getSites(Region region, Market market, Locale locale);

    /**
     * Gets a delivery building by its id
     *
     * @param buildingId the building of the store you want to query
     * @param market     the market of the store you want to query
     * @param locale     the locale
     * @return the delivery building
     */
    public abstract DeliveryBuilding getBuildingById(String buildingId, Market market, Locale locale);

}
