/*
 * Fetches upsell data from the upsell data source and matches its product codes against the
 * variants of the session's menu. Results are kept in static fields, so every instance and session
 * shares the latest load. getUpsellVariants returns an empty list until loadUpsellVariants has
 * stored data and the session has a menu.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.manager.UpsellManager;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.upsell.UpsellCategory;
import com.bralenor.ecommerce.order.models.upsell.UpsellData;

import java.util.ArrayList;
import java.util.List;

/**
 * The upsell offers: loaded from the upsell service, matched to the session's menu.
 */
class UpsellSessionManager extends SessionManager implements UpsellManager {

    private static UpsellData sUpsellData;
    private static List<UpsellCategory> sUpsellCategories;

    UpsellSessionManager(Session session) {
        super(session);
    }

    @Override
    public UpsellData loadUpsellVariants() {
        sUpsellData = DataProvider.getUpsellDataSource().getUpsell();
        return sUpsellData;
    }

    @Override
    public List<UpsellCategory> loadUpsellProductsByCategory() {
        sUpsellCategories = DataProvider.getUpsellDataSource().getUpsellCategories();
        return sUpsellCategories;
    }

    /**
     * Walks the categories and their codes in order and keeps each code found in the menu's
     * variant map, skipping codes absent from the menu. The exclusion list is checked against the
     * variant's own product code. A code listed in two categories adds the same variant twice.
     */
    @Override
    public List<Variant> getUpsellVariants(List<String> excludedProductCodes) {
        List<Variant> variants = new ArrayList<>();
        Menu menu = getSession().getMenu();
        if (menu == null || menu.getVariantMap() == null || sUpsellData == null || sUpsellData.getCategories() == null) {
            return variants;
        }
        for (UpsellCategory category : sUpsellData.getCategories()) {
            if (category.getProductCodes() == null) {
                continue;
            }
            for (String code : category.getProductCodes()) {
                Variant variant = menu.getVariantMap().get(code);
                if (variant != null && (excludedProductCodes == null || !excludedProductCodes.contains(variant.getProductCode()))) {
                    variants.add(variant);
                }
            }
        }
        return variants;
    }
}
