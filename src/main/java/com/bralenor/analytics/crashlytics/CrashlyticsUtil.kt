package com.bralenor.analytics.crashlytics

import com.bralenor.MobileAppSession
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The older screens' crash-report notes: handled exceptions, breadcrumbs (lifecycle and flow events), and custom keys
 * telling the state a crash happened in (how the user is signed in, the product and coupon last chosen, the order).
 */
object CrashlyticsUtil {

    private const val KEY_USER_STATE = "user_state"
    private const val KEY_PRODUCT_SELECTED = "product_selected"
    private const val KEY_COUPON = "coupon"
    private const val KEY_STORE_ID = "store_id"
    private const val KEY_SERVICE_METHOD = "service_method"
    private const val KEY_ORDER_ID = "order_id"
    private const val KEY_PRODUCT_COUNT = "product_count"

    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun logException(exception: Throwable) {
        crashlytics.recordException(exception)
    }

    @JvmStatic
    fun logEvent(name: String) {
        crashlytics.log(name)
    }

    @JvmStatic
    fun setUserRemembered() {
        crashlytics.setCustomKey(KEY_USER_STATE, "remembered")
    }

    @JvmStatic
    fun setUserLoggedIn() {
        crashlytics.setCustomKey(KEY_USER_STATE, "logged_in")
    }

    @JvmStatic
    fun setUserAnonymous() {
        crashlytics.setCustomKey(KEY_USER_STATE, "anonymous")
    }

    @JvmStatic
    fun setProductSelected(variantCode: String?) {
        crashlytics.setCustomKey(KEY_PRODUCT_SELECTED, variantCode.orEmpty())
    }

    @JvmStatic
    fun setCoupon(couponCode: String?) {
        crashlytics.setCustomKey(KEY_COUPON, couponCode.orEmpty())
    }

    /** The order's store, service method, id and number of products. */
    @JvmStatic
    fun setOrderRelatedValues(session: MobileAppSession) {
        crashlytics.setCustomKey(KEY_STORE_ID, session.storeProfile?.storeId.orEmpty())
        crashlytics.setCustomKey(KEY_SERVICE_METHOD, session.orderData?.serviceMethod?.name.orEmpty())
        crashlytics.setCustomKey(KEY_ORDER_ID, session.orderData?.orderId.orEmpty())
        crashlytics.setCustomKey(KEY_PRODUCT_COUNT, session.orderProducts?.size ?: 0)
    }
}
