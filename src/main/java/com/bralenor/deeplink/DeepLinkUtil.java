/*
 * Builds the action map for each deep link type, keying every action by an integer slot in a
 * SparseArray, where a second action at the same slot replaces the first. Coupon and order-type
 * links read the first ordtype and storeId parameters found by prefix. Together with each coupon
 * code, these become store loading, order settings and coupon actions. Customer links pick login,
 * rewards, enrollment or wallet actions from the fragment and path, and the tracker link needs a
 * phone value of at least ten characters.
 */
package com.bralenor.deeplink;

import android.net.Uri;
import android.util.SparseArray;

import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkUtil {

    private static final String HTTPS_PREFIX = "https://";
    private static final String HTTP_PREFIX = "http://";
    private static final int PHONE_NUMBER_LENGTH = 10;

	private DeepLinkUtil() {
	}

	private static void addAction(int task, DeepLinkAction action, SparseArray<DeepLinkAction> actions) {
		actions.put(task, action);
	}

	/**
	 * Nothing is added when the fragment is blank and the path is not exactly "/rewards". A login
	 * fragment is checked before a rewards fragment. The whole URI string is searched for
	 * "/wallet" only after the login, rewards and "/rewards" path checks all miss, and nothing is
	 * added if that fails too.
	 */
	private static void createCustomerActionList(Uri uri, SparseArray<DeepLinkAction> actions) {
		String path = uri.getPath();
		String fragment = uri.getFragment();
		if (!StringUtil.isBlank(fragment) || StringUtil.equals(path, "/rewards")) {
			if (StringUtil.containsIgnoreCase(fragment, "/customer/login/")) {
				// Navigate to login screen
				customerActions(actions, false, false, true, false);
			} else if (StringUtil.containsIgnoreCase(fragment, "/customer/rewards")) {
				// Navigate to rewards screen
				customerActions(actions, true, false, true, false);
			} else if (StringUtil.containsIgnoreCase(path, "/rewards")) {
				// Enroll in loyalty
				customerActions(actions, true, true, false, false);
			} else if (StringUtil.containsIgnoreCase(uri.toString(), "/wallet")) {
				customerActions(actions, false, false, true, true);
			}
		}
	}

	/**
	 * Slots 2 and 5 are always filled. Slot 4 prefers enrollment, then wallet, then the post-login
	 * action, so with both the enrollment and wallet flags set only enrollment is added.
	 */
	private static void customerActions(SparseArray<DeepLinkAction> actions, final boolean navigateToReward,
			final boolean easyRewardsEnrollment, final boolean navigateToLogin, final boolean navigateToWallet) {
		addAction(2, new DeepLinkLoginAction(navigateToLogin), actions);
		addAction(5, new DeepLinkLoginUiAction(), actions);
		if (easyRewardsEnrollment) {
			addAction(4, new DeepLinkEnrollInLoyaltyAction(), actions);
		} else if (navigateToWallet) {
			addAction(4, new DeepLinkOpenWalletAction(), actions);
		} else {
			addAction(4, new DeepLinkPostLoginAction(navigateToReward), actions);
		}
	}

	public static boolean externalSupportedUri(String url){
		return StringUtil.startsWith(url, HTTP_PREFIX) || StringUtil.startsWith(url, HTTPS_PREFIX);
    }

	public static SparseArray<DeepLinkAction> getCashAppActionMap() {
		SparseArray<DeepLinkAction> actions = new SparseArray<>();
		addAction(2, new DeeplinkCashAppAction(), actions);
		return actions;
	}

	public static SparseArray<DeepLinkAction> getCouponActionMap(Uri uri) {
		SparseArray<DeepLinkAction> actions = new SparseArray<>();
		putCouponActionList(uri, actions);
		return actions;
	}

	public static SparseArray<DeepLinkAction> getCouponScreenActionMap() {
		SparseArray<DeepLinkAction> actions = new SparseArray<>();
		addAction(10, new DeepLinkCouponScreenAction(), actions);
		return actions;
	}

	public static SparseArray<DeepLinkAction> getCustomerActionMap(Uri uri) {
		SparseArray<DeepLinkAction> actions = new SparseArray<>();
		createCustomerActionList(uri, actions);
		return actions;
	}

	public static SparseArray<DeepLinkAction> getDealsActionMap(Uri uri) {
		SparseArray<DeepLinkAction> actions = new SparseArray<>();
		// This is null when the link has no scrollToOffer parameter; the wallet action receives it
		// either way.
		String scrollToOffer = uri.getQueryParameter("scrollToOffer");
		addAction(2, new DeepLinkLoginAction(true), actions);
		addAction(5, new DeepLinkLoginUiAction(), actions);
		addAction(4, new DeepLinkOpenWalletAction(scrollToOffer), actions);
		return actions;
	}

	private static List<String> getKeyList(String queryKey, Uri uri) {
		List<String> keyList = new ArrayList<String>();
		// Names come in the order the URI reports them, and callers read the first one as the
		// value to use.
		for(String paramName : uri.getQueryParameterNames()) {
			// A parameter is kept when its name starts with the query key, so "couponCode" and
			// "couponCode2" both match but "coupon" does not.
			if(StringUtil.startsWithIgnoreCase(paramName, queryKey)) {
				keyList.add(paramName);
			}
		}
		return keyList;
	}

	public static SparseArray<DeepLinkAction> getMenuActionMap() {
		SparseArray<DeepLinkAction> actions = new SparseArray<>();
		addAction(10, new DeepLinkMenuAction(), actions);
		return actions;
	}

	public static SparseArray<DeepLinkAction> getOpenAppActionMap() {
		SparseArray<DeepLinkAction> actions = new SparseArray<>();
		addAction(0, new DeepLinkOpenHomeAction(), actions);
		return actions;
	}

	public static SparseArray<DeepLinkAction> getOpenHistoricalList() {
		SparseArray<DeepLinkAction> actions = new SparseArray<>();
		addAction(12, new DeepLinkNavigateToHistoricalList(), actions);
		return actions;
	}

	public static SparseArray<DeepLinkAction> getOrderTypeActionMap(Uri uri) {
		SparseArray<DeepLinkAction> actions = new SparseArray<>();
		putStoreIdAndServiceMethodActionList(uri, actions);
		return actions;
	}

	public static SparseArray<DeepLinkAction> getTrackerActionMap(Uri uri) {
		SparseArray<DeepLinkAction> actions = new SparseArray<>();
        String userPhoneInput = uri.getQueryParameter("uph");
		// The length check counts every character. So "555 123 4567" (twelve characters) passes,
		// and the tracker action later splits it into number "555" and extension "123".
		if (StringUtil.isNotBlank(userPhoneInput) &&
				userPhoneInput.length() >= PHONE_NUMBER_LENGTH) {
			addAction(2, new DeepLinkTrackerAction(userPhoneInput), actions);
		}
		return actions;
	}

	/**
	 * Example: "couponCode=couponlist&ordtype=Delivery" adds the store loader at slot 2 and the
	 * local coupons screen at slot 1, then stops. "storeId=42&couponCode=A" adds the dialog at 0,
	 * the carryout order at 9, order settings at 8 and the coupon at 1.
	 */
	private static void putCouponActionList(Uri uri, SparseArray<DeepLinkAction> actions) {
		List<String> couponKeyList = getKeyList("couponCode", uri);
		List<String> orderTypeKeyList = getKeyList("ordtype", uri);
		List<String> storeIdKeyList = getKeyList("storeId", uri);
		String orderType = "";
		String storeId = "";
		if(!orderTypeKeyList.isEmpty()) {
			orderType = uri.getQueryParameter(orderTypeKeyList.get(0));
		}
		if(!storeIdKeyList.isEmpty()) {
			storeId = uri.getQueryParameter(storeIdKeyList.get(0));
		}

		String couponValue = "";
		for(int i = 0; i < couponKeyList.size(); i++) {
			couponValue = uri.getQueryParameter(couponKeyList.get(i));
			// The couponlist value is honoured only on the first coupon name; later names with
			// that value are added as ordinary coupons.
			if (i == 0) {
				if (StringUtil.equals("couponlist", couponValue)) {
					if (StringUtil.isNotBlank(orderType)) {
						addAction(2, new DeepLinkStoreOrAddressLoaderAction(orderType), actions);
					}
					addAction(1, new DeepLinkNavigateToLocalCouponsAction(), actions);
					return;
				}
			}
			if (StringUtil.isNotBlank(storeId)) {
				if (i == 0) {
					addAction(0, new DeepLinkCouponShowDialogAction(orderType, storeId,
							couponValue), actions);
				}
				// Slots 9, 8 and 1 are rewritten on each pass, so after the loop they hold the
				// last coupon's actions. Slot 0 keeps the first coupon's dialog.
				addAction(9, new DeepLinkCreateCarryoutOrderAction(storeId, couponValue), actions);
				addAction(8, new DeepLinkShowOrderSettings(storeId, orderType,
						couponValue), actions);
			} else if (StringUtil.equalsIgnoreCase(orderType, "Delivery")) {
				if (i == 0) {
					addAction(0, new DeepLinkCouponShowDialogAction(orderType, null, couponValue), actions);
				}
				addAction(8, new DeepLinkShowOrderSettings(storeId, orderType,
						couponValue), actions);
			} else if (i == 0) {
				addAction(0, new DeepLinkCouponShowDialogAction(orderType, null, couponValue), actions);
			}
			addAction(1, new DeepLinkAddCouponAction(couponValue), actions);
		}
	}

	/**
	 * Adds nothing unless the first ordtype value is non-blank. Order settings go in slot 3 for
	 * Delivery or when a store id is present, always with an empty coupon and possibly a null
	 * store id.
	 */
	private static void putStoreIdAndServiceMethodActionList(Uri uri, SparseArray<DeepLinkAction> actions) {
      List<String> orderTypeKeyList = getKeyList("ordtype", uri);
      List<String> storeIdKeyList = getKeyList("storeId", uri);
		String orderType = null;
		String storeId = null;
		if (!orderTypeKeyList.isEmpty()) {
			orderType = uri.getQueryParameter(orderTypeKeyList.get(0));
		}
		if (!storeIdKeyList.isEmpty()) {
			storeId = uri.getQueryParameter(storeIdKeyList.get(0));
		}

		String couponValue = "";
		if (StringUtil.isNotBlank(orderType)) {
			addAction(2, new DeepLinkStoreOrAddressLoaderAction(orderType), actions);
			if (StringUtil.equalsIgnoreCase(orderType, "Delivery") || StringUtil.isNotBlank(storeId)) {
				addAction(3, new DeepLinkShowOrderSettings(storeId, orderType, couponValue), actions);
			}
		}

	}
}
