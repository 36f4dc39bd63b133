package com.bralenor.helper;

import com.bralenor.MobileAppSession;
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.util.DateTimeUtil;
import com.bralenor.ecommerce.order.util.LoyaltyUtil;
import com.bralenor.ecommerce.order.util.OrderUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.model.PlaceOrderCouponFailure;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * The session's current order as the older screens read and change it: service method, future
 * order time, delivery instructions, prices, loyalty coupon lines and the price errors of its lines.
 */
public class OrderHelper {

    /**
     * Where a price error of the ordering service belongs: a coupon line, a product line, or neither.
     */
    public interface PriceOrderErrorCallback {
        void onCouponFailure(OrderDTO orderDTO, PriceOrderErrorCode errorType, OrderCoupon couponLine);

        void onProductFailure(OrderDTO orderDTO, PriceOrderErrorCode errorType, OrderProduct productLine);

        void onUnknownPriceError(OrderDTO orderDTO);
    }

    private final MobileAppSession session;

    public OrderHelper(MobileAppSession session) {
        this.session = session;
    }

    public ServiceMethod getServiceMethod() {
        return session.getOrderData().getServiceMethod();
    }

    /** The order's future time ("yyyy-MM-dd HH:mm:ss"); null or blank for an order as soon as possible. */
    public String getFutureOrderTime() {
        return session.getOrderData().getFutureOrderTime();
    }

    public boolean isFutureOrder() {
        return StringUtil.isNotBlank(getFutureOrderTime());
    }

    /** True for an order now, or one set for later on the store's current day. */
    public boolean isSameDayOrder() {
        if (!isFutureOrder()) {
            return true;
        }
        Calendar orderTime = DateTimeUtil.formatOrderTimeToCalendar(getFutureOrderTime());
        Calendar storeTime = session.getStoreProfile() == null ? null
                : DateTimeUtil.formatOrderTimeToCalendar(session.getStoreProfile().getStoreAsOfTime());
        if (storeTime == null) {
            storeTime = Calendar.getInstance();
        }
        return orderTime != null && orderTime.get(Calendar.YEAR) == storeTime.get(Calendar.YEAR)
                && orderTime.get(Calendar.DAY_OF_YEAR) == storeTime.get(Calendar.DAY_OF_YEAR);
    }

    /** Sets the order's time (null or blank: as soon as possible); the order must be priced again. */
    public void updateOrderTime(String futureOrderTime) {
        session.getOrderData().setFutureOrderTime(StringUtil.isBlank(futureOrderTime) ? null : futureOrderTime);
        clearPrices();
    }

    public void clearFutureOrderTime() {
        updateOrderTime(null);
    }

    public String getDeliveryInstructions() {
        CustomerAddress address = session.getCurrentDeliveryAddress();
        return address == null ? null : address.getDeliveryInstructions();
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        CustomerAddress address = session.getCurrentDeliveryAddress();
        if (address != null) {
            address.setDeliveryInstructions(deliveryInstructions);
        }
    }

    /** Drops the totals of the last pricing, so the order is priced again before it is placed. */
    public void clearPrices() {
        session.getOrderData().setAmountsBreakdown(null);
    }

    /** Removes the reward (loyalty) coupon lines from the order. */
    public void removeAllLoyaltyCouponsLines() {
        List<OrderCoupon> orderCoupons = session.getOrderCoupons();
        if (orderCoupons == null) {
            return;
        }
        Iterator<OrderCoupon> iterator = orderCoupons.iterator();
        while (iterator.hasNext()) {
            OrderCoupon orderCoupon = iterator.next();
            Coupon coupon = session.getCouponMap().get(orderCoupon.getCouponCode());
            if (coupon == null && session.getMenu() != null && session.getMenu().getCouponMap() != null) {
                coupon = session.getMenu().getCouponMap().get(orderCoupon.getCouponCode());
            }
            boolean loyaltyLine = coupon != null ? LoyaltyUtil.isLoyaltyCoupon(coupon)
                    : orderCoupon.getTags() != null && StringUtil.isNotBlank(orderCoupon.getTags().get("LoyaltyPoints"));
            if (loyaltyLine) {
                iterator.remove();
            }
        }
        clearPrices();
    }

    /** A reorder's card payment that has expired since is not kept as the order's payment. */
    public void clearHistoricalPaymentIfExpired() {
        Payment payment = session.getSelectedPayment();
        if (payment instanceof CreditCardPayment
                && new PaymentHelper(session).isCreditCardExpired((CreditCardPayment) payment)) {
            session.setSelectedPayment(null);
        }
    }

    /** The first coupon line the service refused in this answer, with its error; null when none was. */
    public PlaceOrderCouponFailure getPriceOrderFailureCouponLine(OrderDTO order) {
        if (order == null || order.getCoupons() == null) {
            return null;
        }
        for (OrderCoupon couponLine : order.getCoupons()) {
            PriceOrderErrorCode code = lineError(couponLine.getStatusItem());
            if (code != null) {
                return new PlaceOrderCouponFailure(couponLine, code);
            }
        }
        return null;
    }

    /** Hands a failed pricing to the callback: a refused coupon line first, then a refused product line. */
    public void handlePriceOrderError(OrderDTO order, PriceOrderErrorCallback callback) {
        PlaceOrderCouponFailure couponFailure = getPriceOrderFailureCouponLine(order);
        if (couponFailure != null) {
            callback.onCouponFailure(order, couponFailure.getPriceOrderErrorCode(), couponFailure.getCouponLine());
            return;
        }
        if (order != null && order.getProducts() != null) {
            for (OrderProduct productLine : order.getProducts()) {
                PriceOrderErrorCode code = lineError(productLine.getStatusItemList());
                if (code != null) {
                    callback.onProductFailure(order, code, productLine);
                    return;
                }
            }
        }
        callback.onUnknownPriceError(order);
    }

    private static PriceOrderErrorCode lineError(List<StatusItem> statusItems) {
        if (statusItems == null || statusItems.isEmpty()) {
            return null;
        }
        PriceOrderErrorCode code = OrderUtil.getPriceErrorCode(statusItems);
        return code == PriceOrderErrorCode.UNKNOWN ? null : code;
    }
}
