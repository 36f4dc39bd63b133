package com.bralenor.utils;

import android.content.Context;
import android.content.Intent;

import com.bralenor.MobileAppSession;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.core.cart.CartErrorType;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.helper.LoyaltyHelper;
import com.bralenor.model.UpsellStatus;
import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.helper.DomProductHelper;
import com.bralenor.helper.MenuHelper;
import com.bralenor.helper.ProductWizardHelper;
import com.bralenor.product.builder.ProductBuilderActivity;

/**
 * Cart state the older screens check (home, cart, checkout).
 */
public final class CartUtil {

    private CartUtil() {
    }

    /** The cart holds a product or a coupon. */
    public static boolean isCartWithProductsOrCoupon(Session session) {
        return (session.getOrderProducts() != null && !session.getOrderProducts().isEmpty())
                || (session.getOrderCoupons() != null && !session.getOrderCoupons().isEmpty());
    }

    /** The cart holds no product and its coupons include the carryout tip coupon (a tip alone is no order). */
    public static boolean isCartCarryOutTipsCouponWithNoProducts(MobileAppSession session) {
        return (session.getOrderProducts() == null || session.getOrderProducts().isEmpty())
                && session.getOrderCoupons() != null && CouponUtil.isCarryOutTipsCouponApplied(session, false);
    }

    /** The cart holds no product and just one coupon, one that takes no products (nothing to order yet). */
    public static boolean isCartWithSingleNoProductCoupon(MobileAppSession session) {
        if ((session.getOrderProducts() != null && !session.getOrderProducts().isEmpty())
                || session.getOrderCoupons() == null || session.getOrderCoupons().size() != 1) {
            return false;
        }
        return CouponUtil.isNoProductCoupon(CouponUtil.getCouponFromCouponCode(session.getOrderCoupons().get(0).getCouponCode(), session));
    }

    /** No coupon of the cart still waits for the products it needs, so the order may go to checkout. */
    public static boolean isCartAbleToCheckout(MobileAppSession session) {
        return session.getOrderCoupons() == null || OrderUtil.getUnfulfilledCouponLine(session.getOrderCoupons()) == null;
    }

    /** Tracks a line the customer removed from the cart: a product (its variant, whether it carried the salt warning) or a coupon. */
    public static void trackCartDeletion(Object detail, Variant variant, Product product, boolean saltWarningRemove) {
        if (detail instanceof OrderProduct) {
            Analytics.Builder builder = new Analytics.Builder("Cart", "Remove Product", "Tap")
                    .productName(product != null ? product.getName() : ((OrderProduct) detail).getName())
                    .productCode(variant != null ? variant.getCode() : ((OrderProduct) detail).getVariantCode());
            if (saltWarningRemove) {
                builder.group("Salt Warning");
            }
            Analytics.trackEvent(builder.build());
        } else if (detail instanceof OrderCoupon) {
            Analytics.trackEvent(new Analytics.Builder("Cart", "Remove Coupon", "Tap")
                    .couponCode(((OrderCoupon) detail).getCouponCode()).build());
        }
    }

    /** Opens the product builder on a line of the cart; saving there puts the changed line in its place. */
    public static void cartEditProduct(OrderProduct orderProduct, MenuHelper menuHelper, DomProductHelper ninaHelper,
                                       ProductWizardHelper productWizardHelper, MobileAppSession session, Context context) {
        Product product = menuHelper.getProductFromVariantCode(orderProduct.getVariantCode());
        if (product == null) {
            return;
        }
        productWizardHelper.initialize(product);
        ninaHelper.resetCurrentPartialProduct(product);
        productWizardHelper.setProductLineInEdit(orderProduct);
        productWizardHelper.replaceProductLine(orderProduct);
        productWizardHelper.setEditMode(true);
        context.startActivity(new Intent(context, ProductBuilderActivity.class));
    }

    /** The Colorado retail delivery fee among the priced order's configurable fees; null when the order has none. */
    public static com.bralenor.ecommerce.order.models.order.ConfigurableOrderFee getColoradoFee(com.bralenor.ecommerce.order.models.order.AmountsBreakdown amountsBreakdown) {
        if (amountsBreakdown == null || amountsBreakdown.getConfigurableOrderFees() == null) {
            return null;
        }
        for (com.bralenor.ecommerce.order.models.order.ConfigurableOrderFee fee : amountsBreakdown.getConfigurableOrderFees()) {
            if (com.bralenor.ecommerce.order.models.order.ConfigurableOrderFee.COLORADO_RETAIL_DELIVERY_FEE.equalsIgnoreCase(fee.getCode())) {
                return fee;
            }
        }
        return null;
    }

    /**
     * What the last order creation took out of the cart (the session's removed lines): products and coupons, coupons
     * (COUPON_REMOVED_CARRYOUT_ONLY when a removed coupon is for carryout and the order is not), products, else null.
     */
    public static CartErrorType isCouponOrProductsRemoved(MobileAppSession session) {
        boolean productsRemoved = session.getRemovedProductLineList() != null && !session.getRemovedProductLineList().isEmpty();
        boolean couponsRemoved = session.getRemovedCouponLineList() != null && !session.getRemovedCouponLineList().isEmpty();
        if (productsRemoved && couponsRemoved) {
            return CartErrorType.COUPON_PRODUCT_REMOVED;
        } else if (couponsRemoved) {
            if (session.getOrderData().getServiceMethod() != ServiceMethod.CARRYOUT
                    && CouponUtil.isCouponListContainsCarryoutCoupon(session.getRemovedCouponLineList(), session)) {
                return CartErrorType.COUPON_REMOVED_CARRYOUT_ONLY;
            }
            return CartErrorType.COUPON_REMOVED;
        } else if (productsRemoved) {
            return CartErrorType.PRODUCT_REMOVED;
        }
        return null;
    }

    /** A product the order's coupons take carries a charge of its own (an upcharge on the coupon's price). */
    public static boolean isHandleCartProductExtraChargeView(MobileAppSession session) {
        if (session.getOrderProducts() == null) {
            return false;
        }
        for (OrderProduct orderProduct : session.getOrderProducts()) {
            if (orderProduct.getCouponIds() != null && !orderProduct.getCouponIds().isEmpty() && orderProduct.getPrice() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The loyalty size upsell goes on this line: no inline upsell shown yet, a loyalty reward (not the upsell reward
     * itself) in the order, the upsell not answered, and the line is a medium pizza (the reward's size).
     */
    public static boolean isFirstEligibleProductToShowLoyaltyInlineUpsell(MobileAppSession session, MenuHelper menuHelper,
                                                                          OrderProduct orderProduct, boolean hasLoyaltyCoupon,
                                                                          boolean isInlineUpsellAddedToRow) {
        UpsellStatus upsellStatus = session.getUpsellStatus();
        if (isInlineUpsellAddedToRow || !hasLoyaltyCoupon || upsellStatus.isInlineLoyaltySizeUpsellAnswered()) {
            return false;
        }
        for (OrderCoupon orderCoupon : session.getOrderCoupons()) {
            if (LoyaltyHelper.isUpsellLoyaltyCoupon(CouponUtil.getCouponFromCouponCode(orderCoupon.getCouponCode(), session))) {
                return false;
            }
        }
        return isPizzaOfSize(menuHelper, orderProduct, MEDIUM_PIZZA_SIZE);
    }

    /**
     * The dipping cup upsell goes on this line: no inline upsell shown yet, no coupon or loyalty reward in the order,
     * the upsell not answered, and the line is a pizza.
     */
    public static boolean isFirstEligibleProductToShowDippingCupOrSizeInlineUpsell(MobileAppSession session, MenuHelper menuHelper,
                                                                                  OrderProduct orderProduct, boolean isInlineUpsellAddedToRow,
                                                                                  boolean hasCoupon, boolean hasLoyaltyCoupon) {
        if (isInlineUpsellAddedToRow || hasCoupon || hasLoyaltyCoupon || session.getUpsellStatus().isInlineDippingUpsellAnswered()) {
            return false;
        }
        return isPizzaOfSize(menuHelper, orderProduct, null);
    }

    private static final String MEDIUM_PIZZA_SIZE = "12";

    private static boolean isPizzaOfSize(MenuHelper menuHelper, OrderProduct orderProduct, String sizeCode) {
        Product product = menuHelper.getProductFromVariantCode(orderProduct.getVariantCode());
        if (product == null || !"Pizza".equalsIgnoreCase(product.getProductType())) {
            return false;
        }
        if (sizeCode == null) {
            return true;
        }
        Variant variant = menuHelper.getVariant(orderProduct.getVariantCode());
        return variant != null && sizeCode.equals(variant.getSizeCode());
    }
}
