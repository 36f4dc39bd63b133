package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.manager.MenuManager;
import com.bralenor.ecommerce.order.models.menu.Category;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Size;
import com.bralenor.ecommerce.order.models.menu.Variant;

import java.util.Map;

/**
 * Look-ups in the session's menu.
 */
class MenuSessionManager extends SessionManager implements MenuManager {

    private static final String FOOD_CATEGORY = "Food";

    MenuSessionManager(Session session) {
        super(session);
    }

    @Override
    public Variant getVariantFromMenu(String variantCode) {
        Menu menu = getSession().getMenu();
        return menu == null || menu.getVariantMap() == null ? null : menu.getVariantMap().get(variantCode);
    }

    @Override
    public Product getProductFromMenu(String productCode) {
        Menu menu = getSession().getMenu();
        return menu == null || menu.getProductMap() == null ? null : menu.getProductMap().get(productCode);
    }

    @Override
    public Size getSizeOfVariant(Variant variant) {
        Product product = variant == null ? null : getProductFromMenu(variant.getProductCode());
        Menu menu = getSession().getMenu();
        if (product == null || menu.getSizeMap() == null) {
            return null;
        }
        Map<String, Size> sizes = menu.getSizeMap().get(product.getProductType());
        return sizes == null ? null : sizes.get(variant.getSizeCode());
    }

    @Override
    public Category getFoodCategory() {
        Menu menu = getSession().getMenu();
        return menu == null || menu.getCategoryMap() == null ? null : menu.getCategoryMap().get(FOOD_CATEGORY);
    }
}
