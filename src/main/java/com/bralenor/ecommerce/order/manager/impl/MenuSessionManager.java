/*
 * Looks up variants, products, sizes, the food category and side options in the session's menu. It
 * answers null or an empty list, rather than throwing, when the menu, a map or an entry is
 * missing. Sizes and sides are keyed first by product type and then by code, so both need the
 * product from the product map; sides come from a product's comma-separated codes through
 * getSides.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.manager.MenuManager;
import com.bralenor.ecommerce.order.models.menu.Category;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Side;
import com.bralenor.ecommerce.order.models.menu.Size;
import com.bralenor.ecommerce.order.models.menu.Variant;

import java.util.ArrayList;
import java.util.List;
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
        // Null when no menu or variant map is loaded, or when the code is unknown.
        return menu == null || menu.getVariantMap() == null ? null : menu.getVariantMap().get(variantCode);
    }

    @Override
    public Product getProductFromMenu(String productCode) {
        Menu menu = getSession().getMenu();
        return menu == null || menu.getProductMap() == null ? null : menu.getProductMap().get(productCode);
    }

    @Override
    public Size getSizeOfVariant(Variant variant) {
        // A non-null product means getProductFromMenu found a menu, so menu is not null by the
        // time its size map is read below.
        Product product = variant == null ? null : getProductFromMenu(variant.getProductCode());
        Menu menu = getSession().getMenu();
        if (product == null || menu.getSizeMap() == null) {
            return null;
        }
        // Sizes are grouped by product type, then keyed by the variant's size code.
        Map<String, Size> sizes = menu.getSizeMap().get(product.getProductType());
        return sizes == null ? null : sizes.get(variant.getSizeCode());
    }

    @Override
    public Category getFoodCategory() {
        Menu menu = getSession().getMenu();
        return menu == null || menu.getCategoryMap() == null ? null : menu.getCategoryMap().get(FOOD_CATEGORY);
    }

    @Override
    public List<Side> getAvailableSidesForProduct(String productCode) {
        Product product = getProductFromMenu(productCode);
        // An unknown product gives a new, empty, mutable list.
        return product == null ? new ArrayList<>() : getSides(product, product.getAvailableSides());
    }

    @Override
    public List<Side> getDefaultSidesForProduct(String productCode) {
        Product product = getProductFromMenu(productCode);
        return product == null ? new ArrayList<>() : getSides(product, product.getDefaultSides());
    }

    @Override
    public List<Side> getDefaultSidesForVariant(String variantCode) {
        Variant variant = getVariantFromMenu(variantCode);
        // A variant's default sides are those of its product.
        return variant == null ? new ArrayList<>() : getDefaultSidesForProduct(variant.getProductCode());
    }

    /** The menu's sides of the product's type named in the codes ("SIDRAN=1,SIDBLU=0:1:2": the amounts are left out). */
    private List<Side> getSides(Product product, String codes) {
        List<Side> sides = new ArrayList<>();
        Menu menu = getSession().getMenu();
        Map<String, Side> menuSides = menu == null || menu.getSideMap() == null ? null : menu.getSideMap().get(product.getProductType());
        // Null or blank codes, or no sides for the product's type, give an empty list.
        if (menuSides == null || codes == null || codes.trim().isEmpty()) {
            return sides;
        }
        for (String entry : codes.split(",")) {
            // Only the code before '=' is looked up, so "SIDRAN=1" looks up SIDRAN. Codes the menu
            // lacks are skipped, and a repeated code adds its side again.
            Side side = menuSides.get(entry.trim().split("=")[0]);
            if (side != null) {
                sides.add(side);
            }
        }
        return sides;
    }
}
