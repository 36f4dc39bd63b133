/*
 * Looks up order tracking results by store and order key, or by phone, from a service that answers
 * in XML. Each lookup builds market headers, sends a GET with URI template variables, and passes
 * the body to getTrackerResult for XML parsing. Any failure is logged and the lookup returns null.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.TrackerDataSource;
import com.bralenor.ecommerce.order.models.tracker.TrackerResult;
import com.bralenor.ecommerce.order.util.TrackerXmlUtil;

import java.io.IOException;
import java.util.Locale;

import javax.xml.parsers.ParserConfigurationException;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;
import org.xml.sax.SAXException;

@Slf4j
public class SpringTrackerDataSource extends TrackerDataSource {

	/**
	 * Holds the RestTemplate and the user agent passed to setUserAgent.
	 */
	private final SpringRestTemplateHandler mSpringRestTemplateHandler;

	public SpringTrackerDataSource(RestTemplate restTemplate, String baseUrl) {
		super(baseUrl);
		mSpringRestTemplateHandler = new SpringRestTemplateHandler(restTemplate);
    }

	private RestTemplate getRestTemplate() {
		return mSpringRestTemplateHandler.getRestTemplate();
	}

	/**
	 * Parses the XML into a TrackerResult. The three checked parser exceptions are logged and give
	 * null; unchecked exceptions reach the caller's catch block.
	 */
	private TrackerResult getTrackerResult(String xmlString) {
		TrackerResult result = null;
		try {
			result = TrackerXmlUtil.buildTrackerResult(xmlString);
		} catch (ParserConfigurationException e) {
			LOGGER.error("Xml Parse Failure", e);
		} catch (IOException e) {
			LOGGER.error("IOException on tracker xml parsing", e);
		} catch (SAXException e) {
			LOGGER.error("SAXException on tracker xml parsing", e);
		}
		return result;
	}

    @Override
	public TrackerResult getOrderStatusByOrderKey(Market market, Locale locale, String storeId, String orderKey) {

    	TrackerResult tracker = null;

    	HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, market, locale);
		HttpEntity<String> entity = new HttpEntity<>(headers);

		// RestTemplate fills {storeId} and {orderKey} by position from the trailing arguments, so
		// the arguments must keep the placeholders' order. Parsing also runs inside this try, so a
		// bad body ends in the catch and returns null.
		try {
			//Perform the request
			tracker = getTrackerResult(getRestTemplate().exchange(getURL("GetTrackerData?StoreID={storeId}&OrderKey={orderKey}"),
					HttpMethod.GET, entity, String.class, storeId, orderKey).getBody());
		} catch (Exception e) {
			LOGGER.warn("getOrderStatusByOrderKey failed.", e);
			tracker = null;
		}
		return tracker;
	}

	@Override
	public TrackerResult getOrderStatusByPhone(Market market, Locale locale, String phone) {
    	TrackerResult result = null;

    	HttpHeaders headers = new HttpHeaders();
		addMarketToHeader(headers, market, locale);
		HttpEntity<String> entity = new HttpEntity<>(headers);

		// The single {phone} placeholder is filled from phone. Failures here are logged at error
		// level, not warn, and the method returns null.
		try {
			//Perform the request
			result = getTrackerResult(getRestTemplate().exchange(getURL("GetTrackerData?Phone={phone}"),
					HttpMethod.GET, entity, String.class, phone).getBody());
		} catch (Exception e) {
			LOGGER.error("Tracker failed.", e);
			result = null;
		}
		return result;
	}

	@Override
	public void setUserAgent(String userAgent) {
		mSpringRestTemplateHandler.setUserAgent(userAgent);
	}

}
