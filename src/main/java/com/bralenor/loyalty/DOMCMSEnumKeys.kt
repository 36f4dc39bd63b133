/*
 * Maps each loyalty UI text entry to the string key used to look it up in the CMS configuration,
 * through the DOMCMSKey contract. DOMCMSStrings resolves a constant by passing its key string on
 * to the CMS string source, so the constant name only matters inside this codebase.
 */
package com.bralenor.loyalty

import com.bralenor.domconfiguration.domain.model.DOMCMSKey

/**
 * The key property overrides DOMCMSKey, so any constant can be passed wherever the configuration
 * layer expects a CMS key.
 */
enum class DOMCMSEnumKeys(override val key: String) : DOMCMSKey {
    MY_DEALS("my_deals"),
    HOW_DOES_DOMINOS_REWARDS_WORK("how_does_dominos_rewards_work"),
    EDIT("edit"),
    REMOVE("remove"),
    UNLOCK_NEW_REWARD_EVERY_TWO_ORDERS("unlock_new_reward_every_two_orders"),
    DOMINOS_REWARDS("dominos_rewards"),
    BROWSE_MENU("browse_menu"),
    PERSONALIZED_DEALS_MADE_JUST_FOR_YOU("personalized_deals_made_just_for_you"),
    DEAL_ADDED_TO_CART("deal_added_to_cart"),
    DEAL_ADDED_TO_YOUR_CART("deal_added_to_your_cart"),
    /**
     * This key uses dots instead of underscores, so it must be matched exactly as written when
     * searching the CMS data.
     */
    REMOVE_DEAL_INSIDE_CART("remove.deal.inside.cart"),
    CART_DEAL_LIMIT_REACHED_MESSAGE("cart_deal_limit_reached_message"),
    /**
     * This is also dot-separated, like REMOVE_DEAL_INSIDE_CART.
     */
    LOYALTY_DEALS_ALREADY_IN_CART_MESSAGE("loyalty.deals.already.in.cart.message"),
    LOYALTY_INITIAL_BAND_JUMPER_PRESS_START("loyalty_initial_band_jumper_press_start"),
    REWARD_POINT_REEDEM_ONE_PER_ORDER("reward_point_reedem_one_per_order"),
    MY_REWARDS("my_rewards"),
    OFFER_PENDING("offer_pending"),
    ORDER_NOW_TO_EARN_MORE_POINTS("order_now_to_earn_more_points"),
    ORDER_NOW("order_now"),
    ORDER_STATUS("order_status"),
    DOMINOS_REWARDS_CHALLENGE("dominos_rewards_challenge"),
    /**
     * ORDER_1 to ORDER_3 are separate keys, so each step label is looked up on its own.
     */
    ORDER_1("order_1"),
    ORDER_2("order_2"),
    ORDER_3("order_3"),
    CHALLENGE_COMPLETED("challenge_completed"),
    PRESS_START_TO_BEGIN("press_start_to_begin"),
    ADD_DEAL("add_deal"),
    ADDING_DEAL("adding_deal"),
    COMPLETED("completed"),
    PLACE_ORDER("place_order"),
    JUST_FOR_YOU(key = "just_for_you"),
    TERMS_AND_CONDITIONS("terms_and_conditions"),
    LOYALTY_DEALS_OFFER_TAC_LINK("loyalty_deals_offer_tac_link"),
    EARN_FREE_DOMINOS_EVERY_2_ORDERS("earn_free_dominos_every_2_orders"),
    JOIN_NOW_NO_DOT("join_now_no_dot"),
    SIGN_IN("sign_in"),
    SEE_DOMINOS_REWARDS("see_dominos_rewards"),
    REDEEM("redeem"),
    MY_PERKS(key = "my_perks"),
    SPECIAL_PERKS_REWARDS_MEMBERS(key = "special_perks_rewards_members"),
    PERKS_WIDGET_HEADING_SOCCER(key = "perks_widget_heading_soccer"),
    PERKS_WIDGET_HEADING_SHOOTOUT(key = "perks_widget_heading_shootout"),
    PERKS_WIDGET_DESCRIPTION_PLAY_NOW(key = "perks_widget_description_play_now"),
    PERKS_WIDGET_FOOTER(key = "perks_widget_footer"),
    PERKS_EMPTY_HEADLINE(key = "perks_empty_headline"),
    PERKS_EMPTY_DESCRIPTION(key = "perks_empty_description"),
    /**
     * The constant name and the key string differ here, so searching the CMS data by the constant
     * name will not find it.
     */
    PROGRAMS_DETAILS(key = "program_details"),
    PERKS_SOCCER_SHOOTOUT_RULES(key = "perks_soccer_shootout_rules"),
    REWARDS_WIDGET_EARLY_ACCESS(key = "rewards_widget_early_access"),
    FAQS(key = "faqs"),
    TECHNICAL_PROBLEM_TRY_AGAIN(key = "technical_problem_try_again"),

    /**
     * NEW_BASE is the last constant, so a new constant added after it needs a comma added here.
     */
    NEW_BASE(key = "new_base")

}
