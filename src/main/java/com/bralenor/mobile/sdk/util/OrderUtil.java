/*
 * Static helpers that move an order between the mutable Session and the OrderDTO sent for pricing
 * and placing, and that interpret the status items returned by those calls. Outbound,
 * createOrderFromSession copies customer, store, address, service method, items and totals from
 * the session, and the placing variant adds payments and reorder metadata. Inbound, the persist
 * methods copy the returned products, coupons, ids and amounts back into the same session. Status
 * lists are reduced to a single price or place error code, and reorders first load a historical
 * order into the session and then check its payments against the store profile and the customer's
 * saved cards.
 */
package com.bralenor.mobile.sdk.util;

import com.bralenor.mobile.sdk.DominosSDK;
import com.bralenor.ecommerce.order.error.PlaceOrderErrorCode;
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode;
import com.bralenor.mobile.sdk.logger.LogUtil;
import com.bralenor.mobile.sdk.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.mobile.sdk.models.dto.OrderInfoDTO;
import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.bralenor.ecommerce.order.models.order.EasyOrder;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.order.OrderData;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardType;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.bralenor.ecommerce.order.models.store.StoreProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderUtil {
    /**
     * Log tag used by every LogUtil call in the payment checks.
     */
    private static final String TAG = OrderUtil.class.getSimpleName();

    /**
     * Matched case-insensitively against a status item's pulse text in getPlaceErrorCode to choose
     * the credit card error.
     */
    private static final String CREDIT_CARD_ERROR = "Credit Card Error";
    /**
     * Pulse codes compared in both error mappers: this one must equal the pulse code ignoring
     * case, while the thirty-day one only needs to be a case-insensitive suffix.
     */
    private static final String ORDER_TIME_IS_TOO_SLOW = "35";
    private static final String ORDER_TIME_IS_MORE_THAN_THIRTY_DAYS = "41";

    /**
     * Keys and values of the metadata map built for placing; EASY_ORDER serves both as a key and
     * as an originatedFrom value.
     */
    private static final String EASY_ORDER = "easyOrder";
    private static final String HISTORICAL_ORDER = "historicalOrder";
    private static final String EASY_ORDER_NICK_NAME = "easyOrderNickName";
    private static final String ORIGINATED_FROM = "originatedFrom";
    private static final String ORIGINAL_ORDER_ID = "originalOrderId";

    private static final String TRUE = "true";

    private OrderUtil() {

    }

    /**
     * Pricing needs no payments or metadata, so the DTO is the bare session copy; a null session
     * gives null.
     */
    public static OrderDTO createOrderFromSessionForPricing(Session session) {
        return session == null ? null : createOrderFromSession(session);
    }

    /**
     * Placing extends the pricing copy with reorder metadata and the session's payments; a null
     * session returns null without touching either.
     */
    public static OrderDTO createOrderFromSessionForPlacing(Session session) {
        OrderDTO dto = session == null ? null : createOrderFromSession(session);
        if (dto != null) {
            dto.setOrderMetaData(getMetaDataForPlacing(session));
            dto.setPayments(session.getPayments());
        }
        return dto;
    }

    /**
     * Copies the server's priced result back into the session so the next createOrderFromSession
     * call sends the priced products, coupons, order id and totals. The service method name is
     * turned back into the enum, and the order info list becomes the session map, with null
     * staying null.
     */
    public static void persistPricedOrderInSession(Session session, OrderDTO orderDTO) {
        session.setOrderProducts(orderDTO.getProducts());
        session.setOrderCoupons(orderDTO.getCoupons());
        session.getOrderData().setOrderId(orderDTO.getOrderId());
        session.getOrderData().setServiceMethod(ServiceMethod.fromNameString(orderDTO.getServiceMethod()));
        session.getOrderData().setEstimatedWaitMinutes(orderDTO.getEstimatedWaitMinutes());
        session.getOrderData().setAmountsBreakdown(orderDTO.getAmountsBreakdown());
        session.getLoyaltyData().setPricePlaceLoyalty(orderDTO.getPricePlaceLoyalty());
        session.getOrderData().setAdditionalOrderInformation(persistOrderInfo(orderDTO.getOrderInfoCollection()));
    }

    /**
     * Blanks the DTO's order id before the shared copy, so after placing the session holds an
     * empty order id and keeps the store's order id instead.
     */
    public static void persistPlacedOrderInSession(Session session, OrderDTO orderDTO) {
        // Must run before persistPricedOrderInSession, which writes this id into the session.
        orderDTO.setOrderId("");
        session.getOrderData().setStoreOrderID(orderDTO.getStoreOrderID());
        persistPricedOrderInSession(session, orderDTO);
    }

    /**
     * Loads a past or easy order into the session as the basis for a reorder. The delivery address
     * is kept only for delivery orders and cleared otherwise, and the original id plus the
     * easy-order flag later drive the originatedFrom metadata in getMetaDataForPlacing.
     */
    public static void persistOrderInSession(Session session, HistoricalOrder order) {
        session.setCurrentDeliveryAddress(order.getServiceMethod() == ServiceMethod.DELIVERY ? order.getAddress() : null);
        session.setOrderProducts(order.getProducts());
        session.setOrderCoupons(order.getCoupons());
        session.setPayments(order.getPaymentList());
        session.getOrderData().setServiceMethod(order.getServiceMethod());
        session.getOrderData().setEstimatedWaitMinutes(order.getEstimatedWaitMinutes());
        session.getOrderData().setOriginalOrderId(order.getOrderId());
        session.getOrderData().setBuildFromEasyOrder(order instanceof EasyOrder);
    }

    /**
     * Payments are reset separately from clearOrderData, so a new order does not carry the
     * previous payments into createOrderFromSessionForPlacing.
     */
    public static void clearSessionForNewOrder(Session session) {
        session.clearOrderData();
        session.setPayments(null);
    }

    /**
     * Each status item overwrites the result, so without a pulse-unknown item the last item's code
     * wins, and an empty list yields UNKNOWN. The first pulse-unknown item ends the loop and is
     * refined by its pulse code: empty gives INVALID_COUPON, equal to ORDER_TIME_IS_TOO_SLOW or
     * ending with ORDER_TIME_IS_MORE_THAN_THIRTY_DAYS gives FUTURE_TIME_ERROR, and anything else
     * gives UNKNOWN. For example, a pulse code of "1041" ends with the thirty-day code and maps to
     * FUTURE_TIME_ERROR.
     */
    public static PriceOrderErrorCode getPriceErrorCode(List<StatusItem> statusItems) {
        PriceOrderErrorCode generalError = PriceOrderErrorCode.UNKNOWN;

        for (StatusItem statusItem : statusItems) {
            generalError = PriceOrderErrorCode.getCodeFromString(statusItem.getCode());
            if (generalError == PriceOrderErrorCode.PULSE_UNKNOWN_ERROR) {
                // In this nested ternary the outer test is the empty check, so an empty pulse code
                // falls to INVALID_COUPON, not UNKNOWN.
                generalError = StringUtil.isNotEmpty(statusItem.getPulseCode()) ?
                        StringUtil.equalsIgnoreCase(statusItem.getPulseCode(), ORDER_TIME_IS_TOO_SLOW) ||
                                StringUtil.endsWithIgnoreCase(statusItem.getPulseCode(), ORDER_TIME_IS_MORE_THAN_THIRTY_DAYS) ?
                                PriceOrderErrorCode.FUTURE_TIME_ERROR : PriceOrderErrorCode.UNKNOWN : PriceOrderErrorCode.INVALID_COUPON;
                break;
            }
        }

        return generalError;
    }

    /**
     * Narrows the price error to the codes that may be shown as a warning: future-time and
     * store-closed codes pass through, loyalty failures pass only when showLoyaltyErrorAsWarning
     * is true, and every other code returns null.
     */
    public static PriceOrderErrorCode getPriceErrorCodeForWarning(List<StatusItem> statusItems, boolean showLoyaltyErrorAsWarning) {
        PriceOrderErrorCode generalError = getPriceErrorCode(statusItems);
        PriceOrderErrorCode toReturn = null;

        // Switching on a null enum would throw, so a null code from the mapper falls through to a
        // null result.
        if (generalError != null) {
            switch (generalError) {
                case FUTURE_TIME_ERROR:
                case FUTURE_TIME_STORE_CLOSED_CARRYOUT:
                case FUTURE_TIME_STORE_CLOSED_DELIVERY:
                case STORE_CLOSED_FOR_CARRYOUT:
                case STORE_CLOSED_FOR_DELIVERY:
                    toReturn = generalError;
                    break;
                case UNABLE_TO_PROCESS_LOYALTY:
                    if (showLoyaltyErrorAsWarning)
                        toReturn = generalError;
                    break;
            }
        }

        return toReturn;
    }

    /**
     * Walks the status items in order. A FUTURE_TIME_ERROR item whose pulse code is empty, or
     * neither equals ORDER_TIME_IS_TOO_SLOW nor ends with ORDER_TIME_IS_MORE_THAN_THIRTY_DAYS,
     * returns GENERIC_PULSE_ERROR at once. Otherwise any item with non-empty pulse text stops the
     * loop and replaces its code: GENERIC_CREDIT_CARD_ERROR when the text equals CREDIT_CARD_ERROR
     * ignoring case, else GENERIC_PULSE_ERROR. With no pulse text anywhere the last item's mapped
     * code wins, and an empty list gives UNKNOWN.
     */
    public static PlaceOrderErrorCode getPlaceErrorCode(List<StatusItem> statusItems) {
        PlaceOrderErrorCode generalError = PlaceOrderErrorCode.UNKNOWN;

        for (StatusItem statusItem : statusItems) {
            generalError = PlaceOrderErrorCode.getFailureType(statusItem.getCode());
            if (generalError == PlaceOrderErrorCode.FUTURE_TIME_ERROR) {
                if (!StringUtil.isNotEmpty(statusItem.getPulseCode()))
                    return PlaceOrderErrorCode.GENERIC_PULSE_ERROR;
                else if (!StringUtil.equalsIgnoreCase(statusItem.getPulseCode(), ORDER_TIME_IS_TOO_SLOW) &&
                        !StringUtil.endsWithIgnoreCase(statusItem.getPulseCode(), ORDER_TIME_IS_MORE_THAN_THIRTY_DAYS))
                    return PlaceOrderErrorCode.GENERIC_PULSE_ERROR;
            }

            // This check also runs after a future-time code that passed the pulse-code test, so
            // pulse text overrides it.
            if (StringUtil.isNotEmpty(statusItem.getPulseText())) {
                generalError = StringUtil.equalsIgnoreCase(statusItem.getPulseText(), CREDIT_CARD_ERROR) ?
                        PlaceOrderErrorCode.GENERIC_CREDIT_CARD_ERROR : PlaceOrderErrorCode.GENERIC_PULSE_ERROR;
                break;
            }
        }

        return generalError;
    }

    /**
     * Counts units, not lines: two products with quantities 2 and 3 give 5, and a null or empty
     * list gives 0.
     */
    public static int getNumberOfProducts(List<OrderProduct> productList) {
        return productList == null || productList.isEmpty() ? 0 : getNumberOfProductsHelper(productList);
    }

    /**
     * Payments are checked in list order: the first cash, door credit or door debit payment makes
     * the order valid, and the first gift card or check makes it invalid, whatever later payments
     * hold. A credit card payment fails at once when the SDK configuration rejects card orders;
     * otherwise its card counts only while it is among the customer's saved, unexpired cards.
     * Without an early return, both the collected payment types and the collected card types must
     * intersect the store's accepted lists. A null or empty payment list or a missing store
     * profile yields false.
     */
    public static boolean isPaymentValidForReorder(Session session, HistoricalOrder order) {
        LogUtil.log(TAG, String.format("isPaymentValidForReorder() Order [%s]", order.getOrderId()));

        boolean isValid = false;
        if (order.getPaymentList() != null && !order.getPaymentList().isEmpty()) {
            if (session.getStoreProfile() != null) {
                PaymentType[] acceptablePaymentTypes = session.getStoreProfile().getAcceptablePaymentTypes();
                CreditCardType[] acceptableCreditCardTypes = session.getStoreProfile().getCreditCardTypes();

                // check order to see if it includes at least one of acceptable payment types (cash, door credit/debit, valid credit card).
                List<PaymentType> includedPaymentTypes = new ArrayList<>();
                List<CreditCardType> creditCardTypes = new ArrayList<>();

                LogUtil.log(TAG, String.format("Start determining order's payment list, size=[%s]", order.getPaymentList().size()));
                for (Payment payment : order.getPaymentList()) {
                    LogUtil.log(TAG, String.format("Determining payment, type=[%s]", payment.getClass()));
                    if (payment.getTypeOfPayment() == PaymentType.CASH) {
                        LogUtil.log(TAG, "VALID: Payment is CASH");
                        return true;
                    } else if ((payment.getTypeOfPayment() == PaymentType.DOOR_CREDIT) ||
                            (payment.getTypeOfPayment() == PaymentType.DOOR_DEBIT)) {
                        LogUtil.log(TAG, "VALID: Payment is " + payment.getTypeOfPayment().name());
                        return true;
                    } else if (payment.getTypeOfPayment() == PaymentType.GIFT_CARD || payment.getTypeOfPayment() == PaymentType.CHECK) {
                        LogUtil.log(TAG, "INVALID: Payment is either GIFT CARD or CHECK?");
                        return false;
                    } else if (payment instanceof CreditCardPayment) {
                        includedPaymentTypes.add(payment.getTypeOfPayment());
                        LogUtil.log(TAG, "Payment is credit card.");

                        if (!DominosSDK.getConfiguration().isCreditCardOrdersAccepted()) {
                            LogUtil.log(TAG, "SDK is configured to not accept credit card reorders");
                            return false;
                        }

                        // See if credit card is still valid,
                        Customer customer = CustomerAgent.getCustomer(session);
                        if (isCreditCardStillValid(customer, (CreditCardPayment) payment)) {
                            LogUtil.log(TAG, "Credit card is valid, adding it to verify if its also valid in the store.");
                            creditCardTypes.add(((CreditCardPayment) payment).getCardType());
                        }
                    } else {
                        includedPaymentTypes.add(payment.getTypeOfPayment());
                    }
                }

                isValid = CollectionUtil.hasIntersection(includedPaymentTypes, Arrays.asList(acceptablePaymentTypes));
                // Both intersections are required, and the card-type side holds only cards that
                // passed isCreditCardStillValid.
                isValid = isValid && CollectionUtil.hasIntersection(creditCardTypes, Arrays.asList(acceptableCreditCardTypes));

                LogUtil.log(TAG, String.format("Credit card valid against store=[%s]", isValid));

            } else {
                LogUtil.log(TAG, "Session's store profile is null");
            }
        } else {
            LogUtil.log(TAG, "Order's payment list is null or empty");
        }

        return isValid;
    }

    /**
     * Finds the first saved card with the same card id and returns true only if it is not expired;
     * a null customer, no saved cards or no matching id all give false.
     */
    private static boolean isCreditCardStillValid(Customer customer, CreditCardPayment creditCard) {
        boolean isValid = false;
        LogUtil.log(TAG, String.format("isCreditCardStillValid() cc [%s]", creditCard.getCardId()));

        if (customer == null) {
            LogUtil.log(TAG, "Customer is null");
            isValid = false;
        } else {
            List<CreditCardPayment> creditCardList = customer.getCreditCardList();
            if (creditCardList != null && !creditCardList.isEmpty()) {
                boolean isFound = false;
                boolean isExpired = false;
                for (CreditCardPayment payment : creditCardList) {
                    if (StringUtil.equals(payment.getCardId(), creditCard.getCardId())) {
                        isFound = true;
                        isExpired = payment.isExpired();
                        LogUtil.log(TAG, String.format("The credit card was found, expired=[%s]", isExpired));
                        break;
                    }
                }

                if (isFound) {
                    isValid = !isExpired;
                } else {
                    LogUtil.log(TAG, "The payment was not determined, so invalid.");
                }

            } else {
                LogUtil.log(TAG, "The Customer's saved credit cards are null or empty.");
                isValid = false;
            }
        }

        return isValid;
    }

    private static int getNumberOfProductsHelper(List<OrderProduct> productList) {
        int count = 0;
        for (OrderProduct product : productList) {
            count += product.getQuantity();
        }

        return count;
    }

    /**
     * Builds the DTO shared by pricing and placing from the session's customer, store, address and
     * order data. The store id and address are set only when present, the service method is sent
     * as the first of the enum's names, and the order info list is set only when the session holds
     * an info map.
     */
    private static OrderDTO createOrderFromSession(Session session) {
        OrderDTO dto = null;
        if (session != null) {
            dto = new OrderDTO();

            Customer customer = CustomerAgent.getCustomer(session);

            dto.setCustomerId(customer.getCustomerId());
            dto.setFirstName(customer.getFirstName());
            dto.setLastName(customer.getLastName());
            dto.setPhone(customer.getPhone());
            dto.setEmail(customer.getEmail());
            dto.setExtension(customer.getExtension());

            StoreProfile storeProfile = session.getStoreProfile();
            if (storeProfile != null)
                dto.setStoreId(storeProfile.getStoreId());

            CustomerAddress address = session.getCurrentDeliveryAddress();
            if (address != null)
                dto.setAddress(address);

            dto.setLanguageCode(DominosSDK.getConfiguration().getMarket().getLanguage());
            dto.setServiceMethod(session.getOrderData().getServiceMethod().getNames()[0]);
            dto.setCoupons(session.getOrderCoupons());
            dto.setProducts(session.getOrderProducts());
            dto.setOrderId(session.getOrderData().getOrderId());
            dto.setEstimatedWaitMinutes(session.getOrderData().getEstimatedWaitMinutes());
            dto.setAmountsBreakdown(session.getOrderData().getAmountsBreakdown());
            List<OrderInfoDTO> orderInfoDTOList = createOrderInfo(session.getOrderData().getAdditionalOrderInformation());
            if (orderInfoDTOList != null) {
                dto.setOrderInfoCollection(orderInfoDTOList);
            }
        }

        return dto;
    }

    /**
     * Turns the key/response map into DTO entries in the map's iteration order; null stays null so
     * the caller can leave the DTO's collection unset.
     */
    private static List<OrderInfoDTO> createOrderInfo(Map<String, String> orderInfoMap) {
        List<OrderInfoDTO> dtoList;

        if (orderInfoMap == null) {
            dtoList = null;
        } else {
            dtoList = new ArrayList<>();
            for (Map.Entry<String, String> entry : orderInfoMap.entrySet()) {
                dtoList.add(new OrderInfoDTO(entry.getKey(), entry.getValue()));
            }
        }

        return dtoList;
    }

    /**
     * Inverse of createOrderInfo; if two entries share a key code, the later response overwrites
     * the earlier one.
     */
    private static Map<String, String> persistOrderInfo(List<OrderInfoDTO> dtoList) {
        Map<String, String> orderInfoMap;

        if (dtoList == null) {
            orderInfoMap = null;
        } else {
            orderInfoMap = new HashMap<>();
            for (OrderInfoDTO dto : dtoList) {
                orderInfoMap.put(dto.getKeyCode(), dto.getResponse());
            }
        }

        return orderInfoMap;
    }

    /**
     * Always returns a map, possibly empty. An easy order adds easyOrder=true and its nickname,
     * and a non-empty original order id adds originatedFrom and originalOrderId. For example, a
     * reorder built from an easy order with original id A gives originatedFrom=easyOrder and
     * originalOrderId=A.
     */
    private static Map<String, String> getMetaDataForPlacing(Session session) {
        Map<String, String> data = new HashMap<>();

        OrderData orderData = session.getOrderData();
        if (orderData.isEasyOrder()) {
            data.put(EASY_ORDER, TRUE);
            data.put(EASY_ORDER_NICK_NAME, orderData.getEasyOrderNickName());
        }

        if (StringUtil.isNotEmpty(orderData.getOriginalOrderId())) {
            data.put(ORIGINATED_FROM, orderData.isBuildFromEasyOrder() ? EASY_ORDER : HISTORICAL_ORDER);
            data.put(ORIGINAL_ORDER_ID, orderData.getOriginalOrderId());
        }

        return data;
    }
}
