package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.order.models.upsell.UpsellCategory;
import com.bralenor.ecommerce.order.models.upsell.UpsellData;

import java.util.List;

/**
 * Data source for upsell data.
 */
public abstract class UpsellDataSource extends HttpDataSource {

    /**
     * The only argument is the root URL. No method here takes a Market, so nothing in this
     * contract calls for market headers.
     */
    public UpsellDataSource(String rootURL) {
        super(rootURL);
    }

    /**
     * Returns the upsell data.
     *
     * @return the upsell data
     */
    public abstract UpsellData getUpsell();

    /**
     * Returns the upsell categories used to associate an upsell product to the RTE category
     * to know which RTE's correspond to each category
     *
     * @return the upsell categories list
     */
    public abstract List<UpsellCategory> getUpsellCategories();

}
