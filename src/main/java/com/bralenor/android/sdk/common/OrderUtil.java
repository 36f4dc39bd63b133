/*
 * Static helpers around the order held in the app session. They reset order state after checkout,
 * choose service-method icons and labels, and check payment, tipping and tax rules against the
 * store profile, the app configuration and remote feature flags. They also parse order ids and
 * times and screen coupon lines. Methods that change the session include
 * addPlatformAndChannelToPlaceOrder, clearSessionAfterOrderPlaced, removeCouponByCouponCode,
 * makePriceOrder and validateCoupons; validateCoupons rebuilds the session coupon map from menu
 * and store coupons. The private isValidServiceMethodForCoupon and isCouponError decide which
 * coupon lines count as invalid.
 */
package com.bralenor.android.sdk.common;

import android.content.Context;

import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.android.sdk.core.models.ApplicationConfiguration;
import com.bralenor.android.sdk.core.models.ProductSwap;
import com.bralenor.cokeupsell.CokeUpsellUtil;
import com.bralenor.utils.ConfigUtil;
import com.bralenor.config.ConfigKey;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode;
import com.bralenor.ecommerce.order.manager.StoreManager;
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback;
import com.bralenor.ecommerce.order.manager.callback.PriceOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.coupon.CouponTags;
import com.bralenor.ecommerce.order.models.dto.BraintreePaymentsPlaceOrderDTO;
import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.bralenor.ecommerce.order.models.menu.MenuItem;
import com.bralenor.ecommerce.order.models.order.AmountsBreakdown;
import com.bralenor.ecommerce.order.models.order.DPZSource;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderData;
import com.bralenor.ecommerce.order.models.order.OrderMessage;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.helper.MenuHelper;
import com.bralenor.model.UpsellStatus;
import com.bralenor.utils.UpsellUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Note that this class is a catch-all for order util methods. Before adding another method here, please check to see
 * if there is a more appropriate common location for the method (CouponUtil, ItemUtil ...). Also, not all methods should
 * be static. Move to a view-model if required.
 */
public class OrderUtil {

    /**
     * Platform value written into the order data by addPlatformAndChannelToPlaceOrder.
     */
    public static final String ANDROID_NATIVE_APP = "androidNativeApp";

    /**
     * Hotspot name that isDtmOrder compares against with an exact, case-sensitive match.
     */
    private static final String PINPOINT_DELIVERY = "Pinpoint Delivery";
    private static final String CHANNEL_MOBILE = "Mobile";
    private static final String CHANNEL_TABLET = "Tablet";
    /**
     * Mitigation strings are compared case-sensitively by containsMitigationCvv and
     * containsMitigationLoyalty.
     */
    private static final String MITIGATION_CVV = "CVV";
    private static final String MITIGATION_LOYALTY_VER = "VerificationCodeRequired";
    /**
     * Region code compared case-insensitively against the delivery address region in
     * isShowColoradoTaxDisplayMessage.
     */
    private static final String COLORADO = "CO";
    private static final String TAG = OrderUtil.class.getSimpleName();
    /**
     * Separator between the store part and the order part of a store id, used by getOrderNumber
     * and getStoreIdNumber.
     */
    private static final String ORDER_ID_SEPARATOR = "#";
    /**
     * Transaction status that marks a payment-place-order response as a duplicate.
     */
    private static final String DUPLICATE_ORDER = "DUPLICATE_ORDER";

    /**
     * Private so the class is only used through its static methods.
     */
    private OrderUtil() {}

    /**
     * Returns true as soon as any status item has the duplicate code or the duplicate pulse text.
     * Both comparisons ignore case. A null or empty list gives false.
     */
    public static boolean isDuplicateOrder(final List<StatusItem> statusItems) {
        if (statusItems == null || statusItems.isEmpty()) {
            return false;
        }

        for (final StatusItem statusItem : statusItems) {
            if ("PosDuplicateOrderID".equalsIgnoreCase(statusItem.getCode())
                    || "Duplicate OrderID".equalsIgnoreCase(statusItem.getPulseText())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Exact comparison of the response's transaction status with DUPLICATE_ORDER; the response
     * itself must not be null.
     */
    public static boolean isDuplicateOrder(final BraintreePaymentsPlaceOrderDTO response) {
        return StringUtil.equals(response.getTransactionStatus(), DUPLICATE_ORDER);
    }

    public static void addPlatformAndChannelToPlaceOrder(final Session session, final Context context) {
        // Add Platform and Channel information
        session.getOrderData().setPlatform(ANDROID_NATIVE_APP);
        // The channel depends only on whether DeviceCapabilities reports a tablet; any other
        // device is labelled Mobile.
        session.getOrderData().setChannel(DeviceCapabilities.isDeviceTypeTablet(context) ? CHANNEL_TABLET: CHANNEL_MOBILE);
    }

    /**
     * Resets the session for the next order: products, coupons, payments, order data, upsell flags
     * and removal lists are all cleared.
     */
    public static void clearSessionAfterOrderPlaced(MobileAppSession session) {
        session.setOrderProducts(null);
        session.setOrderCoupons(null);
        session.getPayments().clear();
        // Service method and delivery hotspot are read before clearOrderData so that they can be
        // written back afterwards. The next order then starts with the same way of getting the
        // food.
        ServiceMethod serviceMethod = session.getOrderData().getServiceMethod();
        Hotspot dtmHotspot = session.getOrderData().getDeliveryHotspot();
        session.clearOrderData();
        session.getOrderData().setServiceMethod(serviceMethod);
        session.getOrderData().setDeliveryHotspot(dtmHotspot);
        // Every upsell-shown and upsell-answered flag goes back to false so that upsells can
        // appear again on the next order.
        UpsellStatus upsellStatus = session.getUpsellStatus();
        upsellStatus.setUpsellDisplayed(false);
        upsellStatus.setUpsellAnswered(false);
        upsellStatus.setUpsellDismissed(false);
        upsellStatus.setInlineDippingUpsellAnswered(false);
        upsellStatus.setInlineSizeUpsellAnswered(false);
        session.setRemovedProductLineList(null);
        session.setRemovedCouponLineList(null);
        session.setCouponRemoved(false);
        session.setDcdAutoCheckInOptedIn(false);
        // Upsell coupon state is cleared through CokeUpsellUtil after the coupon list itself has
        // been cleared.
        CokeUpsellUtil.INSTANCE.clear(session);
        session.setSwitchAnotherPaymentExpanded(false);
    }

    public static boolean containsMitigationCvv(List<String> mitigations) {
        // An empty or null list means no CVV mitigation is requested.
        if (CollectionUtil.isEmpty(mitigations)) {
            return false;
        }

        for (String mitigation : mitigations) {
            if (MITIGATION_CVV.equals(mitigation)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same check as containsMitigationCvv but for the loyalty verification code, done with
     * List.contains.
     */
    public static boolean containsMitigationLoyalty(List<String> mitigations) {
        if (CollectionUtil.isEmpty(mitigations)) {
            return false;
        }

        return mitigations.contains(MITIGATION_LOYALTY_VER);
    }

    /**
     * Sums the quantities of all product lines and returns the total as text. For example,
     * quantities 2 and 3 give "5". Unlike getTotalProductCount, the list must not be null.
     */
    public static String getAddedProductQuantity(List<OrderProduct> orderProducts) {
        int quantity = 0;
        for (OrderProduct product : orderProducts) {
            quantity += product.getQuantity();
        }
        return Integer.toString(quantity);
    }

    /**
     * Returns the first coupon line that CouponUtil reports as below the order minimum, or null
     * when there is none. The list must not be null.
     */
    public static OrderCoupon getBelowMinCouponLine(List<OrderCoupon> orderCoupons) {
        for (OrderCoupon orderCoupon : orderCoupons) {
            if (CouponUtil.isCouponBelowOrderMinimum(orderCoupon)) {
                return orderCoupon;
            }
        }
        return null;
    }

    /**
     * Returns the savings rounded by NumberUtil when that value is greater than zero. The value
     * -1.00 is returned when savings are zero or negative, and also when any exception is thrown,
     * such as for a null pricingData. Callers must treat a negative result as "no savings to
     * show".
     */
    public static double getCouponSavedAmount(AmountsBreakdown pricingData) {
        try {
            double couponSavingsAmount = NumberUtil.doubleToFormattedDouble(pricingData.getSavings());
            if (Double.compare(couponSavingsAmount, 0.0) > 0) {
                return couponSavingsAmount;
            }
        } catch (Exception e) {
            //Just return default below
        }

        return -1.00;
    }

    /**
     * Returns everything from the last separator on, keeping the separator itself: "12#345" gives
     * "#345". A blank id, or one without a separator, gives an empty string.
     */
    public static String getOrderNumber(final String storeId) {
        if (StringUtil.isBlank(storeId)) {
            return "";
        }

        return storeId.contains(ORDER_ID_SEPARATOR)
                ? storeId.substring(storeId.lastIndexOf(ORDER_ID_SEPARATOR))
                : "";
    }

    /**
     * Returns the second space-separated token, so "A B" gives "B". Input with no space, or a null
     * or empty input, gives an empty string.
     */
    public static String getOrderTime(final String orderTime) {
        if (StringUtil.isEmpty(orderTime)) {
            return "";
        }

        String[] orderTimeElements = orderTime.split(" ");
        return orderTimeElements.length > 1 ? orderTimeElements[1] : "";
    }

    /**
     * Always returns a new, non-null list. It holds the non-blank message texts in their original
     * order.
     */
    public static ArrayList<String> getRemovedProductCouponMessage(List<OrderMessage> orderMsgs) {
        if (orderMsgs == null || orderMsgs.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList<String> removedProductCouponMessages = new ArrayList<>();
        for (OrderMessage orderMsg : orderMsgs) {
            if (StringUtil.isNotBlank(orderMsg.getMessage())) {
                removedProductCouponMessages.add(orderMsg.getMessage());
            }
        }

        return removedProductCouponMessages;
    }


    /**
     * The configured swap (ApplicationConfiguration.productSwaps) of a product the store took out of a past order: the
     * first swap whose old product codes an order message names, as its title and message in the app's language; null
     * when no message names one.
     */
    public static android.util.Pair<String, String> getProductSwapMessage(List<OrderMessage> orderMsgs,
                                                                         ApplicationConfiguration configuration) {
        if (configuration == null || configuration.getProductSwaps() == null) {
            return null;
        }
        // Messages are tried in order, and for each message every swap and each of its old codes
        // is tried in turn. The first old code found inside a message decides the result.
        for (String message : getRemovedProductCouponMessage(orderMsgs)) {
            for (ProductSwap swap : configuration.getProductSwaps()) {
                for (String oldCode : swap.getOldCodes()) {
                    if (message.contains(oldCode)) {
                        return new android.util.Pair<>(ConfigUtil.getLangSpecificString(swap.getTitle()),
                                ConfigUtil.getLangSpecificString(swap.getMessage()));
                    }
                }
            }
        }
        return null;
    }

    /**
     * The checks run in priority order: delivery first, then carside, drive-thru carryout, and a
     * store that only offers default carryout. Delivery splits on whether the order is a
     * delivery-hotspot order. When nothing matches, the generic choose-pickup icon is returned.
     */
    public static int getServiceMethodIconId(MobileAppSession session) {
        if (session.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY) {
            if (com.bralenor.ecommerce.order.util.OrderUtil.isDeliveryHotspotOrder(session)) {
                return R.drawable.pinpoint_delivery_icon;
            } else {
                return R.drawable.ic_order_summary_delivery;
            }
        } else if (session.getOrderData().getServiceMethod() == ServiceMethod.CARSIDE) {
            return R.drawable.ic_order_summary_parkingspot;
        } else if (session.getOrderData().isDriveThruCarryoutOrder()) {
            return R.drawable.ic_order_summary_driver_thru;
        } else if (StoreUtil.onlyDefaultCarryoutAvailable(session.getStoreProfile())) {
            return R.drawable.ic_order_summary_carryout;
        }
        return R.drawable.ic_order_summary_choose_pickup_at_light;
    }

    /**
     * Returns a label for delivery, carside and drive-thru carryout; every other service method
     * falls back to the generic pickup label.
     */
    public static int getServiceMethodLabelFromId(MobileAppSession session) {
        if (session.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY) {
            return R.string.service_method_label_delivery;
        } else if (session.getOrderData().getServiceMethod() == ServiceMethod.CARSIDE) {
            return R.string.service_method_label_pickupdcd;
        } else if (session.getOrderData().isDriveThruCarryoutOrder()) {
            return R.string.choose_pickup_header_store_lane;
        } else {
            return R.string.checkout_pickup;
        }
    }

    public static int getServiceMethodLabelId(MobileAppSession session) {
        // The pinpoint or hotspot test runs before the delivery check, so a pinpoint order gets
        // the pinpoint label even though its service method is delivery.
        if (isDtmOrder(session.getOrderData().getDeliveryHotspot()) || com.bralenor.ecommerce.order.util.OrderUtil.isDeliveryHotspotOrder(session)) {
            return R.string.pinpoint_item_label;
        } else if (session.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY) {
            return R.string.order_history_service_method_delivery;
        } else if (session.getOrderData().getServiceMethod() == ServiceMethod.CARSIDE) {
            return R.string.order_history_service_method_carside;
        } else if (session.getOrderData().isDriveThruCarryoutOrder()) {
            return R.string.order_history_service_method_driver_thru;
        } else {
            return R.string.order_history_service_method_carryout;
        }
    }

    /**
     * Returns the second piece that StringUtil.split yields when the id contains the separator,
     * otherwise an empty string.
     */
    public static String getStoreIdNumber(String storeId) {
        return StringUtil.contains(storeId, ORDER_ID_SEPARATOR)
                ? StringUtil.split(storeId, ORDER_ID_SEPARATOR)[1]
                : "";
    }

    /**
     * Adds up product-line quantities and returns 0 for a null or empty list.
     */
    public static int getTotalProductCount(List<OrderProduct> orderProducts) {
        int totalProductCount = 0;
        if (orderProducts == null || orderProducts.isEmpty()) {
            return totalProductCount;
        }

        for (OrderProduct orderProduct : orderProducts) {
            totalProductCount = totalProductCount + orderProduct.getQuantity();
        }
        return totalProductCount;
    }

    /**
     * Returns the first coupon line that CouponUtil says still needs customization, or null. The
     * list must not be null.
     */
    public static OrderCoupon getUnfulfilledCouponLine(List<OrderCoupon> orderCoupons) {
        for (OrderCoupon orderCoupon : orderCoupons) {
            if (CouponUtil.isCouponNeedsCustomization(orderCoupon)) {
                return orderCoupon;
            }
        }
        return null;
    }

    /**
     * Helper method to insert newlines into the supplied description.
     *
     * A newline is inserted before each of the given delimiters, and the line starting with
     * containsDash is moved to the end.
     *
     * @param oldDescription the description to add newlines
     * @param toRemove       removed from the description when none of the other delimiters are present
     * @param containsLower  delimiter
     * @param containsUpper  delimiter
     * @param containsDash   delimiter whose line is moved to the end
     * @return the description with newline characters added.
     */
    public static String insertNewlinesInDescription(String oldDescription, String toRemove, String containsLower,
                                                    String containsUpper, String containsDash) {
        // toRemove is dropped only when the description contains it and contains none of the other
        // three delimiters. Otherwise toRemove is kept and treated as a delimiter below.
        oldDescription = oldDescription.contains(toRemove) &&
                !oldDescription.contains(containsLower) &&
                !oldDescription.contains(containsUpper) &&
                !oldDescription.contains(containsDash)
                ? oldDescription.replace(toRemove, "") : oldDescription;

        // Newlines are inserted in this fixed order. For example, with "with ", "and ", "And " and
        // "- " as delimiters, "Pizza with cheese, - spicy, and olives" becomes "Pizza \nwith
        // cheese, \n- spicy, \nand olives".
        String[] delimiters = new String[4];
        delimiters[0] = toRemove;
        delimiters[1] = containsUpper;
        delimiters[2] = containsLower;
        delimiters[3] = containsDash;
        for (String delimiter : delimiters) {
            oldDescription = oldDescription.replace(delimiter, "\n" + delimiter);
        }
        //Remove extra newline at the start of a line
        if (oldDescription.length() > 1 && oldDescription.charAt(0) == '\n') {
            oldDescription = oldDescription.substring(1);
        }
        //Move the occasional delimiter that's at the end, to the correct position.
        String delimiterAtEnd = "";

        List<String> linesToJoin = new ArrayList<>();
        // Lines starting with the dash delimiter are held back and appended last. In the example,
        // the order becomes "Pizza ", "with cheese, ", "and olives", "- spicy, ".
        for (String line : oldDescription.split("\n")) {
            if (StringUtil.startsWith(line,containsDash)) { //Store the line to append it last
                delimiterAtEnd = line;
            } else {
                linesToJoin.add(line);
            }
        }

        if (StringUtil.isNotEmpty(delimiterAtEnd)) {
            linesToJoin.add(delimiterAtEnd);
        }

        //Build the new description
        StringBuilder newDescription = new StringBuilder();
        for (String line : linesToJoin) {
            newDescription.append(line).append("\n");
        }

        // Each line ends with "\n", and a ", " just before a newline is dropped. The example
        // therefore ends as "Pizza \nwith cheese\nand olives\n- spicy", and trim removes the final
        // newline.
        return newDescription.toString().replaceAll(", \n", "\n").trim();
    }

    /**
     * When the payment error check is off, either in the app configuration or in the store
     * profile, this returns true without consulting the store flag. The next three methods follow
     * the same pattern.
     */
    public static boolean isAcceptAnonymousCreditCards(MobileAppSession session) {
        return !verifyPaymentErrorFlagAtCheckout(session) || session.getStoreProfile().isAcceptAnonymousCreditCards();
    }

    public static boolean isAcceptGiftCards(MobileAppSession session) {
        return !verifyPaymentErrorFlagAtCheckout(session) || session.getStoreProfile().isAcceptGiftCards();
    }

    public static boolean isAcceptSavedCreditCard(MobileAppSession session) {
        return !verifyPaymentErrorFlagAtCheckout(session) || session.getStoreProfile().isAcceptSavedCreditCard();
    }

    public static boolean isAllowCardSaving(MobileAppSession session) {
        return !verifyPaymentErrorFlagAtCheckout(session) || session.getStoreProfile().isAllowCardSaving();
    }

    /**
     * Carside orders count as carryout here, not only plain carryout.
     */
    public static boolean isCarryOutOrder(final ServiceMethod serviceMethod) {
        return (serviceMethod == ServiceMethod.CARRYOUT) || (serviceMethod == ServiceMethod.CARSIDE);
    }

    /**
     * Identifies whether the coupon line has at least one status item with a coupon error code
     *
     * @param orderCoupon Coupon line in the current sessions order
     * @return true if the Coupon Line has a coupon error, otherwise false
     */
    private static boolean isCouponError(final OrderCoupon orderCoupon) {
        // Stops at the first status item whose code maps to one of the listed coupon errors. Codes
        // that map to any other error value are skipped. A null status list gives false.
        boolean isError = false;

        List<StatusItem> statusItems = orderCoupon.getStatusItem();
        if (statusItems != null) {
            for (StatusItem statusItem : statusItems) {
                PriceOrderErrorCode errorCode = PriceOrderErrorCode.getCodeFromString(statusItem.getCode());
                switch (errorCode) {
                    case COUPON_EXCLUSIVITY_VIOLATION:
                    case COUPON_IS_INVALID_FOR_DAY_PART:
                    case COUPON_IS_INVALID_FOR_DAY_OF_WEEK:
                    case USAGE_COUNT_VIOLATION:
                    case INVALID_SERVICE_METHOD_FOR_COUPON:
                    case COUPON_IS_NOT_EFFECTIVE_OR_EXPIRED:
                    case SERVICE_METHOD_NOT_ALLOWED:
                    case UNFULFILLED:
                    case INVALID_COUPON:
                        isError = true;
                        // Break from switch statement
                        break;
                    default:
                        // Loop over and look at the next error code
                        break;
                }

                if(isError){
                    // Break out of loop, an error was found
                    break;
                }
            }
        }

        return isError;
    }

    /**
     * All three must hold: a carside order, carside tipping enabled on the store, and the tip
     * feature flag on in remote configuration.
     */
    public static boolean isDcdCheckoutTipAllowed(final MobileAppSession session) {
        return session.getOrderData().getServiceMethod() == ServiceMethod.CARSIDE
               && session.getStoreProfile().isCarsideTippingEnabled()
               && Factory.INSTANCE.getRemoteConfiguration().isFeatureEnabled(
                        ConfigKey.DCD_TIP_ENABLED);
    }

    /**
     * The remote flag is checked first. A non-null hotspot whose name equals the pinpoint name is
     * then required.
     */
    public static boolean isDtmOrder(Hotspot hotspot) {
        return Factory.INSTANCE.getRemoteConfiguration().isFeatureEnabled(ConfigKey.DELIVER_TO_ME_ENABLED, true)
                && hotspot != null && PINPOINT_DELIVERY.equals(hotspot.getName());
    }

    /**
     * Each product's variant code is resolved to its menu item through MenuHelper. The result is
     * true on the first item whose code UpsellUtil flags; variant codes with no menu item are
     * ignored.
     */
    public static boolean isOrderWithStJudeProduct(MobileAppSession session) {
        for (OrderProduct orderProduct : session.getOrderProducts()) {
            MenuItem menuItem = new MenuHelper(session).getProductFromVariantCode(orderProduct.getVariantCode());
            if (menuItem != null && UpsellUtil.isStJudeProduct(menuItem.getCode())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches variant codes against the fixed list below. Codes must not be null, since a switch
     * on a null String throws NullPointerException.
     */
    public static boolean isOrderWithTwistProduct(List<OrderProduct> products) {
        for (OrderProduct product : products) {
            String code = product.getVariantCode();
            switch (code) {
                case "B8PCCT":
                case "B8PCGT":
                case "B8PCPT":
                    return true;
                default:
                    // Keep looping
            }
        }
        return false;
    }

    /**
     * A saved-card payment is recognised as a CreditCardPayment with a non-empty card id. The list
     * must not be null.
     */
    public static boolean isPaymentTypeSavedCreditCard(final List<Payment> payments) {
        if (!payments.isEmpty()) {
            for (Payment payment : payments) {
                if (payment instanceof CreditCardPayment &&
                        StringUtil.isNotEmpty(((CreditCardPayment) payment).getCardId())) {
                    //It's a saved credit card payment.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drive-thru carryout orders never count, whatever the metadata says.
     */
    public static boolean isPiePassPickupEnabled (OrderData orderData) {
        return !orderData.isDriveThruCarryoutOrder() &&
               MetaDataUtil.INSTANCE.isPiePassPickupOrder(orderData.getMetaData());
    }

    /**
     * Product lines are checked before coupon lines, and the first one needing customization
     * returns true. Both session lists must be non-null.
     */
    public static boolean isProductsOrCouponsNeedCustomization(final Session session) {
        for (OrderProduct orderProduct : session.getOrderProducts()) {
            if (orderProduct.isNeedsCustomization()) {
                return true;
            }
        }

        for (OrderCoupon orderCoupon : session.getOrderCoupons()) {
            if (CouponUtil.isCouponNeedsCustomization(orderCoupon)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true at the first historical order that reports removed products; an empty list
     * gives false.
     */
    public static boolean isProductsRemovedInHistoricalList(final List<HistoricalOrder> historicalOrders){
        boolean productRemoved = false;
        for(HistoricalOrder historicalOrder : historicalOrders){
            if (historicalOrder.isRemovedProducts()) {
                productRemoved = true;
                break;
            }
        }
        return productRemoved;
    }

    /**
     * Requires a delivery order, a current delivery address whose region matches "CO" ignoring
     * case, and the tax feature flag on.
     */
    public static boolean isShowColoradoTaxDisplayMessage(MobileAppSession session){
        return session.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY &&
                COLORADO.equalsIgnoreCase(session.getCurrentDeliveryAddress().getRegion()) &&
                Factory.INSTANCE.getRemoteConfiguration().isFeatureEnabled(ConfigKey.COLORADO_TAX, true);
    }

    /**
     * App configuration and store must both allow checkout tips. The order must also be a delivery
     * order or a carside order that passes isDcdCheckoutTipAllowed.
     */
    public static boolean isTipsAtCheckoutAllowed(final MobileAppSession session) {
        return session.getApplicationConfiguration().isTipsAtCheckoutEnabled()
                && session.getStoreProfile().isTippingAllowedAtCheckout()
                && (session.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY
                || isDcdCheckoutTipAllowed(session));
    }

    /**
     * Identifies whether the order ServiceMethod is valid for the coupon
     *
     * @param coupon        Coupon need to validate
     * @param serviceMethod Service method of the order
     *
     * @return true if Coupon has valid service method, otherwise false
     */
    private static boolean isValidServiceMethodForCoupon(final Coupon coupon, final ServiceMethod serviceMethod) {
        // The precedence is: no tags means valid; a non-empty list of valid service methods
        // decides alone; otherwise a single service-method name is used; with neither, the coupon
        // is valid.
        CouponTags couponTags = coupon.getTags();

        if (couponTags == null) {
            //Can't verify...assume OK
            return true;
        }

        if (!CollectionUtil.isEmpty(couponTags.getValidServiceMethods())) {
            for (ServiceMethod validMethod : couponTags.getValidServiceMethods()) {
                if (serviceMethod == validMethod) {
                    return true;
                }
            }
            return false;
        }

        if (StringUtil.isNotEmpty(couponTags.getServiceMethod())) {
            ServiceMethod requiredMethod = ServiceMethod.fromNameString(couponTags.getServiceMethod());

            return serviceMethod == requiredMethod;
        }

        return true;
    }

    /**
     * Upsell coupons are removed from the session before pricing, so the returned price request
     * never includes them. The order manager is obtained through the SDK's manager factory for
     * this session.
     */
    public static Response<PriceOrderCallback> makePriceOrder(final DPZSource dpzSource, MobileAppSession session) {
        CokeUpsellUtil.INSTANCE.removeCokeUpsellCoupons(session);

        return DominosSDK.getManagerFactory()
                   .getOrderManager(session)
                   .priceOrder(dpzSource, "android.bralenor.com");
    }

    /**
     * Does nothing unless the code is non-blank and present in the session coupon map. Every
     * coupon line with that code is then removed, using the iterator so the list can change during
     * the loop.
     */
    public static void removeCouponByCouponCode(final MobileAppSession session, final String couponCode) {
        if (StringUtil.isBlank(couponCode) || !session.getCouponMap().containsKey(couponCode)) {
            return;
        }

        Iterator<OrderCoupon> iterator = session.getOrderCoupons().iterator();
        while (iterator.hasNext()) {
            OrderCoupon orderCoupon = iterator.next();
            if (StringUtil.equals(orderCoupon.getCouponCode(), couponCode)) {
                iterator.remove();
            }
        }
    }

    /**
     * Removes each non-null coupon line that isCouponError flags and logs its code. Null entries
     * are left in place. Returns whether anything was removed, and false for a null or empty list.
     */
    public static boolean removeInvalidCoupons(final List<OrderCoupon> orderCoupons) {
        boolean couponRemoved = false;

        if (orderCoupons == null || orderCoupons.isEmpty()) {
            return couponRemoved;
        }

        Iterator<OrderCoupon> iterator = orderCoupons.iterator();
        while (iterator.hasNext()) {
            OrderCoupon orderCoupon = iterator.next();
            if (orderCoupon != null && isCouponError(orderCoupon)) {
                LogUtil.d(TAG, "Coupon invalid code =" + orderCoupon.getCouponCode());
                iterator.remove();
                couponRemoved = true;
            }
        }

        return couponRemoved;
    }

    /**
     * Service method becomes carryout, and metadata is cleared through MetaDataUtil.
     */
    public static void switchToCarryoutFromDcd(final OrderData orderData) {
        orderData.setServiceMethod(ServiceMethod.CARRYOUT);
        MetaDataUtil.INSTANCE.clearMetaDataOnDCDError(orderData);
    }

    /**
     * Removes the coupons that can't be loaded or aren't valid for the order service method
     * from the session and returns them; valid coupons are put into the session coupon map.
     */
    public static List<OrderCoupon> validateCoupons(final Session session) {
        // The map is cleared first so it holds only coupons accepted in this pass. The map stays
        // empty when there is no menu, and the coupon lines are then left untouched.
        session.getCouponMap().clear();

        if (session.getMenu() == null) {
            return Collections.emptyList();
        }

        final StoreManager storeManager = DominosSDK.getManagerFactory().getStoreManager(session);
        final List<OrderCoupon> orderCoupons = session.getOrderCoupons();
        final ServiceMethod serviceMethod = session.getOrderData().getServiceMethod();
        final List<OrderCoupon> invalidCoupons = new ArrayList<>();

        if (orderCoupons != null && !orderCoupons.isEmpty()) {
            for(final Iterator<OrderCoupon> orderCouponsIterator = orderCoupons.iterator();
                orderCouponsIterator.hasNext();) {

                final OrderCoupon orderCoupon = orderCouponsIterator.next();
                // One-element array so the anonymous callback can replace the coupon, since Java
                // lambdas and inner classes can only capture effectively final locals.
                final Coupon CouponRef[] = new Coupon[1];

                CouponRef[0] = session.getMenu().getCouponMap().get(orderCoupon.getCouponCode());

                // A store coupon is requested when the menu lacks the code, or when the menu
                // coupon is valid for the service method. A successful load replaces the menu
                // coupon; either failure callback leaves it unchanged.
                if (CouponRef[0] == null || isValidServiceMethodForCoupon(CouponRef[0], serviceMethod)) {
                    storeManager.loadStoreCoupon(orderCoupon.getCouponCode())
                            .setCallback(new LoadStoreCouponCallback() {
                                @Override
                                public void onStoreCouponLoaded(Coupon coupon) {
                                    CouponRef[0] = coupon;
                                }

                                @Override
                                public void onCouponLoadFailed() {

                                }

                                @Override
                                public void onRequestFailure() {

                                }
                            }).execute();
                }

                // A line is invalid when no coupon is known for it or when the known coupon fails
                // the service-method check. Invalid lines are collected and removed from the
                // session list through the iterator.
                if (CouponRef[0] == null || !isValidServiceMethodForCoupon(CouponRef[0], serviceMethod)) {
                    invalidCoupons.add(orderCoupon);
                    orderCouponsIterator.remove();
                } else {
                    // Valid coupons are keyed by the coupon's own code, not by the code on the
                    // order line.
                    session.getCouponMap().put(CouponRef[0].getCode(), CouponRef[0]);
                }
            }
        }

        return invalidCoupons;
    }

    /**
     * True only when the app configuration enables the payment error check and the store uses the
     * alternate payment process.
     */
    private static boolean verifyPaymentErrorFlagAtCheckout(MobileAppSession session) {
        return session.getApplicationConfiguration().isPaymentsErrorCheckEnabled()
                && session.getStoreProfile().isAlternatePaymentProcess();
    }

}
