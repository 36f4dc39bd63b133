package com.bralenor.ecommerce.order.util;

import com.bralenor.ecommerce.order.models.menu.Product;

/**
 * Kinds of menu products, by the menu's product type ("Pizza", "Pasta"; any case). A null product is
 * none of them.
 */
public final class MenuUtil {

    private static final String PIZZA = "Pizza";
    private static final String PASTA = "Pasta";

    private MenuUtil() {
    }

    public static boolean isPizza(Product product) {
        return product != null && StringUtil.equalsIgnoreCase(PIZZA, product.getProductType());
    }

    public static boolean isPasta(Product product) {
        return product != null && StringUtil.equalsIgnoreCase(PASTA, product.getProductType());
    }
}
