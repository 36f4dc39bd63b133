package com.bralenor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.bralenor.helper.PushHelper
import com.vallerel.R

/**
 * The settings screen's notification switches: all push notifications and the marketing ones (their saved
 * choices), and, while the device blocks the app's notifications, a link to the device settings instead.
 * Built in code.
 */
class NotificationSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface NotificationSettingListener {
        fun onDeviceSettingsLinkTapped()
        fun onGeneralPushSettingChanged(subscribed: Boolean)
        fun onMarketingPushSettingChanged(optedIn: Boolean)
    }

    private var listener: NotificationSettingListener? = null

    private val generalSwitch = SwitchCompat(context).apply {
        setText(R.string.push_notifications)
        isChecked = PushHelper.isNotificationSettingEnabled()
        setOnCheckedChangeListener { _, checked -> listener?.onGeneralPushSettingChanged(checked) }
    }

    private val marketingSwitch = SwitchCompat(context).apply {
        setText(R.string.marketing_push)
        isChecked = PushHelper.isMarketingPushEnabled()
        setOnCheckedChangeListener { _, checked -> listener?.onMarketingPushSettingChanged(checked) }
    }

    private val deviceSettingsLink = TextView(context).apply {
        text = context.getString(R.string.device_notifications_off) + " " +
            context.getString(R.string.dom_notification_permission_primary_action)
        visibility = GONE
        setOnClickListener { listener?.onDeviceSettingsLinkTapped() }
    }

    init {
        orientation = VERTICAL
        addView(generalSwitch)
        addView(marketingSwitch)
        addView(deviceSettingsLink)
    }

    fun setNotificationSettingListener(listener: NotificationSettingListener?) {
        this.listener = listener
    }

    /** The switches work while the device lets the app notify; otherwise they are off and the settings link shows. */
    fun enableNotificationSettings(enabled: Boolean) {
        generalSwitch.isEnabled = enabled
        marketingSwitch.isEnabled = enabled
        deviceSettingsLink.visibility = if (enabled) GONE else VISIBLE
    }
}
