/*
 * Fetches one targeted promotion for an order by promotion id with a JSON GET and maps the
 * response body with Gson. It returns null when the id is blank or when the request or the parse
 * fails.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.TargetedPromotionDataSource;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.coupon.TargetedPromotion;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.Locale;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

@Slf4j
public class SpringTargetedPromotionDataSource extends TargetedPromotionDataSource {

	/**
	 * Holds the RestTemplate and the user agent passed to setUserAgent.
	 */
	private final SpringRestTemplateHandler mHandler;

	public SpringTargetedPromotionDataSource(RestTemplate restTemplate, String url) {
		super(url);
		mHandler = new SpringRestTemplateHandler(restTemplate);
    }

	@Override
	public TargetedPromotion getPromotion(Market market, Locale locale, String promotionId, String orderId) {
		TargetedPromotion promotion = null;
		if (StringUtil.isBlank(promotionId)) {
			//Return null if we cannot get a promotion id for the request
			return promotion;
		}

		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		addMarketToHeader(headers, market, locale);
		// The empty body is sent with the JSON content type and the market headers.
		HttpEntity<String> httpEntity = new HttpEntity<String>("", headers);

		try {
			// The promotion id forms the path and the order id is appended as given, so "P1" and
			// "42" give "P1?ecommOrderId=42". A null orderId becomes the text "null".
			HttpEntity<String> response = mHandler.getRestTemplate().exchange(getURL(promotionId + "?ecommOrderId=" + orderId), HttpMethod.GET, httpEntity, String.class);
			promotion = Gsons.DEFAULT_GSON.fromJson(response.getBody(), TargetedPromotion.class);
		} catch (Exception e) {
			LOGGER.warn("Targeted Promotion - Twists - request failed.", e);
			promotion = null;
		}
		return promotion;
	}

	@Override
	public void setUserAgent(String userAgent) {
		mHandler.setUserAgent(userAgent);
	}

}
