package com.bralenor.helper;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.extension.nina.model.NinaPartialProduct;
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup;
import com.bralenor.ecommerce.order.models.menu.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The products being put together step by step (size, flavor) that the session holds while the
 * older menu, size and builder screens run.
 */
public class DomProductHelper {

    private final MobileAppSession session;

    public DomProductHelper(MobileAppSession session) {
        this.session = session;
    }

    public List<NinaPartialProduct> getNinaPartialProducts() {
        return session.getNinaPartialProducts();
    }

    /** The partial product being built now (the latest one); null when none is. */
    public NinaPartialProduct getCurrentPartialProduct() {
        List<NinaPartialProduct> partialProducts = session.getNinaPartialProducts();
        return partialProducts.isEmpty() ? null : partialProducts.get(partialProducts.size() - 1);
    }

    /** Starts building the given product afresh: the only partial product is a new one of its code. */
    public void resetCurrentPartialProduct(Product product) {
        List<NinaPartialProduct> partialProducts = session.getNinaPartialProducts();
        partialProducts.clear();
        NinaPartialProduct partialProduct = new NinaPartialProduct();
        partialProduct.setCode(product == null ? null : product.getCode());
        partialProducts.add(partialProduct);
    }

    /** Drops every partial product, e.g. when the coupon wizard takes over. */
    public void clearPartialProductsResetProductController() {
        session.getNinaPartialProducts().clear();
    }

    /** The variant codes of a coupon's product group that belong to the given product. */
    public List<String> getGroupVariantsByProduct(CouponProductGroup productGroup, Product product) {
        List<String> groupVariants = new ArrayList<>();
        if (productGroup == null || productGroup.getProductCodes() == null || product == null
                || product.getVariants() == null) {
            return groupVariants;
        }
        for (String code : productGroup.getProductCodes()) {
            if (product.getVariants().contains(code)) {
                groupVariants.add(code);
            }
        }
        return groupVariants;
    }
}
