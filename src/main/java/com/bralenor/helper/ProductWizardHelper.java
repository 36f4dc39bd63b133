package com.bralenor.helper;

import com.bralenor.MobileAppSession;
import com.bralenor.ecommerce.order.models.menu.CookingInstruction;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Topping;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.ToppingSide;
import com.bralenor.ecommerce.order.models.order.WeightDistribution;
import com.bralenor.ecommerce.order.util.LoyaltyUtil;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The product being put together in the older menu, size, flavor and builder screens: the product,
 * its variants left by the size and flavor picked so far, and the order line being built, all kept
 * in the session so each screen of the wizard sees the same state.
 */
public class ProductWizardHelper {

    /** The product kinds whose default size the menu picks. */
    public enum DefaultType {
        PIZZA,
        WING,
        DRINK
    }

    /** A size the product (with the flavor picked) does not come in. */
    public static class InvalidSizeException extends Exception {
        public InvalidSizeException(String message) {
            super(message);
        }
    }

    /** A flavor the product (in the size picked) does not come in. */
    public static class InvalidFlavorException extends Exception {
        public InvalidFlavorException(String message) {
            super(message);
        }
    }

    /** The line's toppings break a limit; the code tells which (see getAddProductToOrderAlertType). */
    public static class InvalidToppingException extends Exception {
        private final String quantityCode;

        public InvalidToppingException(String quantityCode) {
            super(quantityCode);
            this.quantityCode = quantityCode;
        }

        public String getQuantityCode() {
            return quantityCode;
        }
    }

    private static final String CHEESE_CODE = "C";
    private static final float EXTRA_WEIGHT = 1.5f;
    private static final float NORMAL_WEIGHT = 1f;

    private final MobileAppSession session;

    public ProductWizardHelper(MobileAppSession session) {
        this.session = session;
    }

    /** Starts the wizard on a product: all of its variants, no size or flavor picked, no line yet. */
    public void initialize(Product product) {
        initialize(product, null);
    }

    /** As initialize(product), limited to the given variant codes (a coupon's product group) when there are any. */
    public void initialize(Product product, List<String> variantCodes) {
        List<Variant> variants = new ArrayList<>();
        MenuHelper menuHelper = new MenuHelper(session);
        if (product != null && product.getVariants() != null && session.getMenu() != null) {
            for (String code : product.getVariants()) {
                if (variantCodes != null && !variantCodes.isEmpty() && !variantCodes.contains(code)) {
                    continue;
                }
                Variant variant = menuHelper.getVariant(code);
                if (variant != null) {
                    variants.add(variant);
                }
            }
        }
        session.setProduct(product);
        session.setVariants(variants);
        session.setSizeCode(null);
        session.setFlavorCode(null);
        session.setOrderProduct(null);
        session.setProductLineInEdit(null);
        session.setEditMode(false);
        session.setRestoreMode(false);
        session.setCreatedFromMenu(false);
        session.setHasSizes(distinct(variants, true).size() > 0);
        session.setHasFlavors(distinct(variants, false).size() > 0);
    }

    public Product getProduct() {
        return session.getProduct();
    }

    public boolean hasSizes() {
        return session.isHasSizes();
    }

    public boolean hasFlavors() {
        return session.isHasFlavors();
    }

    /** The product's variants that match the size and flavor picked so far. */
    public List<Variant> getCurrentVariants() {
        List<Variant> current = new ArrayList<>();
        if (session.getVariants() == null) {
            return current;
        }
        for (Variant variant : session.getVariants()) {
            if (matches(variant, session.getSizeCode(), session.getFlavorCode())) {
                current.add(variant);
            }
        }
        return current;
    }

    /** Picks a size (null: none); the product must come in it with the flavor picked. */
    public void setSize(String sizeCode) throws InvalidSizeException {
        if (sizeCode != null && !anyMatch(sizeCode, session.getFlavorCode())) {
            throw new InvalidSizeException("No variant of size " + sizeCode);
        }
        session.setSizeCode(sizeCode);
        session.setOrderProduct(null);
    }

    /** Picks a flavor (null: none); the product must come in it in the size picked. */
    public void setFlavor(String flavorCode) throws InvalidFlavorException {
        if (flavorCode != null && !anyMatch(session.getSizeCode(), flavorCode)) {
            throw new InvalidFlavorException("No variant of flavor " + flavorCode);
        }
        session.setFlavorCode(flavorCode);
        session.setOrderProduct(null);
    }

    /**
     * The line being built: the one being edited or restored, else a new line of the one variant
     * the size and flavor leave, with its product's default toppings (null while several are left).
     */
    public OrderProduct getProductLine() {
        if (session.getOrderProduct() == null) {
            List<Variant> current = getCurrentVariants();
            if (current.size() == 1) {
                Variant variant = current.get(0);
                OrderProduct line = new OrderProduct();
                line.setVariantCode(variant.getCode());
                line.setName(variant.getName());
                line.setSizeCode(variant.getSizeCode());
                line.setFlavorCode(variant.getFlavorCode());
                line.setQuantity(1);
                line.setToppingOptionList(new MenuHelper(session).createProductLineFromVariantCode(variant.getCode()).getToppingOptionList());
                session.setOrderProduct(line);
            }
        }
        return session.getOrderProduct();
    }

    public void setProductLine(OrderProduct productLine) {
        session.setOrderProduct(productLine);
    }

    /** The wizard goes on with this line (its variant's product) in place of the one it had. */
    public void replaceProductLine(OrderProduct productLine) {
        session.setOrderProduct(productLine);
        if (productLine != null && session.getMenu() != null) {
            Product product = new MenuHelper(session).getProductFromVariantCode(productLine.getVariantCode());
            if (product != null) {
                session.setProduct(product);
            }
        }
    }

    /** Puts the line in the order: in place of the line being edited, else as a new line. */
    public void saveProduct(OrderProduct productLine) throws InvalidToppingException {
        OrderProduct inEdit = session.getProductLineInEdit();
        List<OrderProduct> orderProducts = session.getOrderProducts();
        if (session.isEditMode() && inEdit != null && orderProducts != null) {
            for (int i = 0; i < orderProducts.size(); i++) {
                if (orderProducts.get(i) == inEdit || orderProducts.get(i).getProductId() == inEdit.getProductId()) {
                    productLine.setProductId(inEdit.getProductId());
                    orderProducts.set(i, productLine);
                    return;
                }
            }
        }
        new CartHelper(session).addProductline(productLine);
    }

    public OrderProduct getProductLineInEdit() {
        return session.getProductLineInEdit();
    }

    public void setProductLineInEdit(OrderProduct productLineInEdit) {
        session.setProductLineInEdit(productLineInEdit);
    }

    public int getProductLineId() {
        return session.getProductLineId();
    }

    public void setProductLineId(int productLineId) {
        session.setProductLineId(productLineId);
    }

    public boolean isEditMode() {
        return session.isEditMode();
    }

    public void setEditMode(boolean editMode) {
        session.setEditMode(editMode);
    }

    public boolean isRestoreMode() {
        return session.isRestoreMode();
    }

    public void setRestoreMode(boolean restoreMode) {
        session.setRestoreMode(restoreMode);
    }

    public boolean isCreatedFromMenu() {
        return session.isCreatedFromMenu();
    }

    public void setCreatedFromMenu(boolean createdFromMenu) {
        session.setCreatedFromMenu(createdFromMenu);
    }

    public boolean isFromCouponWizard() {
        return session.isFromCouponWizard();
    }

    public void setFromCouponWizard(boolean fromCouponWizard) {
        session.setFromCouponWizard(fromCouponWizard);
    }

    public boolean isFromPartialWizard() {
        return session.isFromPartialWizard();
    }

    /** The coupon being filled is a reward (loyalty) coupon. */
    public boolean isFromLoyaltyProductCouponWizard() {
        return isFromCouponWizard() && LoyaltyUtil.isLoyaltyCoupon(new CouponWizardHelper(session).getCoupon());
    }

    public boolean showExtraToppingMsg() {
        return session.isShowExtraToppingMsg();
    }

    public void setShowExtraToppingMsg(boolean showExtraToppingMsg) {
        session.setShowExtraToppingMsg(showExtraToppingMsg);
    }

    public List<CookingInstruction> getCurrentInstructionList() {
        return session.getCurrentInstructionList();
    }

    public void setCurrentInstructionList(List<CookingInstruction> currentInstructionList) {
        session.setCurrentInstructionList(currentInstructionList);
    }

    public String getPizzaDefaultSize() {
        return session.getPizzaDefaultSize();
    }

    public void setPizzaDefaultSize(String pizzaDefaultSize) {
        session.setPizzaDefaultSize(pizzaDefaultSize);
    }

    /** Picks the remembered pizza size when the product comes in it and no size is picked yet. */
    public void setDefaultSizeIfAvailable() {
        String defaultSize = getPizzaDefaultSize();
        if (session.getSizeCode() == null && StringUtil.isNotBlank(defaultSize)
                && anyMatch(defaultSize, session.getFlavorCode())) {
            session.setSizeCode(defaultSize);
            session.setOrderProduct(null);
        }
    }

    /** A pizza with a remembered size it comes in can start on that size and its first crust. */
    public boolean isDefaultSizeAndCrustEligible() {
        String defaultSize = getPizzaDefaultSize();
        return StringUtil.isNotBlank(defaultSize) && anyMatch(defaultSize, null);
    }

    /** Starts on the remembered size and the first crust (flavor) the product has in it. */
    public void setDefaultSizeAndCrustAB() {
        if (!isDefaultSizeAndCrustEligible()) {
            return;
        }
        String defaultSize = getPizzaDefaultSize();
        for (Variant variant : session.getVariants()) {
            if (StringUtil.equalsIgnoreCase(variant.getSizeCode(), defaultSize)) {
                session.setSizeCode(variant.getSizeCode());
                session.setFlavorCode(variant.getFlavorCode());
                session.setOrderProduct(null);
                return;
            }
        }
    }

    /** Build-your-own pizza from the menu's recent items: starts on the remembered size and crust. */
    public void setPSCSizeAndCrust() {
        setDefaultSizeAndCrustAB();
    }

    /** The size and crust picked are the remembered default ones. */
    public boolean isOnDefaultSizeAndCrust() {
        return StringUtil.isNotBlank(getPizzaDefaultSize())
                && StringUtil.equalsIgnoreCase(session.getSizeCode(), getPizzaDefaultSize())
                && session.getFlavorCode() != null;
    }

    /** The flavor picked comes in more than one size. */
    public boolean isProductFlavorHasMoreThanOneSize() {
        List<Variant> variants = new ArrayList<>();
        if (session.getVariants() != null) {
            for (Variant variant : session.getVariants()) {
                if (matches(variant, null, session.getFlavorCode())) {
                    variants.add(variant);
                }
            }
        }
        return distinct(variants, true).size() > 1;
    }

    /** Adds a topping to the line (in place of one of the same code). */
    public void addTopping(ToppingOption toppingOption) {
        OrderProduct line = getProductLine();
        if (line == null || toppingOption == null) {
            return;
        }
        if (line.getToppingOptionList() == null) {
            line.setToppingOptionList(new ArrayList<>());
        }
        List<ToppingOption> toppings = line.getToppingOptionList();
        for (int i = 0; i < toppings.size(); i++) {
            if (StringUtil.equalsIgnoreCase(toppings.get(i).getCode(), toppingOption.getCode())) {
                toppings.set(i, toppingOption);
                return;
            }
        }
        toppings.add(toppingOption);
    }

    /** The upsell's specialty topping on the whole pizza. */
    public void setSpecialtyToppingUpsell(Topping topping) {
        addTopping(wholeTopping(topping.getCode(), NORMAL_WEIGHT));
    }

    /** Extra cheese on the whole pizza (the cheese upsell). */
    public void setExtraCheese() {
        addTopping(wholeTopping(CHEESE_CODE, EXTRA_WEIGHT));
    }

    private static ToppingOption wholeTopping(String code, float weight) {
        ToppingOption toppingOption = new ToppingOption();
        toppingOption.setCode(code);
        List<WeightDistribution> distribution = new ArrayList<>();
        distribution.add(new WeightDistribution(ToppingSide.WHOLE, weight));
        toppingOption.setWeightDistribution(distribution);
        return toppingOption;
    }

    private boolean anyMatch(String sizeCode, String flavorCode) {
        if (session.getVariants() == null) {
            return false;
        }
        for (Variant variant : session.getVariants()) {
            if (matches(variant, sizeCode, flavorCode)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Variant variant, String sizeCode, String flavorCode) {
        return (sizeCode == null || StringUtil.equalsIgnoreCase(variant.getSizeCode(), sizeCode))
                && (flavorCode == null || StringUtil.equalsIgnoreCase(variant.getFlavorCode(), flavorCode));
    }

    private static Set<String> distinct(List<Variant> variants, boolean sizes) {
        Set<String> codes = new LinkedHashSet<>();
        for (Variant variant : variants) {
            String code = sizes ? variant.getSizeCode() : variant.getFlavorCode();
            if (StringUtil.isNotBlank(code)) {
                codes.add(code);
            }
        }
        return codes;
    }
}
