/*
 * Loads two upsell configurations, general upsell data and per-category upsells, by fetching fixed
 * files relative to the base URL and mapping them with DEFAULT_GSON. Each load catches every
 * exception, logs it and returns null.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.order.data.UpsellDataSource;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.upsell.UpsellCategory;
import com.bralenor.ecommerce.order.models.upsell.UpsellData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.web.client.RestTemplate;

/**
 * {@link UpsellDataSource} implementation that loads upsell data through a {@link RestTemplate}.
 */
@Slf4j
public class SpringUpsellDataSource extends UpsellDataSource {

	/**
	 * Holds the RestTemplate and the user agent passed to setUserAgent.
	 */
	private final SpringRestTemplateHandler mSpringRestTemplateHandler;

	public SpringUpsellDataSource(RestTemplate restTemplate, String baseUrl) {
		super(baseUrl);
		mSpringRestTemplateHandler = new SpringRestTemplateHandler(restTemplate);
    }

	@Override
	public UpsellData getUpsell() {
		UpsellData upsell = null;
		try {
			// Fetches "upsell.cfg" as text and maps the whole document to UpsellData.
			HttpEntity<String> compressed =
							mSpringRestTemplateHandler.getRestTemplate().getForEntity(getURL("upsell.cfg"), String.class);
			upsell = Gsons.DEFAULT_GSON.fromJson(compressed.getBody(), UpsellData.class);

		} catch (Exception e) {
			LOGGER.error("Failed to load Upsell data.", e);
		}

		return upsell;
	}

	@Override
	public List<UpsellCategory> getUpsellCategories() {
		List<UpsellCategory> upsellCategory = null;
		try {
			// Fetches "category_upsells.cfg" as text; only the array inside it is mapped, not the
			// whole document.
			HttpEntity<String> compressed =
				mSpringRestTemplateHandler.getRestTemplate().getForEntity(getURL("category_upsells.cfg"), String.class);
			// TypeToken keeps the List<UpsellCategory> element type, which type erasure would
			// otherwise lose.
			Type type = new TypeToken<List<UpsellCategory>>() {}.getType();
			// The category list sits under the top level "categories" element
			String fileName = "categories";
			// The cast requires a JSON object at the top level; anything else throws
			// ClassCastException, which is caught and gives null.
			JsonObject parse = (JsonObject)new JsonParser().parse(compressed.getBody());
			JsonArray jsonArray = parse.getAsJsonArray(fileName);

			// If the categories array is absent, getAsJsonArray returns null and Gson maps a null
			// element to null, so the method returns null.
			upsellCategory = Gsons.DEFAULT_GSON.fromJson(jsonArray, type);

		} catch (Exception e) {
			LOGGER.error("Failed to load inline Upsell data.", e);
		}

		return upsellCategory;
	}
	
	@Override
	public void setUserAgent(String userAgent) {
		mSpringRestTemplateHandler.setUserAgent(userAgent);
	}
	
}
