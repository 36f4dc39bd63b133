/*
 * Defines a fixed set of key strings for the deals module, each wrapped in an enum constant that
 * implements DOMCMSKey through its key property. Code that accepts a DOMCMSKey can therefore be
 * handed one of these constants instead of a raw string. The constant name and its key string are
 * separate values, and only the string in parentheses is what key returns. Renaming a constant
 * leaves key unchanged, while editing a string changes what every caller receives.
 */
package com.bralenor.domdeals

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * Each of the 86 constants carries a distinct key string, and a new entry that reused an existing
 * string would give two constants the same key.
 */
enum class DOMCMSEnumKeys(override val key: String): DOMCMSKey {
    ADD_DEAL("add_deal"),
    ADD_DEAL_TO_CART("add_deal_to_cart"),
    ADD_NAME_DEAL("add_name_deal"),
    /**
     * Some key strings mix camelCase words such as productName into otherwise snake_case text, and
     * key returns them exactly as written, so that casing must stay as it is.
     */
    ADD_PRODUCT_NAME_TO_DEAL("add_productName_to_deal"),
    ADD_PRODUCT_TO_CART("add_product_to_cart"),
    ADD_TO_DEAL("add_to_deal"),
    ADDING_DEAL("adding_deal"),
    BUILD_YOUR_DEAL("build_your_deal"),
    ADDING_TO_DEAL("adding_to_deal"),
    NATIONAL_DEALS("national_deals"),
    YOUR_STORE_DEALS("your_store_deals"),
    DEAL_ADDED_TO_CART("deal_added_to_cart"),
    TRY_AGAIN("try_again"),
    BACK("back"),
    BROWSE_DEALS("browse_deals"),
    CANCEL("cancel"),
    CART_SUCCESSFULLY_UPDATED("cart_successfully_updated"),
    CLICK_HERE_FOR_TERMS_AND_CONDITIONS("click_here_for_terms_and_conditions"),
    CLOSE_DEAL_BUILDER("close_deal_builder"),
    CONFIRM_TOPPINGS("confirm_toppings"),
    CONTINUE("continue"),
    CLOSE("close"),
    DEAL_ADDED_TO_YOUR_CART("deal_added_to_your_cart"),
    DEAL_NOT_AVAILABLE("deal_not_available"),
    /**
     * These four key strings use dots instead of underscores and are returned as written, so they
     * must not be rewritten into the snake_case form of their neighbours.
     */
    DEAL_NO_FUTURE_ORDERS_ALLOWED_MESSAGE("deal.no.future.orders.allowed.message"),
    DEAL_NO_FUTURE_ORDERS_ALLOWED_TITLE("deal.no.future.orders.allowed.title"),
    /**
     * The constant name omits the trailing message segment that its key string carries, but key
     * returns the string, not the name.
     */
    DEAL_UNAVAILABLE_FOR_TIMING("deal.unavailable.for.timing.message"),
    DEAL_NO_FUTURE_ORDERS_ALLOWED_PRIMARY("deal.no.future.orders.allowed.primary"),
    /**
     * A hyphen joins the last segment here, as in NOTE_ADDITIONAL_CHARGES and
     * UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE, and the string is returned verbatim.
     */
    DEAL_NOT_AVAILABLE_ERROR_MESSAGE("deal_not_available-error_message"),
    DEAL_OFFER_DETAILS("deal_offer_details"),
    DEALS("deals"),
    EDITING_ITEM("editing_item"),
    EDIT("edit"),
    EDIT_NAME("edit_name"),
    EXPLORE_MORE_DEALS("explore_more_deals"),
    FEATURED_DEAL("featured_deal"),
    FIND_YOUR_LOCAL_STORES_COUPONS("find_your_local_stores_coupons"),
    FROM_YOUR_LOCAL_DOMINOS("from_your_local_dominos"),
    ADDING_DEAL_TO_CART("adding_deal_to_cart"),
    ADD_MORE_ITEMS("add_more_items"),
    INGREDIENTS("ingredients"),
    LOADING_DEAL_UPSELL_BUNDLE("loading_deal_upsell_bundle"),
    NOTE_ADDITIONAL_CHARGES("note-additional_charges"),
    OFFER_DETAILS("offer_details"),
    POPULAR("popular"),
    PRODUCT("product"),
    PRODUCT_NAME_WAS_UPDATED("productName_was_updated"),
    PRODUCT_WAS_REMOVED("product_was_removed"),
    QTY("qty"),
    QUANTITY("quantity"),
    REMOVE("remove"),
    OK("ok"),
    REMOVE_NAME("remove_name"),
    REMOVING_PRODUCT("removing_product"),
    SAVE_CHANGES("save_changes"),
    SAVING_CHANGES("saving_changes"),
    SEE_ALL_DEALS("see_all_deals"),
    TOTAL_REMAINING_QTY_OF_MAXIMUM_QTY_ITEMS_NEED_TO_BE_ADDED("totalRemainingQty_of_maximumQty_items_need_to_be_added"),
    TECHNICAL_PROBLEM_TRY_AGAIN("technical_problem_try_again"),
    THIS_DEAL_WILL_REPLACE_EXISTING_DEALS("this_deal_will_replace_existing_deals"),
    YOUR_DEAL("your_deal"),
    YOUR_DEALS("your_deals"),
    YOU_ADDED_PRODUCT_NAME_TO_YOUR_DEAL("you_added_productName_to_your_deal"),
    UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE("unknown_please_try_again-error_message"),
    SELECT_YOUR_LOCATION_TO_GET_STARTED_BUILDING_YOUR_DEAL("select_your_location_to_get_started_building_your_deal"),
    ADD_MORE_TOPPINGS("add_more_toppings"),
    SEE_AVAILABLE_DEALS("see_available_deals"),
    REMOVE_CHANGES_AND_KEEP_DEAL("remove_changes_and_keep_deal"),
    SAVE_CHANGES_AND_REMOVE_DEAL("save_changes_and_remove_deal"),
    SAVING_CHANGES_AND_REMOVING_DEAL("saving_changes_and_removing_deal"),
    REMOVING_CHANGES_AND_KEEPING_DEAL("removing_changes_and_keeping_deal"),
    CHANGES_SUCCESSFULLY_UPDATED_AND_THE_DEAL_WAS_SUCCESSFULLY_REMOVED_FROM_YOUR_CART("changes_successfully_updated_and_the_deal_was_successfully_removed_from_your_cart"),
    YOUR_ITEMS_WERE_ADDED_TO_THE_CART("your_items_were_added_to_the_cart"),
    SEE_LOCAL_DEALS("see_local_deals"),
    /**
     * FIND_YOUR_LOCAL and STORE_COUPONS are keys separate from FIND_YOUR_LOCAL_STORES_COUPONS,
     * whose string says stores rather than store, and each constant yields only its own string.
     */
    FIND_YOUR_LOCAL("find_your_local"),
    STORE_COUPONS("store_coupons"),
    YOU_ADDED_UPSELL_TO_YOUR_DEAL("you_added_upsellName_to_your_deal"),
    ALTERNATE_CARRYOUT_MESSAGE("alternate_carryout_message"),
    ALTERNATE_DELIVERY_MESSAGE("alternate_delivery_message"),
    ERROR_CALL_STORE_AT("error_call_store_at"),
    /**
     * QTY_WITH_PARAM and QUANTITY_WITH_PARAM are keys distinct from QTY and QUANTITY, each with
     * its own string.
     */
    QTY_WITH_PARAM("qty_with_param"),
    ADD_MORE_ITEMS_TO_YOUR_DEAL("add_more_items_to_your_deal"),
    SELECT_LOCATION_TO_SEE_LOCAL_DEALS("select_location_to_see_local_deals"),
    FAILED_TO_LOAD_DEAL("failed_to_load_deal"),
    QUANTITY_WITH_PARAM("quantity_with_param"),
    CAUTION("caution")
}
