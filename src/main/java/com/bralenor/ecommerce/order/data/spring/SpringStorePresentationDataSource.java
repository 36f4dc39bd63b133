/*
 * Fetches the store presentation hierarchy from a JSON:API service using GET requests: regions,
 * the sites of a region, the buildings of a site, and single delivery buildings by id. Regions and
 * delivery buildings come from fixed paths under servicePath. Sites and buildings instead follow
 * the related link carried by a RegionDTO or SiteDTO that an earlier call returned, so callers
 * walk region, then site, then building. Every request uses the headers from getHeaders. Failures
 * are logged and become an empty list or null instead of an exception.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.store_presentation.Building;
import com.bralenor.ecommerce.order.models.store_presentation.DeliveryBuilding;
import com.bralenor.ecommerce.order.models.store_presentation.Region;
import com.bralenor.ecommerce.order.models.store_presentation.Site;
import com.bralenor.ecommerce.order.models.store_presentation.jsonapi.BuildingDTO;
import com.bralenor.ecommerce.order.models.store_presentation.jsonapi.CampusBaseAddressDTO;
import com.bralenor.ecommerce.order.models.store_presentation.jsonapi.CampusBaseStoreDTO;
import com.bralenor.ecommerce.order.models.store_presentation.jsonapi.DeliveryBuildingDTO;
import com.bralenor.ecommerce.order.models.store_presentation.jsonapi.RegionDTO;
import com.bralenor.ecommerce.order.models.store_presentation.jsonapi.SiteDTO;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.github.jasminb.jsonapi.Link;
import com.github.jasminb.jsonapi.Links;
import com.github.jasminb.jsonapi.ResourceConverter;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Uses jsonAPI to create the JSON model.
 */
@Slf4j
public class SpringStorePresentationDataSource extends com.bralenor.ecommerce.order.data.StorePresentationDataSource {

	/**
	 * Registers every DTO type the collection reads can meet, including the campus store and
	 * address types, so the converter can map each resource type found in a response.
	 */
	private static final ResourceConverter JSON_API_CONVERTER = 
			new ResourceConverter(SiteDTO.class, RegionDTO.class, BuildingDTO.class,
			                                                  CampusBaseStoreDTO.class, CampusBaseAddressDTO.class);
	/**
	 * A separate converter that knows only DeliveryBuildingDTO; getJsonApiResource uses it for the
	 * single delivery building read.
	 */
	private static final ResourceConverter JSON_API_DELIVERY_BUILDING_CONVERTER =
			new ResourceConverter(DeliveryBuildingDTO.class);

	/**
	 * Wraps the shared RestTemplate and receives the user agent passed to setUserAgent.
	 */
	private final SpringRestTemplateHandler handler;
	/**
	 * Prefix for the fixed regions and deliveryBuildings paths; reads that follow a link use the
	 * link's href and do not add this prefix.
	 */
	private final String servicePath;

	/**
	 * A null link means the parent had no usable related link, so an empty list is returned and no
	 * request is sent.
	 */
	private <T> List<T> getJsonApiResourceList(Link link, Class<T> clazz, HttpHeaders headers) {
		List<T> list = Collections.emptyList();
		if (link == null) {
			return list;
		}
		return getJsonApiResourceList(link.getHref(), clazz, headers);
	}

	/**
	 * Reads a JSON:API collection document of clazz from the raw bytes. Any exception, whether
	 * from HTTP or from parsing, is logged and the immutable empty list is returned.
	 */
	private <T> List<T> getJsonApiResourceList(String path, Class<T> clazz, HttpHeaders headers) {
		List<T> list = Collections.emptyList();

		try {
			ResponseEntity<byte[]> responseEntity = getResponseEntity(path, headers);
			if (responseEntity == null) {
				return list;
			}
			list = JSON_API_CONVERTER.readDocumentCollection(new ByteArrayInputStream(responseEntity.getBody()), clazz).get();
		} catch (Exception e) {
			LOGGER.warn("Store Presentation service error.", e);
		}
		return list;
	}

	public SpringStorePresentationDataSource(RestTemplate restTemplate, String baseUrl, String path) {
		super(baseUrl);
		handler = new SpringRestTemplateHandler(restTemplate);
		servicePath = path;
	}

	/**
	 * Asks for the JSON:API media type, then passes the headers, market and locale to the
	 * inherited addMarketToHeader.
	 */
	private HttpHeaders getHeaders(Market market, Locale locale) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", "application/vnd.api+json");
		addMarketToHeader(headers, market, locale);
		return headers;
	}

	/**
	 * Single-resource counterpart of getJsonApiResourceList; it returns null when the response is
	 * null or the request or parse fails.
	 */
	private <T> T getJsonApiResource(String path, Class<T> clazz, HttpHeaders headers) {
		T dto = null;

		try {
			ResponseEntity<byte[]> responseEntity = getResponseEntity(path, headers);
			if (responseEntity == null) {
				return dto;
			}
			dto = JSON_API_DELIVERY_BUILDING_CONVERTER.readDocument(new ByteArrayInputStream(responseEntity.getBody()), clazz).get();
		} catch (Exception e) {
			LOGGER.warn("Store Presentation service error.", e);
		}
		return dto;
	}

	/**
	 * Returns the related link only when the links object, its related entry and a non-empty href
	 * are all present; otherwise it returns null, which getJsonApiResourceList turns into an empty
	 * list.
	 */
	private Link getRelatedLink(Links links) {
		Link link = null;
		if (links != null && links.getRelated() != null && !StringUtil
				.isEmpty(links.getRelated().getHref())) {
			link = links.getRelated();
		}
		return link;
	}

	private ResponseEntity<byte[]> getResponseEntity(String path, HttpHeaders headers) {
		// The GET carries only headers; the body is read as bytes so the converter can parse it as
		// a stream.
		return handler.getRestTemplate().exchange(getURL(path), HttpMethod.GET, new HttpEntity<String>(headers), byte[].class);
	}

	@Override
	public DeliveryBuilding getBuildingById(String buildingId, Market market, Locale locale) {
		// An empty id returns null before any request is made.
		if (StringUtil.isEmpty(buildingId)) {
			return null;
		}

		HttpHeaders headers = getHeaders(market, locale);
		// For example, servicePath "/api" and id "B12" give "/api/deliveryBuildings/B12".
		String path = servicePath + "/deliveryBuildings/" + buildingId;
		return getJsonApiResource(path, DeliveryBuilding.class, headers);
	}

	@Override
	public List<Building> getBuildings(Site site, Market market, Locale locale) {
		HttpHeaders headers = getHeaders(market, locale);
		Link link = null;
		if (site != null) {
			// The cast requires a SiteDTO. It runs outside any try block, so another Site
			// implementation throws ClassCastException to the caller.
			link = getRelatedLink(((SiteDTO) site).getRelatedLinks());
		}
		return getJsonApiResourceList(link, Building.class, headers);
	}

	@Override
	public List<Region> getRegions(Market market, Locale locale) {
		HttpHeaders headers = getHeaders(market, locale);
		return getJsonApiResourceList(servicePath + "/regions", Region.class, headers);
	}

	@Override
	public List<Site> getSites(Region region, Market market, Locale locale) {
		HttpHeaders headers = getHeaders(market, locale);
		Link link = null;
		if (region != null) {
			// Same rule as getBuildings: the region must be a RegionDTO, and a null region or one
			// without a related link gives an empty list.
			link = getRelatedLink(((RegionDTO) region).getRelatedLinks());
		}
		return getJsonApiResourceList(link, Site.class, headers);
	}

	@Override
	public void setUserAgent(String userAgent) {
		handler.setUserAgent(userAgent);
	}
}
