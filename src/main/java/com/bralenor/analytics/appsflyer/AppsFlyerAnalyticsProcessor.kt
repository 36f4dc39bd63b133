/*
 * Forwards selected app analytics events to the AppsFlyer SDK. setup stores the Application,
 * initializes and starts the SDK, and then registers this processor with AnalyticsManager, so
 * processEvent depends on setup having run first. processEvent reads the event name from the
 * event's data map. It turns loyalty enrollment into a registration event and order placement into
 * a purchase event, copying some fields and splitting others; any other event name is ignored.
 */
package com.bralenor.analytics.appsflyer

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bralenor.analytics.AnalyticsEvent
import com.bralenor.analytics.AnalyticsManager
import com.bralenor.analytics.AnalyticsProcessor
import com.bralenor.android.sdk.common.LogUtil

/**
 * event logging using AppsFlyer SDK
 *
 */
class AppsFlyerAnalyticsProcessor : AnalyticsProcessor() {

    /**
     * Set only by setup; reading it earlier throws UninitializedPropertyAccessException, so every
     * logEvent call below needs setup to have run.
     */
    private lateinit var application: Application
    companion object {
        private const val LOG_TAG = "AppsFlyerAnalyticsProcessor"

        //AppsFlyer Dev Key to create AppsFlyer instance
        private const val AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"

        // AppsFlyer event values
        private const val LOYALTY = "Loyalty"

        //Order Id Key
        private const val ORDER_ID_KEY = "af_order_id"
    }

    override fun processEvent(event: AnalyticsEvent) {

        // Event data must be non-null; a null map throws here before anything is logged.
        val eventData = event.eventData!!
        val currentEvent = eventData["event_name"]

        if ("Enrolled in Loyalty" == currentEvent) {
            val logEventMap = HashMap<String, Any?>()
            logEventMap["af_registration_method"] = LOYALTY
            AppsFlyerLib.getInstance()
                .logEvent(application, "af_complete_registration", logEventMap)
        } else if ("Place Order" == currentEvent) {


            val logEventMap = HashMap<String, Any?>()
            // The order's food_and_beverage value is reported as AppsFlyer revenue; the next
            // fields keep their own keys, and a missing key stores null.
            logEventMap["af_revenue"] = eventData["food_and_beverage"]
            logEventMap["e_address"] = eventData["e_address"]
            logEventMap["has_loyalty"] = eventData["has_loyalty"]
            logEventMap["my_srv_methd"] = eventData["my_srv_methd"]
            logEventMap["phone"] = eventData["phone"]
            //product_family string to List
            val productFamilyList = eventData["product_family"] as String
            // The cast above requires product_family to be a String, or it throws; a value such as
            // "A;B" is sent as the list [A, B].
            logEventMap["af_content_type"] = productFamilyList.split(";")

            // pulse_order_id is sent under the AppsFlyer order id key rather than its own name.
            logEventMap[ORDER_ID_KEY] = eventData["pulse_order_id"]

            //coupon_code string to List
            val couponCodeList = eventData["coupon_code"] as String
            // Same rule as product_family: coupon_code must be a String, and it is split on ";"
            // into a list.
            logEventMap["coupon_code"] = couponCodeList.split(";")

            logEventMap["p_number"] = eventData["p_number"]

            AppsFlyerLib.getInstance().logEvent(application, "af_purchase", logEventMap)
        }
    }

    /**
     * setup Appsflyer sdk services
     */
    internal fun setup(application: Application) {

        // Stored first so that processEvent, once registered below, has an Application to pass to
        // logEvent.
        this.application = application

        // logs attribution and conversion data reported by AppsFlyer
        val conversionListener = object : AppsFlyerConversionListener {

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                data?.forEach {
                    LogUtil.d(LOG_TAG, "onAppOpen_attribute: ${it.key} = ${it.value}")
                }
            }

            override fun onAttributionFailure(error: String?) {
                LogUtil.e(LOG_TAG, "error onAttributionFailure :  $error")
            }

            override fun onConversionDataFail(error: String?) {
                LogUtil.e(LOG_TAG, "error onAttributionFailure :  $error")
            }

            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                data?.forEach {
                    LogUtil.i(LOG_TAG, "conversion_attribute:  ${it.key} = ${it.value}")
                }
            }
        }

        //initialize AppsFlyer SDK
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, application)

        //start Appsflyer SDK
        AppsFlyerLib.getInstance().start(application)

        //register analytics processor to analytics manager
        AnalyticsManager.getInstance().register(this)
    }
}
