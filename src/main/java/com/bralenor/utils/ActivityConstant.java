/*
 * Holds the int codes passed between activities: result codes 1 through 5, 7 and 8, and the
 * request codes 51 and 67.
 */
package com.bralenor.utils;

public final class ActivityConstant {

    public static final int RESULT_ACTIVITY_FINISHED = 1;
    public static final int RESULT_USER_LOGGED_IN = 3;
    public static final int RESULT_USER_LOGGED_OUT = 2;
    public static final int RESULT_USER_AUTHENTICATION_SUCCESS = 4;
    public static final int RESULT_USER_SIGNED_OUT = 5;
    public static final int RESULT_PAYPAL_REQUEST = 7;
    public static final int RESULT_DELAYED_ACCOUNT_NO_LOYALTY = 8;

    public static final int REQUEST_CODE_ORDER_TIMING = 51;

    public static final int REQUEST_CODE_DEVICE_SETTINGS_UPDATED = 67;

    /**
     * The private constructor blocks instantiation, so these fields are only used statically.
     */
    private ActivityConstant() {
    }
}
