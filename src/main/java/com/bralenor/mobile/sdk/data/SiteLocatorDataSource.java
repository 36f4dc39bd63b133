/*
 * Defines the campus store lookups a site locator must implement, each resolved against the root
 * URL held by HttpDataSource: regions, sites for a region name, buildings for a site name, and
 * stores for a branch and building.
 */
package com.bralenor.mobile.sdk.data;

import com.bralenor.mobile.sdk.models.dto.BuildingResultDTO;
import com.bralenor.mobile.sdk.models.dto.RegionResultDTO;
import com.bralenor.mobile.sdk.models.dto.SiteResultDTO;
import com.bralenor.ecommerce.order.models.dto.StoreLocatorResultDTO;

public abstract class SiteLocatorDataSource extends HttpDataSource {

  public SiteLocatorDataSource(String rootURL) {
    super(rootURL);
  }

  public abstract RegionResultDTO getRegions();

  public abstract SiteResultDTO getSites(String regionName);

  public abstract BuildingResultDTO getBuildings(String siteName);

  public abstract StoreLocatorResultDTO locateCampusStore(String branch, String building);
}
