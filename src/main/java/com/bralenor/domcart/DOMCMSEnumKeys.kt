/*
 * Names the cart's text keys as enum constants, each exposing its string through the key property
 * it overrides from DOMCMSKey. The class holds no logic: every constant is just a fixed pairing of
 * identifier and string. Most strings are the constant name in lower case, but several differ in
 * wording, case or separators. So when tracing a piece of text, search for the string, not the
 * constant. No two entries here share a key string; Kotlin does not check this, so a new entry has
 * to be compared by hand.
 */
package com.bralenor.domcart

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * Because key is a constructor property, each constant's string is fixed. The built-in name still
 * returns the Kotlin identifier, so code that needs the string must read key, not name.
 */
enum class DOMCMSEnumKeys(override val key: String) : DOMCMSKey {
    CART("cart"),
    /**
     * Passing the string by position, as for CART, or as key =, as here, sets the same property;
     * both styles appear throughout the list.
     */
    WARNING(key = "warning"),
    CANCEL(key = "cancel"),
    ADD_DEAL(key = "add_deal"),
    SUBMIT("submit"),
    BROWSE_MENU(key = "browse_menu"),
    PRODUCTS(key = "products"),
    INGREDIENTS(key = "ingredients"),
    PRODUCT_PRICE(key = "product_price"),
    EDIT(key = "edit"),
    EDIT_PRODUCT(key = "edit_product"),
    REMOVE(key = "remove"),
    REMOVE_NAME(key = "remove_name"),
    DEAL_BUNDLE(key = "deal_bundle"),
    START_YOUR_ORDER(key = "start_your_order"),
    KEEP_SHOPPING(key = "keep_shopping"),
    CHECK_OUT_TOTAL(key = "check_out_total"),
    CHECK_OUT(key = "check_out"),
    SALT_WARNING_MESSAGE(key = "salt_warning_message"),
    YOUR_ORDER_DOESNT_MEET_MINIMUM_AMOUNT(key = "your_order_doesnt_meet_minimum_amount"),
    DEAL_YOURE_ADDING_IS_NOT_COMPLETED(key = "deal_youre_adding_is_not_completed"),
    COMPLETE_YOUR_DEAL(key = "complete_your_deal"),
    COMPLETE_DEAL(key = "complete_deal"),
    PROMO_CODE(key = "promo_code"),
    PROMOTION_CODE(key = "promotion_code"),
    HAVE_A_DEAL_OR_PROMO_CODE(key = "have_a_deal_or_promo_code"),
    ADDING_PROMO_CODE("adding_promo_code"),
    PROMO_CODE_CANNOT_BE_EMPTY(key = "promo_code_cannot_be_empty"),
    PROMO_CODE_SHOULDNT_EXCEED_25_CHARACTERS(key = "promo_code_shouldnt_exceed_25_characters"),
    /**
     * This key keeps a camel-case segment, promoCode, so it cannot be made by lowercasing the
     * constant name.
     */
    PROMO_CODE_PROMOCODE_ADDED_SUCCESSFULLY("promo_code_promoCode_added_successfully"),
    PROMO_CODE_NOT_AVAILABLE_FOR_STORE("promo_code_not_available_for_store"),
    PLEASE_SELECT_A_STORE(key = "please_select_a_store"),
    ORDER_SUMMARY(key = "order_summary"),
    LOOKS_LIKE_CART_EMPTY(key = "looks_like_cart_empty"),
    EMPTY(key = "empty"),
    EMPTY_CART("empty_cart"),
    /**
     * The singular and plural forms are separate keys; the enum has no count logic to choose
     * between them.
     */
    COUNT_ITEM("count_item"),
    COUNT_ITEMS("count_items"),
    VIEW_CART_ITEMS("view_cart_items"),
    ITEM_IN_CART(key = "item_in_cart"),
    ITEMS_IN_CART(key = "items_in_cart"),
    REMOVE_ITEM(key = "remove_item"),
    REMOVE_ITEM_AND_DEAL(key = "remove_item_and_deal"),
    REMOVING_ITEM_AND_DEAL(key = "removing_item_and_deal"),
    REPLACE_ITEM(key = "replace_item"),
    REPLACING_ITEM_AND_DEAL("replacing_item_and_deal"),
    REMOVING_PRODUCT_FROM_CART_INCOMPLETE_DEAL(key = "removing_product_from_cart_incomplete_deal"),
    REMOVING_PRODUCT_FROM_CART_INCOMPLETE_DEAL_UNDEFINED_DEAL("removing_product_from_cart_incomplete_deal_undefined_deal"),
    ADD_MORE_ITEMS(key = "add_more_items"),
    REMOVE_DEAL(key = "remove_deal"),
    ADD_ITEMS(key = "add_items"),
    TOTAL(key = "total"),
    YOU_SAVED("you_saved"),
    DEAL_SUCCESSFULLY_REMOVED_FROM_CART("deal_successfully_removed_from_cart"),
    ERROR_HAS_OCCURRED_WHILE_REMOVING_PRODUCT("error_has_occurred_while_removing_product"),
    ERROR_HAS_OCURRED_WHILE_UPDATING_PRODUCT("error_has_ocurred_while_updating_product"),
    PRODUCT_WAS_REMOVED_FROM_CART("product_was_removed_from_cart"),
    PRODUCT_IS_NO_LONGER_IN_CART("product_is_no_longer_in_cart"),
    CHANGES_UPDATED_IN_CART("changes_updated_in_cart"),
    ADD_MORE_TOPPINGS("add_more_toppings"),
    SUBTOTAL("subtotal"),
    SUBTOTAL_SCROLL_DOWN_FOR_FULL_TOTAL("subtotal_scroll_down_for_full_total"),
    SCROLL_DOWN_FOR_FULL_TOTAL("scroll_down_for_full_total"),
    ADD_PRODUCT_TO_CART("add_product_to_cart"),
    TAXES_FEES_NOT_INCLUDED("taxes_fees_not_included"),
    THIS_DEAL_WILL_REPLACE_EXISTING_DEALS("this_deal_will_replace_existing_deals"),
    CAUTION(key = "caution"),
    SORRY_THAT_CODE_IS_INVALID("sorry_that_code_is_invalid"),
    COULD_NOT_ADD_THE_SELECTED_ITEM_TO_CART(key = "could_not_add_the_selected_item_to_cart"),
    CONFIRM_YOUR_SELECTIONS(key = "confirm_your_selections"),
    /**
     * The key ends in the camel-case upsellProduct rather than the underscored form the constant
     * name suggests.
     */
    CHOOSE_YOUR_UPSELL_PRODUCT("choose_your_upsellProduct"),
    /**
     * Each HEADING_ entry's key is its constant name in lower case.
     */
    HEADING_DRINKS("heading_drinks"),
    HEADING_FLAVOR("heading_flavor"),
    HEADING_DESSERTS("heading_desserts"),
    HEADING_SIDES("heading_sides"),
    CUSTOMIZE_PRODUCT(key = "customize_product"),
    ADDING_PRODUCT_TO_CART("adding_product_to_cart"),
    CHECK_OUT_UPDATING_YOUR_CART("check_out_updating_your_cart"),
    PRODUCT_SIDES(key = "product_sides"),
    LOADING_ORDER_SUMMARY_AMOUNTS_COLUMN("loading_order_summary_amounts_column"),
    LOADING_ORDER_SUMMARY_SECTION("loading_order_summary_section"),
    SPECIAL_INSTRUCTIONS(key = "special_instructions"),
    UPSELL_ACCEPT_QUICKADD_PRODUCT(key = "upsell_accept_quickadd_product"),
    UPSELL_ACCEPT_PRODUCTBUILDER_PRODUCT(key = "upsell_accept_productbuilder_product"),
    VIEW_CART("view_cart"),
    CONFIRM_ORDER_SETTINGS(key = "confirm_order_settings"),
    /**
     * The key keeps productName in camel case, so the constant's lower-case name does not
     * reproduce it.
     */
    PRODUCTNAME_WAS_ADDED_TO_YOUR_CART("productName_was_added_to_your_cart"),
    WATERFALL_UPSELL_MODAL_TITLE(key = "waterfall_upsell_modal_title"),
    NO_THANKS(key = "no_thanks"),
    REMOVE_DEAL_AND_ITEMS(key = "remove_deal_and_items"),
    REMOVE_DEAL_AND_ITEMS_QUESTION(key = "remove_deal_and_items_question"),
    WOULD_YOU_LIKE_REMOVE_DEAL_ITEMS_FROM_CART("would_you_like_remove_deal_items_from_cart"),
    LOADING_PRODUCTS("loading_products"),
    GO_BACK(key = "go_back"),
    FINISH_BUILDING_DEAL("finish_building_deal"),
    ADD_THE_REQUIRED_ITEMS_TO_COMPLETE_AND_APPLY_THIS_DEAL_TO_YOUR_CART(key = "add_the_required_items_to_complete_and_apply_this_deal_to_your_cart"),
    FINISH_BUILDING_YOUR_DEAL("finish_building_your_deal"),
    STJUDERU_CHECKOUT_CHECKBOX_LABEL(key = "stjuderu_checkout_checkbox_label"),
    REMOVE_REWARD(key = "remove_reward"),
    REMOVING_REWARD(key = "removing_reward"),
    REMOVE_ITEM_AND_REWARD(key = "remove_item_and_reward"),
    REMOVING_ITEM_AND_REWARD(key = "removing_item_and_reward"),
    LOYALTY_WARNING_INFO(key = "loyalty_warning_info"),
    LOYALTY_WARNING_TOAST_SUCCESS(key = "loyalty_warning_toast_success"),
    PROMO_CODE_INLINE_ERROR(key = "promo_code_inline_error"),
    DEAL_CODE_NOT_FOUND(key = "deal_code_not_found"),
    TECHNICAL_PROBLEM_TRY_AGAIN(key = "technical_problem_try_again"),
    /**
     * The key joins its last part with a hyphen instead of an underscore, unlike every other key
     * in the list.
     */
    UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE(key = "unknown_please_try_again-error_message"),
    DEAL_ADDED_TO_CART(key = "deal_added_to_cart"),
    REVIEW_YOUR_INFORMATION_SUB_TITLE(key = "review_your_information_sub_title"),
    REVIEW_YOUR_INFORMATION_TITLE(key = "review_your_information_title"),
    CONFIRM(key = "confirm"),
    DELIVERY_ADDRESS(key = "delivery_address"),
    CARRYOUT_ADDRESS(key = "carryout_address"),
    SERVICE_METHOD(key = "service_method"),
    THIS_STORE_HAS_DELIVERY_MINIMUM("this_store_has_delivery_minimum"),
    /**
     * This key uses dots as separators rather than underscores.
     */
    LOYALTY_DEALS_NOT_AVAILABLE_MESSAGE("loyalty.deals.not.available.message"),
    READY_TO_PAY(key = "ready_to_pay"),
    GO_TO_CHECKOUT("go_to_checkout"),
    ALERT_MESSAGE_REMOVE_DEAL("alert_message_remove_deal"),
    /**
     * Here the key drops the LABEL suffix, and the next entry drops BUTTON, so neither constant
     * name matches its string.
     */
    DEAL_PRICE_LABEL("deal_price"),
    ADD_ITEM_TO_DEAL_BUTTON("add_item_to_deal"),
    CART_STEP("cart_step"),
    /**
     * The key's wording differs entirely from the constant name; it follows the would_you_like
     * pattern of the deal-removal key above.
     */
    ALERT_MESSAGE_REMOVE_PRODUCT("would_you_like_remove_product_item_from_cart"),
    /**
     * These keys cover the same four categories as the HEADING_ entries but are separate strings,
     * so changing one set leaves the other untouched.
     */
    CHOOSE_YOUR_SIDES("choose_your_sides"),
    CHOOSE_YOUR_DRINKS("choose_your_drinks"),
    CHOOSE_YOUR_DESSERTS("choose_your_desserts"),
    ADD_SOME_FLAVOR("add_some_flavor"),
    ADD_PROMO_CODE_ERROR_MESSAGE(key = "add_promo_code_error_message"),
    ERROR_CALL_STORE_AT(key = "error_call_store_at"),
    REMOVE_REDEMPTION_ONLY("remove_redemption_only"),
    REMOVE_ITEM_AND_REDEMPTION("remove_item_and_redemption"),
    ITEM_CHANGED_PRICE("item_changed_price"),
    SELECTED_TIME_NOT_AVAILABLE(key = "selected_time_not_available"),
    /**
     * "checkout" and the earlier "check_out" are separate keys.
     */
    CHECKOUT(key = "checkout"),
    CHECKOUT_BANNER_MESSAGE(key = "checkout_banner_message"),
    DRAFT_DEAL_MESSAGE_TITLE("draft_deal_message_title"),
    /**
     * These four keys are named for TalkBack, Android's screen reader: increment and decrement
     * each get a click label and a state description.
     */
    TALKBACK_INCREMENT_ON_CLICK_LABEL("talkback_increment_on_click_label"),
    TALKBACK_DECREMENT_ON_CLICK_LABEL("talkback_decrement_on_click_label"),
    TALKBACK_INCREMENT_STATE_DESCRIPTION("talkback_increment_state_description"),
    TALKBACK_DECREMENT_STATE_DESCRIPTION("talkback_decrement_state_description"),
    FORK_IMAGE_DESCRIPTION("fork_image_description"),
    /**
     * The last constant needs no trailing semicolon only because the enum declares no members
     * after its entries. Adding a property or function would require a semicolon here.
     */
    QTY_WITH_PARAM("qty_with_param")
}
