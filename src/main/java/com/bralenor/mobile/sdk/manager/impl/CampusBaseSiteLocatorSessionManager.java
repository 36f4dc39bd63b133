/*
 * Wraps the site locator data source's region, site and building lookups in callback-driven
 * responses. Each public method fetches a DTO synchronously and maps it either to status 0 with
 * the DTO's list or to status -1. It then returns a Response whose setCallback builds a
 * CallbackExecutor; that executor's execute reads the status and calls onSuccess with the stored
 * list or onRequestFailure. The three lookups share no state in this manager and need no set call
 * order.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.mobile.sdk.data.DataProvider;
import com.bralenor.mobile.sdk.manager.CampusBaseSiteLocatorManager;
import com.bralenor.mobile.sdk.manager.callback.BuildingResultCallback;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.mobile.sdk.manager.callback.RegionResultCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.mobile.sdk.manager.callback.SiteResultCallback;
import com.bralenor.mobile.sdk.models.dto.BuildingResultDTO;
import com.bralenor.mobile.sdk.models.dto.RegionResultDTO;
import com.bralenor.mobile.sdk.models.dto.SiteResultDTO;
import com.bralenor.mobile.sdk.models.storelocator.Building;
import com.bralenor.mobile.sdk.models.storelocator.Region;
import com.bralenor.mobile.sdk.models.storelocator.Site;

import java.util.List;

class CampusBaseSiteLocatorSessionManager extends SessionManager implements CampusBaseSiteLocatorManager {

	public CampusBaseSiteLocatorSessionManager(Session session) {
		super(session);
	}

	@Override
	public Response<RegionResultCallback> getRegions() {
		// The data source is fetched from DataProvider on every call, so this manager caches no
		// results.
		RegionResultDTO regionResult =  DataProvider.getSiteLocatorDataSource().getRegions();
		Response<RegionResultCallback> response;

		// A null DTO or a negative status means failure, and any non-negative status becomes 0: a
		// DTO status of 2 still reaches onSuccess, while -3 becomes -1 and reaches
		// onRequestFailure.
		if(regionResult != null && regionResult.getStatus() >= 0){
			response = new RegionResultResponse(0, regionResult.getRegions());
		}
		else{
			response = new RegionResultResponse(-1);
		}

		return response;
	}

	@Override
	public Response<SiteResultCallback> getSites(String regionId) {
		SiteResultDTO siteResult =  DataProvider.getSiteLocatorDataSource().getSites(regionId);
		Response<SiteResultCallback> response;

		// Same mapping as getRegions; the DTO's site list is passed on without a null check.
		if(siteResult != null && siteResult.getStatus() >= 0){
			response = new SiteResultResponse(0, siteResult.getSites());
		}
		else{
			response = new SiteResultResponse(-1);
		}

		return response;
	}

	@Override
	public Response<BuildingResultCallback> getBuildings(String siteId) {
		BuildingResultDTO siteResult =  DataProvider.getSiteLocatorDataSource().getBuildings(siteId);
		Response<BuildingResultCallback> response;

		// Same mapping again, with the building list taken from the DTO.
		if(siteResult != null && siteResult.getStatus() >= 0){
			response = new BuildingResultResponse(0, siteResult.getBuildings());
		}
		else{
			response = new BuildingResultResponse(-1);
		}

		return response;
	}

	class RegionResultResponse extends Response<RegionResultCallback> {

		/**
		 * Stays null when built with the status-only constructor, which this file only calls with
		 * -1, so that null list is never handed to onSuccess.
		 */
		List<Region> regions;

		public RegionResultResponse(int status) {
			super(status);
		}


		/**
		 * Takes a raw List and stores it as given, so the element type is not checked here.
		 */
		public RegionResultResponse(int status, List regions) {
			super(status);
			this.regions = regions;
		}

		@Override
		public CallbackExecutor<RegionResultCallback> setCallback(RegionResultCallback callback) {
			// The executor gets the status when it is created, while execute reads it again from
			// the enclosing response.
			return new CallbackExecutor<RegionResultCallback>(callback, getStatus()) {
				@Override
				protected void execute(RegionResultCallback callback) {
					// Only status 0 counts as success; every other value, including -1, goes to
					// onRequestFailure with no details.
					switch (RegionResultResponse.this.getStatus()) {
						case 0:
							callback.onSuccess(regions);
							break;
						default:
							// TODO: check error code and return real error message back to
							// on failure callback.
							callback.onRequestFailure();
							break;
					}
				}
			};
		}
	}

	class SiteResultResponse extends Response<SiteResultCallback> {

		/**
		 * Holds the DTO's sites for onSuccess; null for failure responses.
		 */
		List<Site> sites;

		public SiteResultResponse(int status) {
			super(status);
		}


		public SiteResultResponse(int status, List sites) {
			super(status);
			this.sites = sites;
		}

		@Override
		public CallbackExecutor<SiteResultCallback> setCallback(SiteResultCallback callback) {
			return new CallbackExecutor<SiteResultCallback>(callback, getStatus()) {
				@Override
				protected void execute(SiteResultCallback callback) {
					// Same dispatch as the region response: 0 delivers the sites, anything else
					// reports failure.
					switch (SiteResultResponse.this.getStatus()) {
						case 0:
							callback.onSuccess(sites);
							break;
						default:
							// TODO: check error code and return real error message back to
							// on failure callback.
							callback.onRequestFailure();
							break;
					}
				}
			};
		}
	}

	class BuildingResultResponse extends Response<BuildingResultCallback> {

		/**
		 * Holds the DTO's buildings for onSuccess; null for failure responses.
		 */
		List<Building> buildings;

		public BuildingResultResponse(int status) {
			super(status);
		}


		public BuildingResultResponse(int status, List buildings) {
			super(status);
			this.buildings = buildings;
		}

		@Override
		public CallbackExecutor<BuildingResultCallback> setCallback(BuildingResultCallback callback) {
			return new CallbackExecutor<BuildingResultCallback>(callback, getStatus()) {
				@Override
				protected void execute(BuildingResultCallback callback) {
					// Same dispatch: 0 delivers the buildings, anything else reports failure.
					switch (BuildingResultResponse.this.getStatus()) {
						case 0:
							callback.onSuccess(buildings);
							break;
						default:
							// TODO: check error code and return real error message back to
							// on failure callback.
							callback.onRequestFailure();
							break;
					}
				}
			};
		}
	}
}
