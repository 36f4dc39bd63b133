package com.bralenor.ecommerce.order.manager;

import com.bralenor.ecommerce.order.models.menu.Category;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Side;
import com.bralenor.ecommerce.order.models.menu.Size;
import com.bralenor.ecommerce.order.models.menu.Variant;

import java.util.List;

/**
 * Look-ups in the session's menu (see ManagerFactory); each answers null when the session has no
 * menu or the menu lacks the code.
 */
public interface MenuManager {

    Variant getVariantFromMenu(String variantCode);

    Product getProductFromMenu(String productCode);

    /** The size of the variant, among the sizes of its product's type. */
    Size getSizeOfVariant(Variant variant);

    /** The menu's "Food" category. */
    Category getFoodCategory();

    /** The sides the product takes (its AvailableSides); empty for none. */
    List<Side> getAvailableSidesForProduct(String productCode);

    /** The sides the product comes with (its DefaultSides); empty for none. */
    List<Side> getDefaultSidesForProduct(String productCode);

    /** The sides the variant's product comes with. */
    List<Side> getDefaultSidesForVariant(String variantCode);
}
