/*
 * Browses the store-presentation hierarchy: the regions, then the sites of a region, then the
 * buildings of a site, and a delivery building by its id. Every answer comes wrapped in a Response
 * bound to a SimpleCallback of the result type.
 */
package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.manager.StorePresentationManager;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.SimpleCallback;
import com.bralenor.ecommerce.order.models.store_presentation.Building;
import com.bralenor.ecommerce.order.models.store_presentation.DeliveryBuilding;
import com.bralenor.ecommerce.order.models.store_presentation.Region;
import com.bralenor.ecommerce.order.models.store_presentation.Site;
import java.util.List;

/**
 * StorePresentation operations of the ordering SDK, bound to a session (see ManagerFactory).
 */
public interface StorePresentationManager {

    Response<SimpleCallback<DeliveryBuilding>> getBuildingById(String id);
    Response<SimpleCallback<List<Building>>> getBuildings(Site site);
    Response<SimpleCallback<List<Region>>> getRegions();
    Response<SimpleCallback<List<Site>>> getSites(Region region);
}
