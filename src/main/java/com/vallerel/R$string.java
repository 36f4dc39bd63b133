/*
 * Gives each string resource a named int constant that code passes to Android lookups such as
 * Context.getString or Resources.getString, which return the text for the current configuration.
 * Every field is a public static final int initialised with a literal, so each is a compile-time
 * constant: classes that use it fold the value in when they are built, and it can serve as a
 * switch case label. All 386 values share the upper bytes 0x7f14, and their low 16 bits run from
 * 0x0000 to 0x0181 with no gaps, one step per field in the order listed. No state is shared and no
 * call order applies; the class only holds these constants.
 */
package com.vallerel;

/**
 * Generated string resource ID class. This part declares the constant identifiers
 * for string resources, from _25 through cobb2_pizza_offer.
 */
public final class R$string {
    /**
     * _25 takes the first slot, entry 0x0000, so its ID is the shared prefix 0x7f140000 itself.
     * Any field's entry index is its zero-based position in this list, so subtracting 0x7f140000
     * from a logged ID gives the position of its name here.
     */
    public static final int _25 = 0x7f140000;
    /**
     * _item_added and _items_added are separate string IDs at entries 1 and 2, not one
     * quantity-aware resource. A string lookup on either returns fixed text, so code that chooses
     * between them must test the count itself.
     */
    public static final int _item_added = 0x7f140001;
    public static final int _items_added = 0x7f140002;
    /**
     * The aaa2_ entries (3 and 4) sort ahead of the aaa_ entries because the digit 2 orders before
     * the underscore. Names that belong together can therefore sit apart, so search by full name
     * rather than by nearby position.
     */
    public static final int aaa2_legal = 0x7f140003;
    public static final int aaa2_two_weeks = 0x7f140004;
    /**
     * The aaa_ run starts here at entry 5 (0x7f140005) and ends with aaa_we_emailed at entry 27
     * (0x7f14001b), 23 constants in all. Pairs such as aaa_order_cancelled and
     * aaa_order_cancelled_msg are distinct IDs, so a title and its message each need their own
     * lookup.
     */
    public static final int aaa_already_claimed = 0x7f140005;
    public static final int aaa_already_claimed_msg = 0x7f140006;
    public static final int aaa_congratulation = 0x7f140007;
    public static final int aaa_email_code = 0x7f140008;
    public static final int aaa_error_message = 0x7f140009;
    public static final int aaa_error_try_again = 0x7f14000a;
    public static final int aaa_get_code = 0x7f14000b;
    public static final int aaa_here_promo_code = 0x7f14000c;
    public static final int aaa_legal = 0x7f14000d;
    public static final int aaa_minimum_delivery = 0x7f14000e;
    public static final int aaa_next_week = 0x7f14000f;
    public static final int aaa_order_cancelled = 0x7f140010;
    public static final int aaa_order_cancelled_msg = 0x7f140011;
    public static final int aaa_order_expired = 0x7f140012;
    public static final int aaa_order_expired_msg = 0x7f140013;
    public static final int aaa_order_placed = 0x7f140014;
    public static final int aaa_pizza_offer = 0x7f140015;
    public static final int aaa_promo_code = 0x7f140016;
    public static final int aaa_thank_you = 0x7f140017;
    public static final int aaa_title = 0x7f140018;
    public static final int aaa_valid = 0x7f140019;
    public static final int aaa_valid_email = 0x7f14001a;
    public static final int aaa_we_emailed = 0x7f14001b;
    /**
     * ab_remove_confirmation_product_added sorts before every abc_ name because the underscore
     * after "ab" orders ahead of the letter c. Its ID is 0x7f14001c, entry 28.
     */
    public static final int ab_remove_confirmation_product_added = 0x7f14001c;
    /**
     * The abc_ block spans 27 constants, entries 29 to 55 (0x7f14001d to 0x7f140037). These names
     * keep the abc_ prefix exactly as given and resolve through the same string lookup as every
     * other field here.
     */
    public static final int abc_action_bar_home_description = 0x7f14001d;
    public static final int abc_action_bar_up_description = 0x7f14001e;
    public static final int abc_action_menu_overflow_description = 0x7f14001f;
    public static final int abc_action_mode_done = 0x7f140020;
    public static final int abc_activity_chooser_view_see_all = 0x7f140021;
    public static final int abc_activitychooserview_choose_application = 0x7f140022;
    public static final int abc_capital_off = 0x7f140023;
    public static final int abc_capital_on = 0x7f140024;
    /**
     * Nine shortcut-label IDs follow in a row, from alt through sym, at entries 37 to 45
     * (0x7f140025 to 0x7f14002d). Each is its own resource, with no shared base ID to offset from.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f140025;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f140026;
    public static final int abc_menu_delete_shortcut_label = 0x7f140027;
    public static final int abc_menu_enter_shortcut_label = 0x7f140028;
    public static final int abc_menu_function_shortcut_label = 0x7f140029;
    public static final int abc_menu_meta_shortcut_label = 0x7f14002a;
    public static final int abc_menu_shift_shortcut_label = 0x7f14002b;
    public static final int abc_menu_space_shortcut_label = 0x7f14002c;
    public static final int abc_menu_sym_shortcut_label = 0x7f14002d;
    /**
     * abc_prepend_shortcut_label sorts after every abc_menu_ name because "p" orders after "m".
     * This breaks up what might look like one shortcut group, so each label must be found by its
     * full name.
     */
    public static final int abc_prepend_shortcut_label = 0x7f14002e;
    public static final int abc_search_hint = 0x7f14002f;
    public static final int abc_searchview_description_clear = 0x7f140030;
    public static final int abc_searchview_description_query = 0x7f140031;
    public static final int abc_searchview_description_search = 0x7f140032;
    public static final int abc_searchview_description_submit = 0x7f140033;
    public static final int abc_searchview_description_voice = 0x7f140034;
    public static final int abc_shareactionprovider_share_with = 0x7f140035;
    public static final int abc_shareactionprovider_share_with_application = 0x7f140036;
    public static final int abc_toolbar_collapse_description = 0x7f140037;
    public static final int about_reviews_icon_content_description = 0x7f140038;
    /**
     * about_these_results_body (entry 57) and about_these_results_title (entry 58) are two
     * separate IDs, so a screen that shows both fetches each one. The body comes first only
     * because "b" orders before "t".
     */
    public static final int about_these_results_body = 0x7f140039;
    public static final int about_these_results_title = 0x7f14003a;
    /**
     * The accessibility_ group holds 11 IDs, entries 59 to 69 (0x7f14003b to 0x7f140045).
     * accessibility_checked and accessibility_not_checked are distinct, so code describing a
     * toggle must pick one ID per state.
     */
    public static final int accessibility_button_tag_quantity = 0x7f14003b;
    public static final int accessibility_button_tooltip = 0x7f14003c;
    public static final int accessibility_button_tooltip_short = 0x7f14003d;
    public static final int accessibility_checked = 0x7f14003e;
    public static final int accessibility_heading_tooltip = 0x7f14003f;
    public static final int accessibility_items_quantity_shoutout = 0x7f140040;
    public static final int accessibility_list_tooltip = 0x7f140041;
    public static final int accessibility_not_checked = 0x7f140042;
    public static final int accessibility_points = 0x7f140043;
    public static final int accessibility_preedit_tooltip = 0x7f140044;
    public static final int accessibility_selected = 0x7f140045;
    public static final int account_locked_msg = 0x7f140046;
    public static final int activate = 0x7f140047;
    public static final int activate_dominos_rewards_title = 0x7f140048;
    public static final int active_activity = 0x7f140049;
    public static final int activity_observer_warn_api_too_low = 0x7f14004a;
    /**
     * The add_ names run from add_address at entry 75 (0x7f14004b) to add_to_cart at entry 81
     * (0x7f14005a). The two add_ranch_dipping_cup variants differ only in their cent and dollar
     * suffixes and carry adjacent but independent values.
     */
    public static final int add_address = 0x7f14004b;
    public static final int add_card_info = 0x7f14004c;
    public static final int add_cc_primary_card_ic_description = 0x7f14004d;
    public static final int add_cc_save_to_profile_ic_description = 0x7f14004e;
    public static final int add_cc_security_code_ic_description = 0x7f14004f;
    public static final int add_loyalty_pizza_size = 0x7f140050;
    public static final int add_new_card_add = 0x7f140051;
    public static final int add_new_card_dashes = 0x7f140052;
    public static final int add_new_card_month_year = 0x7f140053;
    public static final int add_new_card_name = 0x7f140054;
    public static final int add_new_location = 0x7f140055;
    public static final int add_product_a11y = 0x7f140056;
    public static final int add_ranch_dipping_cup_cent = 0x7f140057;
    public static final int add_ranch_dipping_cup_dollar = 0x7f140058;
    public static final int add_sauces_for_dipping = 0x7f140059;
    public static final int add_to_cart = 0x7f14005a;
    public static final int additional_charge = 0x7f14005b;
    public static final int additional_charges_apply = 0x7f14005c;
    /**
     * address is entry 93 (0x7f14005d). Longer names that start with address_ follow it because a
     * shorter prefix orders before any extension of itself.
     */
    public static final int address = 0x7f14005d;
    public static final int address_delivery_title = 0x7f14005e;
    public static final int address_details_description = 0x7f14005f;
    public static final int address_hint = 0x7f140060;
    public static final int address_missing_street_number = 0x7f140061;
    public static final int address_primary_address = 0x7f140062;
    public static final int address_save_nickname_label = 0x7f140063;
    /**
     * Seven address_type_ IDs run consecutively from 0x7f140064 to 0x7f14006a. Their closeness
     * comes only from name order, so code should compare against the named constants rather than
     * compute one as another plus an offset.
     */
    public static final int address_type_apartment_name = 0x7f140064;
    public static final int address_type_business_name = 0x7f140065;
    /**
     * address_type_campusBase_name keeps its mixed-case spelling. Java identifiers are
     * case-sensitive, so any reference must match it exactly.
     */
    public static final int address_type_campusBase_name = 0x7f140066;
    public static final int address_type_dormitory_name = 0x7f140067;
    public static final int address_type_home_name = 0x7f140068;
    public static final int address_type_hotel_name = 0x7f140069;
    public static final int address_type_other_name = 0x7f14006a;
    public static final int address_type_title = 0x7f14006b;
    public static final int address_type_title_enter = 0x7f14006c;
    public static final int address_updated_message = 0x7f14006d;
    public static final int address_updated_title = 0x7f14006e;
    public static final int afterpay_service_name = 0x7f14006f;
    public static final int afterpay_service_name_description = 0x7f140070;
    public static final int afterpay_url_checkout_express = 0x7f140071;
    public static final int afterpay_url_widget = 0x7f140072;
    public static final int afterpay_url_widget_bootstrap = 0x7f140073;
    public static final int ak_hi_additional_charge = 0x7f140074;
    public static final int all_items_caps = 0x7f140075;
    public static final int allergen_warning = 0x7f140076;
    public static final int allow_caps = 0x7f140077;
    public static final int already_have_a_profile = 0x7f140078;
    /**
     * The trailing underscore is part of this identifier and must be kept in references. Its ID is
     * 0x7f140079, entry 121.
     */
    public static final int an_email_has_been_sent_to_you_follow_the_instructions_to_change_your_password_ = 0x7f140079;
    public static final int an_error_occurred = 0x7f14007a;
    public static final int androidx_compose_ui_autofill = 0x7f14007b;
    public static final int androidx_startup = 0x7f14007c;
    public static final int anonymous_card_order_history_label = 0x7f14007d;
    /**
     * app_name is entry 126 (0x7f14007e). Like every field here it is a plain int, so using it
     * where text is expected, for example in string concatenation, yields the number and not the
     * resource text.
     */
    public static final int app_name = 0x7f14007e;
    public static final int app_settings = 0x7f14007f;
    public static final int app_unavailable = 0x7f140080;
    public static final int appbar_scrolling_view_behavior = 0x7f140081;
    public static final int applied_gift_card_text = 0x7f140082;
    public static final int apply_gift_card_text = 0x7f140083;
    public static final int asap = 0x7f140084;
    public static final int asap_short = 0x7f140085;
    /**
     * asterisk (entry 134) and asteristcs (entry 135) are two distinct identifiers, and only the
     * exact spelling resolves. asterisk sorts first because "k" orders before "t".
     */
    public static final int asterisk = 0x7f140086;
    public static final int asteristcs = 0x7f140087;
    /**
     * attention, attention_caps and attention_lower are three separate IDs, entries 136 to 138, so
     * each casing is its own resource.
     */
    public static final int attention = 0x7f140088;
    public static final int attention_caps = 0x7f140089;
    public static final int attention_lower = 0x7f14008a;
    public static final int autocomplete_error_loading_results_message = 0x7f14008b;
    public static final int autocomplete_no_matching_results_for_query = 0x7f14008c;
    public static final int autocomplete_search_hint = 0x7f14008d;
    public static final int autofill = 0x7f14008e;
    public static final int available = 0x7f14008f;
    public static final int available_products = 0x7f140090;
    public static final int awareness_redeem_item_button = 0x7f140091;
    public static final int back = 0x7f140092;
    public static final int back_to_dominos_tracker = 0x7f140093;
    public static final int badges_placeholder = 0x7f140094;
    public static final int balance_due = 0x7f140095;
    public static final int base_points = 0x7f140096;
    /**
     * The bonus_challenge_ group covers 10 IDs, entries 151 to 160 (0x7f140097 to 0x7f1400a0). Its
     * description, title and text variants are each looked up on their own.
     */
    public static final int bonus_challenge_close_order = 0x7f140097;
    public static final int bonus_challenge_default_points = 0x7f140098;
    public static final int bonus_challenge_first_order_to_advance = 0x7f140099;
    public static final int bonus_challenge_one_order_pill_default_text = 0x7f14009a;
    public static final int bonus_challenge_press_start_button_title = 0x7f14009b;
    public static final int bonus_challenge_press_start_description = 0x7f14009c;
    public static final int bonus_challenge_press_start_order_title = 0x7f14009d;
    public static final int bonus_challenge_winner_description = 0x7f14009e;
    public static final int bonus_challenge_winner_text = 0x7f14009f;
    public static final int bonus_challenge_winner_title = 0x7f1400a0;
    public static final int bonus_points = 0x7f1400a1;
    /**
     * bottom_sheet_behavior, at entry 162, sits ahead of the five bottomsheet_ entries that follow
     * (163 to 167). The underscore after "bottom" orders before the letter s, so the two spellings
     * are neither interchangeable nor grouped together.
     */
    public static final int bottom_sheet_behavior = 0x7f1400a2;
    public static final int bottomsheet_action_collapse = 0x7f1400a3;
    public static final int bottomsheet_action_expand = 0x7f1400a4;
    public static final int bottomsheet_action_expand_halfway = 0x7f1400a5;
    public static final int bottomsheet_drag_handle_clicked = 0x7f1400a6;
    public static final int bottomsheet_drag_handle_content_description = 0x7f1400a7;
    public static final int braintree_tip_msg = 0x7f1400a8;
    public static final int bread_bowl_unavailable = 0x7f1400a9;
    public static final int bread_bowl_unavailable_message = 0x7f1400aa;
    public static final int bread_dips_title = 0x7f1400ab;
    public static final int bread_twists_combo = 0x7f1400ac;
    public static final int breadbowl_upcharge = 0x7f1400ad;
    /**
     * The three btn_ IDs sit at entries 174 to 176, and they sort after breadbowl_upcharge because
     * "t" orders after "r".
     */
    public static final int btn_clear = 0x7f1400ae;
    public static final int btn_send = 0x7f1400af;
    public static final int btn_submit = 0x7f1400b0;
    /**
     * The four build_your_own_pizza variants (entries 177 to 180) share one stem with different
     * suffixes. The bare name sorts first because a prefix orders before its extensions.
     */
    public static final int build_your_own_pizza = 0x7f1400b1;
    public static final int build_your_own_pizza_camel_case = 0x7f1400b2;
    public static final int build_your_own_pizza_category_title = 0x7f1400b3;
    public static final int build_your_own_pizza_two_lines = 0x7f1400b4;
    public static final int bulk_dispatch_error_object_initialize = 0x7f1400b5;
    public static final int bulk_dispatch_info_compression_length = 0x7f1400b6;
    public static final int bulk_dispatch_info_compression_ratio = 0x7f1400b7;
    public static final int bulk_dispatch_warning_known_keys_missing = 0x7f1400b8;
    public static final int bullet = 0x7f1400b9;
    /**
     * The by_pass_store_locator_ab_ names form 11 consecutive IDs, from 0x7f1400ba to 0x7f1400c4
     * (entries 186 to 196).
     */
    public static final int by_pass_store_locator_ab_carryout = 0x7f1400ba;
    public static final int by_pass_store_locator_ab_carryout_from_this_store = 0x7f1400bb;
    public static final int by_pass_store_locator_ab_carryout_window = 0x7f1400bc;
    public static final int by_pass_store_locator_ab_carside = 0x7f1400bd;
    public static final int by_pass_store_locator_ab_confirmation_dialog_change = 0x7f1400be;
    public static final int by_pass_store_locator_ab_confirmation_dialog_confirm = 0x7f1400bf;
    public static final int by_pass_store_locator_ab_confirmation_dialog_confirm_timing_asap = 0x7f1400c0;
    public static final int by_pass_store_locator_ab_deliver_to = 0x7f1400c1;
    public static final int by_pass_store_locator_ab_deliver_to_this_store = 0x7f1400c2;
    public static final int by_pass_store_locator_ab_delivery = 0x7f1400c3;
    public static final int by_pass_store_locator_ab_drive_thru = 0x7f1400c4;
    public static final int call_driver = 0x7f1400c5;
    /**
     * The call_notification_ group holds seven IDs, entries 198 to 204 (0x7f1400c6 to 0x7f1400cc).
     */
    public static final int call_notification_answer_action = 0x7f1400c6;
    public static final int call_notification_answer_video_action = 0x7f1400c7;
    public static final int call_notification_decline_action = 0x7f1400c8;
    public static final int call_notification_hang_up_action = 0x7f1400c9;
    public static final int call_notification_incoming_text = 0x7f1400ca;
    public static final int call_notification_ongoing_text = 0x7f1400cb;
    public static final int call_notification_screening_text = 0x7f1400cc;
    public static final int call_store = 0x7f1400cd;
    public static final int call_store_link_text = 0x7f1400ce;
    public static final int camera_scanning = 0x7f1400cf;
    public static final int camera_scanning_debug = 0x7f1400d0;
    public static final int campaign_only_coupon_unavailable_for_customer_error = 0x7f1400d1;
    /**
     * cancel, cancel_caps, cancel_caps_underline and cancel_link are four independent IDs at
     * entries 210 to 213, so each variant needs its own lookup.
     */
    public static final int cancel = 0x7f1400d2;
    public static final int cancel_caps = 0x7f1400d3;
    public static final int cancel_caps_underline = 0x7f1400d4;
    public static final int cancel_link = 0x7f1400d5;
    public static final int cap_a11_button_label = 0x7f1400d6;
    public static final int cap_continue_button_text = 0x7f1400d7;
    public static final int cap_version = 0x7f1400d8;
    /**
     * The card_ group has 23 constants, entries 217 to 239 (0x7f1400d9 to 0x7f1400ef). The
     * required-field IDs, card_month_required and card_year_required, sit apart from
     * card_number_is_required because of name order alone.
     */
    public static final int card_add_new_card = 0x7f1400d9;
    public static final int card_billing_zip_string = 0x7f1400da;
    public static final int card_delete_card = 0x7f1400db;
    public static final int card_deleted = 0x7f1400dc;
    public static final int card_ending_in = 0x7f1400dd;
    public static final int card_expired_on = 0x7f1400de;
    public static final int card_expired_on_red = 0x7f1400df;
    public static final int card_expiring_on = 0x7f1400e0;
    public static final int card_month_required = 0x7f1400e1;
    public static final int card_month_string = 0x7f1400e2;
    public static final int card_nick_name_string = 0x7f1400e3;
    public static final int card_nickname_hint = 0x7f1400e4;
    public static final int card_number_astrix = 0x7f1400e5;
    public static final int card_number_hint = 0x7f1400e6;
    public static final int card_number_is_required = 0x7f1400e7;
    public static final int card_number_string = 0x7f1400e8;
    public static final int card_on_file_limit_exceeded_message = 0x7f1400e9;
    public static final int card_on_file_limit_exceeded_title = 0x7f1400ea;
    public static final int card_primary_card = 0x7f1400eb;
    public static final int card_primary_card_tag = 0x7f1400ec;
    public static final int card_remove_saved_payment = 0x7f1400ed;
    public static final int card_saved = 0x7f1400ee;
    public static final int card_year_required = 0x7f1400ef;
    /**
     * The carryout_ group begins here at entry 240 (0x7f1400f0) and holds 17 IDs, ending at
     * carryout_tips_tile_terms.
     */
    public static final int carryout_caps = 0x7f1400f0;
    public static final int carryout_from = 0x7f1400f1;
    public static final int carryout_hours = 0x7f1400f2;
    public static final int carryout_label = 0x7f1400f3;
    public static final int carryout_lobby_closed_payment = 0x7f1400f4;
    public static final int carryout_lobby_msg = 0x7f1400f5;
    public static final int carryout_lobby_open_payment = 0x7f1400f6;
    public static final int carryout_store_closed_message = 0x7f1400f7;
    public static final int carryout_tip_info_body = 0x7f1400f8;
    public static final int carryout_tip_info_dialog = 0x7f1400f9;
    public static final int carryout_tip_message_title = 0x7f1400fa;
    public static final int carryout_tip_upsell_title = 0x7f1400fb;
    public static final int carryout_tips_dialog_email = 0x7f1400fc;
    public static final int carryout_tips_home_banner_description = 0x7f1400fd;
    public static final int carryout_tips_tile_description = 0x7f1400fe;
    public static final int carryout_tips_tile_email = 0x7f1400ff;
    /**
     * carryout_tips_tile_terms is the first ID past 0xff, at entry 256, which is 0x0100. The carry
     * stays inside the low 16 bits and leaves the 0x7f14 prefix untouched; that field holds
     * entries up to 65535.
     */
    public static final int carryout_tips_tile_terms = 0x7f140100;
    public static final int carside_delivery = 0x7f140101;
    /**
     * The cart_ group spans 11 IDs, from 0x7f140102 to 0x7f14010c (entries 258 to 268).
     */
    public static final int cart_coupons_button_description = 0x7f140102;
    public static final int cart_digital_wallet_button_description = 0x7f140103;
    public static final int cart_digital_wallet_new_order_dialog_button_message = 0x7f140104;
    public static final int cart_digital_wallet_new_order_dialog_message = 0x7f140105;
    public static final int cart_digital_wallet_new_order_dialog_title = 0x7f140106;
    public static final int cart_empty_add_item_msg = 0x7f140107;
    public static final int cart_menu_button_description = 0x7f140108;
    public static final int cart_order_timing_message = 0x7f140109;
    public static final int cart_order_timing_message_estimated_time = 0x7f14010a;
    public static final int cart_order_timing_now = 0x7f14010b;
    public static final int cart_shopping_cart_icon_description = 0x7f14010c;
    public static final int cash = 0x7f14010d;
    public static final int cash_app_coupon_alert = 0x7f14010e;
    public static final int cashapp_ab_test_bt_content_desc = 0x7f14010f;
    public static final int cashapp_ab_test_pay_now = 0x7f140110;
    public static final int cashapp_ab_test_pay_now_img_content_desc = 0x7f140111;
    public static final int cashapp_checkout_error = 0x7f140112;
    public static final int cashapp_declined = 0x7f140113;
    public static final int cashapp_gift_card_use_msg = 0x7f140114;
    public static final int cashapp_init_error = 0x7f140115;
    public static final int category_sides = 0x7f140116;
    /**
     * The ccpa_ group is 30 consecutive IDs, entries 279 to 308 (0x7f140117 to 0x7f140134).
     * Paragraph and message pieces are stored as separate strings, so a page built from them makes
     * one lookup per piece.
     */
    public static final int ccpa_above_email_field_text = 0x7f140117;
    public static final int ccpa_above_email_text = 0x7f140118;
    public static final int ccpa_below_btn_first_paragraph = 0x7f140119;
    public static final int ccpa_below_btn_last_paragraph = 0x7f14011a;
    public static final int ccpa_below_btn_second_paragraph = 0x7f14011b;
    public static final int ccpa_below_email_text = 0x7f14011c;
    public static final int ccpa_checkbox_text = 0x7f14011d;
    public static final int ccpa_confirm_email_address_hint = 0x7f14011e;
    public static final int ccpa_confirm_first_paragraph = 0x7f14011f;
    public static final int ccpa_confirm_second_paragraph = 0x7f140120;
    public static final int ccpa_confirm_third_paragraph = 0x7f140121;
    public static final int ccpa_email_address_hint = 0x7f140122;
    public static final int ccpa_email_mismatch = 0x7f140123;
    public static final int ccpa_fail_message = 0x7f140124;
    public static final int ccpa_feature_title = 0x7f140125;
    public static final int ccpa_fine_print = 0x7f140126;
    public static final int ccpa_informational_text = 0x7f140127;
    public static final int ccpa_invalid_verification_code = 0x7f140128;
    public static final int ccpa_proceed_prompt = 0x7f140129;
    public static final int ccpa_request_failed_title = 0x7f14012a;
    public static final int ccpa_response_400_limit_message = 0x7f14012b;
    public static final int ccpa_response_400s_message = 0x7f14012c;
    public static final int ccpa_response_401_message = 0x7f14012d;
    public static final int ccpa_response_500_message = 0x7f14012e;
    public static final int ccpa_response_error_title = 0x7f14012f;
    public static final int ccpa_sub_first_paragraph = 0x7f140130;
    public static final int ccpa_submit_code = 0x7f140131;
    public static final int ccpa_submit_request = 0x7f140132;
    public static final int ccpa_text_above_bullets = 0x7f140133;
    public static final int ccpa_unauthorized_request = 0x7f140134;
    public static final int ccs_combo_1_ev_connector_type = 0x7f140135;
    public static final int ccs_combo_2_ev_connector_type = 0x7f140136;
    /**
     * The cd_ group holds seven IDs, entries 311 to 317. cd_caret_collapsed and cd_caret_expanded
     * give one ID per caret state.
     */
    public static final int cd_caret_collapsed = 0x7f140137;
    public static final int cd_caret_expanded = 0x7f140138;
    public static final int cd_close_btn = 0x7f140139;
    public static final int cd_decrease_product_qty_btn = 0x7f14013a;
    public static final int cd_increase_product_qty_btn = 0x7f14013b;
    public static final int cd_product_image = 0x7f14013c;
    public static final int cd_splash_screen = 0x7f14013d;
    public static final int cdn = 0x7f14013e;
    public static final int chademo_ev_connector_type = 0x7f14013f;
    public static final int change_gift_card_amount = 0x7f140140;
    public static final int change_order_timing = 0x7f140141;
    public static final int change_password = 0x7f140142;
    /**
     * character_counter_content_description and character_counter_overflowed_content_description
     * are separate IDs at entries 323 and 324, so normal and overflowed counts each use their own
     * text.
     */
    public static final int character_counter_content_description = 0x7f140143;
    public static final int character_counter_overflowed_content_description = 0x7f140144;
    public static final int character_counter_pattern = 0x7f140145;
    /**
     * characters_left_plural and characters_left_singular are two plain string IDs at entries 326
     * and 327, not one quantity resource. Code that shows them must pick between them from the
     * count itself.
     */
    public static final int characters_left_plural = 0x7f140146;
    public static final int characters_left_singular = 0x7f140147;
    public static final int check_password = 0x7f140148;
    /**
     * The checkout_ group holds 33 IDs, entries 329 to 361 (0x7f140149 to 0x7f140169). Names with
     * and without the _ytwt_ab suffix, such as checkout_tips_label_main and
     * checkout_tips_label_main_ytwt_ab, are distinct constants with their own values.
     */
    public static final int checkout_cash_tips_hint_ytwt_ab = 0x7f140149;
    public static final int checkout_delivery_instruction = 0x7f14014a;
    public static final int checkout_delivery_instruction_optional = 0x7f14014b;
    public static final int checkout_description = 0x7f14014c;
    public static final int checkout_footer = 0x7f14014d;
    public static final int checkout_form_activity = 0x7f14014e;
    public static final int checkout_form_cash_delivery = 0x7f14014f;
    public static final int checkout_form_email = 0x7f140150;
    /**
     * The checkout_form_ field labels at entries 337 to 341 come in name order, not on-screen
     * order.
     */
    public static final int checkout_form_first_name = 0x7f140151;
    public static final int checkout_form_last_name = 0x7f140152;
    public static final int checkout_form_pay_at_store = 0x7f140153;
    public static final int checkout_form_phone_number = 0x7f140154;
    public static final int checkout_form_place_order = 0x7f140155;
    public static final int checkout_form_title = 0x7f140156;
    public static final int checkout_gift_card_tips_balance = 0x7f140157;
    public static final int checkout_gift_card_tips_error = 0x7f140158;
    public static final int checkout_gift_card_tips_label_main = 0x7f140159;
    public static final int checkout_gift_card_tips_order_info = 0x7f14015a;
    public static final int checkout_gift_card_tips_remaining_balance = 0x7f14015b;
    public static final int checkout_label = 0x7f14015c;
    public static final int checkout_order_carryout_message = 0x7f14015d;
    public static final int checkout_order_delivery_message = 0x7f14015e;
    public static final int checkout_order_future_message = 0x7f14015f;
    public static final int checkout_order_min_description = 0x7f140160;
    public static final int checkout_order_min_footer = 0x7f140161;
    public static final int checkout_order_min_header = 0x7f140162;
    public static final int checkout_order_total = 0x7f140163;
    public static final int checkout_terms_and_conditions_text = 0x7f140164;
    public static final int checkout_tips_label_hint = 0x7f140165;
    public static final int checkout_tips_label_hint_ytwt_ab = 0x7f140166;
    public static final int checkout_tips_label_main = 0x7f140167;
    public static final int checkout_tips_label_main_ytwt_ab = 0x7f140168;
    public static final int checkout_wait_minutes = 0x7f140169;
    /**
     * cheese, cheese_upsell_title and cheese_upsell_yes are three IDs at entries 362 to 364.
     */
    public static final int cheese = 0x7f14016a;
    public static final int cheese_upsell_title = 0x7f14016b;
    public static final int cheese_upsell_yes = 0x7f14016c;
    public static final int choose_a_dominos_hotspot = 0x7f14016d;
    public static final int choose_saved_location = 0x7f14016e;
    public static final int choose_this_hotspot = 0x7f14016f;
    public static final int cinnamon_bread_twist = 0x7f140170;
    public static final int city = 0x7f140171;
    /**
     * claim_points_now and claim_points_now_upper_case are separate IDs at entries 370 and 371, so
     * each casing must be looked up by its own name.
     */
    public static final int claim_points_now = 0x7f140172;
    public static final int claim_points_now_upper_case = 0x7f140173;
    public static final int claim_rewards = 0x7f140174;
    public static final int claim_rewards_description = 0x7f140175;
    public static final int claim_rewards_info = 0x7f140176;
    public static final int clear_text_end_icon_content_description = 0x7f140177;
    public static final int clearpay_service_name = 0x7f140178;
    public static final int clearpay_service_name_description = 0x7f140179;
    /**
     * The five close IDs run from 0x7f14017a to 0x7f14017e (entries 378 to 382). The bare close
     * sorts first, as a prefix orders before its extensions.
     */
    public static final int close = 0x7f14017a;
    public static final int close_app = 0x7f14017b;
    public static final int close_description = 0x7f14017c;
    public static final int close_drawer = 0x7f14017d;
    public static final int close_sheet = 0x7f14017e;
    /**
     * The cobb2_ names reuse the suffixes legal, next_week and pizza_offer found among the aaa_
     * names, but they are separate IDs from 0x7f14017f to 0x7f140181. cobb2_pizza_offer, at entry
     * 385, ends the list, for 386 constants counted from 0.
     */
    public static final int cobb2_legal = 0x7f14017f;
    public static final int cobb2_next_week = 0x7f140180;
    public static final int cobb2_pizza_offer = 0x7f140181;
}
