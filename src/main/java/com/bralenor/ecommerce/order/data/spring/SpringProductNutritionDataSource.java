/*
 * Asks a remote nutrition service for the calories of a list of order products. The products are
 * serialized to a JSON array and posted with market headers to nutrition?nutrient=calories. The
 * reply is read as a map of ProductNutrition keyed by string. Every failure is logged and yields
 * null rather than an exception.
 */
package com.bralenor.ecommerce.order.data.spring;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.data.ProductNutritionDataSource;
import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.menu.ProductNutrition;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

@Slf4j
public class SpringProductNutritionDataSource extends ProductNutritionDataSource {

    private final SpringRestTemplateHandler mHandler;

    public SpringProductNutritionDataSource(RestTemplate restTemplate, String url) {
        super(url);

        mHandler = new SpringRestTemplateHandler(restTemplate);
    }

    @Override
    public Map<String, ProductNutrition> getCalories(Market market, Locale locale, List<OrderProduct> products) {
        // A null or empty list returns null without sending any request.
        if (products == null || products.isEmpty()) {
            return null;
        }
        OrderProduct[] orderProducts = products.toArray(new OrderProduct[products.size()]);
        String body = Gsons.ORDER_PRODUCTS_SERIALIZER_GSON.toJson(orderProducts);

        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        addMarketToHeader(headers, market, locale);

        HttpEntity<String> requestEntity = new HttpEntity<>(body, headers);

        try {
            HttpEntity<String> response =
                    mHandler.getRestTemplate().exchange(
                            getURL("nutrition?nutrient=calories"),
                            HttpMethod.POST,
                            requestEntity,
                            String.class);

            // The anonymous TypeToken subclass keeps the full HashMap<String, ProductNutrition>
            // type, which a plain class literal would erase, so Gson builds ProductNutrition
            // values for the map.
            Type type = new TypeToken<HashMap<String, ProductNutrition>>(){}.getType();
            return Gsons.DEFAULT_GSON.fromJson(response.getBody(), type);
        } catch (Exception ex) {
            LOGGER.warn("Product Nutrition - Calories - request failed.", ex);
        }

        return null;
    }

    @Override
    public void setUserAgent(String userAgent) {
        mHandler.setUserAgent(userAgent);
    }
}
