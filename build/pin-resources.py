#!/usr/bin/env python3
"""Pins the resource ids of the first commit's R sources in src/main/res/values/public.xml.

The R sources under src/main/java (com/vallerel/R$id.java and its pieces, com/bralenor/*/R.java, the
library R$*.java files) hold the ids the code was built against; code uses some as literals. They stay out
of the build (aapt writes R), and this script pins each of their values that names a resource the build
defines, so that aapt gives it the same number.

A resource is defined when the last build's target/aapt/R.txt lists it or src/main/res declares it, or, for ids,
always: every id of the R sources is declared in src/main/res/values/ids.xml.
Where two R sources disagree on a value, the one whose type byte the other sources use for that type wins
(R$string.2.java has strings under 0x7f13, the raw type of the others; their entry numbers are kept).

Usage: python3 build/pin-resources.py   (after a build; commit the two files it writes)
"""
import collections, os, re

# Literal ids the code reads that no R source names, with the names the code's use gives them (pinned alike).
EXTRA_PINS = [("color", "bonus_challenge_pending_order", 0x7f06008e),  # digitalwallet bonus challenge order slots
              ("string", "geofence_tracking_message", 0x7f14048a), ("string", "geofence_tracking_stop", 0x7f14048b),
              ("string", "geofence_tracking_title", 0x7f14048c),  # notification.NotificationUI's tracking notification
              ("string", "product_line_cooking_instructions", 0x7f140903), ("string", "product_line_free", 0x7f14085f),
              ("string", "product_line_remove", 0x7f14088d), ("color", "product_line_edit_background", 0x7f06063f),
              ("color", "product_line_free_below_minimum", 0x7f06060f), ("drawable", "ic_sugar_warning", 0x7f08038f),
              ("drawable", "ic_sodium_warning", 0x7f080381),  # views.ProductLineView's cart line
              ("string", "alert_delivery_not_in_area", 0x7f1406b7), ("string", "alert_order_timing_restrictions_title", 0x7f140704),
              ("string", "alert_order_timing_restrictions", 0x7f140705), ("string", "alert_store_connection_title", 0x7f14092d),
              ("string", "alert_store_connection", 0x7f14092e), ("string", "alert_store_unavailable_title", 0x7f1409fc),
              ("string", "alert_store_carryout_unavailable", 0x7f140929), ("string", "alert_store_delivery_unavailable", 0x7f140930),
              ("string", "alert_store_offline", 0x7f14093c),  # utils.AlertHelper's older ordering alerts
              ("drawable", "ic_opt_out_close", 0x7f08031a), ("id", "nested_layout", 0x7f0b075c), ("id", "nested_subtitle", 0x7f0b075e),
              ("id", "nested_text", 0x7f0b075f), ("id", "nested_title", 0x7f0b0760),  # the privacy opt-out (ccpa) screens
              ("string", "order_not_found_title", 0x7f1406ad), ("string", "order_not_found_message", 0x7f1406ac),  # the phone tracker
              ("string", "delete_credit_card_title", 0x7f140271), ("string", "delete_credit_card_message", 0x7f140270),  # saved cards
              ("string", "alert_select_credit_card_type_title", 0x7f140232),
              ("string", "alert_select_credit_card_type", 0x7f1408c8),  # utils.AlertHelper's SELECT_CREDIT_CARD_TYPE
              ("string", "app_feedback_request_title", 0x7f140778), ("string", "app_feedback_request_message", 0x7f140809),
              ("string", "app_feedback_request_rate", 0x7f14087e), ("string", "app_feedback_request_remind", 0x7f140889),
              ("string", "alert_no_thanks", 0x7f1402c0),  # utils.AlertHelper's APP_FEEDBACK_REQUEST (the tracker's rate-app prompt)
              ("string", "alert_paypal_error", 0x7f140966), ("string", "alert_remove_yes", 0x7f140a15),
              ("string", "alert_remove_no", 0x7f1406a2), ("string", "alert_gift_card_remove", 0x7f1404a2),
              ("string", "alert_paypal_gift_card", 0x7f140730), ("string", "alert_paypal_gift_card_ok", 0x7f140737),
              ("string", "alert_paypal_gift_card_remove", 0x7f140736), ("string", "alert_gift_card_more_than_order", 0x7f14049c),
              ("string", "alert_gift_card_more_than_balance", 0x7f14049b), ("string", "alert_gift_card_duplicate", 0x7f140496),
              ("string", "alert_gift_card_error", 0x7f140497), ("string", "alert_gift_card_number_error", 0x7f14049a),
              ("string", "alert_gift_card_amount_low", 0x7f14049d), ("string", "alert_gift_card_amount_high", 0x7f140491),
              ("string", "alert_gift_card_disabled", 0x7f1404a5), ("string", "alert_gift_card_no_balance", 0x7f1404a8),
              ("string", "alert_future_order_gift_card", 0x7f14047a), ("string", "alert_cash_app_declined", 0x7f140113),
              ("string", "alert_cash_app_error", 0x7f140115), ("string", "alert_order_credit_card_error", 0x7f140486),
              ("string", "alert_credit_card_error_title", 0x7f140448), ("string", "alert_credit_card_error", 0x7f140447),
              ("string", "alert_default_title", 0x7f1401b9), ("string", "alert_ok", 0x7f1401b6),  # utils.AlertHelper's payment alerts and its default title and button
              ("string", "cobb2_thank_you", 0x7f140182), ("string", "cobb2_title", 0x7f140183),
              ("string", "cobb2_we_emailed", 0x7f140184), ("string", "cobb_already_claimed", 0x7f140185),
              ("string", "cobb_already_claimed_msg", 0x7f140186), ("string", "cobb_congratulations", 0x7f140187),
              ("string", "cobb_email_code", 0x7f140188), ("string", "cobb_get_code", 0x7f140189),
              ("string", "cobb_here_promocode", 0x7f14018a), ("string", "cobb_legal", 0x7f14018b),
              ("string", "cobb_next_week", 0x7f14018c), ("string", "cobb_offer_cancelled", 0x7f14018d),
              ("string", "cobb_offer_cancelled_msg", 0x7f14018e), ("string", "cobb_offer_expired", 0x7f14018f),
              ("string", "cobb_offer_expired_msg", 0x7f140190), ("string", "cobb_order_placed", 0x7f140191),
              ("string", "cobb_pizza_offer", 0x7f140192), ("string", "cobb_promo_code", 0x7f140193),
              ("string", "cobb_thank_you", 0x7f140194), ("string", "cobb_title", 0x7f140195),
              ("string", "cobb_valid", 0x7f140196), ("string", "cobb_valid_email", 0x7f140197),
              ("string", "cobb_we_emailed", 0x7f140198), ("string", "cobb_got_it_thanks", 0x7f1401b7),  # tracker.fragment.CobbDialogFragment's COBB/COBB2 offer
              ("drawable", "emergency_pizza_claim_animation", 0x7f0800a0),  # the wallet's emergency pizza card's claim GIF
              ("string", "alert_coupon_replace", 0x7f1401a6), ("string", "alert_got_it", 0x7f1401b8),
              ("string", "alert_store_closed_title", 0x7f1401be), ("string", "alert_phone_number_confirm", 0x7f1401d5),
              ("string", "alert_confirm_email_update_title", 0x7f1401da), ("string", "alert_sign_out_message", 0x7f1401db),
              ("string", "alert_no_topping_title", 0x7f1401e0), ("string", "alert_coupon_added_message", 0x7f1401f7),
              ("string", "alert_coupon_added_title", 0x7f1401f8), ("string", "alert_below_minimum_order_amount_start", 0x7f1401fa),
              ("string", "alert_below_minimum_order_amount_end", 0x7f1401fb),
              ("string", "alert_below_minimum_order_amount_title", 0x7f1401fc), ("string", "alert_promo_code_inactive", 0x7f1401fd),
              ("string", "alert_coupon_ineligible_for_app_boost", 0x7f1401fe),
              ("string", "alert_coupon_unavailable_title", 0x7f1401ff), ("string", "alert_promo_code_invalidated", 0x7f140200),
              ("string", "alert_promo_code_not_assigned", 0x7f140201), ("string", "alert_coupon_cannot_combine", 0x7f140202),
              ("string", "alert_coupon_cannot_combine_title", 0x7f140203), ("string", "alert_coupon_expired", 0x7f140204),
              ("string", "alert_coupon_expired_title", 0x7f140205), ("string", "alert_coupon_invalid", 0x7f140206),
              ("string", "alert_coupon_invalid_title", 0x7f140207), ("string", "alert_coupon_invalid_for_future_order", 0x7f140208),
              ("string", "alert_promo_usage_title", 0x7f140209), ("string", "alert_promo_usage", 0x7f14020a),
              ("string", "alert_coupon_exclusivity", 0x7f14020b), ("string", "alert_coupon_conflict_title", 0x7f14020c),
              ("string", "alert_coupon_not_available", 0x7f14020d), ("string", "alert_coupon_not_available_title", 0x7f14020e),
              ("string", "alert_coupon_usage_limit", 0x7f14020f), ("string", "alert_coupon_invalid_service_method", 0x7f140210),
              ("string", "alert_coupon_wrong_service_method", 0x7f140211),
              ("string", "alert_coupon_service_method_title", 0x7f140212), ("string", "alert_coupon_error_title", 0x7f140213),
              ("string", "alert_coupon_not_valid", 0x7f140218), ("string", "alert_coupon_not_valid_title", 0x7f140219),
              ("string", "alert_pizza_profile_help", 0x7f140223), ("string", "alert_pizza_profile_help_title", 0x7f140224),
              ("string", "alert_credit_card_timed_out", 0x7f140230), ("string", "alert_credit_card_timed_out_title", 0x7f140231),
              ("string", "alert_cvv_required", 0x7f140239), ("string", "alert_cvv_required_title", 0x7f14023a),
              ("string", "alert_cvv_help", 0x7f14023c), ("string", "alert_cvv_help_title", 0x7f14023d),
              ("string", "alert_carside_location_permission", 0x7f140266),
              ("string", "alert_carside_location_permission_title", 0x7f140267),
              ("string", "alert_deliver_to_me_phone_number", 0x7f1402a1), ("string", "alert_delivery_store_closed", 0x7f1402bb),
              ("string", "alert_app_upgrade_exit", 0x7f1402bf), ("string", "alert_app_upgrade", 0x7f1402c1),
              ("string", "alert_future_ordering_unavailable", 0x7f140480), ("string", "alert_generic_error", 0x7f140487),
              ("string", "alert_generic_error_title", 0x7f140488), ("string", "alert_order_store_error", 0x7f140489),
              ("string", "alert_anonymous_cash_sign_in", 0x7f1404ae), ("string", "alert_not_now", 0x7f1404bc),
              ("string", "alert_settings", 0x7f1404bd), ("string", "alert_enable_location", 0x7f1404be),
              ("string", "alert_enable_location_title", 0x7f1404bf), ("string", "alert_coupon_removed", 0x7f1404ca),
              ("string", "alert_coupon_removed_title", 0x7f1404cb), ("string", "alert_hotspot_location_permission", 0x7f1404db),
              ("string", "alert_hotspot_location_permission_title", 0x7f1404dc), ("string", "alert_phone_number_title", 0x7f1404e4),
              ("string", "alert_phone_number_change", 0x7f1404e5), ("string", "alert_invalid_credentials", 0x7f1404f9),
              ("string", "alert_invalid_email", 0x7f1404fc), ("string", "alert_invalid_option_removed", 0x7f1404ff),
              ("string", "alert_invalid_option_removed_title", 0x7f140500), ("string", "alert_invalid_password", 0x7f140501),
              ("string", "alert_location_error", 0x7f140519), ("string", "alert_sign_out_title", 0x7f14051f),
              ("string", "alert_sign_in_failure_title", 0x7f140526), ("string", "alert_sign_in_failure", 0x7f140527),
              ("string", "alert_rewards_coupon_sign_in", 0x7f14053d), ("string", "alert_rewards_coupon_join", 0x7f14053e),
              ("string", "alert_rewards_history_error", 0x7f140563), ("string", "alert_rewards_not_enough_points", 0x7f140568),
              ("string", "alert_rewards_opt_out_error", 0x7f14056b),
              ("string", "alert_rewards_redemption_limit_reached", 0x7f14058e), ("string", "alert_rewards_join_now", 0x7f140593),
              ("string", "alert_rewards_cannot_redeem", 0x7f140596), ("string", "alert_gluten_free_crust", 0x7f140621),
              ("string", "alert_hearty_marinara_on_pan", 0x7f140623), ("string", "alert_too_many_toppings_pan", 0x7f140624),
              ("string", "alert_too_many_toppings_pan_title", 0x7f140625), ("string", "alert_please_note_title", 0x7f140626),
              ("string", "alert_missing_fields_title", 0x7f140628), ("string", "alert_network_error", 0x7f14068b),
              ("string", "alert_no_network", 0x7f14068c), ("string", "alert_no_network_title", 0x7f14068d),
              ("string", "alert_password_changed", 0x7f140697), ("string", "alert_rewards_enroll_error", 0x7f14069d),
              ("string", "alert_wallet_card_not_accepted", 0x7f1406a3), ("string", "alert_cart_empty_title", 0x7f1406aa),
              ("string", "alert_zero_dollar_continue", 0x7f1406ae), ("string", "alert_zero_dollar_payment", 0x7f1406af),
              ("string", "alert_zero_dollar_payment_title", 0x7f1406b0), ("string", "alert_no_topping_product", 0x7f1406ba),
              ("string", "alert_no_topping_salad", 0x7f1406bb), ("string", "alert_non_rewards_store", 0x7f1406be),
              ("string", "alert_rewards_opt_out_title", 0x7f1406de), ("string", "alert_reorder_changed", 0x7f1406e3),
              ("string", "alert_reorder_changed_title", 0x7f1406e4), ("string", "alert_delivery_minimum", 0x7f1406e9),
              ("string", "alert_delivery_minimum_title", 0x7f1406ea), ("string", "alert_cash_limit", 0x7f1406eb),
              ("string", "alert_cash_limit_title", 0x7f1406ec), ("string", "alert_checkout_failed", 0x7f1406ed),
              ("string", "alert_checkout_failed_title", 0x7f1406ee), ("string", "alert_store_closed", 0x7f1406ef),
              ("string", "alert_store_no_carryout", 0x7f1406f0), ("string", "alert_store_no_carryout_title", 0x7f1406f1),
              ("string", "alert_store_no_delivery", 0x7f1406f2), ("string", "alert_store_no_delivery_title", 0x7f1406f3),
              ("string", "alert_store_closed_now_title", 0x7f1406f4), ("string", "alert_call_the_store", 0x7f1406f9),
              ("string", "alert_change_order_type", 0x7f1406fd), ("string", "alert_online_ordering_unavailable_title", 0x7f140711),
              ("string", "alert_password_changed_title", 0x7f14071b), ("string", "alert_anonymous_cash_checkout", 0x7f140728),
              ("string", "alert_continue_as_guest", 0x7f140729), ("string", "alert_permission_required_title", 0x7f140739),
              ("string", "alert_go_to_settings", 0x7f14073a), ("string", "alert_phone_number_used_too_often", 0x7f140740),
              ("string", "alert_invalid_phone_number", 0x7f1407e9), ("string", "alert_tracker_feedback", 0x7f140808),
              ("string", "alert_ccpa_general_error", 0x7f14080a), ("string", "alert_hotspot_phone_number", 0x7f140817),
              ("string", "alert_cart_pricing_failed", 0x7f14084f), ("string", "alert_cart_pricing_failed_title", 0x7f140850),
              ("string", "alert_primary_card_help", 0x7f140852), ("string", "alert_primary_card_help_title", 0x7f140853),
              ("string", "alert_address_save_error", 0x7f140857), ("string", "alert_product_and_coupon_removed", 0x7f140859),
              ("string", "alert_product_and_coupon_removed_title", 0x7f14085a), ("string", "alert_product_removed", 0x7f140860),
              ("string", "alert_product_removed_title", 0x7f140861), ("string", "alert_rewards_activate_error", 0x7f140871),
              ("string", "alert_rewards_redemption_limit", 0x7f140885), ("string", "alert_remove_coupon", 0x7f14088b),
              ("string", "alert_remove_coupon_confirmation", 0x7f14088c), ("string", "alert_remove_item_confirmation", 0x7f14088e),
              ("string", "alert_remove_address_confirmation", 0x7f140890), ("string", "alert_repeated_password", 0x7f140891),
              ("string", "alert_retry", 0x7f14089f), ("string", "alert_rewards_opt_out_confirmation", 0x7f1408a9),
              ("string", "alert_missing_captcha", 0x7f1408af), ("string", "alert_save_to_profile_help", 0x7f1408b4),
              ("string", "alert_save_to_profile_help_title", 0x7f1408b5), ("string", "alert_server_connection_error", 0x7f1408d9),
              ("string", "alert_server_connection_timeout", 0x7f1408da), ("string", "alert_sign_in", 0x7f1408f3),
              ("string", "alert_coupon_added_continue", 0x7f140920), ("string", "alert_store_carside_unavailable", 0x7f140928),
              ("string", "alert_store_closed_for_carside", 0x7f14092a), ("string", "alert_store_closed_future_carryout", 0x7f14092b),
              ("string", "alert_store_closed_future_delivery", 0x7f14092c), ("string", "alert_store_phone_title", 0x7f140932),
              ("string", "alert_store_online_issue", 0x7f14093d), ("string", "alert_store_no_coupons", 0x7f140964),
              ("string", "alert_registration_email_used", 0x7f140965), ("string", "alert_too_many_dipping_cups", 0x7f140973),
              ("string", "alert_too_many_dipping_cups_title", 0x7f140974), ("string", "alert_too_many_items", 0x7f140975),
              ("string", "alert_too_many_sauces_sandwich_slice", 0x7f140976), ("string", "alert_too_many_toppings", 0x7f140977),
              ("string", "alert_too_many_toppings_pasta", 0x7f140978), ("string", "alert_too_many_toppings_sandwich", 0x7f140979),
              ("string", "alert_too_many_toppings_sandwich_slice", 0x7f14097a), ("string", "alert_too_many_sauces", 0x7f14097b),
              ("string", "alert_too_many_toppings_title", 0x7f14097c), ("string", "alert_too_many_toppings_whole", 0x7f14097d),
              ("string", "alert_tracker_unavailable", 0x7f140996), ("string", "alert_tracker_unavailable_title", 0x7f140997),
              ("string", "alert_sms_terms", 0x7f1409a7), ("string", "alert_sms_terms_title", 0x7f1409a8),
              ("string", "alert_try_again", 0x7f1409ca), ("string", "alert_rewards_apply_error", 0x7f1409cd),
              ("string", "alert_update_required_title", 0x7f1409d0), ("string", "alert_update_available_title", 0x7f1409d1),
              ("string", "alert_captcha_expired", 0x7f1409f1), ("string", "alert_voice_side_toppings_unsupported", 0x7f1409f8),
              ("string", "alert_wrong_password_title", 0x7f140a10), ("string", "alert_rewards_opt_out_yes", 0x7f140a17),
              ("string", "alert_address_duplicate", 0x7f140a18), ("string", "alert_change_email_used", 0x7f140a1c),
              ("string", "alert_your_store_closed", 0x7f140a21), ("string", "alert_your_store_closed_title", 0x7f140a22),  # utils.AlertHelper's alerts (the R sources name the rest)
              ("color", "dipping_cups_message_text", 0x7f0601bd), ("dimen", "dipping_cups_message_padding", 0x7f07006d),
              ("dimen", "st_jude_donation_header_margin_top", 0x7f070455),
              ("drawable", "dipping_cups_message_background", 0x7f0800f7), ("string", "sides_dipping_cup", 0x7f1404f1),
              ("string", "sides_dipping_cups", 0x7f1404f2), ("string", "sides_dipping_sauce", 0x7f1404f3),
              ("string", "sides_dipping_sauces", 0x7f1404f4), ("string", "upsell_bread_bites_message", 0x7f14066c),
              ("string", "upsell_bread_bites_title", 0x7f14066d), ("string", "upsell_bread_bites_accept", 0x7f14066e),
              ("string", "sides_none_included", 0x7f1406b6), ("string", "buffalo_sauce_drizzle_add", 0x7f1406bf),
              ("string", "buffalo_sauce_drizzle_remove", 0x7f1406c1), ("string", "sides_title_salad", 0x7f1408ce),
              ("string", "sides_title_pasta", 0x7f1408cf), ("string", "sides_included_dessert", 0x7f1408ef),
              ("string", "sides_included_on_request", 0x7f1408f0), ("string", "sides_included_salad", 0x7f1408f1),
              ("string", "sides_included_bread", 0x7f1408f2), ("string", "st_jude_donation_header", 0x7f140914),
              ("string", "upsell_cheese_message", 0x7f140b5a), ("string", "upsell_topping_message", 0x7f140b5b),
              ("string", "upsell_topping_accept", 0x7f140b5c), ("string", "upsell_cheese_accept", 0x7f140b5d),
              ("string", "upsell_topping_have", 0x7f140b5e), ("string", "upsell_topping_has", 0x7f140b5f),
              ("string", "upsell_cheese_title", 0x7f140b60), ("string", "upsell_topping_title", 0x7f140b61),  # product.builder's sides, St. Jude header and upsell dialog
              ("color", "loyalty_section_enabled_surface", 0x7f060095), ("color", "loyalty_section_disabled_foreground", 0x7f060096),
              ("color", "loyalty_section_disabled_surface", 0x7f0601b7), ("dimen", "loyalty_section_margin_top", 0x7f0700b8),
              ("string", "digital_wallet_loyalty_products_description", 0x7f1402dd),
              ("string", "digital_wallet_loyalty_products_title", 0x7f1402de), ("string", "loyalty_section_points", 0x7f14057b),
              ("string", "digital_wallet_pending_points", 0x7f140583), ("string", "loyalty_status_header", 0x7f140584),
              ("string", "loyalty_status_member_non_qualifying_description", 0x7f140585),
              ("string", "loyalty_status_member_non_qualifying_title", 0x7f140586),
              ("string", "loyalty_status_member_qualifying_description", 0x7f140587),
              ("string", "loyalty_status_non_member_non_qualifying_description", 0x7f140588),
              ("string", "loyalty_status_non_member_non_qualifying_title", 0x7f140589),
              ("string", "loyalty_status_non_member_qualifying_description", 0x7f14058a),
              ("string", "loyalty_status_non_member_qualifying_title", 0x7f14058b),
              ("string", "loyalty_products_view_rewards", 0x7f14081d),  # the rewards status message, the rewards widgets' footer and the wallet's rewards card
              ("string", "hotspot_info_title", 0x7f140283), ("string", "deliver_to_me_hotspot_title", 0x7f14029b),
              ("string", "deliver_to_me_title", 0x7f1402a3), ("string", "select_hotspot_title", 0x7f1408c9),
              ("string", "deliver_to_me_info_hidden", 0x7f140954), ("string", "deliver_to_me_info_shown", 0x7f140955),  # activities.HotspotActivity's titles, DeliverToMeLocatorFragment's info button states
              ("string", "permission_call_phone_message", 0x7f1406b1), ("drawable", "ic_notification", 0x7f080389),
              ("id", "message_text", 0x7f0b03a3)]  # the call-store permission text, NotificationUI's small icon, SingleTextBinding's text view
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
RES = os.path.join(ROOT, "src/main/res/values")


def r_sources():
    for d, _, files in os.walk(SRC):
        for f in files:
            if re.fullmatch(r"R(\$\w+)?(\.\d+)?\.java", f):
                yield os.path.join(d, f)


def read_values():
    """{type: {name: [values]}} from every R source."""
    out = collections.defaultdict(lambda: collections.defaultdict(list))
    for f in sorted(r_sources()):
        typ = None
        m = re.search(r"class R\$(\w+)", open(f).read())
        if m: typ = m.group(1)
        for line in open(f):
            c = re.search(r"static final class (\w+)", line)
            if c: typ = c.group(1); continue
            v = re.search(r"(?:static final|final static) int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if v and typ: out[typ][v.group(1)].append(int(v.group(2), 0))
    return out


def main():
    values = read_values()
    type_byte = {}
    for typ, names in values.items():
        bytes_ = collections.Counter((v >> 16) & 0xff for vs in names.values() for v in vs)
        type_byte[typ] = bytes_.most_common(1)[0][0]
    owner = {b: t for t, b in type_byte.items()}
    defined = set()
    rtxt = os.path.join(ROOT, "target/aapt/R.txt")
    if os.path.exists(rtxt):
        for line in open(rtxt):
            f = line.split()
            if len(f) >= 3: defined.add((f[1], f[2]))
    own = re.compile(r'<(string|color|dimen|integer|bool|plurals|drawable)\s+name="(\w+)"')
    for d, _, files in os.walk(os.path.join(ROOT, "src/main/res")):  # and what src/main/res declares since
        kind = os.path.basename(d).split("-")[0]
        for f in files:
            if kind != "values": defined.add((kind, f.split(".")[0]))
            elif f != "public.xml": defined.update(own.findall(open(os.path.join(d, f)).read()))
    pins, used = [], set()
    for typ in sorted(values):
        for name, vs in sorted(values[typ].items()):
            good = [v for v in vs if (v >> 16) & 0xff == type_byte[typ]]
            if not good:
                if owner.get((vs[0] >> 16) & 0xff, typ) == typ: continue
                good = [(vs[0] & 0xff00ffff) | (type_byte[typ] << 16)]
            v = good[0]
            if typ != "id" and (typ, name) not in defined: continue
            if typ == "style": continue  # R.txt spells a style's dots as underscores: its real name is not known here
            if typ == "attr": continue  # aapt1 numbers attrs as the first type (0x7f01) and rejects any other pin
            if v in used: continue
            used.add(v)
            pins.append((typ, name, v))
    pins += [(t, n, v) for t, n, v in EXTRA_PINS if (t, n) in defined and v not in used]
    with open(os.path.join(RES, "public.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by build/pin-resources.py -->\n<resources>\n")
        for typ, name, v in pins:
            f.write(f"  <public type=\"{typ}\" name=\"{name}\" id=\"0x{v:08x}\" />\n")
        f.write("</resources>\n")
    with open(os.path.join(RES, "ids.xml"), "w") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by build/pin-resources.py -->\n<resources>\n")
        for name in sorted(set(values["id"]) | {n for t, n, _ in EXTRA_PINS if t == "id"}):
            f.write(f"  <item type=\"id\" name=\"{name}\" />\n")
        f.write("</resources>\n")
    print(f"{len(pins)} pinned ({collections.Counter(t for t, _, _ in pins)})")


if __name__ == "__main__":
    main()
