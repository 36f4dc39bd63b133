/*
 * Static helpers that add the product being built to the cart and start new orders for carryout,
 * delivery, hotspot delivery or a reorder of a past order. The four order starters follow the same
 * steps: set the SDK configuration flags, ask the order manager for a Response, return at once on
 * a nonzero status, push the store and service method to remote configuration, then attach a
 * callback and execute it. Each success callback ends in processOrderCreated. That method swaps
 * removed mix-and-match coupons for store replacements, clears upsell tags and stores the removed
 * lines on the session. It also recategorizes the menu and, when needed, fetches and caches a
 * Braintree client token for the store. The other callback methods do nothing, so the caller
 * learns about failures only from the returned Response.
 */
package com.bralenor.utils;

import com.bralenor.MobileAppSession;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.crashlytics.CrashlyticsUtil;
import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.android.sdk.common.StoreUtil;
import com.bralenor.cctoken.dto.BraintreeSessionData;
import com.bralenor.cokeupsell.CokeUpsellUtil;
import com.bralenor.config.ConfigKey;
import com.bralenor.contactless.ContactlessUtilKt;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.callback.LoadStoreCouponCallback;
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.NewDeliveryOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.NewHotspotDeliveryOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.NewOrderFromHistoricalOrderCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.CreditCardType;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.DataSourceFactory;
import com.bralenor.factory.Factory;
import com.bralenor.helper.CouponWizardHelper;
import com.bralenor.helper.DomProductHelper;
import com.bralenor.helper.MenuHelper;
import com.bralenor.helper.OrderHelper;
import com.bralenor.helper.PaymentHelper;
import com.bralenor.helper.ProductWizardHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderHandler {

    private OrderHandler() {
        //Empty Utility Class
    }

    /**
     * If saveProduct throws the invalid-topping exception, none of the session updates, the
     * analytics event or the partial-product reset below take place, and only the failure callback
     * runs.
     */
    public static void addCurrentProductToOrder(MobileAppSession session,
            AddProductToOrderCallback callback) {

        ProductWizardHelper productWizardHelper = new ProductWizardHelper(session);
        OrderProduct currentProductWizardLine =
                productWizardHelper.getProductLine();
        DomProductHelper domProductHelper = new DomProductHelper(session);
        try {
            productWizardHelper.saveProduct(currentProductWizardLine);

            session.setProductBeingAdded(currentProductWizardLine);
            // The analytics event reports the code of the base product resolved from the line's
            // variant code, not the variant code itself.
            String currentProductCode = new MenuHelper(session).getProductFromVariantCode(
                    currentProductWizardLine.getVariantCode()).getCode();

            Analytics.trackEvent(
                    new Analytics.Builder("Cart", "Product Added",
                            "Load", "None", "None")
                            .productCode(currentProductCode)
                            .productQuantity(
                                    String.valueOf(currentProductWizardLine.getQuantity()))
                            .build());

            // Partial products are reset only when some exist.
            if (!domProductHelper.getNinaPartialProducts().isEmpty()) {
                domProductHelper.clearPartialProductsResetProductController();
            }

            // The pending product is cleared before the success callback, so the callback sees a
            // session with no pending product.
            session.setPendingProduct(null);

            callback.onProductAddedToOrder();

        } catch (ProductWizardHelper.InvalidToppingException ite) {

            // The quantity code carried by the exception is passed on so the caller can say which
            // topping amount was rejected.
            callback.onProductAddFailure(ite.getQuantityCode());
            return;

        }
    }

    /**
     * Creates a new order based on the historical order passed in.
     */
    public static Response<NewOrderFromHistoricalOrderCallback> createNewOrderFromHistoricalOrder(MobileAppSession session,
            HistoricalOrder historicalOrder) {
        // Both SDK flags are set before the order manager is called. Reorders follow the app's
        // future-ordering setting.
        DominosSDK.getConfiguration().setStoreMenuLoadingEnabled(true);
        DominosSDK.getConfiguration().setFutureOrderEnabled(session.getApplicationConfiguration().isFutureOrderingEnabled());
        Response<NewOrderFromHistoricalOrderCallback> response =
                DominosSDK.getManagerFactory().getOrderManager(session)
                        .createNewOrderFromHistoricalOrder(historicalOrder);

        // With a nonzero status no callback is attached or executed, and remote configuration is
        // left unchanged.
        if (response.getStatus() != 0) {
            return response;
        }

        StoreProfile currentStoreProfile = session.getStoreProfile();

        // The store profile is read after the order manager call returns. The service method comes
        // from the past order, not a fixed value.
        Factory.INSTANCE.getRemoteConfiguration().updateStoreIdAndServiceMethod(
                currentStoreProfile.getStoreId(),
                currentStoreProfile.getPostalCode(),
                currentStoreProfile.getRegion(),
                currentStoreProfile.isNGSS(),
                historicalOrder.getServiceMethod());

        response.setCallback(
                new NewOrderFromHistoricalOrderCallback() {
                    @Override
                    public void onNewOrderRequestFailure() {
                    }

                    @Override
                    public void onStoreCarSideUnavailable(String message) {
                    }

                    @Override
                    public void onStoreCarryoutUnavailable(String message) {
                    }

                    @Override
                    public void onStoreClosed() {
                    }

                    @Override
                    public void onStoreDeliveryUnavailable(String message) {
                    }

                    @Override
                    public void onStoreDineInUnavailable(String message) {
                    }

                    @Override
                    public void onStoreNotFoundForDelivery() {
                    }

                    @Override
                    public void onStoreOffline(String message) {
                    }

                    @Override
                    public void onOrderCreated(boolean phoneRequired,
                            List<OrderCoupon> couponLineListToBeRemoved) {
                        // A reorder reports no removed products, so null is passed and the
                        // session's removed-product list ends up null.
                        processOrderCreated(session, null, couponLineListToBeRemoved);

                        // The past order's payment is copied only when shouldAddPayment allows it.
                        // The expired-payment check runs after that load, so it also sees any
                        // payment this step added.
                        if (ContactlessUtilKt.shouldAddPayment()) {
                            PaymentHelper paymentHelper = new PaymentHelper(session);
                            paymentHelper.loadHistoricalOrderPayment(historicalOrder);
                        }
                        new OrderHelper(session).clearHistoricalPaymentIfExpired();

                        // Gift card payments are dropped on every reorder, whatever the payment
                        // step above did.
                        GiftCardUtil.clearGiftCardPayments(session);
                        // The upsell quantity map is built from the past order after the coupon
                        // handling in processOrderCreated.
                        CokeUpsellUtil.INSTANCE.createQtyMapForReorder(session, historicalOrder);
                    }
                }).execute();

        return response;
    }

    /**
     * Same sequence as the reorder path, with the service method fixed to CARRYOUT for remote
     * configuration.
     */
    public static Response<NewCarryoutOrderCallback> createOrderForCarryout(
            MobileAppSession session, String storeId) {
        DominosSDK.getConfiguration().setStoreMenuLoadingEnabled(true);
        DominosSDK.getConfiguration().setFutureOrderEnabled(session.getApplicationConfiguration().isFutureOrderingEnabled());
        Response<NewCarryoutOrderCallback> response =
                DominosSDK.getManagerFactory().getOrderManager(session)
                        .createOrderForCarryout(storeId);

        if (response.getStatus() != 0) {
            return response;
        }

        StoreProfile currentStoreProfile = session.getStoreProfile();

        Factory.INSTANCE.getRemoteConfiguration().updateStoreIdAndServiceMethod(
                currentStoreProfile.getStoreId(),
                currentStoreProfile.getPostalCode(),
                currentStoreProfile.getRegion(),
                currentStoreProfile.isNGSS(),
                ServiceMethod.CARRYOUT);

        response.setCallback(
                new NewCarryoutOrderCallback() {
                    @Override
                    public void onNewOrderRequestFailure() {
                    }

                    @Override
                    public void onStoreCarryoutUnavailable(String message) {
                    }

                    @Override
                    public void onStoreClosed() {
                    }

                    @Override
                    public void onStoreOffline(String message) {
                    }

                    @Override
                    public void onOrderCreated(boolean phoneRequired,
                            List<OrderProduct> removedProducts,
                            List<OrderCoupon> couponLineListToBeRemoved) {
                        processOrderCreated(session, removedProducts, couponLineListToBeRemoved);
                    }
                }).execute();

        return response;
    }

    /**
     * Same sequence with the service method fixed to DELIVERY. The address goes straight to the
     * order manager.
     */
    public static Response<NewDeliveryOrderCallback> createOrderForDelivery(
            MobileAppSession session, CustomerAddress address) {
        DominosSDK.getConfiguration().setStoreMenuLoadingEnabled(true);
        DominosSDK.getConfiguration().setFutureOrderEnabled(session.getApplicationConfiguration().isFutureOrderingEnabled());
        Response<NewDeliveryOrderCallback> response =
                DominosSDK.getManagerFactory().getOrderManager(session)
                        .createOrderForDelivery(address);

        if (response.getStatus() != 0) {
            return response;
        }

        StoreProfile currentStoreProfile = session.getStoreProfile();

        Factory.INSTANCE.getRemoteConfiguration().updateStoreIdAndServiceMethod(
                currentStoreProfile.getStoreId(),
                currentStoreProfile.getPostalCode(),
                currentStoreProfile.getRegion(),
                currentStoreProfile.isNGSS(),
                ServiceMethod.DELIVERY);

        response.setCallback(
                new NewDeliveryOrderCallback() {
                    @Override
                    public void onAddressInvalid() {
                    }

                    @Override
                    public void onNewOrderRequestFailure() {
                    }

                    @Override
                    public void onStoreClosed(CustomerAddress address) {
                    }

                    @Override
                    public void onStoreDeliveryUnavailable(String message,
                            CustomerAddress customerAddress) {
                    }

                    @Override
                    public void onStoreNotFoundForDelivery(CustomerAddress address) {
                    }

                    @Override
                    public void onStoreOffline(String message, CustomerAddress address) {
                    }

                    @Override
                    public void onOrderCreated(boolean phoneRequired,
                            List<OrderProduct> removedProducts,
                            List<OrderCoupon> couponLineListToBeRemoved) {
                        processOrderCreated(session, removedProducts, couponLineListToBeRemoved);
                    }
                }).execute();

        return response;

    }

    /**
     * Unlike the other three starters, future ordering is always turned off here, whatever the app
     * configuration says. Remote configuration is told DELIVERY, as for a normal delivery.
     */
    public static Response<NewHotspotDeliveryOrderCallback> createOrderForHotspotDelivery(
            MobileAppSession session, CustomerAddress address, Hotspot hotspot,
            boolean isDeliverToMe) {
        DominosSDK.getConfiguration().setStoreMenuLoadingEnabled(true);
        DominosSDK.getConfiguration().setFutureOrderEnabled(false);

        Response<NewHotspotDeliveryOrderCallback> response =
                DominosSDK.getManagerFactory().getOrderManager(session)
                        .createOrderForHotspotDelivery(address, hotspot, isDeliverToMe);

        if (response.getStatus() != 0) {
            return response;
        }

        StoreProfile currentStoreProfile = session.getStoreProfile();

        Factory.INSTANCE.getRemoteConfiguration().updateStoreIdAndServiceMethod(
                currentStoreProfile.getStoreId(),
                currentStoreProfile.getPostalCode(),
                currentStoreProfile.getRegion(),
                currentStoreProfile.isNGSS(),
                ServiceMethod.DELIVERY);

        response.setCallback(
                new NewHotspotDeliveryOrderCallback() {
                    @Override
                    public void onNewOrderRequestFailure() {
                    }

                    @Override
                    public void onStoreClosed() {
                    }

                    @Override
                    public void onStoreDeliverToMeUnavailable(String message) {
                    }

                    @Override
                    public void onStoreHotspotDeliveryUnavailable(String message) {
                    }

                    @Override
                    public void onStoreOffline(String message) {
                    }

                    @Override
                    public void onOrderCreated(boolean phoneRequired,
                            List<OrderProduct> removedProducts,
                            List<OrderCoupon> couponLineListToBeRemoved) {

                        // This requires the session to already hold a current delivery address. A
                        // hotspot address may lack a city or postal code, so the blank ones are
                        // filled from the store profile before the shared processing.
                        CustomerAddress currentDeliveryAddress =
                                session.getCurrentDeliveryAddress();

                        if (StringUtil.isBlank(currentDeliveryAddress.getCity())) {
                            currentDeliveryAddress.setCity(session.getStoreProfile().getCity());
                        }

                        if (StringUtil.isBlank(currentDeliveryAddress.getPostalCode())) {
                            currentDeliveryAddress.setPostalCode(
                                    session.getStoreProfile().getPostalCode());
                        }

                        processOrderCreated(session, removedProducts, couponLineListToBeRemoved);
                    }
                }).execute();

        return response;
    }

    /**
     * Removes the upsell product tags once for each removed coupon that is an upsell coupon.
     * processOrderCreated calls it after the swap step, so a coupon that was swapped is no longer
     * in the list and does not count.
     */
    private static void handleCokeUpsellCouponRemovedIfAny(MobileAppSession session, List<OrderCoupon> couponLineListToBeRemoved) {
        if (!CollectionUtil.isEmpty(couponLineListToBeRemoved)) {
            for (OrderCoupon orderCoupon : couponLineListToBeRemoved) {
                if (CokeUpsellUtil.INSTANCE.isCokeUpsellCoupon(orderCoupon.getCouponCode())) {
                    CokeUpsellUtil.INSTANCE.removeProductsTags(session);
                }
            }
        }
    }

    /**
     * Loads the store coupon with the given code, puts it into the coupon wizard and adds a cart
     * line with the same code. Returns true only when a coupon was loaded.
     */
    private static boolean handleMixAndMatchCouponSwap(MobileAppSession session, String couponCodeToSwapTo) {
        Response<LoadStoreCouponCallback> storeCouponCallback =
                DominosSDK.getManagerFactory().getStoreManager(session)
                        .loadStoreCoupon(couponCodeToSwapTo);

        // A one-element array lets the anonymous callback hand back a value, because a local
        // variable captured by it would have to be effectively final.
        final Coupon[] couponToBeApplied = new Coupon[1];

        storeCouponCallback.setCallback(
                new LoadStoreCouponCallback() {
                    @Override
                    public void onCouponLoadFailed() {
                    }

                    @Override
                    public void onRequestFailure() {
                    }

                    @Override
                    public void onStoreCouponLoaded(Coupon storeCoupon) {
                        couponToBeApplied[0] = storeCoupon;
                    }
                }).execute();

        // The value is read right after execute(), so it is set only if onStoreCouponLoaded ran
        // during execute(). Both failure callbacks leave it null, giving false and leaving the
        // cart unchanged.
        if (couponToBeApplied[0] == null) {
            return false;
        }

        CouponWizardHelper couponWizardHelper = new CouponWizardHelper(session);
        couponWizardHelper.putCoupon(couponToBeApplied[0]);

        OrderCoupon orderCoupon = new OrderCoupon();
        orderCoupon.setCouponCode((couponToBeApplied[0].getCode()));
        DominosSDK.getManagerFactory().getCartManager(session).addCoupon(orderCoupon);

        return true;
    }

    /**
     * Newer coupon rules: each removed line whose code is one of the eight listed is replaced by a
     * single target coupon. A successful swap takes the line out of the removed list, so it is not
     * reported as removed.
     */
    private static void handleMixAndMatchCouponSwapIfAny(MobileAppSession session,
            List<OrderCoupon> couponLineListToBeRemoved) {
        if (CollectionUtil.isEmpty(couponLineListToBeRemoved)) return;

        List<OrderCoupon> couponsToBeRemoved = new ArrayList<>();

        for (OrderCoupon orderCoupon : couponLineListToBeRemoved) {

            boolean swapped = false;

            // Codes that match no case leave swapped false, so those lines stay in the removed
            // list.
            switch (orderCoupon.getCouponCode()) {

                case "5189":
                case "5190":
                case "5198":
                case "9221":
                case "9222":
                case "9223":
                case "9224":
                case "9227":

                    String couponCodeToSwapTo;
                    // The target depends only on the store's mix-and-match coupon, not on the
                    // removed code. Example: a removed 9221 at a store whose mix-and-match coupon
                    // is "5198" (any case) loads 5198, and at any other store it loads 9227.
                    if (StringUtil.equalsIgnoreCase(
                            CouponUtil.getStoreMixAndMatchCoupon(session),
                            "5198")) {
                        couponCodeToSwapTo = "5198";
                    } else {
                        couponCodeToSwapTo = "9227";
                    }
                    swapped = handleMixAndMatchCouponSwap(session, couponCodeToSwapTo);
                    break;
            }

            // Lines are collected here and removed after the loop, because removing inside the
            // for-each would invalidate its iterator.
            if (swapped) {
                couponsToBeRemoved.add(orderCoupon);
            }

        }
        // This changes the caller's list in place. processOrderCreated later stores the shortened
        // list on the session.
        couponLineListToBeRemoved.removeAll(couponsToBeRemoved);
    }

    /**
     * Older coupon rules with a fixed mapping per code. Example at a California store: a removed
     * 9222 or 9221 becomes 5189, and a removed 9224 or 9223 becomes 5190. Removed 5198 or 5190
     * lines at such a store are not swapped.
     */
    private static void legacyHandleMixAndMatchCouponSwapIfAny(MobileAppSession session,
            List<OrderCoupon> couponLineListToBeRemoved) {
        if (CollectionUtil.isEmpty(couponLineListToBeRemoved)) return;

        List<OrderCoupon> couponsToBeRemoved = new ArrayList<>();

        for (OrderCoupon orderCoupon : couponLineListToBeRemoved) {

            boolean swapped = false;

            if (StoreUtil.isCaliforniaStore(session)) {

                if ("9222".equals(orderCoupon.getCouponCode())) {
                    swapped = handleMixAndMatchCouponSwap(session, "5189");
                } else if ("9221".equals(orderCoupon.getCouponCode())) {
                    swapped = handleMixAndMatchCouponSwap(session, "5189");
                } else if ("9224".equals(orderCoupon.getCouponCode())) {
                    swapped = handleMixAndMatchCouponSwap(session, "5190");
                } else if ("9223".equals(orderCoupon.getCouponCode())) {
                    swapped = handleMixAndMatchCouponSwap(session, "5190");
                }

            } else {

                // Outside California each pair swaps with its partner (9221 with 9222, 9223 with
                // 9224).
                if ("9222".equals(orderCoupon.getCouponCode())) {
                    swapped = handleMixAndMatchCouponSwap(session, "9221");
                } else if ("9221".equals(orderCoupon.getCouponCode())) {
                    swapped = handleMixAndMatchCouponSwap(session, "9222");
                } else if ("9224".equals(orderCoupon.getCouponCode())) {
                    swapped = handleMixAndMatchCouponSwap(session, "9223");
                } else if ("9223".equals(orderCoupon.getCouponCode())) {
                    swapped = handleMixAndMatchCouponSwap(session, "9224");
                } else if ("5198".equals(orderCoupon.getCouponCode())) {
                    // For 5198 and 5190 the order's service method picks the target. Example: a
                    // removed 5190 on a delivery order tries 9224, and on any other service method
                    // it tries 9223.
                    if (session.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY) {
                        swapped = handleMixAndMatchCouponSwap(session, "9222");
                    } else {
                        swapped = handleMixAndMatchCouponSwap(session, "9221");
                    }
                } else if ("5190".equals(orderCoupon.getCouponCode())) {
                    if (session.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY) {
                        swapped = handleMixAndMatchCouponSwap(session, "9224");
                    } else {
                        swapped = handleMixAndMatchCouponSwap(session, "9223");
                    }
                }

            }
            if (swapped) {
                couponsToBeRemoved.add(orderCoupon);
            }

        }
        // As in the newer path, only lines that were swapped are removed from the caller's list.
        couponLineListToBeRemoved.removeAll(couponsToBeRemoved);
    }

    /**
     * Shared success step for every order starter. The coupon swap must run before the upsell
     * check and before the list is stored on the session, since both use the list as the swap left
     * it.
     */
    private static void processOrderCreated(MobileAppSession session,
            List<OrderProduct> removedProducts,
            List<OrderCoupon> couponLineListToBeRemoved) {

        if (ConfigUtil.isUsingNewCoupons(session)) {
            handleMixAndMatchCouponSwapIfAny(session, couponLineListToBeRemoved);
        } else {
            legacyHandleMixAndMatchCouponSwapIfAny(session, couponLineListToBeRemoved);
        }

        handleCokeUpsellCouponRemovedIfAny(session, couponLineListToBeRemoved);

        // Crash-reporting values are set from the session as it stands after the coupon changes.
        CrashlyticsUtil.setOrderRelatedValues(session);
        // Upsell entries for products the new order dropped are removed before that list is stored
        // on the session.
        CokeUpsellUtil.INSTANCE.removeProductsFromUpsellList(session, removedProducts);
        session.setRemovedProductLineList(removedProducts);
        session.setRemovedCouponLineList(couponLineListToBeRemoved);
        // The menu is recategorized for the order's store and service method.
        MenuHelper menuHelper = new MenuHelper(session);
        menuHelper.categorize();
        // A token is fetched only when PayPal is enabled (default true when unset) or Venmo is
        // enabled, the store accepts Discover, and there is no cached token or the cached one
        // belongs to another store. Example: a token cached for store 100 while the order is now
        // at store 200 triggers a new fetch, while a token for store 200 is reused.
        if ((Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.FEATURE_PAYPAL, true)
                || Factory.remoteConfiguration.isFeatureEnabled(
                ConfigKey.FEATURE_VENMO)) && new PaymentHelper(
                session).doesStoreAcceptThisCardType(
                CreditCardType.DISCOVER) && (
                session.getBraintreeClientTokenStoreIdData() == null
                        || !StringUtil.equals(
                        session.getBraintreeClientTokenStoreIdData().getStoreId(),
                        session.getStoreProfile().getStoreId()))) {

            // This call is synchronous and returns before the method continues, so the session is
            // updated before the order is considered ready.
            final String braintreeClientToken =
                    DataSourceFactory.INSTANCE.getPaymentGateWayDataSource()
                            .getBraintreeClientTokenSync(
                                    session.getStoreProfile().getStoreId());

            // A blank token is recorded in analytics and clears the cache, so the next order
            // creation tries again.
            if (StringUtil.isBlank(braintreeClientToken)) {
                Analytics.trackEvent(
                        new Analytics.Builder("Cart")
                                .eventName("Unable to Retrieve Braintree Client Token")
                                .build());
                session.setBraintreeClientTokenStoreIdData(null);
            } else {
                // The token is cached together with the store id so the check above can tell when
                // the store has changed.
                session.setBraintreeClientTokenStoreIdData(
                        new BraintreeSessionData(
                                braintreeClientToken,
                                session.getStoreProfile().getStoreId()));
            }
        }

        // Runs on every created order, whether or not the token branch ran.
        Factory.remoteConfiguration.addUserToLocatorExp(
                session.getStoreLocatorSource());
    }

    /**
     * addCurrentProductToOrder calls onProductAddedToOrder after all session updates are done, or
     * onProductAddFailure when saving the product throws the invalid-topping exception.
     */
    public interface AddProductToOrderCallback {

        void onProductAddedToOrder();

        void onProductAddFailure(String invalidToppingQuantityCode);
    }

}
