/*
 * Fetches store presentation data for the session's market and locale: regions, sites of a region,
 * buildings of a site, and a delivery building by id. Each result is wrapped in a SimpleResponse
 * with status 0. A null building, or a null or empty list, returns one of the shared static
 * failure responses with status -1 instead. locateDeliveryStoreForAddress in
 * StoreLocatorSessionManager reaches getBuildingById through the manager factory for campus
 * addresses.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.manager.StorePresentationManager;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.SimpleCallback;
import com.bralenor.ecommerce.order.manager.response.SimpleResponse;
import com.bralenor.ecommerce.order.models.store_presentation.Building;
import com.bralenor.ecommerce.order.models.store_presentation.DeliveryBuilding;
import com.bralenor.ecommerce.order.models.store_presentation.Region;
import com.bralenor.ecommerce.order.models.store_presentation.Site;
import com.bralenor.ecommerce.order.util.CollectionUtil;

import java.util.List;

public class StorePresentationSessionManager extends SessionManager implements StorePresentationManager {

    /**
     * The failure responses are created once and returned from every failing call across all
     * instances and sessions, so they carry only the status -1 and no data.
     */
    private static final Response<SimpleCallback<List<Region>>> FAILED_REGION_RESPONSE = new SimpleResponse<>(-1);

    private static final Response<SimpleCallback<List<Building>>> FAILED_BUILDINGS_RESPONSE = new SimpleResponse<>(-1);

    private static final Response<SimpleCallback<DeliveryBuilding>> FAILED_DELIVERY_BUILDING_RESPONSE =
            new SimpleResponse<>(-1);

    private static final Response<SimpleCallback<List<Site>>> FAILED_SITE_RESPONSE =
            new SimpleResponse<>(-1);

    public StorePresentationSessionManager(Session session) {
        super(session);
    }

    @Override
    public Response<SimpleCallback<DeliveryBuilding>> getBuildingById(String id) {
        DeliveryBuilding building =
                DataProvider.getStorePresentationDataSource().getBuildingById(id, getSession().getMarket(),
                        getSession().getLocale());
        // Only a null building counts as a failure here; any non-null building, whatever it
        // contains, is wrapped with status 0.
        if (building == null) {
            return FAILED_DELIVERY_BUILDING_RESPONSE;
        }
        return new SimpleResponse<>(0, building);
    }

    @Override
    public Response<SimpleCallback<List<Building>>> getBuildings(Site site) {
        List<Building> buildings =
                DataProvider.getStorePresentationDataSource().getBuildings(site, getSession().getMarket(),
                        getSession().getLocale());
        // An empty list returns the same failure response as a missing one, so callers cannot tell
        // "no buildings" apart from a failed request.
        if (CollectionUtil.isEmpty(buildings)) {
            return FAILED_BUILDINGS_RESPONSE;
        }
        return new SimpleResponse<>(0, buildings);
    }

    @Override
    public Response<SimpleCallback<List<Region>>> getRegions() {
        List<Region> regions =
                DataProvider.getStorePresentationDataSource().getRegions(getSession().getMarket(),
                        getSession().getLocale());
        // Regions follow the same rule: a null or empty list returns the shared failure response.
        if (CollectionUtil.isEmpty(regions)) {
            return FAILED_REGION_RESPONSE;
        }
        return new SimpleResponse<>(0, regions);
    }

    @Override
    public Response<SimpleCallback<List<Site>>> getSites(Region region) {
        List<Site> sites =
                DataProvider.getStorePresentationDataSource().getSites(region, getSession().getMarket(),
                        getSession().getLocale());
        if (CollectionUtil.isEmpty(sites)) {
            // Sites follow the same rule, so a region with no sites reports failure.
            return FAILED_SITE_RESPONSE;
        }
        return new SimpleResponse<>(0, sites);
    }


}
