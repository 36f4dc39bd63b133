package com.bralenor.helper;

import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.menu.CookingInstruction;
import com.bralenor.ecommerce.order.models.menu.Flavor;
import com.bralenor.ecommerce.order.models.menu.Menu;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Size;
import com.bralenor.ecommerce.order.models.menu.Topping;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.ToppingSide;
import com.bralenor.ecommerce.order.models.order.WeightDistribution;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Looks up the store menu the session holds: products, variants and their flavors (crusts).
 */
public class MenuHelper {

    private final Session mSession;

    public MenuHelper(Session session) {
        mSession = session;
    }

    public Menu getMenu() {
        return mSession.getMenu();
    }

    public Product getProductFromProductCode(String productCode) {
        return getMenu().getProductMap().get(productCode);
    }

    public Variant getVariant(String variantCode) {
        return getMenu().getVariantMap().get(variantCode);
    }

    /** The product a variant belongs to; null when the menu has no such variant. */
    public Product getProductFromVariantCode(String variantCode) {
        Variant variant = getVariant(variantCode);
        return variant == null ? null : getProductFromProductCode(variant.getProductCode());
    }

    public Flavor getFlavor(String variantCode) {
        Variant variant = getVariant(variantCode);
        return variant == null ? null : getFlavor(variant);
    }

    /** The variant's flavor, from the menu's flavors of its product's type; null when the menu has none. */
    public Flavor getFlavor(Variant variant) {
        Product product = getProductFromProductCode(variant.getProductCode());
        if (product == null || getMenu().getFlavorMap() == null) {
            return null;
        }
        Map<String, Flavor> flavors = getMenu().getFlavorMap().get(product.getProductType());
        return flavors == null ? null : flavors.get(variant.getFlavorCode());
    }

    /** The variant's size among the menu's sizes of the given product type; null when the menu has none. */
    public Size getSizeFromVariantCode(String variantCode, String productType) {
        Variant variant = getVariant(variantCode);
        return variant == null ? null : getSize(variant, productType);
    }

    /** The variant's size, from the menu's sizes of its product's type; null when the menu has none. */
    public Size getSize(Variant variant) {
        Product product = getProductFromProductCode(variant.getProductCode());
        return product == null ? null : getSize(variant, product.getProductType());
    }

    private Size getSize(Variant variant, String productType) {
        if (getMenu().getSizeMap() == null) {
            return null;
        }
        Map<String, Size> sizes = getMenu().getSizeMap().get(productType);
        return sizes == null ? null : sizes.get(variant.getSizeCode());
    }

    /** A coupon of the store menu by its code; null when the menu has no such coupon. */
    public Coupon getCoupon(String couponCode) {
        return getMenu().getCouponMap() == null ? null : getMenu().getCouponMap().get(couponCode);
    }

    /**
     * The cooking instructions a product line carries: its comma-separated instruction codes looked up in the menu
     * (codes the menu does not know are skipped); empty for none.
     */
    public List<CookingInstruction> getCookingInstructionsListForProduct(String cookingInstructionCodes) {
        return getCookingInstructions(cookingInstructionCodes);
    }

    /** A variant's default cooking instructions (the menu's comma-separated DefaultCookingInstructions codes). */
    public List<CookingInstruction> getCookingInstructionsListForVariant(String defaultCookingInstructionCodes) {
        return getCookingInstructions(defaultCookingInstructionCodes);
    }

    private List<CookingInstruction> getCookingInstructions(String codes) {
        List<CookingInstruction> instructions = new ArrayList<>();
        Map<String, CookingInstruction> menuInstructions = getMenu().getCookingInstructionMap();
        if (StringUtil.isBlank(codes) || menuInstructions == null) {
            return instructions;
        }
        for (String code : codes.split(",")) {
            CookingInstruction instruction = menuInstructions.get(code.trim());
            if (instruction != null) {
                instructions.add(instruction);
            }
        }
        return instructions;
    }

    /**
     * A new order line of one of the variant (quantity 1), with its product's default toppings on the whole
     * product; null when the menu has no such variant.
     */
    public OrderProduct createProductLineFromVariantCode(String variantCode) {
        Variant variant = getVariant(variantCode);
        if (variant == null) {
            return null;
        }
        OrderProduct line = new OrderProduct();
        line.setVariantCode(variant.getCode());
        line.setName(variant.getName());
        line.setSizeCode(variant.getSizeCode());
        line.setFlavorCode(variant.getFlavorCode());
        line.setQuantity(1);
        if (StringUtil.isNotBlank(variant.getPrice())) {
            try {
                line.setPrice(Double.parseDouble(variant.getPrice()));
            } catch (NumberFormatException ignored) {
                // a price the menu does not give as a number stays 0 until the order is priced
            }
        }
        List<ToppingOption> toppings = new ArrayList<>();
        Product product = getProductFromProductCode(variant.getProductCode());
        if (product != null && StringUtil.isNotBlank(product.getDefaultToppings())) {
            for (String entry : product.getDefaultToppings().split(",")) {
                String[] codeAndWeight = entry.trim().split("=");
                if (codeAndWeight[0].isEmpty()) {
                    continue;
                }
                float weight = 1f;
                if (codeAndWeight.length > 1) {
                    try {
                        weight = Float.parseFloat(codeAndWeight[1]);
                    } catch (NumberFormatException ignored) {
                        // keeps the normal amount
                    }
                }
                ToppingOption topping = new ToppingOption();
                topping.setCode(codeAndWeight[0]);
                List<WeightDistribution> distribution = new ArrayList<>();
                distribution.add(new WeightDistribution(ToppingSide.WHOLE, weight));
                topping.setWeightDistribution(distribution);
                toppings.add(topping);
            }
        }
        line.setToppingOptionList(toppings);
        return line;
    }

    /**
     * The menu's topping of that code for the variant's product type, with the amounts the product's
     * AvailableToppings allow it in (e.g. C=0:0.5:1:1.5:2); null when the menu has no such topping or the
     * product's available toppings leave it out.
     */
    public Topping getToppingFromAvailableToppingList(String toppingCode, String variantCode) {
        Product product = getProductFromVariantCode(variantCode);
        if (product == null || getMenu().getToppingMap() == null || toppingCode == null) {
            return null;
        }
        Map<String, Topping> toppings = getMenu().getToppingMap().get(product.getProductType());
        Topping menuTopping = toppings == null ? null : toppings.get(toppingCode);
        if (menuTopping == null) {
            return null;
        }
        Topping topping = new Topping();
        topping.setCode(menuTopping.getCode());
        topping.setName(menuTopping.getName());
        topping.setDescription(menuTopping.getDescription());
        topping.setTags(menuTopping.getTags());
        if (StringUtil.isBlank(product.getAvailableToppings())) {
            return topping;
        }
        for (String entry : product.getAvailableToppings().split(",")) {
            String[] codeAndWeights = entry.trim().split("=");
            if (!codeAndWeights[0].equals(toppingCode)) {
                continue;
            }
            if (codeAndWeights.length > 1) {
                for (String weight : codeAndWeights[1].split(":")) {
                    try {
                        topping.getOptionWeightAvailability().add(Float.parseFloat(weight));
                    } catch (NumberFormatException ignored) {
                        // an amount that is not a number is not offered
                    }
                }
            }
            return topping;
        }
        return null;
    }
}
