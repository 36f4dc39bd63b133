/*
 * Turns order, cart, menu and deep-link state held in a MobileAppSession into analytics events and
 * page views, sent through Analytics.trackEvent, Analytics.trackPageView and
 * Analytics.postSubMenuPageView. The order-placed path starts in buildOrderPlacedMap, which fills
 * an Analytics.Builder with order, customer and payment fields. It then calls
 * breakDownOrderDetails and getProductsString to flatten the cart into semicolon-separated
 * strings, and addDeeplinkConversionValues to add campaign keys. Email and phone values are hashed
 * before they reach that builder. Other helpers map a product type, and the S_PIZZA product code,
 * to page names and paths. The product being added and the card token data are read from the
 * session and then cleared, so posting an event also consumes that state.
 */
package com.bralenor.analytics;

import android.net.Uri;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.common.DateFormatUtil;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.deeplink.DeepLinkManager;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.GiftCardManager;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.impl.SessionManagerFactory;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.bralenor.ecommerce.order.models.menu.CookingInstruction;
import com.bralenor.ecommerce.order.models.menu.MenuItem;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.order.AmountsBreakdown;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderData;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.order.ToppingOption;
import com.bralenor.ecommerce.order.models.order.ToppingSide;
import com.bralenor.ecommerce.order.models.payment.CashPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.util.MenuUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.MenuHelper;
import com.bralenor.helper.PaymentHelper;
import com.bralenor.model.UpsellInfo;
import com.bralenor.utils.CustomerUtil;
import com.bralenor.utils.FormatUtil;
import com.bralenor.utils.OAuthScope;
import com.bralenor.utils.OAuthUtil;
import com.bralenor.utils.ProductUtil;
import com.bralenor.utils.ToppingUtil;
import com.google.common.hash.Hashing;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static members; the private constructor below keeps it from being instantiated.
 */
public class AnalyticsUtil {
    /**
     * Prefixed to the raw phone number before hashing, so phoneNumber gets the digest of "1" plus
     * the digits while phone gets the digest of the bare digits.
     */
    private static final String US_COUNTRY_CODE = "1";
    /**
     * Sent as the "mitigations" custom value on the order-placed event only when the caller
     * reports that the loyalty code was verified.
     */
    private static final String LOYALTY_VERIFIED = "LoyaltyCodeVerified";
    private static final String PROFILE = "Profile";
    /**
     * CART is also used as a page name, COUPON fills the family and name slots of coupon entries,
     * and WINGS and BREAD are product-type values compared case-insensitively.
     */
    private static final String CART = "Cart";
    private static final String COUPON = "Coupon";
    private static final String LANDING = "Landing";
    private static final String WINGS = "Wings";
    private static final String BREAD = "Bread";

    private AnalyticsUtil() {
        //utility class
    }

    /**
     * Builds nine semicolon-separated lists, one per analytics field, where slot i in each list
     * describes the same line item: first each cart product, then each coupon, then one last slot
     * for the service method with no trailing semicolon. Example with one product of type Pizza
     * and variant V, one coupon K and a carryout order: productFamily becomes
     * "Pizza;Coupon;CARRYOUT" and productSku becomes "V;K;CARRYOUT". Coupons add no slot to the
     * cooking-instructions list. couponCode holds only coupon codes, each followed by a semicolon.
     */
    private static void breakDownOrderDetails(MobileAppSession session, Analytics.Builder builder, String serviceMethod, AmountsBreakdown amountsBreakdown) {
        final StringBuilder productFamilyBuilder = new StringBuilder();
        final StringBuilder productSkuBuilder = new StringBuilder();
        final StringBuilder productNameBuilder = new StringBuilder();
        final StringBuilder productQuantityBuilder = new StringBuilder();
        final StringBuilder orderSubtotalBuilder = new StringBuilder();
        final StringBuilder productFamilySkuBuilder = new StringBuilder();
        final StringBuilder cookingInstructionsBuilder = new StringBuilder();
        final StringBuilder productSaltBuilder = new StringBuilder();
        final StringBuilder couponCodeBuilder = new StringBuilder();
        final MenuHelper menuHelper = new MenuHelper(session);

        // Sodium warning (salt)
        int toppingCountForSodiumWarning = session.getApplicationConfiguration().getSodiumWarningPizzaToppingCount();
        // The store flag gates the per-product salt check; when it is off, each product gets "0"
        // whatever the topping-count threshold read from the app configuration is.
        boolean isSodiumWarningEnabledForStore = session.getStoreProfile().isSaltWarningEnabled();

        for (OrderProduct product : session.getOrderProducts()) {
            String variantCode = product.getVariantCode();
            Variant variantFromMenu = new SessionManagerFactory().getMenuManager(session).getVariantFromMenu(variantCode);
            // The product type comes from the root product of the variant and is used without a
            // null check, so each variant code in the cart must resolve through MenuHelper.
            String productType = menuHelper.getProductFromVariantCode(product.getVariantCode()).getProductType();

            productFamilyBuilder.append(productType);
            productSkuBuilder.append(variantCode);
            // A variant missing from the menu leaves its name slot empty, but the slot still gets
            // its trailing semicolon below, so the name list stays aligned with the others.
            if (variantFromMenu != null) {
                productNameBuilder.append(variantFromMenu.getName());
            }
            productQuantityBuilder.append(product.getQuantity());
            orderSubtotalBuilder.append(product.getPrice());
            productFamilySkuBuilder.append(productType).append("-").append(variantCode);

            // The names of the product's cooking instructions are joined into one slot, or written
            // as "null" when there are none.
            List<CookingInstruction> cookingInstructionsList = menuHelper.getCookingInstructionsListForProduct(product.getCookingInstructions());
            getCookingInstructionsNames(cookingInstructionsList, cookingInstructionsBuilder);

            // The slot is marked "1" only when the store enables the warning and MenuHelper judges
            // the product against the configured topping count; otherwise it is "0".
            if (isSodiumWarningEnabledForStore && menuHelper.isSaltWarningProduct(product, toppingCountForSodiumWarning)) {
                productSaltBuilder.append("1");
            } else {
                productSaltBuilder.append("0");
            }

            // Add a semicolon between each attribute
            productFamilyBuilder.append(";");
            // Separators are appended after the values, so each product adds exactly one slot to
            // each list even when one of its values was empty.
            productSkuBuilder.append(";");
            productNameBuilder.append(";");
            productQuantityBuilder.append(";");
            orderSubtotalBuilder.append(";");
            productFamilySkuBuilder.append(";");
            cookingInstructionsBuilder.append(";");
            productSaltBuilder.append(";");
        }

        // Coupons
        List<OrderCoupon> coupons = session.getOrderCoupons();
        // Each coupon fills one slot with a fixed quantity of "1" and a subtotal of "0.00", and
        // uses its coupon code as the SKU and the COUPON label as both family and name.
        for (OrderCoupon coupon : coupons) {
            productFamilyBuilder.append(COUPON);
            productSkuBuilder.append(coupon.getCouponCode());
            productNameBuilder.append(COUPON);
            productQuantityBuilder.append("1");
            orderSubtotalBuilder.append("0.00");
            productFamilySkuBuilder.append(COUPON).append("-").append(coupon.getCouponCode());
            couponCodeBuilder.append(coupon.getCouponCode());

            //no sodium warning for coupons or deals
            productSaltBuilder.append("0");

            // Add a semicolon between each attribute
            productFamilyBuilder.append(";");
            productSkuBuilder.append(";");
            productNameBuilder.append(";");
            productQuantityBuilder.append(";");
            orderSubtotalBuilder.append(";");
            productFamilySkuBuilder.append(";");
            productSaltBuilder.append(";");
            couponCodeBuilder.append(";");
        }

        // Set data for service method and add to the respective attributes
        productFamilyBuilder.append(serviceMethod.toUpperCase(Locale.getDefault()));
        // The service method is upper-cased with the default locale and closes each list without a
        // separator. The family-SKU slot repeats it on both sides of the hyphen, e.g.
        // "DELIVERY-DELIVERY".
        productSkuBuilder.append(serviceMethod.toUpperCase(Locale.getDefault()));
        productNameBuilder.append(serviceMethod.toUpperCase(Locale.getDefault()));
        productFamilySkuBuilder.append(serviceMethod.toUpperCase(Locale.getDefault())).append("-").append(serviceMethod.toUpperCase(Locale.getDefault()));

        // Fills the same last slot in the salt, quantity, subtotal and cooking-instruction lists,
        // so all lists end on the service-method entry.
        appendServiceMethod(productSaltBuilder, productQuantityBuilder, orderSubtotalBuilder, cookingInstructionsBuilder, serviceMethod, amountsBreakdown);

        // Add attributes to the builder
        builder.productFamily(productFamilyBuilder.toString());
        builder.productSku(productSkuBuilder.toString());
        builder.productName(productNameBuilder.toString());
        builder.productQuantity(productQuantityBuilder.toString());
        builder.orderSubtotal(orderSubtotalBuilder.toString());
        builder.productFamilySku(productFamilySkuBuilder.toString());
        builder.productSalt(productSaltBuilder.toString());
        builder.cookingInstructions(cookingInstructionsBuilder.toString());
        // productsArray is built separately from the session by getProductsString and does not
        // reuse the lists built here.
        builder.productsArray(getProductsString(session));
        builder.couponCode(couponCodeBuilder.toString());
    }

    /**
     * Writes the order-level slot: salt "0", quantity "1", cooking instructions "null", and a
     * subtotal equal to the delivery fee only for a delivery order with a known breakdown.
     * Example: DELIVERY with a fee of 3.99 writes "3.99" into the subtotal list, while CARRYOUT,
     * or a null breakdown, writes "0.00".
     */
    private static void appendServiceMethod(StringBuilder productSaltBuilder, StringBuilder productQuantityBuilder,
            StringBuilder orderSubtotalBuilder, StringBuilder cookingInstructionsBuilder, String serviceMethod,
            AmountsBreakdown amountsBreakdown) {
        //no sodium warning for servicing or tips
        productSaltBuilder.append("0");
        productQuantityBuilder.append("1");
        if (StringUtil.equalsIgnoreCase(serviceMethod, ServiceMethod.DELIVERY.name()) && amountsBreakdown != null) {
            orderSubtotalBuilder.append(amountsBreakdown.getDeliveryFee());
        } else {
            orderSubtotalBuilder.append("0.00");
        }
        //no cooking instructions for order-level products
        cookingInstructionsBuilder.append("null");
    }

    /**
     * Posts the crust or flavor sub-menu view for pizza, pasta, sides and wings. The S_PIZZA code
     * sends the builder path instead of the regular pizza path, and any other type posts nothing.
     */
    public static void buildCrustFlavorsEvent(String productType, String source, final String productCode) {
        if (StringUtil.equalsIgnoreCase("Pizza", productType)) {
            if (StringUtil.equals("S_PIZZA", productCode)) {
                Analytics.postSubMenuPageView("Pizza Builder Crusts", "/menu/pizza/builder/crusts", source);
            } else {
                Analytics.postSubMenuPageView("Pizza Crusts", "/menu/pizza/crusts", source);
            }
        } else if (StringUtil.equalsIgnoreCase("Pasta", productType)) {
            Analytics.postSubMenuPageView("Pasta Flavors", "/menu/pastas/flavors", source);
        } else if (StringUtil.equalsIgnoreCase("Sides", productType)
                || StringUtil.equalsIgnoreCase(WINGS, productType)) {
            Analytics.postSubMenuPageView("Side Flavors", "/menu/sides/flavors", source);
        }
    }

    /**
     * Assembles the order-placed event without sending it; postOnSuccessfulOrder both builds and
     * tracks it. It reads the order, customer, payments and card token data from the session and
     * clears the token data at the end, so a second call for the same session passes null as the
     * CST data.
     */
    public static Analytics.Builder buildOrderPlacedMap(String pageName, MobileAppSession session, long startTime, boolean isCodeVerified) {
        OrderData orderData = session.getOrderData();
        String storeID = session.getStoreProfile().getStoreId();
        // A delivery hotspot overrides the order's service method. Hotspot orders therefore report
        // HOTSPOT and skip the delivery-only tip here and the delivery-fee entry in
        // getProductsString.
        ServiceMethod serviceMethod = (orderData.getDeliveryHotspot() != null) ? ServiceMethod.HOTSPOT : orderData.getServiceMethod();
        String serviceMethodString = serviceMethod.name();
        // The order id joins the store's order id and the store id with "#", e.g. "123#4567".
        String orderNumber = session.getOrderData().getStoreOrderID() + "#" + storeID;
        long finishTime = System.currentTimeMillis();
        long difference = finishTime - startTime;
        // Elapsed place-order time in seconds: a startTime of 1000 and a finishTime of 3456 give
        // 2.456, which is formatted below as "2.46". startTime must come from the same
        // System.currentTimeMillis clock.
        double secondsDifference = difference / 1000.0;

        // The flags use mixed forms: the future-order flag is "True" or "False", while the
        // easy-order flags are "true" or "True" when set and an empty string otherwise.
        Analytics.Builder builder = new Analytics.Builder(pageName, "Place Order", "Button", "Tap", "None")
                .productRelatedEvent("p")
                .isFutureOrder(StringUtil.isNotBlank(orderData.getFutureOrderTime()) ? "True" : "False")
                .serviceMethod(serviceMethodString)
                .storeId(storeID)
                .originalOrderId(orderData.getOriginalOrderId())
                .orderId(orderNumber)
                .pulseOrderId(orderData.getOrderId())
                .orderTime(OrderUtil.getOrderTime(orderData.getPlaceOrderTime()))
                .orderDate(DateFormatUtil.formatFromApiToUsFormat(orderData.getBusinessDate()))
                .isEasyOrder(orderData.isBuildFromEasyOrder() ? "true" : "")
                .saveEasyOrder((!orderData.isEasyOrder()) ? "" : "True")
                .userStatus(getLoggedInStatus(session))
                .limitAdTracking(Boolean.toString(TealiumHelper.getInstance().isLimitAdTrackingEnabled()))
                .placeOrderCallDuration(String.format(Locale.US, "%.2f", secondsDifference))
                .purchaseId(orderData.getOrderId())
                    .setPurchaseEvent();

        // Email and phone are hashed before they are added. phoneNumber hashes the number with
        // US_COUNTRY_CODE in front, so the two phone fields carry different digests.
        Customer customer = CustomerAgent.getCustomer(session);
        String emailString = customer.getEmail();
        String phoneString = customer.getPhone();

        builder.email(encodeString(emailString))
                .phone(encodeString(phoneString))
                .phoneNumber(encodeString(US_COUNTRY_CODE + phoneString));

        // Reported as "Yes" or "No" here, whereas postCartPageLoad uses "True" and "False" for the
        // same field.
        String hasLoyaltyString = DominosSDK.getManagerFactory().getCustomerManager(session).isCustomerEnrolledInLoyalty() ? "Yes" : "No";
        builder.hasLoyalty(hasLoyaltyString);

        AmountsBreakdown amountsBreakdown = orderData.getAmountsBreakdown();
        // The grand total, discount and payment amounts are only set when the order has a
        // breakdown; the total is formatted to two decimals with the US locale.
        if (amountsBreakdown != null) {
            builder.orderGrandTotal(String.format(Locale.US, "%.2f", amountsBreakdown.getTotal()));
            builder.orderDiscount(String.valueOf(amountsBreakdown.getSavings()));
            // Adds food and beverage to the delivery fee, e.g. 18.5 + 4.0 = 22.5, and sends the
            // sum through String.valueOf without fixed decimals, so it reads "22.5".
            double foodPlusDeliveryFee = amountsBreakdown.getFoodAndBeverage() + amountsBreakdown.getDeliveryFee();
            builder.foodAndBeverageAndDeliveryFee(String.valueOf(foodPlusDeliveryFee));
            GiftCardManager giftCardManager = DominosSDK.getManagerFactory().getGiftCardManager(session);
            String balanceRemaining = String.valueOf(giftCardManager.getRemainingOrderBalanceAfterGiftCards());
            String giftCardTotal = String.valueOf(giftCardManager.getTotalAmountOfGiftCards());

            // Each payment overwrites all three amount fields, so the last payment in the list
            // decides which one carries a value. A cash or card payment gets the balance left
            // after gift cards, a gift card gets the gift card total, and the other two fields get
            // "0.00".
            for (Payment payment : session.getPayments()) {
                builder.cashPaymentAmount((payment instanceof CashPayment) ? balanceRemaining : "0.00");
                builder.creditCardPaymentAmount((payment instanceof CreditCardPayment) ? balanceRemaining : "0.00");
                builder.giftCardPaymentAmount((payment instanceof GiftCardPayment) ? giftCardTotal : "0.00");
            }
        }

        //handle tip
        if (StringUtil.equalsIgnoreCase(serviceMethodString, ServiceMethod.DELIVERY.name())) {
            // Only delivery orders get an order_tip value; PaymentHelper takes it from a card or
            // gift card payment.
            double tip = new PaymentHelper(session).getTipsIfExistsFromCreditCardOrGiftCard(session.getPayments());
            builder.custom("order_tip", Double.toString(tip));
        }

        // Runs after the totals are set and passes the same breakdown, which supplies the
        // delivery-fee slot in the product lists.
        breakDownOrderDetails(session, builder, serviceMethodString, amountsBreakdown);

        // attach deep link campaign values
        addDeeplinkConversionValues(builder);

        //add credit card processing data
        builder.setCSTData(session.getCcTokenResponseData());
        // Clearing the token data after copying it keeps it from being attached to a later order
        // event.
        session.setCcTokenResponseData(null);

        if (isCodeVerified) {
            builder.custom("mitigations", LOYALTY_VERIFIED);
        }

        return builder;
    }
    /**
     * Copies the UTM keys and gclid found in the deep link manager's stored conversion data onto
     * the builder. A key that is absent leaves its builder field untouched, and a null or empty
     * map adds nothing.
     */
    private static void addDeeplinkConversionValues(Analytics.Builder builder) {
        final Map<String, String> conversionData = DeepLinkManager.getInstance().getConversionData();

        if (conversionData == null || conversionData.isEmpty()) {
            return;
        }

        if (conversionData.containsKey("utm_source")) {
            builder.utmSource(conversionData.get("utm_source"));
        }
        if (conversionData.containsKey("utm_campaign")) {
            builder.utmCampaign(conversionData.get("utm_campaign"));
        }
        if (conversionData.containsKey("utm_medium")) {
            builder.utmMedium(conversionData.get("utm_medium"));
        }
        if (conversionData.containsKey("utm_term")) {
            builder.utmTerm(conversionData.get("utm_term"));
        }
        if (conversionData.containsKey("utm_content")) {
            builder.utmContent(conversionData.get("utm_content"));
        }
        if (conversionData.containsKey("utm_agy")) {
            builder.utmAgy(conversionData.get("utm_agy"));
        }
        if (conversionData.containsKey("gclid")) {
            builder.gclid(conversionData.get("gclid"));
        }
    }

    // Hex digest of the UTF-8 bytes of the value
    private static String encodeString(final String value) {
        // Uses SHA-256, so equal inputs always give the same 64-character hex digest, and the
        // builder receives only the digest, not the raw email or phone.
        return Hashing.sha256().hashString(value.toString(), StandardCharsets.UTF_8).toString();
    }

    /**
     * Consumes the session's product being added. A null value does nothing; otherwise the field
     * is cleared on each return path, so each added product is examined once. Only pizzas are
     * checked: topping option code "C" maps to the no-cheese event, "X" maps to the no-sauce
     * event, and other codes are skipped.
     */
    public static void analyzeAndReportAddedProduct(MobileAppSession session) {
        final OrderProduct orderProduct = session.getProductBeingAdded();

        if (orderProduct == null) {
            return;
        }

        Product rootProduct = new MenuHelper(session).getProductFromVariantCode(orderProduct.getVariantCode());

        if (!ProductUtil.isPizza(rootProduct)) {
            session.setProductBeingAdded(null);
            return;
        }

        final List<ToppingOption> toppingOptionList = orderProduct.getToppingOptionList();

        for (ToppingOption option : toppingOptionList) {
            String eventName = null;
            if (StringUtil.equals("C", option.getCode())) {
                eventName = "No Cheese Product Added";
            } else if (StringUtil.equals("X", option.getCode())) {
                eventName = "No Sauce Product Added";
            }

            if (eventName == null) {
                continue;
            }

            // An event fires only when the option has zero quantity on the whole pizza and on both
            // halves. For example, cheese at 0 on the whole pizza but 1 on the left half posts
            // nothing.
            if (ToppingUtil.getQuantityForPart(option, ToppingSide.WHOLE) == 0f
                    && ToppingUtil.getQuantityForPart(option, ToppingSide.LEFT) == 0f
                    && ToppingUtil.getQuantityForPart(option, ToppingSide.RIGHT) == 0f) {
                postNoCheeseNoSauceProductAdded(eventName, session, orderProduct);
            }
        }
        session.setProductBeingAdded(null);
    }

    private static void postNoCheeseNoSauceProductAdded(final String eventName, final MobileAppSession session, final OrderProduct orderProduct) {
        // Cart load event carrying the product's name, its root product code, its quantity and the
        // pulse order id.
        final Analytics.Builder builder = new Analytics.Builder(CART, eventName, "Load", "None", "None")
                .productName(orderProduct.getName())
                .productCode(new MenuHelper(session).getProductFromVariantCode(orderProduct.getVariantCode()).getCode())
                .productQuantity(String.valueOf(orderProduct.getQuantity()))
                .pulseOrderId(session.getOrderData().getOrderId());
        Analytics.trackEvent(builder.build());
    }

    /**
     * The isCodeRechecked flag is passed on as isCodeVerified, which adds the loyalty-verified
     * mitigations value to the order-placed event.
     */
    public static void postOnSuccessfulOrder(MobileAppSession session, long orderStartTime, boolean isCodeRechecked) {
        postConversionRate(session);
        Analytics.trackEvent(buildOrderPlacedMap("Place Order", session, orderStartTime, isCodeRechecked).build());
    }

    private static void postConversionRate(MobileAppSession session) {
        if (session.getUpsellStatus().isInlineLoyaltySizeUpsellDisplayed()) {
            session.getUpsellStatus().isInlineLoyaltySizeUpsellAnswered();
        } else if (session.getUpsellStatus().isInlineDippingUpsellDisplayed()) {
            session.getUpsellStatus().isInlineDippingUpsellAnswered();
        }
    }

    /**
     * Tracks an app-open event for a deep link and tags its type from the URI text. The first
     * matching test wins, so "/customer/rewards/" must be checked before "/rewards", which it
     * contains: ".../customer/rewards/x" gives "Rewards", not "Loyalty Auto-Enroll". A URI that
     * matches none of the tests gets no deeplinkType.
     */
    public static void postDeepLinkSource(final Uri uriFromDeepLink) {
        String deeplinkType = "";

        final Analytics.Builder builder = new Analytics.Builder()
                .pageName("Splash Screen")
                .eventName("Open Domino’s App")
                .eventCategory("Load")
                .eventAction("None")
                .eventLabel("Deep Link")
                .deeplink(uriFromDeepLink.toString());

        if (StringUtil.contains(uriFromDeepLink.toString(), "/customer/login/")) {
            deeplinkType = PROFILE;
        } else if (StringUtil.contains(uriFromDeepLink.toString(), "/customer/rewards/")) {
            deeplinkType = "Rewards";
        } else if (StringUtil.contains(uriFromDeepLink.toString(), "/rewards")) {
            deeplinkType = "Loyalty Auto-Enroll";
        } else if (StringUtil.contains(uriFromDeepLink.toString(), "coupon")) {
            deeplinkType = COUPON;
        }

        if (StringUtil.isNotBlank(deeplinkType)) {
            builder.deeplinkType(deeplinkType);
        }
        // The campaign values come from the deep link manager's stored conversion data, not from
        // this URI.
        addDeeplinkConversionValues(builder);

        Analytics.trackEvent(builder.build());
    }

    /**
     * Sends one Checkout error event per status item, labelled with its pulse text, or with
     * "Generic Pulse Error" when that text is blank. A null or empty list still sends a single
     * generic event.
     */
    public static void postGenericPulseError(final List<StatusItem> errorsList) {
        final List<String> errorLabels = new ArrayList<>();
        if (errorsList != null && !errorsList.isEmpty()) {
            for (StatusItem statusItem : errorsList) {
                String label = (StringUtil.isBlank(statusItem.getPulseText())) ? "Generic Pulse Error" : statusItem.getPulseText();
                errorLabels.add(label);
            }
        }
        if (errorLabels.isEmpty()) {
            errorLabels.add("Generic Pulse Error");
        }

        for (String label : errorLabels) {
            Analytics.Builder builder = new Analytics.Builder()
                    .pageName("Checkout")
                    .eventName(label)
                    .eventCategory("Error")
                    .eventAction("None")
                    .eventLabel("Pop up");
            Analytics.trackEvent(builder.build());
        }
    }

    /**
     * Returns -1.0 as a marker for a blank amount. Any other text goes to the BigDecimal
     * constructor, which throws NumberFormatException for non-numeric text; for example, "12.50"
     * gives 12.50 and "" gives -1.0.
     */
    public static BigDecimal getOrderTotalAsBigDecimal(String amount) {
        BigDecimal value = BigDecimal.valueOf(-1.0);

        if (StringUtil.isNotBlank(amount)) {
            value = new BigDecimal(amount);
        }
        return value;
    }

    /**
     * Maps a product type or screen key to a page name. The first four tests match substrings and
     * run before the exact, case-insensitive type tests, so "CartScreen" gives "Cart" and
     * "PizzaProfile" gives "Pizza Profile". Anything unmatched gives "Unknown Page".
     */
    public static String getPageName(String productType) {
        String pageName = "Unknown Page";
        if (StringUtil.contains(productType, CART)) {
            pageName = "Cart";
        } else if (StringUtil.contains(productType, LANDING)) {
            pageName = "Home Page";
        } else if (StringUtil.contains(productType, "Profile")) {
            pageName = "Pizza Profile";
        } else if (StringUtil.contains(productType, "Coupon")) {
            pageName = "Coupons";
        } else if (StringUtil.equalsIgnoreCase("Pizza", productType)) {
            pageName = "Pizza";
        } else if (StringUtil.equalsIgnoreCase("Pasta", productType)) {
            pageName = "Pastas";
        } else if (StringUtil.equalsIgnoreCase("Drinks", productType)) {
            pageName = "Drinks";
        } else if (StringUtil.equalsIgnoreCase("Sides", productType)) {
            pageName = "Sides";
        } else if (StringUtil.equalsIgnoreCase("Dessert", productType)) {
            pageName = "Desserts";
        } else if (StringUtil.equalsIgnoreCase("Sandwich", productType)) {
            pageName = "Sandwiches";
        } else if (StringUtil.equalsIgnoreCase("Tots", productType)) {
            pageName = "Tots";
        }
        return pageName;
    }

    /**
     * Chooses pizza by MenuUtil.isPizza rather than by the type text. Wings and bread share "Side
     * Sizes", and any other type gives null.
     */
    public static String getSizePageName(Product product) {
        String productType = product.getProductType();
        if (MenuUtil.isPizza(product)) {
            if (StringUtil.equals("S_PIZZA", product.getCode())) {
                return "Pizza Builder Sizes";
            } else {
                return "Pizza Sizes";
            }
        } else if (StringUtil.equalsIgnoreCase("Drinks", productType)) {
            return "Drink Sizes";
        } else if (StringUtil.equalsIgnoreCase("Dessert", productType)) {
            return "Dessert Sizes";
        } else if (StringUtil.equalsIgnoreCase("Sides", productType) ||
                StringUtil.equalsIgnoreCase(WINGS, productType) ||
                StringUtil.equalsIgnoreCase(BREAD, productType)) {
            return "Side Sizes";
        }

        return null;
    }

    /**
     * Posts the size sub-menu view with the same names that getSizePageName returns, but decides
     * pizza by the type string; other types post nothing.
     */
    public static void buildSizesEvent(String productType, String source, final String productCode) {
        if (StringUtil.equalsIgnoreCase("Pizza", productType)) {
            if (StringUtil.equals("S_PIZZA", productCode)) {
                Analytics.postSubMenuPageView("Pizza Builder Sizes", "/menu/pizza/builder/sizes", source);
            } else {
                Analytics.postSubMenuPageView("Pizza Sizes", "/menu/pizza/sizes", source);
            }
        } else if (StringUtil.equalsIgnoreCase("Drinks", productType)) {
            Analytics.postSubMenuPageView("Drink Sizes", "/menu/drinks/sizes", source);
        } else if (StringUtil.equalsIgnoreCase("Dessert", productType)) {
            Analytics.postSubMenuPageView("Dessert Sizes", "/menu/desserts/sizes", source);
        } else if (StringUtil.equalsIgnoreCase("Sides", productType)
                || StringUtil.equalsIgnoreCase(WINGS, productType)
                || StringUtil.equalsIgnoreCase(BREAD, productType)) {
            Analytics.postSubMenuPageView("Side Sizes", "/menu/sides/sizes", source);
        }
    }

    /**
     * Returns the crust or flavor page names that buildCrustFlavorsEvent posts, or null for a null
     * product or a type without flavors.
     */
    public static String getFlavorPageName(Product product) {
        if (product == null) {
            return null;
        }
        String productType = product.getProductType();

        if (MenuUtil.isPizza(product)) {
            if (StringUtil.equals("S_PIZZA", product.getCode())) {
                return "Pizza Builder Crusts";
            } else {
                return "Pizza Crusts";
            }
        } else if (MenuUtil.isPasta(product)) {
            return "Pasta Flavors";
        } else if (StringUtil.equalsIgnoreCase("Sides", productType) ||
                StringUtil.equalsIgnoreCase(WINGS, productType)) {
            return "Side Flavors";
        }

        return null;
    }

    /**
     * Chooses the details page name by product type. Pasta is split by ProductUtil.isMacAndCheese
     * on the variant code, and a null argument or an unknown type falls back to "Pizza Builder
     * Details".
     */
    public static String getDetailsPageName(OrderProduct orderProduct, Product product) {
        if (orderProduct == null || product == null) {
            return "Pizza Builder Details";
        }
        String productType = product.getProductType();

        if (StringUtil.equalsIgnoreCase("Pizza", productType)) {
            if (StringUtil.equals(product.getCode(), "S_PIZZA")) {
                return "Pizza Builder Details";
            }
            return "Pizza Details";
        } else if (StringUtil.equalsIgnoreCase("Pasta", productType)) {
            return ProductUtil.isMacAndCheese(orderProduct.getVariantCode()) ? "Mac and Cheese Details" : "Pasta Details";
        } else if (StringUtil.equalsIgnoreCase("Drinks", productType)) {
            return "Drink Details";
        } else if (StringUtil.equalsIgnoreCase("Sides", productType)) {
            return "Side Details";
        } else if (StringUtil.equalsIgnoreCase("Dessert", productType)) {
            return "Dessert Details";
        } else if (StringUtil.equalsIgnoreCase("Sandwich", productType)) {
            return "Sandwich Details";
        } else if (StringUtil.equalsIgnoreCase(BREAD, productType)) {
            return "Bread Details";
        } else if (StringUtil.equalsIgnoreCase(WINGS, productType)) {
            return "Chicken Details";
        } else if (StringUtil.equalsIgnoreCase("GSalad", productType)) {
            return "Salad Details";
        } else if (StringUtil.equalsIgnoreCase("Tots", productType)) {
            return "Tots Details";
        }

        return "Pizza Builder Details";
    }

    /**
     * Posts the add-to-order tap on the details page for the product type, using the same names as
     * getDetailsPageName except that pasta is never split into mac and cheese. Cooking
     * instructions are attached only for pizza, and null inputs post nothing.
     */
    public static void postAddToOrder(OrderProduct orderProduct, String productPage, List<CookingInstruction> cookingInstructions, Product product) {
        if (orderProduct == null || product == null) {
            return;
        }
        String productType = product.getProductType();
        String cookingInstructionsString = ProductUtil.getCookingInstructionDescription(cookingInstructions, "");
        String pageName = "Pizza Builder Details";

        if (StringUtil.equalsIgnoreCase("Pizza", productType)) {
            if (StringUtil.equals(product.getCode(), "S_PIZZA")) {
                pageName = "Pizza Builder Details";
            } else {
                pageName = "Pizza Details";
            }
        } else if (StringUtil.equalsIgnoreCase("Pasta", productType)) {
            pageName = "Pasta Details";
        } else if (StringUtil.equalsIgnoreCase("Drinks", productType)) {
            pageName = "Drink Details";
        } else if (StringUtil.equalsIgnoreCase("Sides", productType)) {
            pageName = "Side Details";
        } else if (StringUtil.equalsIgnoreCase("Dessert", productType)) {
            pageName = "Dessert Details";
        } else if (StringUtil.equalsIgnoreCase("Sandwich", productType)) {
            pageName = "Sandwich Details";
        } else if (StringUtil.equalsIgnoreCase(BREAD, productType)) {
            pageName = "Bread Details";
        } else if (StringUtil.equalsIgnoreCase(WINGS, productType)) {
            pageName = "Chicken Details";
        } else if (StringUtil.equalsIgnoreCase("GSalad", productType)) {
            pageName = "Salad Details";
        } else if (StringUtil.equalsIgnoreCase("Tots", productType)) {
            pageName = "Tots Details";
        }

        Analytics.Builder builder = new Analytics.Builder(pageName, productPage, "Tap");
        if (StringUtil.equalsIgnoreCase("Pizza", productType)) {
            builder.cookingInstructions(cookingInstructionsString);
        }

        Analytics.trackEvent(builder.build());
    }

    /**
     * Appends the names joined by "-" with no trailing separator, e.g. instructions A and B give
     * "A-B". An empty list appends the text "null", so the slot is never blank.
     */
    private static void getCookingInstructionsNames(List<CookingInstruction> cookingInstructionsList, StringBuilder cookingInstructionsBuilder) {
        if (!cookingInstructionsList.isEmpty()) {
            for (int i = 0; i < cookingInstructionsList.size(); ++i) {
                cookingInstructionsBuilder.append(cookingInstructionsList.get(i).getName());
                if (i < cookingInstructionsList.size() - 1)
                    cookingInstructionsBuilder.append("-");
            }
        } else {
            cookingInstructionsBuilder.append("null");
        }
    }

    /**
     * Labels the no-cheese and no-sauce combination; both flags false gives an empty string.
     */
    public static String getNoCheeseNoSauceGrouo(boolean isNoCheese, boolean isNoSauce) {
        if (isNoCheese && isNoSauce) {
            return "No Cheese and No Sauce";
        }
        if (isNoCheese) {
            return "No Cheese";
        }
        if (isNoSauce) {
            return "No Sauce";
        }
        return "";
    }

    /**
     * Checks scopes from strongest to weakest: full profile access gives "loggedin" and basic
     * access gives "remembered". Without either scope, a remembered customer gives "unknown" and
     * anyone else gives "anonymous".
     */
    public static String getLoggedInStatus(MobileAppSession session) {
        if (OAuthUtil.isCustomerAuthorized(OAuthScope.PROFILE_FULL, session)) {
            return "loggedin";
        }

        if (OAuthUtil.isCustomerAuthorized(OAuthScope.PROFILE_BASIC, session)) {
            return "remembered";
        }
        if (CustomerUtil.isCustomerRemembered())
            return "unknown";
        else
            return "anonymous";
    }

    /**
     * Maps upsell types 1, 2 and 3 to page names; any other value falls back to "Upsell", the same
     * as type 1.
     */
    public static String getUpsellPageName(int pageName) {

        switch (pageName) {

            case 1:
                return "Upsell";

            case 3:
                return "Store Upsell";

            case 2:
                return "St. Jude Upsell";
        }
        return "Upsell";
    }

    public static void postUpsellProductSelected(final UpsellInfo upsellInfo, final String pageName,
            final int upsellType) {
        Analytics.Builder builder = new Analytics.Builder(getUpsellPageName(upsellType), "Yes, Add To Order", "Button", "Tap", "Pop up")
                .productName(upsellInfo.getName())
                .productSku(upsellInfo.getVariantCode())
                .productFamily(upsellInfo.getProductType());
        // Only the type-1 upsell records pageName as the product location.
        if (upsellType == 1) {
            builder.productLocation(pageName);
        }
        Analytics.trackEvent(builder.build());
    }

    /**
     * Takes the product family from the first entry, so productList must not be empty. Store
     * upsells (type 3) also send the store id, all variant codes and the numbered coupon ids.
     */
    public static void postUpsellDisplayed(int upsellType, String store, final List<UpsellInfo> productList) {
        Analytics.Builder builder = new Analytics.Builder(getUpsellPageName(upsellType), "/cart/upsell")
                .productFamily(productList.get(0).getProductType());
        if (upsellType == 3) {
            builder.storeId(store).productSku(getVariantCodes(productList)).couponCode(getConcatenatedCoupons(productList));
        }
        Analytics.trackPageView(builder.build());
    }

    /**
     * Joins variant codes with ";" and no trailing separator, e.g. codes A and B give "A;B"; an
     * empty list gives "".
     */
    private static String getVariantCodes(final List<UpsellInfo> productList) {
        StringBuilder productSkuBuilder = new StringBuilder();

        final int size = productList.size();
        for (int i = 0; i < size; ++i) {
            productSkuBuilder.append(productList.get(i).getVariantCode());
            if (i < size - 1) {
                productSkuBuilder.append(";");
            }
        }
        return productSkuBuilder.toString();
    }

    /**
     * Numbers coupon ids from 1 in list order, e.g. ids P and Q give "1:P;2:Q".
     */
    private static String getConcatenatedCoupons(final List<UpsellInfo> productList) {
        StringBuilder couponListCode = new StringBuilder();
        final int size = productList.size();

        for (int i = 0; i < size; ++i) {
            couponListCode.append(i + 1).append(":").append(productList.get(i).getCouponId());
            if (i < size - 1) {
                couponListCode.append(";");
            }
        }
        return couponListCode.toString();
    }

    /**
     * Posts the details sub-menu view for the types listed here; bread, wings, salads and any
     * other type return without posting.
     */
    public static void postProductDetails(String productType, String source, final String productCode) {
        String pageName;
        String path;

        if (StringUtil.equalsIgnoreCase("Pizza", productType)) {
            if (StringUtil.equals("S_PIZZA", productCode)) {
                pageName = "Pizza Builder Details";
                path = "/menu/pizza/builder/details";
            } else {
                pageName = "Pizza Details";
                path = "/menu/pizza/details";
            }
        } else if (StringUtil.equalsIgnoreCase("Pasta", productType)) {
            pageName = "Pasta Details";
            path = "/menu/pastas/details";
        } else if (StringUtil.equalsIgnoreCase("Drinks", productType)) {
            pageName = "Drink Details";
            path = "/menu/drinks/details";
        } else if (StringUtil.equalsIgnoreCase("Sides", productType)) {
            pageName = "Side Details";
            path = "/menu/sides/details";
        } else if (StringUtil.equalsIgnoreCase("Dessert", productType)) {
            pageName = "Dessert Details";
            path = "/menu/desserts/details";
        } else if (StringUtil.equalsIgnoreCase("Sandwich", productType)) {
            pageName = "Sandwich Details";
            path = "/menu/sandwiches/details";
        } else if (StringUtil.equalsIgnoreCase("Tots", productType)) {
            pageName = "Tots Details";
            path = "/menu/tots/details";
        } else {
            return;
        }

        Analytics.postSubMenuPageView(pageName, path, source);
    }

    /**
     * Loyalty membership is looked up only for logged-in or remembered users and is sent as "True"
     * or "False"; unknown and anonymous users send no loyalty field.
     */
    public static void postCartPageLoad(MobileAppSession session) {
        Analytics.Builder builder = new Analytics.Builder(CART, "/cart");

        String userStatus = getLoggedInStatus(session);
        builder.userStatus(userStatus);

        if (StringUtil.equalsIgnoreCase("loggedin", userStatus) || StringUtil.equalsIgnoreCase("remembered", userStatus)) {
            boolean isLoyaltyMember = DominosSDK.getManagerFactory().getCustomerManager(session).isCustomerEnrolledInLoyalty();

            if (isLoyaltyMember) {
                builder.hasLoyalty("True");
            } else {
                builder.hasLoyalty("False");
            }
        }
        Analytics.trackPageView(builder.build());
    }

    /**
     * The permission action travels in the serviceMethod field, and the event name joins the
     * permission name and type with a single space.
     */
    public static void postPermissionRequested(String permissionName, String permissionAction, String permissionType) {
        Analytics.Builder builder = new Analytics.Builder("Permission Requested", permissionName + " " + permissionType, "Button", "Tap", "Pop up")
                .serviceMethod(permissionAction);

        Analytics.trackEvent(builder.build());
    }

    /**
     * Splits a range such as "20-30" on "-" into a low of "20" and a high of "30". A value without
     * a hyphen, such as "25", sets only the low bound; "-30" sets only the high bound; a blank
     * value sets nothing.
     */
    public static void getLowAndHighWaitingTime(Analytics.Builder builder, final String estimatedWaitTime, final boolean isFutureOrder) {
        if (StringUtil.isBlank(estimatedWaitTime)) {
            return;
        }

        String times[] = estimatedWaitTime.split("-");

        if (StringUtil.isNotBlank(times[0])) {
            builder.estimatedDeliveryTimeLow(times[0], isFutureOrder);
        }

        if (times.length > 1 && StringUtil.isNotBlank(times[1])) {
            builder.estimatedDeliveryTimeHigh(times[1], isFutureOrder);
        }

    }

    /**
     * Expects each argument as a date and a time separated by a space. For example, a selected "D1
     * T1" and a store "D0 T0" report order date D1, order time T1, store date D0 and store time
     * T0. A blank selection is reported as the store's date with the time "Now", and blank values
     * fall back to placeholder texts.
     */
    public static void postUseFutureTimeTap(String selectedDate, String currentDate) {
        String[] currentDateAndTime = new String[]{"Store date not available", "Store time not available"};

        if (StringUtil.isNotBlank(currentDate)) {
            currentDateAndTime = currentDate.split(" ");
        }

        String[] selectedDateAndTime;

        if (StringUtil.isBlank(selectedDate)) {
            String[] nowString = new String[2];

            if (StringUtil.isNotBlank(currentDate)) {
                nowString[0] = currentDateAndTime[0];
            } else {
                nowString[0] = "Order date not available";
            }

            nowString[1] = "Now";
            selectedDateAndTime = nowString;
        } else {
            selectedDateAndTime = selectedDate.split(" ");
        }

        // Either value splitting into fewer than two parts, e.g. a date with no time, ends the
        // method without posting.
        if (selectedDateAndTime.length < 2 || currentDateAndTime.length < 2) {
            return; // Not enough data
        }

        Analytics.Builder builder = new Analytics.Builder("Order Timing", "Use Future Time", "Tap")
                .group("Future Order")
                .orderTime(selectedDateAndTime[1])
                .orderDate(selectedDateAndTime[0])
                .storeTime(currentDateAndTime[1])
                .storeDate(currentDateAndTime[0]);

        Analytics.trackEvent(builder.build());
    }

    public static String filterOutUserData(final String stringToFilter) {
        // The cases run in order. A pizza-profile message keeps the text through "for" and from "
        // is " on, so "The pizza profile for X is saved" becomes "The pizza profile for {Name} is
        // saved". A confirmation-email message keeps the text through "to" and from ". By placing
        // " on. A text with the price marker keeps only the part from the marker onward, after
        // header and address placeholders.
        if (StringUtil.containsIgnoreCase(stringToFilter, "The pizza profile for")) {
            // We're filtering everything between "The pizza profile for" and " is "
            return stringToFilter.substring(0, stringToFilter.indexOf(" for ") + 4)
                    + " {Name}"
                    + stringToFilter.substring(stringToFilter.indexOf(" is "));
        } else if (StringUtil.containsIgnoreCase(stringToFilter, "Your order confirmation email will be sent to ")) {
            // We're filtering everything between "email will be sent to " and ". By placing "
            return stringToFilter.substring(0, stringToFilter.indexOf(" to ") + 3)
                    + " {Email}"
                    + stringToFilter.substring(stringToFilter.indexOf(". By placing "));
        } else if (StringUtil.contains(stringToFilter, "\\r\\nPrice: ")) {
            // Replace everything before the price marker
            return "{Header} {Address} " + stringToFilter.substring(stringToFilter.indexOf("\\r\\nPrice: "));
        } else if (StringUtil.isNotBlank(stringToFilter)) {
            // Any other non-blank text is replaced entirely by "{Phone Number}" when it holds a
            // phone-like run. Such a run has an optional "+1"-style or "1" prefix, a three-digit
            // area code starting 2-9 whose last two digits are not "11", then three and four
            // digits, with optional space, dot or hyphen separators and parentheses, and no word
            // character touching either end. "Call 212.555.0100 now" gives "{Phone Number}"; other
            // text is returned unchanged.
            Pattern pattern = Pattern.compile("(?<!\\w)((\\+\\d{1,2}|1)[\\s.-]?)?\\(?[2-9](?!11)\\d{2}\\)?[\\s.-]?\\d{3}[\\s.-]?\\d{4}(?!\\w)");
            Matcher matcher = pattern.matcher(stringToFilter);

            if (matcher.find()) {
                return "{Phone Number}";
            }
            return stringToFilter;
        }

        return "";
    }

    /**
     * Builds one product string for the whole cart. It is empty when there are no products, no
     * breakdown, or a total that is not above -1.0. Each product entry is a name, quantity and
     * price followed by pipe-separated key=value pairs for variant, category, quantity, unit price
     * and topping codes, and entries are separated by ",".
     */
    public static String getProductsString(MobileAppSession session) {
        StringBuilder productsString = new StringBuilder();

        final List<OrderProduct> orderProducts = session.getOrderProducts();

        if (orderProducts == null || orderProducts.isEmpty()
                || session.getOrderData().getAmountsBreakdown() == null
                || !(session.getOrderData().getAmountsBreakdown().getTotal() > -1.0)) {
            return productsString.toString();
        }

        // The leading ";" and the ",;" written between entries give each entry an empty first
        // field, e.g. ";Name;2;10.0;;eVar24=V|...".
        productsString.append(";");
        for (int j = 0; j < orderProducts.size(); j++) {
            String description = null;

            Variant menuItem = new SessionManagerFactory().getMenuManager(session).getVariantFromMenu(orderProducts.get(j).getVariantCode());

            // The name field and its separator are written only when the variant is found on the
            // menu.
            if (menuItem != null) {
                description = menuItem.getName();
                productsString.append(description).append(";");
            }
            productsString.append(orderProducts.get(j).getQuantity()).append(";");
            productsString.append(orderProducts.get(j).getPrice());
            productsString.append(";;eVar24=");
            productsString.append(orderProducts.get(j).getVariantCode());
            productsString.append("|eVar27=");
            productsString.append(orderProducts.get(j).getCategoryCode());
            productsString.append("|eVar28=");
            productsString.append(orderProducts.get(j).getQuantity());
            productsString.append("|eVar5=");
            // eVar5 is the unit price, i.e. price divided by quantity: 10.0 for a quantity of 2
            // gives 5.0 before FormatUtil formats it.
            productsString.append(FormatUtil.convertDoubleToDollarString(orderProducts.get(j)
                    .getPrice() / orderProducts.get(j).getQuantity()));
            productsString.append("|eVar10=");

            final List<ToppingOption> toppingOptionList = orderProducts.get(j).getToppingOptionList();
            // Each topping code is followed by "/", e.g. codes X and C give "X/C/"; a product with
            // no toppings gives "null".
            if (!toppingOptionList.isEmpty()) {
                for (ToppingOption option : toppingOptionList) {
                    productsString.append(option.getCode()).append("/");
                }
            } else {
                productsString.append("null");
            }
            if (j < orderProducts.size() - 1) {
                productsString.append(",");
                productsString.append(";");
            }
        }

        // Hotspot orders resolve to HOTSPOT, so only plain delivery orders get the trailing entry.
        // That entry is named "DELIVERY", has quantity 1, and carries the delivery fee in both its
        // price and eVar5 fields.
        ServiceMethod serviceMethod = (session.getOrderData().getDeliveryHotspot() != null) ? ServiceMethod.HOTSPOT : session.getOrderData().getServiceMethod();
        String serviceMethodString = serviceMethod.name();

        if (StringUtil.equalsIgnoreCase(serviceMethodString, ServiceMethod.DELIVERY.name())) {
            productsString.append(",").append(";").
                    append(serviceMethodString.toUpperCase(Locale.getDefault())).
                    append(";1;").
                    append((session.getOrderData().getAmountsBreakdown() != null)
                            ? session.getOrderData().getAmountsBreakdown().getDeliveryFee()
                            : "0.00").
                    append(";;eVar24=")
                    .append(serviceMethodString.toLowerCase(Locale.getDefault()))
                    .append("|eVar27=delivery fee|eVar28=1|eVar5=")
                    .append((session.getOrderData().getAmountsBreakdown() != null) ?
                            session.getOrderData().getAmountsBreakdown().getDeliveryFee()
                            : "0.00");
        }
        return productsString.toString();
    }

    /**
     * Returns "" when the session has no store profile.
     */
    public static String getStoreId(MobileAppSession session) {
        String id = "";
        if (session.getStoreProfile() != null) {
            id = session.getStoreProfile().getStoreId();
        }

        return id;
    }
}
