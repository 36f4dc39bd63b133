package com.bralenor.helper;

import com.bralenor.MobileAppSession;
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
import com.bralenor.ecommerce.order.models.menu.Category;
import com.bralenor.ecommerce.order.models.menu.Side;
import com.bralenor.utils.ToppingUtil;
import com.vallerel.R;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Looks up the store menu the session holds: products, variants and their flavors (crusts).
 */
public class MenuHelper {

    /** The menu's cheese topping code. */
    private static final String CHEESE_CODE = "C";

    /** The Parmesan stuffed crust's flavor code. */
    private static final String PARMESAN_CRUST_CODE = "PSC";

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

    /** Gives an order line that has no toppings its product's default toppings, as a new line of its variant has them. */
    public void loadDefaultOptions(OrderProduct orderProduct) {
        if (orderProduct == null || (orderProduct.getToppingOptionList() != null && !orderProduct.getToppingOptionList().isEmpty())) {
            return;
        }
        OrderProduct line = createProductLineFromVariantCode(orderProduct.getVariantCode());
        if (line != null) {
            orderProduct.setToppingOptionList(line.getToppingOptionList());
        }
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

    /** The menu's toppings the variant's product takes (its AvailableToppings, in their order), each with its amounts. */
    public List<Topping> getAvailableToppingList(String variantCode) {
        List<Topping> toppings = new ArrayList<>();
        Product product = getProductFromVariantCode(variantCode);
        if (product == null || StringUtil.isBlank(product.getAvailableToppings())) {
            return toppings;
        }
        for (String entry : product.getAvailableToppings().split(",")) {
            Topping topping = getToppingFromAvailableToppingList(entry.trim().split("=")[0], variantCode);
            if (topping != null) {
                toppings.add(topping);
            }
        }
        return toppings;
    }

    /** The product's default toppings (its DefaultToppings, e.g. X=1,C=1) by code, as the menu's toppings. */
    public Map<String, Topping> getDefaultToppingMapForProduct(String variantCode) {
        Map<String, Topping> defaults = new LinkedHashMap<>();
        Product product = getProductFromVariantCode(variantCode);
        Map<String, Topping> menuToppings = product == null || getMenu().getToppingMap() == null
                ? null : getMenu().getToppingMap().get(product.getProductType());
        if (menuToppings == null || StringUtil.isBlank(product.getDefaultToppings())) {
            return defaults;
        }
        for (String entry : product.getDefaultToppings().split(",")) {
            String code = entry.trim().split("=")[0];
            Topping topping = menuToppings.get(code);
            if (topping != null) {
                defaults.put(code, topping);
            }
        }
        return defaults;
    }

    /** Whether the topping is one of the line's product's default toppings. */
    public boolean isDefaultTopping(OrderProduct orderProduct, ToppingOption toppingOption) {
        return orderProduct != null && toppingOption != null
                && getDefaultToppingMapForProduct(orderProduct.getVariantCode()).containsKey(toppingOption.getCode());
    }

    /** The variant's product's default sauce: the first default topping tagged as a sauce; null for none. */
    public Topping getDefaultSauce(String variantCode) {
        for (Topping topping : getDefaultToppingMapForProduct(variantCode).values()) {
            if (topping.getTags() != null && topping.getTags().isSauce()) {
                return topping;
            }
        }
        return null;
    }

    /** Whether the line's product comes with cheese (C among its default toppings, not at 0: C=0 is a cheese it does not come with). */
    public boolean shouldContainCheese(OrderProduct orderProduct) {
        Product product = getProductFromVariantCode(orderProduct.getVariantCode());
        return getDefaultToppingMapForProduct(orderProduct.getVariantCode()).containsKey(CHEESE_CODE)
                && !Arrays.asList(product.getDefaultToppings().replace(" ", "").split(",")).contains(CHEESE_CODE + "=0");
    }

    /** Whether the line's product comes with a sauce (a default topping tagged as a sauce). */
    public boolean shouldContainSauce(OrderProduct orderProduct) {
        return getDefaultSauce(orderProduct.getVariantCode()) != null;
    }

    /** Whether any topping of the line is put on in some amount. */
    public boolean containsToppings(OrderProduct orderProduct) {
        if (orderProduct == null || orderProduct.getToppingOptionList() == null) {
            return false;
        }
        for (ToppingOption option : orderProduct.getToppingOptionList()) {
            if (ToppingUtil.getQuantityForPart(option, ToppingUtil.getPartWithQuantity(option)) > 0) {
                return true;
            }
        }
        return false;
    }

    /** The menu's sides the product takes (its AvailableSides codes); empty for none. */
    public List<Side> getAvailableSidesForProduct(String productCode) {
        Product product = getProductFromProductCode(productCode);
        return product == null ? new ArrayList<>() : getSides(product, product.getAvailableSides());
    }

    /**
     * The sides the variant's product comes with (its DefaultSides, e.g. SIDRAN=1,SIDBLU=2) by code, each a copy of the
     * menu's side holding its default quantity; empty for none.
     */
    public Map<String, Side> getDefaultSidesForVariant(String variantCode) {
        Map<String, Side> defaults = new LinkedHashMap<>();
        Product product = getProductFromVariantCode(variantCode);
        Map<String, Side> menuSides = product == null || getMenu().getSideMap() == null ? null : getMenu().getSideMap().get(product.getProductType());
        if (menuSides == null || StringUtil.isBlank(product.getDefaultSides())) {
            return defaults;
        }
        for (String entry : product.getDefaultSides().split(",")) {
            String[] codeAndQuantity = entry.trim().split("=");
            Side menuSide = menuSides.get(codeAndQuantity[0]);
            if (menuSide == null) {
                continue;
            }
            Side side = new Side();
            side.setCode(menuSide.getCode());
            side.setName(menuSide.getName());
            side.setDescription(menuSide.getDescription());
            side.setSideTags(menuSide.getSideTags());
            int quantity = 1;
            if (codeAndQuantity.length > 1) {
                try {
                    quantity = (int) Float.parseFloat(codeAndQuantity[1]);
                } catch (NumberFormatException ignored) {
                    // one of the side
                }
            }
            side.setDefaultQuantity(quantity);
            defaults.put(side.getCode(), side);
        }
        return defaults;
    }

    private List<Side> getSides(Product product, String codes) {
        List<Side> sides = new ArrayList<>();
        Map<String, Side> menuSides = getMenu().getSideMap() == null ? null : getMenu().getSideMap().get(product.getProductType());
        if (menuSides == null || StringUtil.isBlank(codes)) {
            return sides;
        }
        for (String entry : codes.split(",")) {
            Side side = menuSides.get(entry.trim().split("=")[0]);
            if (side != null) {
                sides.add(side);
            }
        }
        return sides;
    }

    /** The variant's allowed cooking instructions by their group (the menu's Group of each), in menu order. */
    public Map<String, List<CookingInstruction>> getCookingInstructionGroupList(Variant variant) {
        Map<String, List<CookingInstruction>> groups = new LinkedHashMap<>();
        for (CookingInstruction instruction : getCookingInstructions(variant.getAllowedCookingInstructionsString())) {
            String group = instruction.getGroup() == null ? "" : instruction.getGroup();
            if (!groups.containsKey(group)) {
                groups.put(group, new ArrayList<>());
            }
            groups.get(group).add(instruction);
        }
        return groups;
    }

    /** Whether the variant is a pan pizza (its flavor, the crust, is PAN or NPAN). */
    public boolean isPanPizza(String variantCode) {
        Variant variant = getVariant(variantCode);
        return variant != null && variant.getFlavorCode() != null && variant.getFlavorCode().toUpperCase().endsWith("PAN");
    }

    /** Whether the product being put together (the session's variants, ProductWizardHelper) comes in more than one size. */
    public boolean isMultipleAvailableSizes() {
        java.util.Set<String> sizes = new java.util.HashSet<>();
        for (Variant variant : wizardVariants()) {
            sizes.add(variant.getSizeCode());
        }
        return sizes.size() > 1;
    }

    /** Whether the product being put together comes in more than one flavor (crust) in the size picked (any size when none is). */
    public boolean isMultipleAvailableFlavors() {
        String sizeCode = mSession instanceof MobileAppSession ? ((MobileAppSession) mSession).getSizeCode() : null;
        java.util.Set<String> flavors = new java.util.HashSet<>();
        for (Variant variant : wizardVariants()) {
            if (sizeCode == null || sizeCode.equals(variant.getSizeCode())) {
                flavors.add(variant.getFlavorCode());
            }
        }
        return flavors.size() > 1;
    }

    private List<Variant> wizardVariants() {
        List<Variant> variants = mSession instanceof MobileAppSession ? ((MobileAppSession) mSession).getVariants() : null;
        return variants == null ? new ArrayList<>() : variants;
    }

    /**
     * Takes the crust's own options off a line whose crust (flavor) changes: the crust seasonings (Parmesan, garlic oil),
     * which the new crust offers on its own terms.
     */
    public void resetCrustOptions(OrderProduct orderProduct) {
        if (orderProduct == null || orderProduct.getToppingOptionList() == null) {
            return;
        }
        java.util.Iterator<ToppingOption> toppings = orderProduct.getToppingOptionList().iterator();
        while (toppings.hasNext()) {
            String code = toppings.next().getCode();
            if ("PARM".equals(code) || "GOB".equals(code)) {
                toppings.remove();
            }
        }
    }

    /** Whether the variant is a Parmesan stuffed crust pizza (its flavor, the crust, is PSC). */
    public boolean isParmesanCrustPizza(String variantCode) {
        Variant variant = getVariant(variantCode);
        return variant != null && PARMESAN_CRUST_CODE.equalsIgnoreCase(variant.getFlavorCode());
    }

    /** Whether the store's menu has the Parmesan stuffed crust (a variant of the PSC flavor). */
    public boolean isPscAvailable() {
        if (getMenu().getVariantMap() == null) {
            return false;
        }
        for (Variant variant : getMenu().getVariantMap().values()) {
            if (PARMESAN_CRUST_CODE.equalsIgnoreCase(variant.getFlavorCode())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the line's toppings of that menu (sauces left out) amount to the limit or more (pan pizza's limit). */
    public boolean isPanQtyLimitReached(OrderProduct orderProduct, double limit, Map<String, Topping> toppingMap) {
        double total = 0;
        for (ToppingOption option : orderProduct.getToppingOptionList()) {
            Topping topping = toppingMap.get(option.getCode());
            if (topping == null || (topping.getTags() != null && topping.getTags().isSauce())) {
                continue;
            }
            total += ToppingUtil.getQuantityForPart(option, ToppingUtil.getPartWithQuantity(option));
        }
        return total >= limit;
    }

    /**
     * Checks the line's toppings against the amounts its product offers (AvailableToppings): VALID_TOPPINGS_QUANTITY_CODE,
     * or the too-many-toppings code of the product's kind when a topping is put on in more than the most offered.
     */
    public String validateSidesOptionsQuantity(OrderProduct orderProduct) {
        Product product = getProductFromVariantCode(orderProduct.getVariantCode());
        for (ToppingOption option : orderProduct.getToppingOptionList()) {
            Topping topping = getToppingFromAvailableToppingList(option.getCode(), orderProduct.getVariantCode());
            if (topping == null || topping.getOptionWeightAvailability().isEmpty()) {
                continue;
            }
            float most = 0f;
            for (Float weight : topping.getOptionWeightAvailability()) {
                most = Math.max(most, weight);
            }
            if (ToppingUtil.getQuantityForPart(option, ToppingUtil.getPartWithQuantity(option)) > most) {
                if (topping.getTags() != null && topping.getTags().isSauce()) {
                    return "TOO_MANY_TOPPINGS_SAUCE_ERROR_CODE";
                }
                String type = product == null ? "" : product.getProductType();
                if ("Pasta".equalsIgnoreCase(type)) {
                    return "TOO_MANY_TOPPINGS_PASTA_ERROR_CODE";
                }
                if ("Sandwich".equalsIgnoreCase(type)) {
                    return "TOO_MANY_TOPPINGS_SAND_ERROR_CODE";
                }
                return "TOO_MANY_TOPPINGS_WHOLE_ERROR_CODE";
            }
        }
        return "VALID_TOPPINGS_QUANTITY_CODE";
    }

    /** Whether the menu has pasta but no bread bowl (no pasta variant of the BBOWL flavor). */
    public boolean showBreadBowlNotAvailableWarning() {
        boolean hasPasta = false;
        for (Variant variant : getMenu().getVariantMap().values()) {
            Product product = getProductFromProductCode(variant.getProductCode());
            if (product != null && "Pasta".equalsIgnoreCase(product.getProductType())) {
                hasPasta = true;
                if ("BBOWL".equalsIgnoreCase(variant.getFlavorCode())) {
                    return false;
                }
            }
        }
        return hasPasta;
    }

    /** The menu's food categorization (Categorization "Food"); null when the menu has none. */
    public Category getFoodCategory() {
        return getMenu().getCategoryMap() == null ? null : getMenu().getCategoryMap().get("Food");
    }

    /** The name of the food category holding products of that type (e.g. "Pizza"); the type itself when none does. */
    public String getFoodCategory(String productType) {
        Category food = getFoodCategory();
        if (food != null && food.getCategories() != null) {
            for (Category category : food.getCategories()) {
                for (String code : category.getProductsCodes() == null ? new ArrayList<String>() : category.getProductsCodes()) {
                    Product product = getProductFromProductCode(code);
                    if (product != null && StringUtil.equalsIgnoreCase(product.getProductType(), productType)) {
                        return category.getName();
                    }
                }
            }
        }
        return productType;
    }

    /** The food category listing the product; null when none does. */
    public Category getCategoryForProduct(String productCode) {
        Category food = getFoodCategory();
        if (food == null || food.getCategories() == null) {
            return null;
        }
        for (Category category : food.getCategories()) {
            if (category.getProductsCodes() != null && category.getProductsCodes().contains(productCode)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Fits the menu's food categories to the store's products: a category lists only codes the menu holds, and one
     * left without products (nor subcategories) is dropped.
     */
    public void categorize() {
        Category food = getFoodCategory();
        if (food != null) {
            categorize(food);
        }
    }

    private boolean categorize(Category category) {
        if (category.getProductsCodes() != null && getMenu().getProductMap() != null) {
            category.getProductsCodes().retainAll(getMenu().getProductMap().keySet());
        }
        if (category.getCategories() != null) {
            List<Category> kept = new ArrayList<>();
            for (Category subcategory : category.getCategories()) {
                if (categorize(subcategory)) {
                    kept.add(subcategory);
                }
            }
            category.setCategories(kept);
        }
        return (category.getProductsCodes() != null && !category.getProductsCodes().isEmpty())
                || (category.getCategories() != null && !category.getCategories().isEmpty());
    }

    /** The coupon categories of the menu (Categorization "Coupons"); empty when the menu has none. */
    public List<Category> getCouponCategoryList() {
        Category coupons = getMenu().getCategoryMap() == null ? null : getMenu().getCategoryMap().get("Coupons");
        return coupons == null || coupons.getCategories() == null ? new ArrayList<>() : coupons.getCategories();
    }

    /** Whether the store menu has any coupon. */
    public boolean hasCoupons() {
        return getMenu().getCouponMap() != null && !getMenu().getCouponMap().isEmpty();
    }

    /** Whether any of the products has a variant tagged as a new item. */
    public boolean hasNewItemVariant(List<String> productCodes) {
        return isThereNewItemInThisList(productCodes) > 0;
    }

    /** How many of the products have a variant tagged as a new item. */
    public int isThereNewItemInThisList(List<String> productCodes) {
        int count = 0;
        for (String code : productCodes == null ? new ArrayList<String>() : productCodes) {
            Product product = getProductFromProductCode(code);
            if (product == null || product.getVariants() == null) {
                continue;
            }
            for (String variantCode : product.getVariants()) {
                Variant variant = getVariant(variantCode);
                if (variant != null && variant.getTags() != null && variant.getTags().isNewItem()) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * The line's toppings as lines of text, by part of the product ("Whole: Pepperoni, Extra Mushrooms"; halves for
     * pizzas topped by half), then its sides ("Side: Ranch"); names from the menu of that product type, amounts other
     * than normal named before them. With the last flag (the cart's sugar warning check) a side the menu tags with the
     * sugar warning is followed by " #", the mark ProductLineView draws as the warning icon.
     */
    public String getOptionDescription(Context context, OrderProduct orderProduct, String productType, boolean sugarWarningProductCheck) {
        Map<String, Topping> toppings = getMenu().getToppingMap() == null ? null : getMenu().getToppingMap().get(productType);
        Map<String, Side> sides = getMenu().getSideMap() == null ? null : getMenu().getSideMap().get(productType);
        Map<ToppingSide, List<String>> byPart = new LinkedHashMap<>();
        List<String> sideNames = new ArrayList<>();
        for (ToppingOption option : orderProduct.getToppingOptionList()) {
            for (ToppingSide part : ToppingSide.values()) {
                float amount = ToppingUtil.getQuantityForPart(option, part);
                if (amount <= 0) {
                    continue;
                }
                String name = sides != null && sides.containsKey(option.getCode()) ? sides.get(option.getCode()).getName()
                        : toppings != null && toppings.containsKey(option.getCode()) ? toppings.get(option.getCode()).getName() : null;
                if (name == null) {
                    continue;
                }
                if (sides != null && sides.containsKey(option.getCode())) {
                    String marker = sugarWarningProductCheck && isSugarWarningSide(sides.get(option.getCode())) ? " #" : "";
                    sideNames.add((amount > 1 ? (int) amount + " " + name : name) + marker);
                    continue;
                }
                if (amount != 1f) {
                    name = ToppingUtil.getWeightName(context, amount) + " " + name;
                }
                if (!byPart.containsKey(part)) {
                    byPart.put(part, new ArrayList<>());
                }
                byPart.get(part).add(name);
            }
        }
        StringBuilder description = new StringBuilder();
        for (Map.Entry<ToppingSide, List<String>> entry : byPart.entrySet()) {
            int label = entry.getKey() == ToppingSide.LEFT ? R.string.left_colon
                    : entry.getKey() == ToppingSide.RIGHT ? R.string.right_colon : R.string.whole_colon;
            appendLine(description, context.getString(label) + " " + String.join(", ", entry.getValue()));
        }
        if (!sideNames.isEmpty()) {
            appendLine(description, context.getString(R.string.cart_item_side) + ": " + String.join(", ", sideNames));
        }
        return description.toString();
    }

    /**
     * Whether the line is a pizza with the sodium warning's count of toppings or more (the app configuration's
     * sodiumWarningPizzaToppingCount; cheese and sauces are not counted).
     */
    /** The variant is a crunchy thin crust pizza (flavor THIN). */
    public boolean isCrunchyThinPizza(String variantCode) {
        Variant variant = getVariant(variantCode);
        return variant != null && "THIN".equalsIgnoreCase(variant.getFlavorCode());
    }

    public boolean isSaltWarningProduct(OrderProduct orderProduct, int toppingCount) {
        Product product = getProductFromVariantCode(orderProduct.getVariantCode());
        if (!com.bralenor.ecommerce.order.util.MenuUtil.isPizza(product) || orderProduct.getToppingOptionList() == null) {
            return false;
        }
        Map<String, Topping> toppings = getMenu().getToppingMap() == null ? null : getMenu().getToppingMap().get(product.getProductType());
        int count = 0;
        for (ToppingOption option : orderProduct.getToppingOptionList()) {
            Topping topping = toppings == null ? null : toppings.get(option.getCode());
            if (ToppingUtil.isToppingAdded(option) && !CHEESE_CODE.equals(option.getCode())
                    && (topping == null || topping.getTags() == null || !topping.getTags().isSauce())) {
                count++;
            }
        }
        return count >= toppingCount;
    }

    /** Whether the menu tags the line's product with the sugar warning. */
    public boolean isSugarWarningProduct(OrderProduct orderProduct) {
        Product product = getProductFromVariantCode(orderProduct.getVariantCode());
        return product != null && product.getTags() != null && product.getTags().isSugarWarningEnabled();
    }

    /** Whether the line carries a side (of the product type's sides) the menu tags with the sugar warning. */
    public boolean isProductWithSideSugarWarning(OrderProduct orderProduct, String productType) {
        Map<String, Side> sides = getMenu().getSideMap() == null ? null : getMenu().getSideMap().get(productType);
        if (sides == null || orderProduct.getToppingOptionList() == null) {
            return false;
        }
        for (ToppingOption option : orderProduct.getToppingOptionList()) {
            if (ToppingUtil.isToppingAdded(option) && isSugarWarningSide(sides.get(option.getCode()))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSugarWarningSide(Side side) {
        return side != null && side.getSideTags() != null && side.getSideTags().isSugarWarningEnabled();
    }

    /** The short text naming a coupon of the menu (its name); empty when the menu has no such coupon. */
    public String getShortDescriptionForCoupon(String couponCode) {
        Coupon coupon = getCoupon(couponCode);
        return coupon == null || coupon.getName() == null ? "" : coupon.getName();
    }

    /** The ID of the order's line of the same variant (the key of its priced nutrition); 0 when the order has none. */
    public int getProductIdFromOrder(OrderProduct orderProduct) {
        if (mSession.getOrderProducts() != null) {
            for (OrderProduct line : mSession.getOrderProducts()) {
                if (StringUtil.equals(line.getVariantCode(), orderProduct.getVariantCode())) {
                    return line.getProductId();
                }
            }
        }
        return 0;
    }

    private static void appendLine(StringBuilder builder, String line) {
        if (builder.length() > 0) {
            builder.append('\n');
        }
        builder.append(line);
    }
}
