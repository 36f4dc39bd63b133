/*
 * Converts between the user session and order transfer objects for pricing and placing, and reads
 * backend results back. The create methods flatten session state (customer, store, address, order
 * data, loyalty, test settings) into an OrderDTO and then add metadata for the pricing or placing
 * call. The persist methods copy a historical order or a priced or placed response back into the
 * same session, so later create calls send what the backend returned. Other helpers map backend
 * status items to error codes, check whether a past order's payments can be reused, and format
 * card expiry.
 */
package com.bralenor.ecommerce.order.util;

import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.error.PlaceOrderErrorCode;
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.MetaData;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.dto.OrderInfo;
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO;
import com.bralenor.ecommerce.order.models.dto.StatusItem;
import com.bralenor.ecommerce.order.models.loyalty.PricePlaceLoyalty;
import com.bralenor.ecommerce.order.models.order.EasyOrder;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.order.OrderData;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.OrderTestConfiguration;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardType;
import com.bralenor.ecommerce.order.models.payment.Payment;
import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public final class OrderUtil {

	private static final String CREDIT_CARD_ERROR = "Credit Card Error";
	private static final String EASY_ORDER = "easyOrder";
	private static final String HISTORICAL_ORDER = "historicalOrder";
	/**
	 * Compared by suffix against a status item's pulse code, unlike ORDER_TIME_IS_TOO_SLOW, which
	 * must match exactly.
	 */
	private static final String ORDER_TIME_IS_MORE_THAN_THIRTY_DAYS = "41"; //Future order time is more than 30 days in the future.
	/**
	 * Compared case-insensitively and exactly against a status item's pulse code.
	 */
	private static final String ORDER_TIME_IS_TOO_SLOW = "35";
	/**
	 * Values sent as the DTO's test order flag, chosen by whether the configured order test
	 * setting is enabled.
	 */
	private static final String TEST_ENABLED_NO = "No";
	private static final String TEST_ENABLED_YES = "Yes";

	private OrderUtil() {
		//restrict usage
	}

	/**
	 * Clears the session's order data, priced loyalty and payments, keeping the order id
	 */
	public static void clearSessionForNewOrder(Session session) {
		// The id is read before clearing because clearOrderData drops it.
		String orderId = session.getOrderData().getOrderId();

		session.clearOrderData();
		session.getLoyaltyData().setPricePlaceLoyalty(null);
		session.setPayments(null);

		//keep the order id within session
		session.getOrderData().setOrderId(orderId);
	}

	/**
	 * Shared base for both pricing and placing; the public wrappers add their own metadata and
	 * fields after calling it.
	 */
	private static OrderDTO createOrderFromSession(Session session) {
		if (session == null) {
			return null;
		}

		OrderDTO order = new OrderDTO();

		//customer data
		Customer customer = CustomerAgent.getCustomer(session);
		order.setCustomerId(customer.getCustomerId());
		order.setFirstName(customer.getFirstName());
		order.setLastName(customer.getLastName());
		order.setPhonePrefix(customer.getPhonePrefix());
		order.setPhone(customer.getPhone());
		order.setEmail(customer.getEmail());
		order.setExtension(customer.getExtension());

		//store profile
		StoreProfile storeProfile = session.getStoreProfile();
		if (storeProfile != null) {
			order.setStoreId(storeProfile.getStoreId());
		}

		//address
		CustomerAddress address = session.getCurrentDeliveryAddress();
		if (address != null) {
			order.setAddress(address);
		}

		//language code
		order.setLanguageCode(session.getLocale().getLanguage());

		//loyalty data
		if (session.getLoyaltyData().getCustomerLoyalty() != null) {
			PricePlaceLoyalty pricePlaceLoyalty = session.getLoyaltyData().getPricePlaceLoyalty();

			// When the customer has loyalty data but nothing has been priced yet, an empty
			// PricePlaceLoyalty is sent rather than null.
			order.setPricePlaceLoyalty(pricePlaceLoyalty == null ? new PricePlaceLoyalty() : pricePlaceLoyalty);
		}

		//order data
		OrderData orderData = session.getOrderData();
		if (orderData.getServiceMethod() != null) {
			// A drive-thru carryout order is sent under DRIVE_THRU's first name whatever its
			// stored service method; otherwise the stored method's first name is used.
			order.setServiceMethod(orderData.isDriveThruCarryoutOrder() ? ServiceMethod.DRIVE_THRU.getNames()[0] :
					orderData.getServiceMethod().getNames()[0]);
		}

		order.setCoupons(session.getOrderCoupons());
		order.setProducts(session.getOrderProducts());

		order.setOrderId(orderData.getOrderId());
		order.setEstimatedWaitMinutes(orderData.getEstimatedWaitMinutes());
		order.setAmountsBreakdown(orderData.getAmountsBreakdown());
		order.setFutureOrderTime(orderData.getFutureOrderTime());
		order.setPendingOrder(orderData.isPendingOrder());
		order.setOrderMethod(orderData.getOrderMethod());
		order.setDeliveryHotspot(orderData.getDeliveryHotspot());
		order.setReferrer(orderData.getReferrer());
		order.setNoCombine(session.isNoCombine());

		// No OrderInfo list is set when the session has no additional order information map.
		final List<OrderInfo> orderInfoList = createOrderInfo(orderData.getAdditionalOrderInformation());
		if (orderInfoList != null) {
			order.setOrderInfoCollection(orderInfoList);
		}

		// Handle order test settings
		OrderTestConfiguration orderTestConfiguration = DominosSDK.getConfiguration().getOrderTestConfiguration();
		if (orderTestConfiguration != null) {
			String testOrder = null;

			if (orderTestConfiguration.isEnabled()) {
				testOrder = TEST_ENABLED_YES;
			}
			else {
				testOrder = TEST_ENABLED_NO;
			}

			order.setTestDelayMS(String.valueOf(orderTestConfiguration.getDelayInMillis()));
			order.setTestOrder(testOrder);
		}

		return order;
	}

	public static OrderDTO createOrderFromSessionForPlacing(Session session) {
		if (session == null) {
			return null;
		}

		// Builds on the shared base, then adds payments, platform, channel, notification fields
		// and placing metadata, which the pricing DTO does not carry.
		OrderDTO placeDTO = createOrderFromSession(session);
		placeDTO.setPlatform(session.getOrderData().getPlatform());
		placeDTO.setChannel(session.getOrderData().getChannel());
		placeDTO.setMetaData(getMetaDataForPlacing(session));
		placeDTO.setPayments(session.getPayments());
		placeDTO.setPushNotify(session.getOrderData().getPushNotify());
		placeDTO.setNotifications(session.getOrderData().getNotifications());

		// Add Tags
		OrderData orderData = session.getOrderData();
		if (orderData.getTags() != null) {
			placeDTO.setTags(orderData.getTags());
		}

		return placeDTO;
	}

	public static OrderDTO createOrderFromSessionForPricing(Session session) {
		if (session == null) {
			return null;
		}

		OrderDTO priceDTO = createOrderFromSession(session);
		// Pricing adds only the nutrition flag to the metadata.
		priceDTO.setMetaData(getMetaDataForPricing(session));

		return priceDTO;
	}

	/**
	 * Turns each key and value of the map into an OrderInfo, in the map's iteration order;
	 * persistOrderInfo does the reverse.
	 */
	private static List<com.bralenor.ecommerce.order.models.dto.OrderInfo> createOrderInfo(Map<String, String> additionalInfoMap) {
		if (additionalInfoMap == null) {
			return null;
		}

		List<com.bralenor.ecommerce.order.models.dto.OrderInfo> orderInfoList = new ArrayList<>();

		for (Map.Entry<String, String> entry : additionalInfoMap.entrySet()) {
			orderInfoList.add(new OrderInfo(entry.getKey(), entry.getValue()));
		}

		return orderInfoList;
	}

	/**
	 * Formats as MMYY; for example month 3 with year 2027 gives "0327", and year 27 also gives
	 * "0327". Month 13, year 0, or a three-digit year such as 123 gives "", as does a null
	 * payment.
	 */
	public static String getCardExpiration(CreditCardPayment payment) {
		if (payment == null) {
			return "";
		}

		int expirationMonth = payment.getExpirationMonth();
		int expirationYear = payment.getExpirationYear();
		if (expirationMonth >= 1 && expirationMonth <= 12 && expirationYear >= 1) {
			String month = Integer.toString(expirationMonth);
			String year = Integer.toString(expirationYear);
			// A four-digit year keeps its last two digits; any length other than two or four is
			// rejected.
			if (year.length() == 4) {
				year = year.substring(2);
			} else if (year.length() != 2) {
				return "";
			}

			if (expirationMonth < 10) {
				month = "0" + month;
			}

			return month + year;
		}

		return "";
	}

	/**
	 * Starts from the metadata already held in order data, or a new one, and adds reorder and
	 * easy-order markers.
	 */
	private static MetaData getMetaDataForPlacing(Session session) {
		OrderData orderData = session.getOrderData();

		MetaData metaData = orderData.getMetaData();
		if (metaData == null) {
			metaData = new MetaData();
		}

		// Easy Order Data
		if (orderData.isEasyOrder()) {
			metaData.setEasyOrder(Boolean.TRUE);
			metaData.setEasyOrderNickName(orderData.getEasyOrderNickName());
		}

		// Original Order Data
		if (StringUtil.isNotEmpty(orderData.getOriginalOrderId())) {
            // The original order id is set by persistOrderInSession; the source is tagged
            // easyOrder when that call saw an EasyOrder, otherwise historicalOrder.
            metaData.setOriginatedFrom(orderData.isBuildFromEasyOrder() ? EASY_ORDER : HISTORICAL_ORDER);
            metaData.setOriginalOrderId(orderData.getOriginalOrderId());
        }

		// Extension Name
		if (StringUtil.isNotBlank(orderData.getExtensionName())) {
            // Only a flag is sent, not the extension name itself.
            metaData.setExtensionName(Boolean.TRUE);
        }

		return metaData;
	}

	private static MetaData getMetaDataForPricing(Session session) {
		OrderData orderData = session.getOrderData();

		MetaData metaData = orderData.getMetaData();
		if (metaData == null) {
			metaData = new MetaData();
		}

		// Taken from the SDK configuration on every pricing call, overwriting any value the stored
		// metadata had.
		metaData.setCalculateNutrition(DominosSDK.getConfiguration().isCalculateNutritionEnabled());

		return metaData;
	}

	/**
	 * Get the total quantity of the products in the cart
	 */
	public static int getNumberOfProducts(List<OrderProduct> list) {
		// Sums quantities, not entries; products with quantities 2 and 3 give 5.
		if (list == null || list.isEmpty()) {
			return 0;
		}

		int total = 0;
		for (OrderProduct product : list) {
			total += product.getQuantity();
		}

		return total;
	}

	/**
	 * Get PlaceOrderErrorCode based on backend errors
	 */
	public static PlaceOrderErrorCode getPlaceErrorCode(List<StatusItem> errorList) {
		// Stays UNKNOWN for an empty list; errorList must not be null, since the for-each loop
		// would throw.
		PlaceOrderErrorCode placeOrderErrorCode = PlaceOrderErrorCode.UNKNOWN;

		for (StatusItem error : errorList) {
			// Overwritten on every pass, so when nothing returns early the result is the code
			// mapped from the last status item.
			placeOrderErrorCode = PlaceOrderErrorCode.getFailureType(error.getCode());

			if (placeOrderErrorCode == PlaceOrderErrorCode.UNABLE_TO_PROCESS_ANONYMOUS_CREDIT_CARD
					|| placeOrderErrorCode == PlaceOrderErrorCode.UNABLE_TO_PROCESS_GIFT_CARDS
					|| placeOrderErrorCode == PlaceOrderErrorCode.UNABLE_TO_PROCESS_SAVED_CREDIT_CARDS
					|| placeOrderErrorCode == PlaceOrderErrorCode.LOYALTY_VERIFICATION_CODE_ATTEMPT_LIMIT_EXCEEDED
					|| placeOrderErrorCode == PlaceOrderErrorCode.LOYALTY_VERIFICATION_CODE_INVALID
					|| placeOrderErrorCode == PlaceOrderErrorCode.LOYALTY_VERIFICATION_CODE_REQUIRED
					|| placeOrderErrorCode == PlaceOrderErrorCode.LOYALTY_VERIFICATION_CODE_EXPIRED
					|| placeOrderErrorCode == PlaceOrderErrorCode.MISSING_INVALID_PHONE_NUMBER) {
				// These codes are returned at once, whatever comes later in the list.
				return placeOrderErrorCode;
			}

			// Special case to handle future order time error
			if (placeOrderErrorCode == PlaceOrderErrorCode.FUTURE_TIME_ERROR) {
				// A future time error is kept only if the pulse code equals "35" or ends in "41";
				// then it falls through to the pulse text check below. A missing or other pulse
				// code returns GENERIC_PULSE_ERROR.
				if (StringUtil.isNotEmpty(error.getPulseCode())) {
					if (!StringUtil.equalsIgnoreCase(error.getPulseCode(), ORDER_TIME_IS_TOO_SLOW)
							&& !StringUtil.endsWithIgnoreCase(error.getPulseCode(), ORDER_TIME_IS_MORE_THAN_THIRTY_DAYS)) {
						return PlaceOrderErrorCode.GENERIC_PULSE_ERROR;
					}
				} else {
					return PlaceOrderErrorCode.GENERIC_PULSE_ERROR;
				}
			}

			// Special case to handle pulse errors
			if (StringUtil.isNotEmpty(error.getPulseText())) {
				// Any item with pulse text ends the scan: the exact text "Credit Card Error",
				// ignoring case, gives the credit card error; any other text gives the generic
				// pulse error.
				if (StringUtil.equalsIgnoreCase(error.getPulseText(), CREDIT_CARD_ERROR)) {
					return PlaceOrderErrorCode.GENERIC_CREDIT_CARD_ERROR;
				} else {
					return PlaceOrderErrorCode.GENERIC_PULSE_ERROR;
				}
			}
		}

		return placeOrderErrorCode;
	}

	/**
	 * Get PriceOrderErrorCode based on backend errors
	 */
	public static PriceOrderErrorCode getPriceErrorCode(List<StatusItem> errorList) {
		PriceOrderErrorCode priceOrderErrorCode = PriceOrderErrorCode.UNKNOWN;

		for (StatusItem error : errorList) {
			// Get price error codes
			PriceOrderErrorCode tempPriceOrderErrorCode = PriceOrderErrorCode.getCodeFromString(error.getCode());

			// An unrecognised code in a later item does not overwrite a code already recognised
			// from an earlier item.
			if (tempPriceOrderErrorCode != PriceOrderErrorCode.UNKNOWN) {
				priceOrderErrorCode = tempPriceOrderErrorCode;
			}

			// Once the current code is PULSE_UNKNOWN_ERROR, this item's pulse code decides the
			// result: "35" or a suffix "41" gives FUTURE_TIME_ERROR, another non-empty code gives
			// UNKNOWN, and an empty one gives INVALID_COUPON.
			if (priceOrderErrorCode == PriceOrderErrorCode.PULSE_UNKNOWN_ERROR) {
				if (StringUtil.isNotEmpty(error.getPulseCode())) {
					if (StringUtil.equalsIgnoreCase(error.getPulseCode(), ORDER_TIME_IS_TOO_SLOW)
							|| StringUtil.endsWithIgnoreCase(error.getPulseCode(), ORDER_TIME_IS_MORE_THAN_THIRTY_DAYS)) {
						return PriceOrderErrorCode.FUTURE_TIME_ERROR;
					}

					return PriceOrderErrorCode.UNKNOWN;
				} else {
					return PriceOrderErrorCode.INVALID_COUPON;
				}
			}
		}

		return priceOrderErrorCode;
	}

	/**
	 * Gets the list of warning codes from the backend errors
	 */
	public static List<PriceOrderErrorCode> getPriceErrorCodeForWarning(List<StatusItem> errorList) {
		// Collects every warning code in list order; duplicates are kept and non-warning codes are
		// skipped.
		List<PriceOrderErrorCode> priceOrderErrorCodes = new ArrayList<PriceOrderErrorCode>();

		for (StatusItem error : errorList) {
			// Get price error codes
			PriceOrderErrorCode priceOrderErrorCode = PriceOrderErrorCode.getCodeFromString(error.getCode());

			// check if it is warning
			switch (priceOrderErrorCode) {
				case FUTURE_TIME_STORE_CLOSED_CARRYOUT:
				case FUTURE_TIME_STORE_CLOSED_DELIVERY:
				case UNABLE_TO_PROCESS_LOYALTY:
				case MITIGATION_REQUIRED: {
					// Reaches the empty default case next, so nothing else happens for these
					// codes.
					priceOrderErrorCodes.add(priceOrderErrorCode);
				}
				default: {
					// Not a warning error
				}
			}
		}

		return priceOrderErrorCodes;
	}

	/**
	 * The card is matched by card id against the customer's saved cards, and the first match's
	 * expiry decides the result. Guest customers, an empty saved list or no match all give false.
	 */
	private static boolean isCreditCardStillValid(Customer customer, CreditCardPayment temp) {

		LOGGER.debug("isCreditCardStillValid() cc [{}]", temp.getCardId());

		if (!(customer instanceof AuthorizedCustomer)) {

			LOGGER.debug("Customer is null or not an authorized customer");
			return false;
		}

		List<CreditCardPayment> customerCards = ((AuthorizedCustomer) customer).getCreditCardList();
		if (customerCards == null || customerCards.isEmpty()) {

			LOGGER.debug("The Customer's saved credit cards are null or empty.");
			return false;
		}

		for (CreditCardPayment cc : customerCards) {
			if (StringUtil.equals(cc.getCardId(), temp.getCardId())) {

				boolean expired = cc.isExpired();
				LOGGER.debug("The credit card was found, expired=[{}]", expired);
				return !expired;
			}
		}

		LOGGER.debug("The payment was not determined, so invalid.");
		return false;
	}

	public static boolean isDeliveryHotspotOrder(Session session) {
		Hotspot hotspot = session.getOrderData().getDeliveryHotspot();
		// A hotspot with a blank id does not count as a hotspot order.
		return hotspot != null && StringUtil.isNotBlank(hotspot.getId());
	}

	/**
	 * Needs at least one payment on the order and a store profile in the session, since the
	 * store's accepted types are read next.
	 */
	private static boolean isMissingNecessaryFields(Session session, HistoricalOrder order) {

		if (order.getPaymentList() == null || order.getPaymentList().isEmpty()) {

			LOGGER.debug("Order's payment list is null or empty");
			return true;
		}

		if (session.getStoreProfile() == null) {

			LOGGER.debug("Session's store profile is null");
			return true;
		}

		return false;
	}

	/**
	 * Payment types that make a reorder invalid as soon as they are met.
	 */
	private static boolean isPaymentNotAcceptedForReorder(PaymentType type) {

		return type == PaymentType.GIFT_CARD
				|| type == PaymentType.CHECK
				|| type == PaymentType.EXTERNAL;
	}

	/**
	 * Payment types that make a reorder valid as soon as they are met, skipping store checks.
	 */
	private static boolean isPaymentTypeAlwaysGoodForReorder(PaymentType type) {

		// CASH and Door:Credit or Door:Debit are always valid for a reorder
		if (type == PaymentType.CASH) {

			LOGGER.debug("VALID: Payment is CASH");
			return true;

		} else if (type == PaymentType.DOOR_CREDIT || type == PaymentType.DOOR_DEBIT) {

			LOGGER.debug("VALID: Payment is {}.", type.name());
			return true;
		}

		return false;
	}

	public static boolean isPaymentValidForReorder(Session session, HistoricalOrder order) {
		//		STEPS
		//		Always valid:
		//			Cash
		//			Door: Credit/Debit
		//		Not accepted on Reorder
		//			Gift Cards
		//			Check
		//			External
		//		Other payment types only valid if
		//			is currently saved in user's profile and is still valid per it's expiration
		//			the store supports the payment type and credit card type
		//
		//		Valid only if the Authorized User has the same credit card saved in their CC
		//		list and that card is not expired.
		//
		//		This algorithm will verify the order's payments against the customer saved card list, verify expiry and then validate
		//		against the store's supported CC types.

		LOGGER.debug("isPaymentValidForReorder() Order [{}]", order.getOrderId());

		// Returns false before any payment is looked at when the order has no payments or the
		// session has no store.
		if (isMissingNecessaryFields(session, order)) {
			return false;
		}

		StoreProfile storeProfile = session.getStoreProfile();

		PaymentType[] storePaymentTypes = storeProfile.getAcceptablePaymentTypes();
		CreditCardType[] storeCCTypes = storeProfile.getCreditCardTypes();

		List<PaymentType> validPaymentList = new ArrayList<>();
		List<CreditCardType> ccTypeList = new ArrayList<>();

		LOGGER.debug("Start determining order's payment list, size=[{}]", order.getPaymentList().size());
		for (Payment orderPayment : order.getPaymentList()) {

			// Check Always Valid against Store
			LOGGER.debug("Determining payment, type=[{}]", orderPayment.getClass());
			// Payments are checked in list order and the first always-good or not-accepted type
			// ends the method; an order listing cash before a gift card is valid, one listing the
			// gift card first is not.
			if (isPaymentTypeAlwaysGoodForReorder(orderPayment.getTypeOfPayment())) {

				return true;

			} else if (isPaymentNotAcceptedForReorder(orderPayment.getTypeOfPayment())) {
				LOGGER.debug("INVALID: Payment is either GIFT CARD or CHECK or EXTERNAL?");
				return false;
			}

			// Determine Valid for Reorder
			validPaymentList.add(orderPayment.getTypeOfPayment());

			if (orderPayment instanceof CreditCardPayment) {

				LOGGER.debug("Payment is credit card.");

				// Credit card reorders can be turned off in the SDK configuration
				if (!DominosSDK.getConfiguration().isCreditCardOrdersAccepted()) {

					LOGGER.debug("SDK is configured to not accept credit card reorders");
					// With card orders turned off in the configuration, any card payment makes the
					// reorder invalid.
					return false;
				}

				Customer customer = CustomerAgent.getCustomer(session);
				CreditCardPayment temp = (CreditCardPayment) orderPayment;

				// An expired or unsaved card is dropped silently; its type is not added, so it
				// cannot satisfy the card type check.
				if (isCreditCardStillValid(customer, temp)) {

					// Customer's CC is still valid, its type is checked against the store's below
					LOGGER.debug("Credit card is valid, adding it to verify if its also valid in the store.");
					ccTypeList.add(temp.getCardType());
				}
			}
		}

		// Determine Valid Payment and Credit Card type against the store's
		// Does the order's payments contain after the above filtering
		// contain any of the store's payment types?
		boolean valid = CollectionUtil.hasIntersection(validPaymentList, Arrays.asList(storePaymentTypes))
				&& CollectionUtil.hasIntersection(ccTypeList, Arrays.asList(storeCCTypes));

		LOGGER.debug("Credit card valid against store=[{}]", valid);
		return valid;
	}

	/**
	 * Persists the important information from order in the session
	 */
	public static void persistOrderInSession(Session session, HistoricalOrder order) {
		// The address is cleared for non-delivery orders, so a carryout reorder does not keep an
		// old delivery address.
		session.setCurrentDeliveryAddress(order.getServiceMethod() == ServiceMethod.DELIVERY ? order.getAddress() : null);
		session.setOrderProducts(order.getProducts());
		session.setOrderCoupons(order.getCoupons());
		session.setPayments(order.getPaymentList());
		session.getOrderData().setServiceMethod(order.getServiceMethod());
		session.getOrderData().setEstimatedWaitMinutes(order.getEstimatedWaitMinutes());
		// Storing the past order's id makes getMetaDataForPlacing mark the next placement as
		// originating from that order.
		session.getOrderData().setOriginalOrderId(order.getOrderId());
		session.getOrderData().setAdditionalOrderInformation(persistOrderInfo(order.getOrderInfoCollection()));

		// Check if the order is an Easy Order
		if (order instanceof EasyOrder) {
			// Sets the flag that makes placing metadata tag the origin as easyOrder rather than
			// historicalOrder.
			session.getOrderData().setBuildFromEasyOrder(true);
			session.getOrderData().setEasyOrderNickName(((EasyOrder)order).getNickname());
		}
	}

	/**
	 * A repeated key code keeps the last response in list order; a null list gives null rather
	 * than an empty map.
	 */
	private static Map<String, String> persistOrderInfo(List<OrderInfo> orderInfoCollection) {
		if (orderInfoCollection == null) {
			return null;
		}

		Map<String, String> orderInfoMap = new HashMap<>();

		for (OrderInfo orderInfo : orderInfoCollection) {
			orderInfoMap.put(orderInfo.getKeyCode(), orderInfo.getResponse());
		}

		return orderInfoMap;
	}

	/**
	 * Persists the order information after a place order
	 */
	public static void persistPlacedOrderInSession(Session session, PricePlaceOrderDTO placeOrderDTO) {

		// A response without an order leaves the session unchanged, including the priced fields
		// below.
		OrderDTO orderDTO = placeOrderDTO.getOrder();
		if (orderDTO == null) {
			return;
		}

		// Set Order Data
		session.getOrderData().setStoreOrderID(orderDTO.getStoreOrderID());
		session.getOrderData().setPlaceOrderTime(orderDTO.getPlaceOrderTime());
		session.getOrderData().setStorePlaceOrderTime(orderDTO.getStorePlaceOrderTime());
		session.getOrderData().setPulseOrderGUID(orderDTO.getPulseOrderGUID());

		// Persist price order data
		persistPricedOrderInSession(session, placeOrderDTO);
	}

	/**
	 * Persists the order information after a price order
	 */
	public static void persistPricedOrderInSession(Session session, PricePlaceOrderDTO priceOrderDTO) {

		// A null order in the response leaves the session unchanged; otherwise the cart and
		// coupons are replaced by the backend's version.
		OrderDTO orderDTO = priceOrderDTO.getOrder();
		if (orderDTO == null) {
			return;
		}

		session.setOrderProducts(orderDTO.getProducts());
		session.setOrderCoupons(orderDTO.getCoupons());
		session.getLoyaltyData().setPricePlaceLoyalty(orderDTO.getPricePlaceLoyalty());
		session.setProductNutritionMap(priceOrderDTO.getProductNutritionMap());

		// Set Order Data
		OrderData orderData = session.getOrderData();
		// The session's order id is replaced by the one in the response, which
		// clearSessionForNewOrder later keeps.
		orderData.setOrderId(orderDTO.getOrderId());
		orderData.setEstimatedWaitMinutes(orderDTO.getEstimatedWaitMinutes());
		orderData.setAmountsBreakdown(orderDTO.getAmountsBreakdown());
		orderData.setAdditionalOrderInformation(persistOrderInfo(orderDTO.getOrderInfoCollection()));
		orderData.setFutureOrderTime(orderDTO.getFutureOrderTime());

		orderData.setPendingOrder(orderDTO.isPendingOrder());
		orderData.setOrderMethod(orderDTO.getOrderMethod());
		orderData.setBusinessDate(orderDTO.getBusinessDate());
		orderData.setReferrer(orderDTO.getReferrer());
		// Mitigations come from the outer response, not the order DTO; the stored metadata becomes
		// the base for the next pricing or placing call.
		orderData.setMitigations(priceOrderDTO.getMitigations());
		orderData.setMetaData(orderDTO.getMetaData());
	}
}
