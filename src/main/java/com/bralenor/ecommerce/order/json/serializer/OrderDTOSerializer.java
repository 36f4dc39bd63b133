/*
 * Turns an OrderDTO into the Gson JsonObject tree sent as an order payload, with every key taken
 * from the string constants declared at the top. Gson calls serialize, which first copies the flat
 * scalar fields and then passes each nested part (order method, address, coupons, products,
 * payments, loyalty, notifications, promotions and so on) to a private helper. Most helpers write
 * their key only when the source value is non-null or non-empty. Payments are the exception: the
 * Payments key is always written, and getOrderPayments builds one object per payment by setting
 * Type and Amount and then dispatching on the payment type to a helper that casts the payment to
 * its concrete class and adds its card, token, wallet and tip fields. Address and products are
 * serialized through the Gson context, while order info and metadata go through the shared
 * DEFAULT_GSON instance from Gsons.
 */
package com.bralenor.ecommerce.order.json.serializer;

import com.bralenor.ecommerce.order.json.Gsons;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.AmountsDTO;
import com.bralenor.ecommerce.order.models.dto.MetaData;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.dto.OrderInfo;
import com.bralenor.ecommerce.order.models.dto.PromotionsDTO;
import com.bralenor.ecommerce.order.models.dto.RedeemablePromotionDTO;
import com.bralenor.ecommerce.order.models.dto.ValidPromotionDTO;
import com.bralenor.ecommerce.order.models.order.Notifications;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderMethod;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.PushNotify;
import com.bralenor.ecommerce.order.models.payment.BraintreePayments;
import com.bralenor.ecommerce.order.models.payment.CashAppPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.ExternalPayment;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.payment.PayPalPayment;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.bralenor.ecommerce.order.models.payment.VenmoPayment;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.NumberUtil;
import com.bralenor.ecommerce.order.util.OrderUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;



/**
 * Customizes the JSON serialization of OrderDTO objects.
 */

public class OrderDTOSerializer extends BaseSerializer implements JsonSerializer<OrderDTO> {
    // Property tokens ///////

    public static final String AMOUNT = "Amount";

    /**
     * Each constant is a JSON key. Several of them (TYPE, NUMBER, CODE, NAME, DESCRIPTION, ID,
     * TAGS) are reused at more than one nesting level, so changing a value renames the key
     * everywhere it is used; for example, TYPE names both the payment type and each wallet's type.
     */
    public static final String PRODUCTS = "Products";

    /**
     * Key of the payments array, which serialize writes for every order, as an empty array when
     * the order has no payments.
     */
    public static final String PAYMENTS = "Payments";

    public static final String ADDRESS = "Address";
    public static final String FUTURE_ORDER_TIME = "FutureOrderTime";
    public static final String VERSION = "Version";
    public static final String SOURCE_ORGANIZATION_URI = "SourceOrganizationURI";
    public static final String ORDER_CHANNEL = "OrderChannel";
    public static final String ORDER_TAKER = "OrderTaker";
    public static final String STORE_ORDER_ID = "StoreOrderID";
    public static final String PULSE_ORDER_GUID = "PulseOrderGuid";
    public static final String STORE_ID = "StoreID";
    public static final String SERVICE_METHOD = "ServiceMethod";
    public static final String FIRST_NAME = "FirstName";
    public static final String LAST_NAME = "LastName";
    public static final String EMAIL = "Email";
    public static final String LANGUAGE_CODE = "LanguageCode";
    public static final String CUSTOMER_ID = "CustomerID";
    public static final String PHONE_PREFIX = "PhonePrefix";
    public static final String PHONE = "Phone";
    public static final String SYSTEM_DELIVERY_INSTRUCTIONS = "SystemDeliveryInstructions";
    public static final String CURRENCY = "Currency";
    public static final String DATA_WAREHOUSE_UPDATE = "DataWarehouseUpdate";
    public static final String OVERRIDE_AMOUNT = "OverrideAmount";
    public static final String PASSWORD_HASH = "PasswordHash";
    public static final String STATUS = "Status";
    public static final String ORDER_ID = "OrderID";
    public static final String BUSINESS_DATE = "BusinessDate";
    public static final String ORDER_TAKE_SECONDS = "OrderTakeSeconds";
    public static final String PLACE_ORDER_MS = "PlaceOrderMs";
    public static final String PROVIDER_ID = "ProviderID";

    public static final String SOURCE_CODE = "SourceCode";

    public static final String STORE_PLACE_ORDER_TIME = "StorePlaceOrderTime";
    public static final String PLACE_ORDER_TIME = "PlaceOrderTime";
    public static final String STORE_PRICE_ORDER_TIME = "StorePriceOrderTime";
    public static final String PRICE_ORDER_TIME = "PriceOrderTime";
    public static final String PRICE_ORDER_MS = "PriceOrderMs";
    public static final String NO_COMBINE = "NoCombine";
    public static final String PENDING_ORDER = "PendingOrder";
    public static final String TEST_ORDER = "TestOrder";
    public static final String TEST_DELAY_MS = "TestDelayMs";
    /**
     * The emitted key carries the CCProcess suffix even though the constant's name does not.
     */
    public static final String TEST_ORDER_FLAG = "TestOrderFlagCCProcess";
    public static final String IP = "IP";
    public static final String MARKET = "Market";
    public static final String ORDER_NAME = "OrderName";
    public static final String CODE = "Code";
    public static final String REFERRER = "Referrer";
    public static final String CHANNEL = "Channel";
    public static final String PLATFORM = "Platform";
    public static final String ORDER_METHOD = "OrderMethod";

    public static final String LOYALTY = "Loyalty";
    public static final String PROMOTIONS = "Promotions";
    public static final String TAGS = "Tags";
    public static final String AVAILABLE_PROMOS = "AvailablePromos";
    public static final String OTP = "OPT";
    public static final String GPM_PAYMENT_TYPE = "gpmPaymentType";
    public static final String TYPE = "Type";
    public static final String CARD_ID = "CardID";
    /**
     * Maps to the plain key CardType; door and wallet payments fill it with an empty string
     * instead of leaving it out.
     */
    public static final String CARD_FLAG_TYPE = "CardType";
    public static final String NUMBER = "Number";
    public static final String CARD_EXPIRATION = "Expiration";
    public static final String CARD_SECURITY_CODE = "SecurityCode";
    public static final String CARD_ZIP_CODE = "PostalCode";
    public static final String TOKEN = "Token";
    public static final String TOKEN_TYPE = "TokenType";
    public static final String CARD_TIPS_AMOUNT = "TipAmount";
    public static final String PAYPAL_EMAIL = "PaypalEmail";
    public static final String BACKING_CARD_NUMBER = "BackingCardNumber";
    public static final String VENMO_EMAIL = "VenmoEmail";
    public static final String CASH_APP_CUSTOMER_ID = "CashAppCustomerId";
    public static final String WALLET = "Wallet";
    public static final String DEVICE_DATA = "DeviceData";
    public static final String COUPONS = "Coupons";
    public static final String ID = "ID";
    public static final String NAME = "Name";
    public static final String DESCRIPTION = "Description";
    public static final String PRICE = "Price";
    public static final String ORDER_INFO_COLLECTION = "OrderInfoCollection";
    public static final String PUSH_NOTIFY = "PushNotify";
    public static final String NOTIFICATIONS = "Notifications";
    public static final String DELIVERY_HOTSPOT = "DeliveryHotspot";
    public static final String REGION = "Region";
    public static final String AMOUNTS = "Amounts";
    public static final String AMOUNTS_BREAKDOWN = "AmountsBreakdown";
    /**
     * Unlike the other keys this one starts in lower case, and JSON keys are matched
     * case-sensitively, so the spelling must stay as is.
     */
    public static final String META_DATA = "metaData";
    public static final String QTY = "Qty";
    public static final String EXTENSION = "Extension";
    public static final String ESTIMATED_WAIT_MINUTE = "EstimatedWaitMinutes";


    /*
     * (non-Javadoc)
     *
     * @see com.google.gson.JsonSerializer#serialize(java.lang.Object,
     * java.lang.reflect.Type, com.google.gson.JsonSerializationContext)
     */
    @Override
    public JsonElement serialize(OrderDTO src, Type typeOfSrc, JsonSerializationContext context) {
        // Gson's JsonObject keeps members in insertion order, so the order of the add calls below
        // fixes the field order of the emitted JSON. Adding a key that already exists replaces its
        // value in its first position.
        JsonObject result = new JsonObject();

        result.addProperty(VERSION, "1.0");
        result.addProperty(SOURCE_ORGANIZATION_URI, src.getSourceOrganizationURI());
        result.addProperty(ORDER_CHANNEL, src.getOrderChannel());

        String orderTaker = src.getOrderTaker();
        // When StringUtil.isEmpty accepts the incoming order taker, the fixed value "power" is sent
        // instead, so ORDER_TAKER is filled in by this rule rather than taken as is.
        orderTaker = StringUtil.isEmpty(orderTaker) ? "power" : orderTaker;
        result.addProperty(ORDER_TAKER, orderTaker);

        result.addProperty(ORDER_ID, src.getOrderId());
        result.addProperty(STORE_ORDER_ID, src.getStoreOrderID());
        result.addProperty(PULSE_ORDER_GUID, src.getPulseOrderGUID());
        result.addProperty(STORE_ID, src.getStoreId());
        result.addProperty(SERVICE_METHOD, src.getServiceMethod());
        result.addProperty(BUSINESS_DATE, src.getBusinessDate());

        result.addProperty(FIRST_NAME, src.getFirstName());
        result.addProperty(LAST_NAME, src.getLastName());
        result.addProperty(EMAIL, src.getEmail());
        result.addProperty(LANGUAGE_CODE, src.getLanguageCode());
        result.addProperty(CUSTOMER_ID, src.getCustomerId());
        // Boolean getters become JSON true/false. String and number getters that return null
        // become JSON null entries, not omitted keys, which differs from the add...IfPresent
        // helpers further down.
        result.addProperty(NO_COMBINE, src.isNoCombine());
        result.addProperty(PHONE_PREFIX, src.getPhonePrefix());
        result.addProperty(PHONE, src.getPhone());
        result.addProperty(EXTENSION, src.getExtension());
        result.addProperty(ESTIMATED_WAIT_MINUTE, src.getEstimatedWaitMinutes());
        result.addProperty(PENDING_ORDER, src.isPendingOrder());
        result.addProperty(VERSION, src.getVersion());
        result.addProperty(SYSTEM_DELIVERY_INSTRUCTIONS, src.getSystemDeliveryInstructions());
        result.addProperty(CURRENCY, src.getCurrency());
        result.addProperty(DATA_WAREHOUSE_UPDATE, src.isDataWarehouseUpdate());
        result.addProperty(IP, src.getIp());
        result.addProperty(MARKET, src.getMarket());
        result.addProperty(ORDER_NAME, src.getOrderName());
        result.addProperty(ORDER_NAME, src.getOrderName());
        result.addProperty(SOURCE_CODE, src.getSourceCode());
        result.addProperty(STATUS, src.getStatus());
        result.addProperty(ORDER_TAKE_SECONDS, src.getOrderTakeSeconds());
        result.addProperty(OVERRIDE_AMOUNT, src.getOverrideAmount());
        result.addProperty(PASSWORD_HASH, src.getPasswordHash());
        result.addProperty(SOURCE_CODE, src.getSourceCode());

        // Timing fields are copied as given; no unit conversion happens between the Ms and Time
        // variants.
        result.addProperty(PLACE_ORDER_MS, src.getPlaceOrderMs());
        result.addProperty(STORE_PLACE_ORDER_TIME, src.getStorePlaceOrderTime());
        result.addProperty(PRICE_ORDER_TIME, src.getPriceOrderTime());
        result.addProperty(PRICE_ORDER_MS, src.getPriceOrderMs());
        result.addProperty(STORE_PRICE_ORDER_TIME, src.getStorePriceOrderTime());
        result.addProperty(PLACE_ORDER_TIME, src.getPlaceOrderTime());
        result.addProperty(REFERRER, src.getReferrer());

        result.addProperty(TEST_ORDER, src.getTestOrder());
        result.addProperty(TEST_DELAY_MS, src.getTestDelayMS());
        result.addProperty(TEST_ORDER_FLAG, src.isTestOrderFlagCCProcess());

        // From here on, nested parts go through helpers that leave the key out when the value is
        // absent, so a reader of this payload must treat those keys as optional.
        addOrderMethodIfPresent(result, src.getOrderMethod());
        // Address has no null guard. It is serialized through the context with CustomerAddress as
        // the declared type, so whatever adapter the context holds for that class applies, and a
        // null address yields an Address entry holding JSON null.
        result.add(ADDRESS, context.serialize(src.getAddress(), CustomerAddress.class));
        // These three strings are dropped when StringUtil.isEmpty accepts them, so an empty
        // platform or channel is omitted rather than sent.
        addPropertyIfPresent(result, FUTURE_ORDER_TIME, src.getFutureOrderTime());
        addPropertyIfPresent(result, PLATFORM, src.getPlatform());
        addPropertyIfPresent(result, CHANNEL, src.getChannel());
        addCouponsIfPresent(result, src.getCoupons());
        addOrderProductsIfPresent(result, src.getProducts(), context);

        // A null payment list still writes Payments as an empty array, and an empty list gives the
        // same result through getOrderPayments. Any other list becomes one object per payment, in
        // list order.
        result.add(PAYMENTS, (src.getPayments() == null ? new JsonArray() : getOrderPayments(src.getPayments())));
        addOrderInfoColletionIfPresent(result, src.getOrderInfoCollection());
        // Receives the whole DTO because it reads the nested price/place loyalty object itself and
        // checks it for null.
        addPriceLoyaltyIfPresent(result, src);
        addPushNotificationIfPresent(result, src.getPushNotify());
        addNotificationsIfPresent(result, src.getNotifications());
        addHotspotIfPresent(result, src.getDeliveryHotspot());

        addTagsIfPresent(result, src.getTags());
        addAmountsIfPresent(result, src.getAmounts());
        addMetadataIfPresent(result, src.getMetaData());
        addValidPromotionsIfPresent(result, src.getPromotions());

        return result;
    }

    /**
     * Adds the deal tags to the result if there are any.
     *
     * @param result
     * @param tags   the deals
     */
    private void addTagsIfPresent(JsonObject result, Map<String, String> tags) {
        // Nothing is written when CollectionUtil.isEmpty accepts the map. Otherwise the map is
        // converted by the inherited serializeStringStringMap and written under both Tags and
        // AvailablePromos, each carrying the same entries.
        if (!CollectionUtil.isEmpty(tags)) {
            result.add(TAGS, serializeStringStringMap(tags));
            result.add(AVAILABLE_PROMOS, serializeStringStringMap(tags));
        }
    }

    /**
     * Adds the hotspot to the result if there is one.
     *
     * @param result
     * @param hotspot the hotspot
     */
    private void addHotspotIfPresent(JsonObject result, Hotspot hotspot) {
        // The hotspot's state goes out under the Region key and its id under the literal key Id,
        // not the ID constant, so the casing differs from the coupon ID key.
        if (hotspot != null) {
            JsonObject hotspotObject = new JsonObject();
            hotspotObject.addProperty("Id", hotspot.getId());
            hotspotObject.addProperty(NAME, hotspot.getName());
            hotspotObject.addProperty(DESCRIPTION, hotspot.getDescription());
            hotspotObject.addProperty(REGION, hotspot.getState());
            result.add(DELIVERY_HOTSPOT, hotspotObject);
        }
    }

    /**
     * Adds the loyalty to the result if there is one.
     *
     * @param result
     * @param orderDTO the order
     */
    private void addPriceLoyaltyIfPresent(JsonObject result, OrderDTO orderDTO) {
        // Only the loyalty-customer flag is sent. The Loyalty object is written whenever the
        // nested object exists, even when the flag is false.
        if (orderDTO.getPricePlaceLoyalty() != null) {
            JsonObject loyaltyObject = new JsonObject();
            loyaltyObject.addProperty("LoyaltyCustomer", orderDTO.getPricePlaceLoyalty().isLoyaltyCustomer());
            result.add(LOYALTY, loyaltyObject);
        }
    }

    /**
     * Adds the notification to the result if there are any.
     *
     * @param result
     * @param notifications the notifications
     */
    private void addNotificationsIfPresent(JsonObject result, Notifications notifications) {
        // Once notifications exist, all three fields are written, and a missing phone number
        // becomes JSON null.
        if (notifications != null) {
            JsonObject notificationsObject = new JsonObject();
            notificationsObject.addProperty("OptIn", notifications.isOptIn());
            notificationsObject.addProperty("SmsPhoneNumber", notifications.getSmsPhoneNumber());
            notificationsObject.addProperty("NotificationPhoneNumber", notifications.getNotificationPhoneNumber());

            result.add(NOTIFICATIONS, notificationsObject);
        }
    }

    /**
     * Adds push notification info to the result if there any.
     *
     * @param jsonObject
     * @param pushNotify the push notification info
     */
    private void addPushNotificationIfPresent(JsonObject jsonObject, PushNotify pushNotify) {
        // A null PushNotify leaves the key out entirely.
        if (pushNotify == null) {
            return;
        }
        JsonObject pushNotifyObject = new JsonObject();
        // ExternalUserId is skipped when empty, but Token is written whenever a PushNotify exists,
        // as JSON null if it has no token.
        if (StringUtil.isNotEmpty(pushNotify.getExternalUserId())) {
            pushNotifyObject.addProperty("ExternalUserId", pushNotify.getExternalUserId());
        }
        pushNotifyObject.addProperty("Token", pushNotify.getToken());
        jsonObject.add(PUSH_NOTIFY, pushNotifyObject);
    }

    /**
     * Adds the order info collection to the result if there is any.
     *
     * @param jsonObject    the JSON object
     * @param orderInfoList the order info
     */
    private void addOrderInfoColletionIfPresent(JsonObject jsonObject, List<OrderInfo> orderInfoList) {
        // Null and empty lists both leave the key out, so an empty array is never sent for this
        // collection.
        if (orderInfoList == null || orderInfoList.isEmpty())
            return;

        JsonArray orderInfoListArray = new JsonArray();
        for (OrderInfo orderInfo : orderInfoList) {
            // Each entry is converted with the shared DEFAULT_GSON instance rather than the
            // context passed to serialize, so the adapters that apply to OrderInfo depend on how
            // that instance is configured.
            orderInfoListArray.add(Gsons.DEFAULT_GSON.toJsonTree(orderInfo));
        }
        jsonObject.add(ORDER_INFO_COLLECTION, orderInfoListArray);
    }

    /**
     * Adds the coupons to the result if there are any.
     *
     * @param jsonObject    the JSON object
     * @param couponList    the coupons
     */
    private void addCouponsIfPresent(JsonObject jsonObject, List<OrderCoupon> couponList) {
        if (CollectionUtil.isEmpty(couponList)) {
            return;
        }

        // The loop walks this array copy of the list; the order of the coupons is kept in the
        // output.
        OrderCoupon[] couponArray = couponList.toArray(new OrderCoupon[0]);

        JsonArray couponsArray = new JsonArray();
        for (OrderCoupon orderCoupon : couponArray) {
            JsonObject couponObject = new JsonObject();
            couponObject.addProperty(CODE, orderCoupon.getCouponCode());
            // A quantity of 0 is sent as 1, so a coupon with an unset quantity counts once. For
            // example, qty 0 gives Qty 1 and qty 3 gives Qty 3; any other value, negatives
            // included, passes through unchanged.
            couponObject.addProperty(QTY, orderCoupon.getQty() == 0 ? 1 : orderCoupon.getQty());
            couponObject.addProperty(ID, orderCoupon.getCouponId());
            couponObject.addProperty(NAME, orderCoupon.getName());
            couponObject.addProperty(DESCRIPTION, orderCoupon.getDescription());
            couponObject.addProperty(PRICE, orderCoupon.getPrice());
            // Coupon tags become a flat object of string pairs. A null map omits Tags, while an
            // empty map writes an empty Tags object.
            Map<String, String> tags = orderCoupon.getTags();
            if (tags != null) {
                JsonObject tagsObject = new JsonObject();
                for (Map.Entry<String, String> tag : tags.entrySet()) {
                    tagsObject.addProperty(tag.getKey(), tag.getValue());
                }
                couponObject.add(TAGS, tagsObject);
            }
            couponsArray.add(couponObject);
        }
        jsonObject.add(COUPONS, couponsArray);
    }

    /**
     * Adds the order method to the result if specified.
     *
     * @param result
     * @param orderMethod the order method
     */
    private void addOrderMethodIfPresent(JsonObject result, OrderMethod orderMethod) {
        if (orderMethod == null) {
            return;
        }

        // Only the canonical name is sent, and addPropertyIfPresent skips it when empty, so a
        // present OrderMethod with an empty name writes nothing.
        addPropertyIfPresent(result, ORDER_METHOD, orderMethod.getCanonicalName());
    }

    /**
     * Adds the JSON property to the result if the value is not empty.
     *
     * @param result       the JSON object
     * @param propertyName the property name
     * @param value        the value
     */
    private void addPropertyIfPresent(JsonObject result, String propertyName, String value) {
        // When StringUtil.isEmpty returns true, the key stays absent instead of being written as
        // null or an empty string.
        if (StringUtil.isEmpty(value)) {
            return;
        }

        result.addProperty(propertyName, value);
    }

    /**
     * Adds the products to the result if there are any.
     *
     * @param result
     * @param products the products
     * @param context  the context
     */
    private void addOrderProductsIfPresent(JsonObject result, List<OrderProduct> products, JsonSerializationContext context) {
        // A null list omits Products, but an empty list writes an empty array. The list is passed
        // as an OrderProduct array so the context applies whatever adapter it holds for
        // OrderProduct[] and its elements.
        if (products != null) {
            result.add(PRODUCTS, context.serialize(products.toArray(new OrderProduct[0]), OrderProduct[].class));
        }
    }

    /**
     * Adds empty card fields for door debit and door credit payments.
     *
     * @param result
     */
    private void addDoorDebitPayment(JsonObject result) {
        // All three card keys get empty strings, so door payments carry the card-shaped fields
        // with no real values.
        result.addProperty(NUMBER, "");
        result.addProperty(CARD_FLAG_TYPE, "");
        result.addProperty(CARD_EXPIRATION, "");
    }

    /**
     * Extract the orders payments.
     *
     * @param payments List<Payment>
     * @return order JsonArray
     */
    private JsonArray getOrderPayments(List<Payment> payments) {

        JsonArray jsonArray = new JsonArray();

        for (Payment payment : payments) {
            JsonObject paymentObject = new JsonObject();

            //Each payment has a type and an amount
            paymentObject.addProperty(TYPE, payment.getTypeOfPayment().getName());
            // Zero and negative amounts leave Amount out; see addAmount.
            addAmount(paymentObject, payment.getAmount());

            //Each paymentType has different extra information
            switch (payment.getTypeOfPayment()) {
                case EXTERNAL:
                    addExternalPayment(paymentObject, payment);
                    break;
                case GIFT_CARD:
                    addGiftcardPayment(paymentObject, payment);
                    break;
                case CREDIT_CARD:
                    addCreditCardPayment(paymentObject, payment);
                    break;
                case PAY_PAL:
                    addPaypalPayment(paymentObject, payment);
                    break;
                case VENMO:
                    addVenmoPayment(paymentObject, payment);
                    break;
                // Both door types fall through to the same helper and carry identical empty card
                // fields.
                case DOOR_DEBIT:
                case DOOR_CREDIT:
                    addDoorDebitPayment(paymentObject);
                    break;
                case CASH_APP:
                    addCashAppPayment(paymentObject, payment);
                    break;
                default:
                    break;
            }

            jsonArray.add(paymentObject);
        }

        return jsonArray;
    }

    /**
     * Adds empty card fields shared by Venmo and PayPal payments.
     *
     * @param jsonArray the payment JSON object
     */
    private void setVenmoPayPalEmptyProperty(JsonObject jsonArray) {
        // These keys go in before the wallet-specific fields. None of the keys written afterwards
        // by the PAY_PAL and VENMO branches overlap with them, so they stay empty strings in the
        // output.
        jsonArray.addProperty(NUMBER, "");
        jsonArray.addProperty(CARD_FLAG_TYPE, "");
        jsonArray.addProperty(CARD_EXPIRATION, "");
        jsonArray.addProperty(CARD_SECURITY_CODE, "");
        jsonArray.addProperty(PROVIDER_ID, "");
        jsonArray.addProperty(OTP, "");
        jsonArray.addProperty(GPM_PAYMENT_TYPE, "");
    }

    /**
     * Sets up the GiftCard Payment Information for that apiOrder
     */
    private void addGiftcardPayment(JsonObject jsonObject, Payment payment) {

        // The cast relies on the GIFT_CARD case in getOrderPayments. The gift card PIN is sent
        // under the SecurityCode key.
        GiftCardPayment giftCardPayment = (GiftCardPayment) payment;
        jsonObject.addProperty(NUMBER, giftCardPayment.getCardNumber());
        jsonObject.addProperty(CARD_SECURITY_CODE, giftCardPayment.getPin());

        // Tips
        if (NumberUtil.isPositive(giftCardPayment.getTipAmount())) {
            jsonObject.addProperty(CARD_TIPS_AMOUNT, giftCardPayment.getTipAmount());
        }

    }

    /**
     * Sets up the CreditCardPayment Information for that apiOrder
     */
    private void addCreditCardPayment(JsonObject jsonObject, Payment payment) {
        // Reached only from the CREDIT_CARD case, which is what makes this cast valid.
        CreditCardPayment creditCardPayment = (CreditCardPayment) payment;
        //For creditCard there is a lot of extra information
        jsonObject.addProperty(CARD_ID, creditCardPayment.getCardId());
        // The card type's name is read directly, so a credit card payment with a null card type
        // throws NullPointerException here.
        jsonObject.addProperty(CARD_FLAG_TYPE, creditCardPayment.getCardType().getName());
        // The expiration value comes from OrderUtil.getCardExpiration, which works from the whole
        // payment rather than from a single field read here.
        jsonObject.addProperty(CARD_EXPIRATION, OrderUtil.getCardExpiration(creditCardPayment));
        jsonObject.addProperty(NUMBER, creditCardPayment.getCardNumber());
        jsonObject.addProperty(CARD_ZIP_CODE, creditCardPayment.getPostalCode());
        jsonObject.addProperty(CARD_SECURITY_CODE, creditCardPayment.getCvvNumber());
        // Token is written for every credit card payment, as JSON null when absent. TokenType is
        // added only when StringUtil.isNotBlank accepts it.
        jsonObject.addProperty(TOKEN, creditCardPayment.getToken());
        if (StringUtil.isNotBlank(creditCardPayment.getTokenType())) {
            jsonObject.addProperty(TOKEN_TYPE, creditCardPayment.getTokenType());
        }

        // Tips
        if (NumberUtil.isPositive(creditCardPayment.getTipAmount())) {
            jsonObject.addProperty(CARD_TIPS_AMOUNT, creditCardPayment.getTipAmount());
        }
    }

    /**
     * Set up Paypal payment info in the payment section of the order
     *
     * @param payment
     */
    private void addPaypalPayment(JsonObject jsonObject, Payment payment) {
        PayPalPayment payPalPayment = (PayPalPayment) payment;
        // The empty card-shaped keys are written first, followed by the postal code, token,
        // optional tip, device data and wallet.
        setVenmoPayPalEmptyProperty(jsonObject);

        jsonObject.addProperty(CARD_ZIP_CODE, payPalPayment.getPostalCode());
        jsonObject.addProperty(TOKEN, payPalPayment.getToken());

        // The tip is read through a cast to BraintreePayments, so a PayPalPayment must be
        // assignable to that type or this call throws.
        addTipToBraintreePayments(jsonObject, payPalPayment);
        jsonObject.addProperty(DEVICE_DATA, payPalPayment.getDeviceData());

        // The wallet is fetched three times with no null check, so a PAY_PAL payment must carry a
        // wallet. Its type, email and backing card number are nested under Wallet.
        JsonObject wallet = new JsonObject();
        wallet.addProperty(TYPE, payPalPayment.getPayPalWallet().getType());
        wallet.addProperty(PAYPAL_EMAIL, payPalPayment.getPayPalWallet().getPaypalEmail());
        wallet.addProperty(BACKING_CARD_NUMBER, payPalPayment.getPayPalWallet().getBackingCardNumber());
        jsonObject.add(WALLET, wallet);

    }

    /**
     * Set up Venmo payment info in the payment section of the order
     *
     * @param payment
     */
    private void addVenmoPayment(JsonObject jsonObject, Payment payment) {
        VenmoPayment venmoPayment = (VenmoPayment) payment;
        // Same layout as the PAY_PAL branch, except that the wallet carries a VenmoEmail key
        // instead of PaypalEmail.
        setVenmoPayPalEmptyProperty(jsonObject);

        jsonObject.addProperty(CARD_ZIP_CODE, venmoPayment.getPostalCode());
        jsonObject.addProperty(TOKEN, venmoPayment.getToken());

        addTipToBraintreePayments(jsonObject, venmoPayment);
        jsonObject.addProperty(DEVICE_DATA, venmoPayment.getDeviceData());

        JsonObject wallet = new JsonObject();
        // The wallet must be non-null for a VENMO payment, because its getters are called without
        // a guard.
        wallet.addProperty(TYPE, venmoPayment.getVenmoWallet().getType());
        wallet.addProperty(VENMO_EMAIL, venmoPayment.getVenmoWallet().getVenmoEmail());
        wallet.addProperty(BACKING_CARD_NUMBER, venmoPayment.getVenmoWallet().getBackingCardNumber());
        jsonObject.add(WALLET, wallet);

    }

    /**
     * Sends a CASH_APP payment in credit-card shape: card fields, a token, a wallet holding the
     * CashAppCustomerId key, then an optional TokenType and tip.
     */
    private void addCashAppPayment(JsonObject jsonArrayV1, Payment payment) {
        CashAppPayment cashAppPayment = (CashAppPayment) payment;

        // Re-adding TYPE replaces the value that getOrderPayments wrote and keeps its first
        // position. For example, a CASH_APP payment leaves with Type equal to
        // PaymentType.CREDIT_CARD.getName(), and only the wallet shows where it came from.
        jsonArrayV1.addProperty(TYPE, PaymentType.CREDIT_CARD.getName());
        jsonArrayV1.addProperty(CARD_ID, cashAppPayment.getCardId());
        // As in the credit card branch, a null card type throws NullPointerException here.
        jsonArrayV1.addProperty(CARD_FLAG_TYPE, cashAppPayment.getCardType().getName());
        jsonArrayV1.addProperty(CARD_EXPIRATION, OrderUtil.getCardExpiration(cashAppPayment));
        jsonArrayV1.addProperty(NUMBER, cashAppPayment.getCardNumber());
        jsonArrayV1.addProperty(CARD_ZIP_CODE, cashAppPayment.getPostalCode());
        jsonArrayV1.addProperty(CARD_SECURITY_CODE, cashAppPayment.getCvvNumber());
        jsonArrayV1.addProperty(TOKEN, cashAppPayment.getToken());

        JsonObject wallet = new JsonObject();
        wallet.addProperty(TYPE, cashAppPayment.getCashAppWallet().getType());
        wallet.addProperty(CASH_APP_CUSTOMER_ID, cashAppPayment.getCashAppWallet().getCashAppCustomerId());
        wallet.addProperty(BACKING_CARD_NUMBER, cashAppPayment.getCashAppWallet().getBackingCardNumber());
        jsonArrayV1.add(WALLET, wallet);

        // TokenType and TipAmount follow the same optional rules as in addCreditCardPayment.
        if (StringUtil.isNotBlank(cashAppPayment.getTokenType())) {
            jsonArrayV1.addProperty(TOKEN_TYPE, cashAppPayment.getTokenType());
        }

        if (NumberUtil.isPositive(cashAppPayment.getTipAmount())) {
            jsonArrayV1.addProperty(CARD_TIPS_AMOUNT, cashAppPayment.getTipAmount());
        }
    }

    /**
     * add Tip Amount to the braintree payment
     *
     * @param jsonObject
     * @param payment
     */
    private void addTipToBraintreePayments(JsonObject jsonObject, Payment payment) {
        // Shared by the PAY_PAL and VENMO branches. The cast means every payment passed here must
        // be a BraintreePayments.
        BraintreePayments braintreePayments = (BraintreePayments) payment;
        // Tips
        if (NumberUtil.isPositive(braintreePayments.getTipAmount())) {
            jsonObject.addProperty(CARD_TIPS_AMOUNT, braintreePayments.getTipAmount());
        }
    }

    /**
     * Adds the tip of an external payment.
     */
    private void addExternalPayment(JsonObject paymentObject, Payment payment) {
        // External payments carry nothing beyond Type, Amount and an optional tip.
        ExternalPayment externalPayment = (ExternalPayment) payment;

        // Tips
        if (NumberUtil.isPositive(externalPayment.getTipAmount())) {
            paymentObject.addProperty(CARD_TIPS_AMOUNT, externalPayment.getTipAmount());
        }
    }

    /**
     * Adds the payment amount data to the result.
     *
     * @param result the result
     * @param amount the payment amount
     */
    private void addAmount(JsonObject result, double amount) {
        // Only strictly positive amounts are written. For example, 12.5 writes Amount 12.5, while
        // 0 or -3 writes nothing, and NaN also fails the comparison and is omitted.
        if (amount > 0) {
            result.addProperty(AMOUNT, amount);
        }
    }

    /**
     * Convenience addition and null-checking of AmountsDTO.
     *
     * @param orderObject    {@link com.google.gson.JsonObject} JSON object being created
     * @param amountsDeliver {@link AmountsDTO} DTO holding delivery amounts
     */
    private void addAmountsIfPresent(JsonObject orderObject, AmountsDTO amountsDeliver) {
        // A null AmountsDTO omits the key. A present one writes all ten fields with no per-field
        // checks.
        if (amountsDeliver == null) {
            return;
        } else {
            JsonObject amountsObject = new JsonObject();
            amountsObject.addProperty("Surcharge", amountsDeliver.getSurcharge());
            amountsObject.addProperty("Discount", amountsDeliver.getDiscount());
            amountsObject.addProperty("Customer", amountsDeliver.getCustomer());
            amountsObject.addProperty("Adjustment", amountsDeliver.getAdjustment());
            amountsObject.addProperty("Bottle", amountsDeliver.getBottle());
            amountsObject.addProperty("Menu", amountsDeliver.getMenu());
            amountsObject.addProperty("Net", amountsDeliver.getNet());
            amountsObject.addProperty("Tax", amountsDeliver.getTax());
            amountsObject.addProperty("Tax1", amountsDeliver.getTax1());
            amountsObject.addProperty("Tax2", amountsDeliver.getTax2());

            orderObject.add(AMOUNTS, amountsObject);
        }
    }

    /**
     * Metadata is converted by the shared DEFAULT_GSON instance with MetaData as the declared type
     * and written under the lower-case metaData key; a null value omits it.
     */
    private void addMetadataIfPresent(JsonObject orderObject, MetaData metaData) {
        if (metaData == null) {
            return;
        }

        orderObject.add(META_DATA, Gsons.DEFAULT_GSON.toJsonTree(metaData, MetaData.class));
    }

    /**
     * A present PromotionsDTO always writes Promotions, as an empty object when both of its lists
     * are null.
     */
    private void addValidPromotionsIfPresent(JsonObject orderObject, PromotionsDTO promoDTO) {
        if (promoDTO == null) {
            return;
        }
        JsonObject promotionObject = new JsonObject();
        List<RedeemablePromotionDTO> list = promoDTO.getRedeemable();
        // A null redeemable list omits Redeemable, while an empty list writes an empty array; each
        // entry keeps its code, coupon code, message and status.
        if (list != null) {
            JsonArray jsonArray = new JsonArray();
            for (RedeemablePromotionDTO redeemablePromotionDTO : list) {
                JsonObject entryObject = new JsonObject();
                entryObject.addProperty("Code", redeemablePromotionDTO.getCode());
                entryObject.addProperty("CouponCode", redeemablePromotionDTO.getCouponCode());
                entryObject.addProperty("Message", redeemablePromotionDTO.getMessage());
                entryObject.addProperty("Status", redeemablePromotionDTO.getStatus());
                jsonArray.add(entryObject);
            }
            promotionObject.add("Redeemable", jsonArray);
        }

        // The valid list follows the same null and empty rule, and each entry carries only its
        // code and the in-store flag.
        List<ValidPromotionDTO> validPromotionDTOS = promoDTO.getValid();
        if (validPromotionDTOS != null) {
            JsonArray jsonArray = new JsonArray();
            for (ValidPromotionDTO validPromotionDTO : validPromotionDTOS) {
                JsonObject entryObject = new JsonObject();
                entryObject.addProperty("Code", validPromotionDTO.getCode());
                entryObject.addProperty("ValidInStore", validPromotionDTO.getValidInStore());
                jsonArray.add(entryObject);
            }
            promotionObject.add("Valid", jsonArray);
        }
        orderObject.add(PROMOTIONS, promotionObject);
    }
}
