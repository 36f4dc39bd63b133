/*
 * Keys for homepage CMS strings. Each key's text is also the fallback string when no CMS value has
 * been stored for it.
 */
package com.bralenor.domhomepage

enum class DOMHomepageCMSEnumKeys(val key: String) {
    NO_RESULTS_FOUND_FOR("no_results_found_for"),
    REDEEM("redeem"),
    SEE_MY_DEALS("see_my_deals"),
    CANCEL("cancel"),
    LOYALTY_CONGRATS_ABOVE_20_TEXT("loyalty_congrats_above_20_text"),
    LOYALTY_CONGRATS_BELOW_20_TEXT("loyalty_congrats_below_20_text"),
    MESSAGE_AND_DATA_RATES_MAY_APPLY("message_and_data_rates_may_apply")
}
