/*
 * Gives each push notification channel a fixed ID plus a name and description resolved through a
 * Context. Both lookups share the isFrench test, picking the _fr resources for French-language
 * locales and the _en ones for every other locale.
 */
package com.bralenor.domcommons.domain.models

import android.content.Context
import com.bralenor.DOMCommons.R
import java.util.Locale

/**
 * Defines the push notification channel configurations.
 * 
 * Two channels are available:
 * - MARKETING: marketing notifications
 * - TRACKER: order tracker notifications
 * 
 * This enum provides both static channel IDs and locale-aware name/description resources.
 */
enum class PushNotificationChannel(
    val channelId: String
) {
    /**
     * The IDs come from const values, which are inlined at compile time, so building these entries
     * never depends on when the nested object is initialized.
     */
    MARKETING(PushNotificationChannelIds.MARKETING_CHANNEL_ID),
    TRACKER(PushNotificationChannelIds.TRACKER_CHANNEL_ID);

    fun channelName(context: Context, locale: Locale = Locale.getDefault()): String {
        // The locale is taken per call and defaults to the device's. For example, fr-CA selects
        // the _fr name, while es or de fall back to _en.
        val resId = if (isFrench(locale)) when (this) {
            MARKETING -> R.string.dom_notification_channel_marketing_name_fr
            TRACKER -> R.string.dom_notification_channel_tracker_name_fr
        } else when (this) {
            MARKETING -> R.string.dom_notification_channel_marketing_name_en
            TRACKER -> R.string.dom_notification_channel_tracker_name_en
        }
        return context.getString(resId)
    }

    fun description(context: Context, locale: Locale = Locale.getDefault()): String {
        val resId = if (isFrench(locale)) when (this) {
            MARKETING -> R.string.dom_notification_channel_marketing_description_fr
            TRACKER -> R.string.dom_notification_channel_tracker_description_fr
        } else when (this) {
            MARKETING -> R.string.dom_notification_channel_marketing_description_en
            TRACKER -> R.string.dom_notification_channel_tracker_description_en
        }
        return context.getString(resId)
    }

    /**
     * Only language codes are compared, so region and script are ignored.
     */
    private fun isFrench(locale: Locale) = locale.language.equals(Locale.FRENCH.language, ignoreCase = true)

    object PushNotificationChannelIds {
        const val MARKETING_CHANNEL_ID = "dom_marketing_push"
        const val TRACKER_CHANNEL_ID = "dom_tracker_push"
    }
}
