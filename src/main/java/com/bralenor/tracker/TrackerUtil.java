package com.bralenor.tracker;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.common.ConfigProvider;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.menu.MenuItem;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo;
import com.bralenor.helper.MenuHelper;
import com.bralenor.utils.UpsellUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the older tracker screens and services.
 */
public final class TrackerUtil {

    /** Key of the tracker service's link to one order's status in TrackerOrderInfo's actions. */
    public static final String TRACK_ACTION = "Track";

    private TrackerUtil() {}

    /**
     * The root of the web site the tracker's web pages live under (the tracker theme, the delivery insurance claim):
     * the server root of the setting app.server.url, or the debug setting's power URL when one is set.
     */
    public static String getRootURLForDominosWebSite() {
        return ConfigProvider.getRootURL();
    }

    /**
     * Whether the placed order gave to St. Jude: one of its lines is the St. Jude round-up product (as
     * OrderUtil.isOrderWithStJudeProduct asks of the cart). The tracker's St. Jude banner then offers the sign-up link.
     */
    public static boolean isStJudeDonationMade(OrderDTO order, MobileAppSession session) {
        if (order.getProducts() == null) {
            return false;
        }
        MenuHelper menuHelper = new MenuHelper(session);
        for (OrderProduct orderProduct : order.getProducts()) {
            MenuItem menuItem = menuHelper.getProductFromVariantCode(orderProduct.getVariantCode());
            if (menuItem != null && UpsellUtil.isStJudeProduct(menuItem.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The tracker entry of an order known by its store and order key (a placed order, a tracker push):
     * its Track action is the order's status link of the tracker service, v2/orders/{storeId}/{orderKey}.
     * The pulse order GUID is not part of the link.
     */
    public static TrackerOrderInfo getTrackerOrderInfo(String storeId, String orderKey, String pulseOrderGuid) {
        TrackerOrderInfo info = new TrackerOrderInfo();
        info.setStoreId(storeId);
        Map<String, String> actions = new HashMap<>();
        actions.put(TRACK_ACTION, "v2/orders/" + storeId + "/" + orderKey);
        info.setActions(actions);
        return info;
    }

    /**
     * The order key of a tracker entry's actions: the last segment of its Track action,
     * v2/orders/{storeId}/{orderKey}; null when there is no Track action.
     */
    public static String getOrderKeyFromTrackerAction(Map<String, String> actions) {
        String track = actions == null ? null : actions.get(TRACK_ACTION);
        if (track == null) {
            return null;
        }
        return track.substring(track.lastIndexOf('/') + 1);
    }

    /**
     * The most recently taken order of a phone search (by its order-taken time; orders without one come
     * last); null for no orders.
     */
    public static TrackerOrderInfo getLatestTrackOrderInfo(List<TrackerOrderInfo> orders) {
        TrackerOrderInfo latest = null;
        if (orders == null) {
            return null;
        }
        for (TrackerOrderInfo order : orders) {
            if (latest == null) {
                latest = order;
                continue;
            }
            Date taken = order.getOrderTakeCompleteTime();
            Date latestTaken = latest.getOrderTakeCompleteTime();
            if (taken != null && (latestTaken == null || taken.after(latestTaken))) {
                latest = order;
            }
        }
        return latest;
    }
}
