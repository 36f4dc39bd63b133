package com.bralenor.helper;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.android.sdk.core.cart.AddCouponToOrderCallback;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.CartManager;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.CouponWizardHelper.CouponErrorType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The cart of the older screens: adding and removing the order's product and coupon lines through
 * the SDK's cart manager, and the clean-up after a pricing.
 */
public class CartHelper {

    private static final String EXCLUSIVE = "Exclusive";
    private static final String INVALID_OPTION_PART_REMOVED = "InvalidOptionPartRemoved";

    private final MobileAppSession session;

    public CartHelper(MobileAppSession session) {
        this.session = session;
    }

    private CartManager cartManager() {
        return DominosSDK.getManagerFactory().getCartManager(session);
    }

    /**
     * Adds a coupon line for this coupon unless the order cannot take it (service method, time,
     * tags) or it and the order's coupons exclude each other. Added: FULFILLED when the coupon asks
     * for no products, else VALID_COUPON (the coupon wizard fills it).
     */
    public Response<AddCouponToOrderCallback> addCouponToOrder(Coupon coupon) {
        OrderCoupon couponLine = new OrderCoupon();
        couponLine.setCouponCode(coupon.getCode());
        couponLine.setName(coupon.getName());
        couponLine.setQty(1);
        int couponId = 0;
        for (OrderCoupon line : cartManager().getCoupons()) {
            couponId = Math.max(couponId, line.getCouponId());
        }
        couponLine.setCouponId(couponId + 1);
        CouponErrorType result;
        if (!CouponUtil.isCouponValid(coupon, new OrderHelper(session), session, false)) {
            result = CouponErrorType.INVALID_COUPON;
        } else if (isExclusivityViolated(coupon)) {
            result = CouponErrorType.COUPON_EXCLUSIVITY_VIOLATION;
        } else {
            session.getCouponMap().put(coupon.getCode(), coupon);
            cartManager().addCoupon(couponLine);
            new OrderHelper(session).clearPrices();
            result = coupon.getProductGroups() == null || coupon.getProductGroups().isEmpty()
                    ? CouponErrorType.FULFILLED : CouponErrorType.VALID_COUPON;
        }
        final CouponErrorType couponErrorType = result;
        final boolean added = result == CouponErrorType.FULFILLED || result == CouponErrorType.VALID_COUPON;
        return new Response<AddCouponToOrderCallback>(added ? 0 : 1) {
            @Override
            public CallbackExecutor<AddCouponToOrderCallback> setCallback(AddCouponToOrderCallback callback) {
                return new CallbackExecutor<AddCouponToOrderCallback>(callback, getStatus()) {
                    @Override
                    protected void execute(AddCouponToOrderCallback callback) {
                        if (added) {
                            callback.onCouponAdded(couponLine, couponErrorType);
                        } else {
                            callback.onCouponFailed(couponLine, couponErrorType);
                        }
                    }
                };
            }
        };
    }

    private boolean isExclusivityViolated(Coupon coupon) {
        List<OrderCoupon> orderCoupons = session.getOrderCoupons();
        if (orderCoupons == null || orderCoupons.isEmpty()) {
            return false;
        }
        if (isExclusive(coupon)) {
            return true;
        }
        for (OrderCoupon orderCoupon : orderCoupons) {
            if (isExclusive(session.getCouponMap().get(orderCoupon.getCouponCode()))) {
                return true;
            }
        }
        return false;
    }

    private static boolean isExclusive(Coupon coupon) {
        return coupon != null && coupon.getTags() != null
                && StringUtil.equalsIgnoreCase(coupon.getTags().getCombine(), EXCLUSIVE);
    }

    public void removeCoupon(OrderCoupon couponLine) {
        cartManager().removeCouponById(couponLine.getCouponId());
        new OrderHelper(session).clearPrices();
    }

    /** Removes the coupon lines whose coupon is not a bundle. */
    public void removeNonBundleCoupons() {
        List<OrderCoupon> orderCoupons = session.getOrderCoupons();
        if (orderCoupons == null) {
            return;
        }
        for (OrderCoupon orderCoupon : new ArrayList<>(orderCoupons)) {
            Coupon coupon = session.getCouponMap().get(orderCoupon.getCouponCode());
            if (coupon == null || !coupon.isBundled()) {
                cartManager().removeCouponById(orderCoupon.getCouponId());
            }
        }
        new OrderHelper(session).clearPrices();
    }

    /** Adds the line to the order under its next line ID (one past the highest), as a coupon line gets its own. */
    public void addProductline(OrderProduct productLine) {
        int productId = 0;
        for (OrderProduct line : cartManager().getProducts()) {
            productId = Math.max(productId, line.getProductId());
        }
        productLine.setProductId(productId + 1);
        cartManager().addProduct(productLine);
        new OrderHelper(session).clearPrices();
    }

    public void removeProductline(OrderProduct productLine) {
        if (productLine == null) {
            return;
        }
        cartManager().removeProductById(productLine.getProductId());
        new OrderHelper(session).clearPrices();
    }

    /** Drops the product lines the last pricing marked to be removed automatically. */
    public void autoRemove() {
        List<OrderProduct> orderProducts = session.getOrderProducts();
        if (orderProducts == null) {
            return;
        }
        Iterator<OrderProduct> iterator = orderProducts.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isAutoRemove()) {
                iterator.remove();
            }
        }
    }

    /** A coupon line counts as fulfilled once the priced order ties a product line to it. */
    public void updateProductCouponRelationshipAfterPricing() {
        List<OrderCoupon> orderCoupons = session.getOrderCoupons();
        List<OrderProduct> orderProducts = session.getOrderProducts();
        if (orderCoupons == null || orderProducts == null) {
            return;
        }
        for (OrderCoupon orderCoupon : orderCoupons) {
            String couponId = String.valueOf(orderCoupon.getCouponId());
            for (OrderProduct orderProduct : orderProducts) {
                if (orderProduct.getCouponIds() != null && orderProduct.getCouponIds().contains(couponId)) {
                    orderCoupon.setFulfilled(true);
                    break;
                }
            }
        }
    }

    /** Removes the product lines the store gave back with an option part removed; true when it removed any. */
    public boolean removeProductWithInvalidOptionPartRemoved() {
        List<OrderProduct> orderProducts = session.getOrderProducts();
        boolean removed = false;
        if (orderProducts == null) {
            return false;
        }
        Iterator<OrderProduct> iterator = orderProducts.iterator();
        while (iterator.hasNext()) {
            List<StatusItem> statusItems = iterator.next().getStatusItemList();
            if (statusItems == null) {
                continue;
            }
            for (StatusItem statusItem : statusItems) {
                if (StringUtil.equalsIgnoreCase(statusItem.getCode(), INVALID_OPTION_PART_REMOVED)) {
                    iterator.remove();
                    removed = true;
                    break;
                }
            }
        }
        return removed;
    }

    public boolean isCartWithProducts() {
        return session.getOrderProducts() != null && !session.getOrderProducts().isEmpty();
    }

    /** The order has lines but no totals from a pricing since it last changed. */
    public boolean isRequiredToPriceOrder() {
        boolean hasLines = isCartWithProducts()
                || (session.getOrderCoupons() != null && !session.getOrderCoupons().isEmpty());
        return hasLines && session.getOrderData().getAmountsBreakdown() == null;
    }
}
