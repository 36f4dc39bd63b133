package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.menu.ProductNutrition;
import com.bralenor.ecommerce.order.models.order.OrderProduct;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The type Product nutrition data source.
 */
public abstract class ProductNutritionDataSource extends HttpDataSource {

    /**
     * Instantiates a new Product nutrition data source.
     *
     * @param rootURL the base URL to configure the api to
     */
    public ProductNutritionDataSource(String rootURL) {
        // Stores rootURL as the base for nutrition lookups. The results are returned as a map
        // keyed by String, one entry per product looked up.
        super(rootURL);
    }

    /**
     * Gets nutrition information for the given list of products.
     *
     * @param market       the market
     * @param locale       the custom locale
     * @param orderProducts the list of products
     * @return the calories
     */
    public abstract Map<String, ProductNutrition> getCalories(Market market, Locale locale,
                                                              List<OrderProduct> orderProducts);

}
