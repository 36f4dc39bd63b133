package com.bralenor.notification

/**
 * The notification channels the older app posts on: general messages, and the pizza tracker's (the channel
 * TransparentTrackerActivity posts its tracker notification on).
 */
enum class PushChannel(val channelId: String, val channelName: String) {
    GENERAL("general_channel", "General Notifications"),
    PIZZA_TRACKER("tracker_channel", "Tracker Notifications")
}
