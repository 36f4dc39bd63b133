/*
 * Lists the content keys the home page uses, each constant carrying the string that DOMCMSKey
 * exposes as its key.
 */
package com.bralenor.domhomepage

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * The key string, not the constant name, is the value passed on, and the two can differ, as with
 * ONLINE and REWARDS.
 */
enum class DOMCMSEnumKeys(override val key: String) : DOMCMSKey {
    NO_RESULTS_FOUND_FOR("no_results_found_for"),
    REDEEM("redeem"),
    SEE_MY_DEALS("see_my_deals"),
    CANCEL("cancel"),
    LOYALTY_CONGRATS_ABOVE_20_TEXT("loyalty_congrats_above_20_text"),
    LOYALTY_CONGRATS_BELOW_20_TEXT("loyalty_congrats_below_20_text"),
    /**
     * The key here is order_online, not online.
     */
    ONLINE("order_online"),
    EARN_FREE_DOMINOS_EVERY_2_ORDERS("earn_free_dominos_every_2_orders"),
    TRACKER_PATENT("tracker_patent"),
    TRACKING_DISABLED_MESSAGE("tracking_disabled_message"),
    THANK_YOU_FOR_YOUR_ORDER("thank_you_for_your_order"),

    OR("or"),

    HOME("home"),
    DEALS("deals"),
    MENU("menu"),
    /**
     * The key here is my_rewards, not rewards.
     */
    REWARDS("my_rewards"),
    CART("cart"),
    MORE("more"),
    TRACKER_TRADEMARK("tracker_trademark"),

    GET_DEALS_SENT_PHONE("get_deals_sent_phone"),
    DATA_MESSAGE_RATES("data_message_rates"),
    TURN_ON_NOTIFICATIONS("turn_on_notifications"),

    AVAILABLE_WITH_PARAM("available_with_param"),
    WE_HOPE_YOU_ENJOY_YOUR_DOMINOS("we_hope_you_enjoy_your_dominos"),
    TRACK_YOUR_ORDER("track_your_order"),
    VIEW_ORDER_STATUS("view_order_status"),
    GO_TO_TRACKER("go_to_tracker"),

}
