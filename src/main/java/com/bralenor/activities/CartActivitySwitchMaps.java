/*
 * Builds four static int tables, one per enum, that turn a constant's ordinal into a small case
 * number for the switch statements in CartActivity. Each table is created when the class is first
 * initialised and sized by its enum's values().length, so every ordinal is a legal index. It is
 * then filled with labels 1..n in the order the constants are listed here, not in ordinal order.
 * Constants that are not listed keep Java's default 0, which matches none of those labels.
 */
package com.bralenor.activities;

import com.bralenor.android.sdk.core.cart.CartErrorType;
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode;
import com.bralenor.helper.CouponWizardHelper;
import com.bralenor.utils.AlertType;

/**
 * Lookup tables that map enum ordinals to case labels for the switch statements in CartActivity.
 */
class CartActivitySwitchMaps {
    /**
     * Maps a CouponWizardHelper.CouponErrorType ordinal to a label from 1 (FULFILLED) to 7
     * (INVALID_COUPON); every other constant of that enum reads 0.
     */
    static final int[] $SwitchMap$com$dominos$helper$CouponWizardHelper$CouponErrorType;
    /**
     * Maps a CartErrorType ordinal to a label from 1 (COUPON_PRODUCT_REMOVED) to 4
     * (COUPON_REMOVED_CARRYOUT_ONLY); unlisted constants read 0.
     */
    static final int[] $SwitchMap$com$dominos$android$sdk$core$cart$CartErrorType;
    /**
     * Maps an AlertType ordinal to a label from 1 (COUPON_NOT_AVAILABLE) to 11
     * (LOYALTY_PRICE_OR_PLACE_ORDER_FAIL); unlisted constants read 0.
     */
    static final int[] $SwitchMap$com$dominos$utils$AlertType;
    /**
     * Maps a PriceOrderErrorCode ordinal to a label from 1 (TOO_MANY_TOPPINGS) to 28
     * (STORE_CLOSED_FOR_CAR_SIDE); unlisted constants read 0.
     */
    static final int[] $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode;

    static {
        // The array is sized by values().length rather than by the seven listed constants. A
        // constant outside the list therefore still has a slot and reads 0 instead of throwing
        // ArrayIndexOutOfBoundsException.
        $SwitchMap$com$dominos$helper$CouponWizardHelper$CouponErrorType = new int[CouponWizardHelper.CouponErrorType.values().length];
        // Each assignment sits in its own try. If the enum class loaded at run time lacks one of
        // these constants, the NoSuchFieldError from that lookup leaves only that entry at 0, and
        // the remaining entries are still filled.
        try {
            // Example: if FULFILLED had ordinal 2, this sets index 2 to 1. A switch that reads
            // this table at FULFILLED.ordinal() then lands on its case 1, whatever the enum's
            // declaration order.
            $SwitchMap$com$dominos$helper$CouponWizardHelper$CouponErrorType[CouponWizardHelper.CouponErrorType.FULFILLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$helper$CouponWizardHelper$CouponErrorType[CouponWizardHelper.CouponErrorType.VALID_COUPON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$helper$CouponWizardHelper$CouponErrorType[CouponWizardHelper.CouponErrorType.COUPON_EXCLUSIVITY_VIOLATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$helper$CouponWizardHelper$CouponErrorType[CouponWizardHelper.CouponErrorType.FUTURE_TIME_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$helper$CouponWizardHelper$CouponErrorType[CouponWizardHelper.CouponErrorType.FUTURE_TIME_STORE_CLOSED_CARRYOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$helper$CouponWizardHelper$CouponErrorType[CouponWizardHelper.CouponErrorType.FUTURE_TIME_STORE_CLOSED_DELIVERY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$helper$CouponWizardHelper$CouponErrorType[CouponWizardHelper.CouponErrorType.INVALID_COUPON.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}

        // The CartErrorType table restarts its labels at 1, so a label means something only within
        // its own table. Label 2 here is COUPON_REMOVED, while label 2 in the coupon table is
        // VALID_COUPON.
        $SwitchMap$com$dominos$android$sdk$core$cart$CartErrorType = new int[CartErrorType.values().length];
        try {
            $SwitchMap$com$dominos$android$sdk$core$cart$CartErrorType[CartErrorType.COUPON_PRODUCT_REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$android$sdk$core$cart$CartErrorType[CartErrorType.COUPON_REMOVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$android$sdk$core$cart$CartErrorType[CartErrorType.PRODUCT_REMOVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$android$sdk$core$cart$CartErrorType[CartErrorType.COUPON_REMOVED_CARRYOUT_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}

        // Several AlertType names also occur in PriceOrderErrorCode, but the two tables are
        // separate arrays indexed by different enums. For example, AlertType.NON_LOYALTY_STORE
        // gets 10 here, while PriceOrderErrorCode.NON_LOYALTY_STORE gets 14 below, so indexing one
        // table with the other enum's ordinal would pick an unrelated label.
        $SwitchMap$com$dominos$utils$AlertType = new int[AlertType.values().length];
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.COUPON_NOT_AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.COUPON_INVALID_SERVICE_METHOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.COUPON_INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.COUPON_NOT_VALID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.COUPON_INVALID_FOR_FUTURE_ORDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.PROMO_CODE_INACTIVE_VIOLATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.PROMO_CODE_INVALIDATED_VIOLATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.COUPON_INELIGIBLE_FOR_APP_BOOST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.NON_LOYALTY_STORE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$utils$AlertType[AlertType.LOYALTY_PRICE_OR_PLACE_ORDER_FAIL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}

        // Labels here run from 1 to 28 in listing order. A new entry needs its own try block with
        // the next unused label, 29. Reusing an existing label would send two different constants
        // to the same case.
        $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode = new int[PriceOrderErrorCode.values().length];
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.TOO_MANY_TOPPINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.TOO_MANY_ITEMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.UNKNOWN_PRODUCT_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // COUPON_EXCLUSIVITY_VIOLATION gets 4 here but 3 in the coupon table, because each
            // table numbers its constants independently.
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.COUPON_EXCLUSIVITY_VIOLATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.PROMOTIONAL_USAGE_VIOLATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.COUPON_IS_INVALID_FOR_DAY_PART.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.COUPON_IS_INVALID_FOR_DAY_OF_WEEK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.COUPON_IS_NOT_EFFECTIVE_OR_EXPIRED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.USAGE_COUNT_VIOLATION.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.INVALID_SERVICE_METHOD_FOR_COUPON.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.BELOW_MINIMUM_ORDER_AMOUNT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.UNFULFILLED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.INVALID_COUPON.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.NON_LOYALTY_STORE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.COUPON_INVALID_FOR_FUTURE_ORDER.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.PROMO_CODE_NOT_ASSIGNED_TO_USER_VIOLATION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.PROMO_CODE_INACTIVE_VIOLATION.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.PROMO_CODE_INVALIDATED_VIOLATION.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.COUPON_INELIGIBLE_FOR_APP_BOOST.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            // The closed-store pair is listed with DELIVERY (20) before CARRYOUT (21). The coupon
            // table lists them the other way round (CARRYOUT 5, DELIVERY 6), so the relative order
            // of labels cannot be relied on across tables.
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.FUTURE_TIME_STORE_CLOSED_DELIVERY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.FUTURE_TIME_STORE_CLOSED_CARRYOUT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.UNABLE_TO_PROCESS_LOYALTY.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // FUTURE_TIME_ERROR comes after the closed-store and loyalty entries here, so it gets
            // 23, whereas it has 4 in the coupon table.
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.FUTURE_TIME_ERROR.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.STORE_CLOSED_FOR_DELIVERY.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.STORE_CLOSED_FOR_CARRYOUT.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.STORE_CLOSED.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.STORE_CONNECTION_ERROR.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last entry. Once the static block finishes, a PriceOrderErrorCode
            // constant that is not named in these 28 assignments, or whose lookup threw
            // NoSuchFieldError, still reads 0.
            $SwitchMap$com$dominos$ecommerce$order$error$PriceOrderErrorCode[PriceOrderErrorCode.STORE_CLOSED_FOR_CAR_SIDE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
    }
}
