package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.upsell.UpsellCategory;
import com.bralenor.ecommerce.order.models.upsell.UpsellData;

import java.util.List;

/**
 * The upsell offers of the menu (see ManagerFactory).
 */
public interface UpsellManager {

    /** Loads the upsell data (the products to offer) from the upsell service. */
    UpsellData loadUpsellVariants();

    /** Loads the upsell products by category from the upsell service. */
    List<UpsellCategory> loadUpsellProductsByCategory();

    /** The menu variants of the loaded upsell products, except the excluded product codes. */
    List<Variant> getUpsellVariants(List<String> excludedProductCodes);
}
