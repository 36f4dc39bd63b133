/*
 * Both calls put the market headers on their request and read the answer with Gson. submitFeedback
 * serializes the Feedback to JSON as the POST body and parses the reply as a Feedback.
 * getFeedbackQuestions builds a questions path with vendorKey and orderId query parameters and
 * parses a map of FeedbackQuestion by code. Each call catches every exception, logs it and returns
 * null. The handler made in the constructor carries the requests and the user agent.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.FeedbackDataSource;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.tracker.Feedback;
import com.bralenor.ecommerce.order.models.tracker.FeedbackQuestion;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * The order feedback service: GET questions (for the store, as the vendor key, and the order) answers the questions by
 * their codes; POST feedback sends the customer's answers and returns what the service kept. Null when the request or
 * the parse fails.
 */
@Slf4j
public class SpringFeedbackDataSource extends FeedbackDataSource {

    /**
     * The TypeToken keeps the generic map type for Gson, so values come out as FeedbackQuestion.
     */
    private static final Type QUESTION_MAP = new TypeToken<Map<String, FeedbackQuestion>>() {
    }.getType();

    private final SpringRestTemplateHandler mHandler;

    public SpringFeedbackDataSource(RestTemplate restTemplate, String url) {
        super(url);
        mHandler = new SpringRestTemplateHandler(restTemplate);
    }

    @Override
    public Feedback submitFeedback(Market market, Locale locale, Feedback feedback) {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        // The body is a JSON string built here, so the content type is set to JSON to match.
        headers.setContentType(MediaType.APPLICATION_JSON);
        try {
            HttpEntity<String> response = mHandler.getRestTemplate().exchange(getURL("feedback"), HttpMethod.POST,
                    new HttpEntity<>(Gsons.DEFAULT_GSON.toJson(feedback), headers), String.class);
            // The returned Feedback is parsed from the service's answer, not the object that was
            // sent.
            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), Feedback.class);
        } catch (Exception e) {
            LOGGER.warn("Feedback submission failed.", e);
            return null;
        }
    }

    @Override
    public Map<String, FeedbackQuestion> getFeedbackQuestions(Market market, Locale locale, String vendorKey, String orderId) {
        HttpHeaders headers = new HttpHeaders();
        addMarketToHeader(headers, market, locale);
        // For example, vendor key 1234 and order o1 give questions?vendorKey=1234&orderId=o1.
        String path = UriComponentsBuilder.newInstance().path("questions")
                .queryParam("vendorKey", vendorKey).queryParam("orderId", orderId).build().encode().toUriString();
        try {
            HttpEntity<String> response = mHandler.getRestTemplate().exchange(getURL(path), HttpMethod.GET,
                    new HttpEntity<String>(headers), String.class);
            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), QUESTION_MAP);
        } catch (Exception e) {
            LOGGER.warn("Feedback questions request failed.", e);
            return null;
        }
    }

    @Override
    public void setUserAgent(String userAgent) {
        mHandler.setUserAgent(userAgent);
    }
}
