/*
 * Static helpers that read typed extras from an Intent or Bundle by fixed key, plus builders for
 * PackageManager flag objects. Each reader passes the expected class to the class-taking
 * getSerializable, getSerializableExtra or getParcelable overload and returns null when the key is
 * absent. Those overloads and the flag classes exist only from API level 33, so callers must not
 * reach them on older devices.
 */
package com.bralenor.tracker.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.store.StoreProfile;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.loyalty.datasource.dto.OfferToDisplay;
import com.bralenor.targetoffers.model.TargetOfferTypes;
import com.bralenor.tracker.model.PlaceOrderTrackerInfo;

import java.io.Serializable;

public abstract class ArgumentReader {

    /**
     * GET_META_DATA makes application-info lookups include the manifest meta-data bundle.
     */
    public static PackageManager.ApplicationInfoFlags defaultApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    /**
     * A zero mask asks for package info with no optional fields.
     */
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static Serializable getPlaceOrderData(Intent intent) {
        return intent.getSerializableExtra(
                "EXTRA_PLACE_ORDER_DATA",
                PlaceOrderTrackerInfo.class
        );
    }

    public static Serializable getTargetOfferType(Bundle args) {
        return args.getSerializable("Type", TargetOfferTypes.class);
    }

    /**
     * The key is distinct from the one read by getOfferToDisplayResult, so an argument and a
     * result can carry different offers.
     */
    public static Object getOfferToDisplayArgument(Bundle args) {
        return args.getParcelable("arg.offer.to.display", OfferToDisplay.class);
    }

    public static Serializable getStoreProfile(Intent intent) {
        return intent.getSerializableExtra("EXTRA_STORE_PROFILE", StoreProfile.class);
    }

    public static Serializable getTrackerStatusArgument(Bundle args) {
        return args.getSerializable("ARG_EXTRA_TRACKER_STATUS", TrackerOrderStatus.class);
    }

    /**
     * Reads a fragment result bundle, not arguments, under its own result key.
     */
    public static Object getOfferToDisplayResult(Bundle result) {
        return result.getParcelable("result.offer.to.display", OfferToDisplay.class);
    }
    public static Serializable getTrackerOrderStatus(Intent intent) {
        return intent.getSerializableExtra(
                "EXTRA_TRACKER_ORDER_STATUS", TrackerOrderStatus.class);
    }

    /**
     * The key is camelCase, unlike the upper-case EXTRA_ and ARG_ keys here, so the writer must
     * use exactly the same spelling or this returns null.
     */
    public static Serializable getPlaceOrderInfo(Bundle arguments) {
        return arguments.getSerializable("placeOrderInfo", OrderDTO.class);
    }

    public static Serializable getPointsInfoDetails(Intent intent) {
        // Serializable.class accepts any serializable value under this key, so callers must cast and
        // check the type themselves.
        return intent.getSerializableExtra("com.bralenor.activities.points.info_details", Serializable.class);
    }
}
