/*
 * Maps an order's stage to the tracker's string and drawable resources; the out-the-door stage
 * also depends on the service method. The title, detail and icon methods switch over the same
 * stages, so they always agree. COMPLETE and CANCELLED share their results, and any stage without
 * its own case falls to the prep resources. A null status or null order status throws, because
 * Java's switch on a null enum throws NullPointerException.
 */
package com.bralenor.android.wear.utils;

import android.content.Context;

import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.tracker.OrderStatus;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;

/**
 * The watch tracker's texts and icon for an order's stage.
 */
public final class TrackerUtil {
    private TrackerUtil() {
    }

    public static String getTitle(TrackerOrderStatus status, Context context) {
        switch (status.getOrderStatus()) {
            case IN_THE_OVEN:
                return context.getString(R.string.wear_tracker_label_bake);
            case ON_THE_RACK:
                return context.getString(R.string.wear_tracker_label_quality_check);
            case OUT_THE_DOOR:
                // Delivery orders get the delivery label, and any other service method gets the
                // ready label.
                return context.getString(status.getServiceMethod() == ServiceMethod.DELIVERY
                        ? R.string.wear_tracker_label_delivery
                        : R.string.wear_tracker_label_ready);
            case COMPLETE:
            case CANCELLED:
                return context.getString(R.string.wear_tracker_label_complete);
            default:
                // Covers BEING_MADE and every stage not listed above.
                return context.getString(R.string.tracker_label_prep);
        }
    }

    /**
     * Only the first stage has a summary line; the view skips an empty one.
     */
    public static String getSummary(TrackerOrderStatus status, Context context) {
        OrderStatus orderStatus = status.getOrderStatus();
        return orderStatus == OrderStatus.BEING_MADE ? context.getString(R.string.tracker_summary_prep) : "";
    }

    public static String getDetail(TrackerOrderStatus status, Context context) {
        switch (status.getOrderStatus()) {
            case IN_THE_OVEN:
                return context.getString(R.string.notification_stage_bake);
            case ON_THE_RACK:
                return context.getString(R.string.notification_stage_quality_check);
            case OUT_THE_DOOR:
                if (status.getServiceMethod() == ServiceMethod.DELIVERY) {
                    String driverName = status.getDriverName();
                    // When no driver name is given, a generic label stands in for it.
                    if (StringUtil.isEmpty(driverName)) {
                        driverName = context.getString(R.string.tracker_our_delivery_expert);
                    }
                    // The resource is a format string that takes the driver's name as its
                    // argument.
                    return String.format(context.getString(R.string.notification_stage_delivering), driverName);
                }
                return context.getString(R.string.notification_stage_carryout_ready);
            case COMPLETE:
            case CANCELLED:
                return context.getString(R.string.notification_stage_completed);
            default:
                return context.getString(R.string.notification_stage_prep);
        }
    }

    public static int getStageResId(TrackerOrderStatus status) {
        switch (status.getOrderStatus()) {
            case IN_THE_OVEN:
                return R.drawable.ic_tracker_bake;
            case ON_THE_RACK:
                return R.drawable.ic_tracker_quality_check;
            case OUT_THE_DOOR:
                // Uses one icon for both delivery and other service methods, unlike the title and
                // detail.
                return R.drawable.ic_tracker_out_the_door;
            case COMPLETE:
            case CANCELLED:
                return R.drawable.ic_tracker_complete;
            default:
                return R.drawable.ic_tracker_prep;
        }
    }
}
