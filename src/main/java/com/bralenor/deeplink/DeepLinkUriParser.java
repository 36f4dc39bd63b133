/*
 * Maps an incoming deep link URI to a keyed set of actions, which DeepLinkUtil builds. The path
 * picks a link type; for one case the fragment or host does instead. The query parameter names
 * then refine that type, and links with no path are decided by the query parameters alone. Also
 * collects analytics conversion parameters from a URI and builds coupon or order-type route URIs.
 */
package com.bralenor.deeplink;

import android.net.Uri;
import android.util.SparseArray;

import com.bralenor.analytics.AnalyticsConstants;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class DeepLinkUriParser {

	private static final String HOST_BUTTON = "shop-button.example";

	private static final int QUERY_TYPE_ERROR = 0;
	private static final int QUERY_TYPE_COUPON = 1;
	private static final int QUERY_TYPE_ORDER_TYPE = 2;
	private static final int QUERY_TYPE_TRACK_BY_PHONE = 3;

	private static final int TYPE_ERROR = 0;
	private static final int TYPE_ORDER = 1;
	private static final int TYPE_CUSTOMER = 2;
	private static final int TYPE_TRACKER = 3;
	private static final int TYPE_OPEN_APP = 4;
	private static final int TYPE_COUPON_SCREEN = 5;
	private static final int TYPE_MENU = 6;
	private static final int TYPE_CASH_APP = 7;
	private static final int TYPE_DEALS = 8;
	private static final int TYPE_EASY_ORDER = 9;

	//Base Paths
	private static final String PATH_TRACKER = "/en/pages/tracker";
	private static final String PATH_EN = "/en/";
	private static final String PATH_ES = "/es/";
	private static final String PATH_EMPTY = "/";
	private static final String PATH_OPEN_APP = "/open-web-or-app/";
	private static final String PATH_REWARDS = "/rewards";
	private static final String PATH_CASH_APP = "/cashapp";

	//Deep Paths
	private static final String PATH_COUPONS_SCREEN = "en/pages/order/coupon";
	private static final String PATH_RESTAURANTS = "/en/restaurants";
	private static final String PATH_MENU = "/en/pages/order/menu";
	private static final String DEALS = "/en/deals";

	//Contain Path
    private static final String EASY_ORDER_HISTORICAL_LIST = "/content/apps/";
	private static final String CUSTOMER = "en/pages/customer/";
	private static final String ORDER = "/en/pages/order/";

	private static final String COUPON_DEEPLINK_URL = "http://order.shop.example/en/pages/order/route.jsp?couponCode=%s";
	private static final String ORDER_TYPE_DEEPLINK_URL = "http://order.shop.example/en/pages/order/route.jsp?ordtype=%s";

	private static final List<String> WEB_LINKS = ImmutableList
			.copyOf(new String[]{"/en/pages/customer/#!/customer/login/", "/en/pages/customer/#!/customer/settings/", "/en/pages/order", "/en/pages/order/menu/*",
					"/en/pages/tracker", "/en/restaurants/*", "/en", "/es"});

	private DeepLinkUriParser() {
	}

	/**
	 * Returns null for a null URI, for an unmatched type, or for an order or tracker link whose
	 * query does not fit. Customer and tracker maps can come back empty when no action applies.
	 */
	public static SparseArray<DeepLinkAction> getActionMap(Uri uri) {
		if (uri != null) {
			String path = uri.getPath();
			if (StringUtil.isNotEmpty(path)) {
				switch (validateUriPath(uri)) {
				case TYPE_ORDER:
					// Example: "/en/pages/order/route.jsp?couponCode=ABC" is classed TYPE_ORDER by
					// the "/en/pages/order/" check, and the couponCode name then selects the
					// coupon map.
					if (validateQueryParameter(uri) == QUERY_TYPE_COUPON) {
						return DeepLinkUtil.getCouponActionMap(uri);
					} else if (validateQueryParameter(uri) == QUERY_TYPE_ORDER_TYPE) {
						return DeepLinkUtil.getOrderTypeActionMap(uri);
					}
					break;
				case TYPE_CUSTOMER:
					return DeepLinkUtil.getCustomerActionMap(uri);
				case TYPE_TRACKER:
					if (validateQueryParameter(uri) == QUERY_TYPE_TRACK_BY_PHONE) {
						return DeepLinkUtil.getTrackerActionMap(uri);
					}
					break;
				case TYPE_OPEN_APP:
					return DeepLinkUtil.getOpenAppActionMap();
				case TYPE_COUPON_SCREEN:
					return DeepLinkUtil.getCouponScreenActionMap();
				case TYPE_MENU:
					return DeepLinkUtil.getMenuActionMap();
				case TYPE_CASH_APP:
					return DeepLinkUtil.getCashAppActionMap();
				case TYPE_DEALS:
					return DeepLinkUtil.getDealsActionMap(uri);
                case TYPE_EASY_ORDER:
                    return DeepLinkUtil.getOpenHistoricalList();
				default:
					break;
				}
			} else {
				// No path: only the query parameters decide the action
				int uriQueryParamType = validateQueryParameter(uri);
				if (uriQueryParamType == QUERY_TYPE_COUPON) {
					return DeepLinkUtil.getCouponActionMap(uri);
				} else if (uriQueryParamType == QUERY_TYPE_ORDER_TYPE){
					return DeepLinkUtil.getOrderTypeActionMap(uri);
				}
			}
		}
		// Reached for a null URI, for an empty path with no couponCode or ordtype name, and for
		// the break cases above.
		return null;
	}

	/**
	 * Keeps only listed parameters whose value is non-empty. The URI must not be null, and the
	 * result is empty rather than null when nothing matches.
	 */
	public static HashMap<String, String> getConversionDataFromUri(Uri uri) {
		HashMap<String, String> conversionData = new HashMap<String, String>();
		for (String queryParam : AnalyticsConstants.DL_CONVERSION_PARAMS_LIST) {
			String value = uri.getQueryParameter(queryParam);
			if (StringUtil.isNotEmpty(value)) {
				conversionData.put(queryParam, value);
			}
		}
		return conversionData;
	}

	private static boolean isUrlToWeb(String url) {
		for (String webLinks : WEB_LINKS) {
			if (StringUtil.equalsIgnoreCase(url, webLinks)) {
				return true;
			}
		}
		return false;
	}

	public static Uri parseCouponCodeToDeepLinkUri(String couponCode) {
		return Uri.parse("http://order.shop.example/en/pages/order/route.jsp?couponCode=" + couponCode);
	}

	public static Uri parseOrderTypeToDeepLinkUri(String orderType) {
		return Uri.parse("http://order.shop.example/en/pages/order/route.jsp?ordtype=" + orderType);
	}

	/**
	 * A name starting with couponCode, or equal to uph, ends the scan at once, while ordtype is
	 * only remembered. So couponCode2 counts but uph2 does not, and an ordtype seen first still
	 * loses to a later couponCode or uph.
	 */
	private static int validateQueryParameter(Uri uri) {
		Set<String> queryParamSet = uri.getQueryParameterNames();
		int type = QUERY_TYPE_ERROR;
		if (queryParamSet != null && !queryParamSet.isEmpty()) {
			for (String queryParam : queryParamSet) {
				if (StringUtil.startsWithIgnoreCase(queryParam, "couponCode")) {
					return QUERY_TYPE_COUPON;
				} else if (StringUtil.startsWithIgnoreCase(queryParam, "ordtype")) {
					type = QUERY_TYPE_ORDER_TYPE;
				} else if (StringUtil.equalsIgnoreCase(queryParam, "uph")) {
					return QUERY_TYPE_TRACK_BY_PHONE;
				}
			}
		}
		return type;
	}

	/**
	 * Checks run in order and the first hit wins. A path containing both the customer and order
	 * segments is a customer link, and coupon-screen and menu paths are caught before the general
	 * order check.
	 */
	private static int validateUriPath(Uri uri) {
		String path = uri.getPath();
		String host = uri.getHost();
		if (isUrlToWeb(path)) {
			return TYPE_ERROR;
		} else if (StringUtil.containsIgnoreCase(path, CUSTOMER) || StringUtil.containsIgnoreCase(path, PATH_REWARDS)) {
			return TYPE_CUSTOMER;
		} else if (StringUtil.containsIgnoreCase(path, PATH_TRACKER)) {
			return TYPE_TRACKER;
		} else if (StringUtil.containsIgnoreCase(path, PATH_COUPONS_SCREEN)) {
			return TYPE_COUPON_SCREEN;
		} else if (StringUtil.containsIgnoreCase(path, PATH_MENU)) {
			return TYPE_MENU;
		} else if (StringUtil.containsIgnoreCase(uri.getFragment(), EASY_ORDER_HISTORICAL_LIST)) {
			return TYPE_EASY_ORDER;
		} else if (StringUtil.containsIgnoreCase(path, PATH_OPEN_APP) || StringUtil.containsIgnoreCase(host, HOST_BUTTON)
				|| StringUtil.equals(path, PATH_EMPTY) || (StringUtil.equals(path, PATH_EN) && uri.getQueryParameterNames().isEmpty())
				|| StringUtil.equals(path, PATH_ES) || StringUtil.equals(path, PATH_RESTAURANTS)) {
			//Open the app for /en/ only when no query param is present
			return TYPE_OPEN_APP;
		} else if (StringUtil.containsIgnoreCase(path, ORDER)) {
			return TYPE_ORDER;
		} else if (StringUtil.containsIgnoreCase(path, PATH_CASH_APP)) {
			return TYPE_CASH_APP;
		} else if (StringUtil.containsIgnoreCase(path, DEALS)) {
			return TYPE_DEALS;
		} else {
			return TYPE_ERROR;
		}
	}
}
