/*
 * Holds 586 named int constants, one per layout entry, and nothing else. There are no methods, no
 * instance state and no required order of calls, so any code can read a value at any time. Names
 * appear in strictly ascending character-code order, and values rise with them as a gap-free run
 * from 0x7f0e0000 to 0x7f0e0249. Each value therefore equals 0x7f0e0000 plus the entry's
 * zero-based position. Names that share a prefix fill one contiguous range, and the comments below
 * give those ranges as decimal offsets from the base.
 */
package com.vallerel;

/**
 * Final, with only a private constructor, so it cannot be subclassed and acts purely as a holder
 * for static constants. The dollar sign is an ordinary Java identifier character, so source code
 * names the class exactly as R$layout within package com.vallerel.
 */
public final class R$layout {
  /**
   * Offset 0, so the value is the base itself, 2131623936 in decimal. Subtracting that decimal
   * base from a logged value gives the entry's position: 2131624521 minus 2131623936 is 585, the
   * last entry, and 2131623963 minus the base is 27, abc_tooltip.
   */
  public static final int abc_action_bar_title_item = 0x7f0e0000;

  /**
   * Every initializer here is a constant expression on a static final int. The Java compiler
   * therefore copies the number, here 0x7f0e0001, into each class that reads it, and the constant
   * may serve as a switch case label. Changing a value in this class has no effect on callers
   * compiled earlier until they are rebuilt.
   */
  public static final int abc_action_bar_up_container = 0x7f0e0001;

  public static final int abc_action_menu_item_layout = 0x7f0e0002;

  public static final int abc_action_menu_layout = 0x7f0e0003;

  public static final int abc_action_mode_bar = 0x7f0e0004;

  public static final int abc_action_mode_close_item_material = 0x7f0e0005;

  public static final int abc_activity_chooser_view = 0x7f0e0006;

  public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;

  public static final int abc_alert_dialog_material = 0x7f0e0009;

  public static final int abc_alert_dialog_title_material = 0x7f0e000a;

  public static final int abc_cascading_menu_item_layout = 0x7f0e000b;

  public static final int abc_dialog_title_material = 0x7f0e000c;

  public static final int abc_expanded_menu_layout = 0x7f0e000d;

  public static final int abc_list_menu_item_checkbox = 0x7f0e000e;

  public static final int abc_list_menu_item_icon = 0x7f0e000f;

  public static final int abc_list_menu_item_layout = 0x7f0e0010;

  public static final int abc_list_menu_item_radio = 0x7f0e0011;

  public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;

  public static final int abc_popup_menu_item_layout = 0x7f0e0013;

  public static final int abc_screen_content_include = 0x7f0e0014;

  /**
   * Where one name is a prefix of another, the shorter one sorts first. So abc_screen_simple takes
   * offset 21 and abc_screen_simple_overlay_action_mode takes offset 22; the same rule orders
   * every base-plus-suffix pair in the class.
   */
  public static final int abc_screen_simple = 0x7f0e0015;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;

  public static final int abc_screen_toolbar = 0x7f0e0017;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;

  public static final int abc_search_view = 0x7f0e0019;

  /**
   * Offset 26. Similar-looking names in other prefix groups hold different values, such as
   * select_dialog_item_material at offset 392 and mtrl_alert_select_dialog_item at 304. No value
   * in the run is assigned twice, so a caller must use the exact name it needs.
   */
  public static final int abc_select_dialog_material = 0x7f0e001a;

  /**
   * Last of the 28 abc_ entries, offsets 0 through 27 (0x1b). about_tab_feature comes next because
   * at the third character c (0x63) sorts below o (0x6F). That keeps the abc_ block unbroken ahead
   * of the about_tab_ pair at 28 and 29.
   */
  public static final int abc_tooltip = 0x7f0e001b;

  public static final int about_tab_feature = 0x7f0e001c;

  public static final int about_tab_section_title = 0x7f0e001d;

  /**
   * Its third letter is i (0x69), which sorts below the t (0x74) of activity_. So this entry takes
   * offset 30, ahead of the whole activity_ block rather than inside it, and a search or range
   * check on the activity_ prefix does not include it.
   */
  public static final int acitivity_initial_launch = 0x7f0e001e;

  /**
   * Opens the 31 activity_ entries, offsets 31 (0x1f) through 61 (0x3d); 61 - 31 + 1 = 31, so the
   * block has no gaps.
   */
  public static final int activity_address_type = 0x7f0e001f;

  public static final int activity_base = 0x7f0e0020;

  /**
   * Offset 33. fragment_cart_main has the same suffix but sits at offset 168, 135 positions later.
   * Sorting is by the full name, so the prefix decides placement first, and matching suffixes
   * imply nothing about nearby values.
   */
  public static final int activity_cart_main = 0x7f0e0021;

  public static final int activity_ccpa_opt_out = 0x7f0e0022;

  public static final int activity_checkout = 0x7f0e0023;

  public static final int activity_coupon_wizard = 0x7f0e0024;

  /**
   * activity_coupon_wizard (36) precedes activity_coupons (37) because underscore, 0x5F, is below
   * every lowercase letter. Any name that continues with _ therefore lands before one that
   * continues with a letter at the same spot.
   */
  public static final int activity_coupons = 0x7f0e0025;

  public static final int activity_delayed_create_account = 0x7f0e0026;

  public static final int activity_delivery = 0x7f0e0027;

  public static final int activity_digital_wallet = 0x7f0e0028;

  public static final int activity_express_web_checkout = 0x7f0e0029;

  public static final int activity_historical_list = 0x7f0e002a;

  public static final int activity_home_coupon_flow = 0x7f0e002b;

  public static final int activity_map = 0x7f0e002c;

  public static final int activity_menu = 0x7f0e002d;

  public static final int activity_menu_list = 0x7f0e002e;

  public static final int activity_new_home = 0x7f0e002f;

  public static final int activity_order_settings = 0x7f0e0030;

  public static final int activity_order_timing = 0x7f0e0031;

  public static final int activity_paypal_payment = 0x7f0e0032;

  public static final int activity_phone_tracker = 0x7f0e0033;

  public static final int activity_preference = 0x7f0e0034;

  public static final int activity_product_builder = 0x7f0e0035;

  public static final int activity_root_menu = 0x7f0e0036;

  public static final int activity_saved_address = 0x7f0e0037;

  public static final int activity_settings = 0x7f0e0038;

  public static final int activity_store_list = 0x7f0e0039;

  public static final int activity_store_profile = 0x7f0e003a;

  public static final int activity_tracker = 0x7f0e003b;

  public static final int activity_web = 0x7f0e003c;

  public static final int activity_web_checkout = 0x7f0e003d;

  /**
   * First entry after the activity_ block, at offset 62. add_credit_card_activity precedes
   * address_view (63) because at the fourth character _ sorts below r.
   */
  public static final int add_credit_card_activity = 0x7f0e003e;

  public static final int address_view = 0x7f0e003f;

  /**
   * The three amu_ entries fill offsets 64 to 66, and the six autocomplete_ entries follow at 67
   * to 72 (0x43 to 0x48). Nothing falls between them, since m sorts below u at the second
   * character.
   */
  public static final int amu_info_window = 0x7f0e0040;

  public static final int amu_text_bubble = 0x7f0e0041;

  public static final int amu_webview = 0x7f0e0042;

  public static final int autocomplete_activity = 0x7f0e0043;

  public static final int autocomplete_fullscreen = 0x7f0e0044;

  public static final int autocomplete_google_maps_attribution = 0x7f0e0045;

  public static final int autocomplete_no_matching_results = 0x7f0e0046;

  public static final int autocomplete_prediction_item = 0x7f0e0047;

  public static final int autocomplete_search_bar = 0x7f0e0048;

  public static final int browser_actions_context_menu_page = 0x7f0e0049;

  public static final int browser_actions_context_menu_row = 0x7f0e004a;

  /**
   * Offset 75 (0x4b). The cart_ pair at 75 and 76 sits between the browser_actions_ pair (73, 74)
   * and center_spiner (77), each placed by its first differing character.
   */
  public static final int cart_empty_layout = 0x7f0e004b;

  public static final int cart_fork_view = 0x7f0e004c;

  public static final int center_spiner = 0x7f0e004d;

  public static final int checkout_content_container = 0x7f0e004e;

  public static final int checkout_header_layout = 0x7f0e004f;

  public static final int cma_dialog = 0x7f0e0050;

  public static final int consumer_alert = 0x7f0e0051;

  public static final int coupon_choice_view = 0x7f0e0052;

  public static final int coupon_line_view = 0x7f0e0053;

  public static final int coupon_special_message = 0x7f0e0054;

  public static final int custom_dialog = 0x7f0e0055;

  /**
   * Opens the 15 design_ entries, offsets 86 (0x56) through 100 (0x64). Inside them,
   * design_layout_snackbar (88) precedes design_layout_snackbar_include (89). The four
   * design_navigation_item names at 93 to 96 precede design_navigation_menu at 97 because i sorts
   * below m.
   */
  public static final int design_bottom_navigation_item = 0x7f0e0056;

  public static final int design_bottom_sheet_dialog = 0x7f0e0057;

  public static final int design_layout_snackbar = 0x7f0e0058;

  public static final int design_layout_snackbar_include = 0x7f0e0059;

  public static final int design_layout_tab_icon = 0x7f0e005a;

  public static final int design_layout_tab_text = 0x7f0e005b;

  public static final int design_menu_item_action_area = 0x7f0e005c;

  public static final int design_navigation_item = 0x7f0e005d;

  public static final int design_navigation_item_header = 0x7f0e005e;

  public static final int design_navigation_item_separator = 0x7f0e005f;

  public static final int design_navigation_item_subheader = 0x7f0e0060;

  public static final int design_navigation_menu = 0x7f0e0061;

  public static final int design_navigation_menu_item = 0x7f0e0062;

  public static final int design_text_input_end_icon = 0x7f0e0063;

  public static final int design_text_input_start_icon = 0x7f0e0064;

  /**
   * Opens the 40 dialog_ entries, 0x65 (101) through 0x8c (140). Because the block is contiguous,
   * a value v belongs to it exactly when 0x7f0e0065 <= v <= 0x7f0e008c. Adding or removing a
   * dialog_ name while keeping the gap-free pattern would shift the upper bound and every later
   * value.
   */
  public static final int dialog_aaa_claim = 0x7f0e0065;

  public static final int dialog_aaa_error = 0x7f0e0066;

  public static final int dialog_aaa_flow = 0x7f0e0067;

  public static final int dialog_app_picker = 0x7f0e0068;

  public static final int dialog_away_alert_ppd = 0x7f0e0069;

  public static final int dialog_bypass_locator_confirmation = 0x7f0e006a;

  public static final int dialog_carryout_tip_info = 0x7f0e006b;

  public static final int dialog_carryout_tips = 0x7f0e006c;

  public static final int dialog_cheese_upsell = 0x7f0e006d;

  public static final int dialog_coke_upsell = 0x7f0e006e;

  /**
   * dialog_dcd_2_mg_details (111) and dialog_dcd_2_mg_puw_confirmation (112) both precede
   * dialog_delete_account (113). After the shared d, c sorts below e, and the digit later in the
   * name plays no part in that comparison.
   */
  public static final int dialog_dcd_2_mg_details = 0x7f0e006f;

  public static final int dialog_dcd_2_mg_puw_confirmation = 0x7f0e0070;

  public static final int dialog_delete_account = 0x7f0e0071;

  public static final int dialog_driver_profile = 0x7f0e0072;

  public static final int dialog_driver_safety = 0x7f0e0073;

  public static final int dialog_dtm_signal = 0x7f0e0074;

  public static final int dialog_dynamic = 0x7f0e0075;

  /**
   * The bare dialog_emergency_pizza (118) comes before its two extensions: _activate_loyalty
   * (119), then _loyalty (120), ordered by a before l.
   */
  public static final int dialog_emergency_pizza = 0x7f0e0076;

  public static final int dialog_emergency_pizza_activate_loyalty = 0x7f0e0077;

  public static final int dialog_emergency_pizza_loyalty = 0x7f0e0078;

  public static final int dialog_hotspot_terms = 0x7f0e0079;

  public static final int dialog_integration_validator = 0x7f0e007a;

  public static final int dialog_limited_pinpoint_delivery = 0x7f0e007b;

  public static final int dialog_linking_validator = 0x7f0e007c;

  public static final int dialog_location_permission = 0x7f0e007d;

  public static final int dialog_loyalty_auto_enrolled = 0x7f0e007e;

  public static final int dialog_loyalty_create_profile_tracker = 0x7f0e007f;

  public static final int dialog_loyalty_credit_card = 0x7f0e0080;

  public static final int dialog_mask_info = 0x7f0e0081;

  public static final int dialog_no_cheese_sauce = 0x7f0e0082;

  public static final int dialog_notifications_permissions = 0x7f0e0083;

  public static final int dialog_order_progress = 0x7f0e0084;

  public static final int dialog_pie_pass = 0x7f0e0085;

  public static final int dialog_pie_pass_confirmation = 0x7f0e0086;

  public static final int dialog_pie_pass_pickup_confirmation = 0x7f0e0087;

  public static final int dialog_ranch_upsell = 0x7f0e0088;

  public static final int dialog_removed_product_coupon = 0x7f0e0089;

  public static final int dialog_scrollable_upsell = 0x7f0e008a;

  public static final int dialog_specialty_pizza_topping_upsell = 0x7f0e008b;

  /**
   * Closes the dialog_ block at 140. ev_charging_option_item (141) is the single name between it
   * and the exo_ block that starts at 142.
   */
  public static final int dialog_you_tip_we_tip = 0x7f0e008c;

  public static final int ev_charging_option_item = 0x7f0e008d;

  /**
   * Opens the 10 exo_ entries, offsets 142 (0x8e) through 151 (0x97). exo_player_control_view
   * (146) follows the _ffwd_button and _rewind_button names and precedes exo_player_view (147),
   * all by plain character order.
   */
  public static final int exo_legacy_player_control_view = 0x7f0e008e;

  public static final int exo_list_divider = 0x7f0e008f;

  public static final int exo_player_control_ffwd_button = 0x7f0e0090;

  public static final int exo_player_control_rewind_button = 0x7f0e0091;

  public static final int exo_player_control_view = 0x7f0e0092;

  public static final int exo_player_view = 0x7f0e0093;

  public static final int exo_styled_settings_list = 0x7f0e0094;

  public static final int exo_styled_settings_list_item = 0x7f0e0095;

  public static final int exo_styled_sub_settings_list_item = 0x7f0e0096;

  public static final int exo_track_selection_dialog = 0x7f0e0097;

  /**
   * exo_ sorts before exp because o precedes p. expand_button (152) then precedes
   * expanded_open_hours_item (153), since the underscore after expand is lower than e.
   */
  public static final int expand_button = 0x7f0e0098;

  public static final int expanded_open_hours_item = 0x7f0e0099;

  public static final int faq_list_row = 0x7f0e009a;

  /**
   * Opens 81 fragment_ entries starting at offset 155 (0x9b), the largest block apart from view_.
   * faq_list_row at 154 sits just before it because a sorts below r.
   */
  public static final int fragment_add_gift_card = 0x7f0e009b;

  public static final int fragment_address_confirm = 0x7f0e009c;

  /**
   * The bare fragment_address_type (157) precedes its seven suffixed variants at 158 through 164.
   * They run apartment, business, campusbase, dormitory, home, hotel, other in letter order.
   * fragment_address_confirm (156) precedes all of them because c sorts below t.
   */
  public static final int fragment_address_type = 0x7f0e009d;

  public static final int fragment_address_type_apartment = 0x7f0e009e;

  public static final int fragment_address_type_business = 0x7f0e009f;

  public static final int fragment_address_type_campusbase = 0x7f0e00a0;

  public static final int fragment_address_type_dormitory = 0x7f0e00a1;

  public static final int fragment_address_type_home = 0x7f0e00a2;

  public static final int fragment_address_type_hotel = 0x7f0e00a3;

  public static final int fragment_address_type_other = 0x7f0e00a4;

  public static final int fragment_analytics_logs = 0x7f0e00a5;

  public static final int fragment_anonymous_checkout = 0x7f0e00a6;

  public static final int fragment_bottom_sheet_dialog = 0x7f0e00a7;

  public static final int fragment_cart_main = 0x7f0e00a8;

  public static final int fragment_change_password = 0x7f0e00a9;

  public static final int fragment_coupon_recently_ordered_items = 0x7f0e00aa;

  public static final int fragment_coupons = 0x7f0e00ab;

  public static final int fragment_coupons_menu_tabbed = 0x7f0e00ac;

  public static final int fragment_create_profile = 0x7f0e00ad;

  public static final int fragment_customer_checkout_vehicle_input = 0x7f0e00ae;

  public static final int fragment_customer_tracker_vehicle_input = 0x7f0e00af;

  public static final int fragment_delete_type_word_popup = 0x7f0e00b0;

  public static final int fragment_deliver_to_me_locator = 0x7f0e00b1;

  /**
   * fragment_deliver_to_me_locator (177) precedes this entry (178). At the eighth character after
   * fragment_, _ (0x5F) sorts below y (0x79).
   */
  public static final int fragment_delivery_insurance = 0x7f0e00b2;

  public static final int fragment_driver_tracking_map = 0x7f0e00b3;

  public static final int fragment_duc_dialog = 0x7f0e00b4;

  public static final int fragment_edit_saved_payment = 0x7f0e00b5;

  public static final int fragment_feedback_rating = 0x7f0e00b6;

  public static final int fragment_gift_card = 0x7f0e00b7;

  public static final int fragment_gift_card_info = 0x7f0e00b8;

  public static final int fragment_home_coupon_sm = 0x7f0e00b9;

  public static final int fragment_hotspot_info_screen = 0x7f0e00ba;

  public static final int fragment_hotspot_locator = 0x7f0e00bb;

  public static final int fragment_login = 0x7f0e00bc;

  public static final int fragment_login_popup = 0x7f0e00bd;

  public static final int fragment_loyalty_details = 0x7f0e00be;

  public static final int fragment_loyalty_faq = 0x7f0e00bf;

  public static final int fragment_loyalty_history = 0x7f0e00c0;

  public static final int fragment_loyalty_info_join = 0x7f0e00c1;

  public static final int fragment_loyalty_info_v2 = 0x7f0e00c2;

  public static final int fragment_loyalty_rewards_details = 0x7f0e00c3;

  public static final int fragment_loyalty_widget = 0x7f0e00c4;

  /**
   * fragment_menu (197) precedes fragment_menu_poi (198) and fragment_menu_tabbed (199).
   * activity_menu sits far away at 45 because the prefix, not the shared word, decides position.
   */
  public static final int fragment_menu = 0x7f0e00c5;

  public static final int fragment_menu_poi = 0x7f0e00c6;

  public static final int fragment_menu_tabbed = 0x7f0e00c7;

  public static final int fragment_national_coupons = 0x7f0e00c8;

  public static final int fragment_new_home = 0x7f0e00c9;

  public static final int fragment_opt_out_2fa = 0x7f0e00ca;

  public static final int fragment_opt_out_authentication = 0x7f0e00cb;

  public static final int fragment_opt_out_confirmation = 0x7f0e00cc;

  public static final int fragment_opt_out_info = 0x7f0e00cd;

  public static final int fragment_opt_out_submission = 0x7f0e00ce;

  public static final int fragment_order_confirmation_dialog = 0x7f0e00cf;

  public static final int fragment_order_settings_info = 0x7f0e00d0;

  public static final int fragment_order_timing = 0x7f0e00d1;

  public static final int fragment_order_timing_dialog = 0x7f0e00d2;

  public static final int fragment_payment_list = 0x7f0e00d3;

  public static final int fragment_personal_information = 0x7f0e00d4;

  public static final int fragment_pie_pass_checkin = 0x7f0e00d5;

  public static final int fragment_pie_pass_pickup = 0x7f0e00d6;

  public static final int fragment_pizza_toppings_list = 0x7f0e00d7;

  public static final int fragment_product_menu_list = 0x7f0e00d8;

  public static final int fragment_profile_menu = 0x7f0e00d9;

  public static final int fragment_profiled_checkout = 0x7f0e00da;

  public static final int fragment_reset_password = 0x7f0e00db;

  public static final int fragment_saved_address = 0x7f0e00dc;

  public static final int fragment_saved_payment = 0x7f0e00dd;

  public static final int fragment_specialty_upsell_v2_exp_b = 0x7f0e00de;

  public static final int fragment_st_jude_tracker = 0x7f0e00df;

  public static final int fragment_store_coupons = 0x7f0e00e0;

  public static final int fragment_store_info = 0x7f0e00e1;

  public static final int fragment_store_info_dialog = 0x7f0e00e2;

  public static final int fragment_swap_service_method = 0x7f0e00e3;

  /**
   * Digits sort before letters, so the 2_ suffix puts this entry at 228 (0xe4). It comes first
   * among the six fragment_tracker_ entries, which end at 233 (0xe9).
   */
  public static final int fragment_tracker_2_mg_dcd = 0x7f0e00e4;

  public static final int fragment_tracker_dtm_info = 0x7f0e00e5;

  public static final int fragment_tracker_duc = 0x7f0e00e6;

  public static final int fragment_tracker_hotspot_info = 0x7f0e00e7;

  public static final int fragment_tracker_opt_in_push_sms = 0x7f0e00e8;

  public static final int fragment_tracker_opt_in_push_sms_bottom_sheet = 0x7f0e00e9;

  public static final int fragment_user_auth = 0x7f0e00ea;

  /**
   * Last fragment_ entry, at 235 (0xeb); 235 - 155 + 1 = 81, which confirms the block has no gaps.
   * fuel_option_item follows at 236 because r sorts below u.
   */
  public static final int fragment_webview = 0x7f0e00eb;

  public static final int fuel_option_item = 0x7f0e00ec;

  /**
   * image_frame (237) precedes ime_base_split_test_activity (238) and
   * ime_secondary_split_test_activity (239) because a sorts below e at the third character.
   */
  public static final int image_frame = 0x7f0e00ed;

  public static final int ime_base_split_test_activity = 0x7f0e00ee;

  public static final int ime_secondary_split_test_activity = 0x7f0e00ef;

  public static final int integration_validator_dialog_row_item = 0x7f0e00f0;

  public static final int label_arrow_view = 0x7f0e00f1;

  public static final int layout_app_picker = 0x7f0e00f2;

  public static final int layout_future_order_option = 0x7f0e00f3;

  public static final int layout_order_timing_dialog_options = 0x7f0e00f4;

  public static final int layout_piepass_checked_in_almost_ready = 0x7f0e00f5;

  public static final int layout_piepass_checked_in_ready = 0x7f0e00f6;

  public static final int layout_piepass_checkin = 0x7f0e00f7;

  public static final int layout_piepass_checkin_progress = 0x7f0e00f8;

  public static final int layout_piepass_not_paid = 0x7f0e00f9;

  public static final int legal_disclosures_dialog = 0x7f0e00fa;

  public static final int linking_validator_dialog_row_item = 0x7f0e00fb;

  public static final int loyalty_history_header = 0x7f0e00fc;

  public static final int loyalty_products_micro_widget = 0x7f0e00fd;

  public static final int loyalty_products_micro_widget_footer = 0x7f0e00fe;

  /**
   * Offset 255 (0xff) is the highest that fits in the low byte. The next value, 0x7f0e0100 for the
   * _footer_header entry, is a normal carry into the next hex digit, not the start of a new group.
   * Hex digits alone do not mark group boundaries.
   */
  public static final int loyalty_products_micro_widget_footer_body = 0x7f0e00ff;

  public static final int loyalty_products_micro_widget_footer_header = 0x7f0e0100;

  public static final int loyalty_tracker_warning = 0x7f0e0101;

  /**
   * The five m3_ entries at 258 to 262 precede the material_ block because the digit 3 (0x33)
   * sorts below a (0x61).
   */
  public static final int m3_alert_dialog = 0x7f0e0102;

  public static final int m3_alert_dialog_actions = 0x7f0e0103;

  public static final int m3_alert_dialog_title = 0x7f0e0104;

  public static final int m3_auto_complete_simple_item = 0x7f0e0105;

  public static final int m3_side_sheet_dialog = 0x7f0e0106;

  /**
   * Opens the 14 material_ entries, offsets 263 (0x107) through 276 (0x114).
   */
  public static final int material_chip_input_combo = 0x7f0e0107;

  public static final int material_clock_display = 0x7f0e0108;

  public static final int material_clock_display_divider = 0x7f0e0109;

  public static final int material_clock_period_toggle = 0x7f0e010a;

  /**
   * material_clock_period_toggle_land (267) precedes material_clockface_textview (268) because
   * after clock the underscore sorts below f. Likewise, material_time_input (273) precedes
   * material_timepicker (274).
   */
  public static final int material_clock_period_toggle_land = 0x7f0e010b;

  public static final int material_clockface_textview = 0x7f0e010c;

  public static final int material_clockface_view = 0x7f0e010d;

  public static final int material_radial_view_group = 0x7f0e010e;

  public static final int material_textinput_timepicker = 0x7f0e010f;

  public static final int material_time_chip = 0x7f0e0110;

  public static final int material_time_input = 0x7f0e0111;

  public static final int material_timepicker = 0x7f0e0112;

  public static final int material_timepicker_dialog = 0x7f0e0113;

  public static final int material_timepicker_textinput_display = 0x7f0e0114;

  /**
   * Opens the 24 mcsdk_ entries at 277 to 300 (0x115 to 0x12c). The 18 that carry mcsdk_iam_
   * occupy 278 to 295, and the push names fill 296 to 300.
   */
  public static final int mcsdk_dot_view = 0x7f0e0115;

  public static final int mcsdk_iam_banner_bottom = 0x7f0e0116;

  public static final int mcsdk_iam_banner_content = 0x7f0e0117;

  public static final int mcsdk_iam_banner_top = 0x7f0e0118;

  public static final int mcsdk_iam_fif_body_btns = 0x7f0e0119;

  public static final int mcsdk_iam_fif_e2e_itb = 0x7f0e011a;

  public static final int mcsdk_iam_fif_inset_itb = 0x7f0e011b;

  public static final int mcsdk_iam_full_body_btns = 0x7f0e011c;

  public static final int mcsdk_iam_full_e2e_itb = 0x7f0e011d;

  public static final int mcsdk_iam_full_e2e_tib = 0x7f0e011e;

  public static final int mcsdk_iam_full_inset_itb = 0x7f0e011f;

  public static final int mcsdk_iam_full_inset_tib = 0x7f0e0120;

  public static final int mcsdk_iam_modal_body_btns = 0x7f0e0121;

  public static final int mcsdk_iam_modal_e2e_itb = 0x7f0e0122;

  public static final int mcsdk_iam_modal_e2e_tib = 0x7f0e0123;

  public static final int mcsdk_iam_modal_inset_itb = 0x7f0e0124;

  public static final int mcsdk_iam_modal_inset_tib = 0x7f0e0125;

  public static final int mcsdk_iam_sbs_button = 0x7f0e0126;

  public static final int mcsdk_iam_stacked_button = 0x7f0e0127;

  public static final int mcsdk_push_carousel = 0x7f0e0128;

  public static final int mcsdk_push_custom_button_layout = 0x7f0e0129;

  public static final int mcsdk_push_custom_buttons = 0x7f0e012a;

  public static final int mcsdk_push_header = 0x7f0e012b;

  public static final int mcsdk_push_layout = 0x7f0e012c;

  /**
   * Opens the 32 mtrl_ entries, 301 to 332. Several suffixes repeat those of the m3_ block:
   * alert_dialog is 301 here and 258 there, and alert_dialog_title is 303 here and 260 there.
   * Swapping the prefixes compiles without complaint but yields a different value.
   */
  public static final int mtrl_alert_dialog = 0x7f0e012d;

  public static final int mtrl_alert_dialog_actions = 0x7f0e012e;

  public static final int mtrl_alert_dialog_title = 0x7f0e012f;

  public static final int mtrl_alert_select_dialog_item = 0x7f0e0130;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e0131;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e0132;

  public static final int mtrl_auto_complete_simple_item = 0x7f0e0133;

  public static final int mtrl_calendar_day = 0x7f0e0134;

  public static final int mtrl_calendar_day_of_week = 0x7f0e0135;

  /**
   * mtrl_calendar_day_of_week (309) precedes this entry (310) because underscore sorts below s.
   * The two names differ by one character and their values by one.
   */
  public static final int mtrl_calendar_days_of_week = 0x7f0e0136;

  public static final int mtrl_calendar_horizontal = 0x7f0e0137;

  public static final int mtrl_calendar_month = 0x7f0e0138;

  public static final int mtrl_calendar_month_labeled = 0x7f0e0139;

  public static final int mtrl_calendar_month_navigation = 0x7f0e013a;

  public static final int mtrl_calendar_months = 0x7f0e013b;

  public static final int mtrl_calendar_vertical = 0x7f0e013c;

  public static final int mtrl_calendar_year = 0x7f0e013d;

  public static final int mtrl_layout_snackbar = 0x7f0e013e;

  public static final int mtrl_layout_snackbar_include = 0x7f0e013f;

  public static final int mtrl_navigation_rail_item = 0x7f0e0140;

  public static final int mtrl_picker_actions = 0x7f0e0141;

  public static final int mtrl_picker_dialog = 0x7f0e0142;

  public static final int mtrl_picker_fullscreen = 0x7f0e0143;

  public static final int mtrl_picker_header_dialog = 0x7f0e0144;

  public static final int mtrl_picker_header_fullscreen = 0x7f0e0145;

  public static final int mtrl_picker_header_selection_text = 0x7f0e0146;

  public static final int mtrl_picker_header_title_text = 0x7f0e0147;

  public static final int mtrl_picker_header_toggle = 0x7f0e0148;

  public static final int mtrl_picker_text_input_date = 0x7f0e0149;

  public static final int mtrl_picker_text_input_date_range = 0x7f0e014a;

  public static final int mtrl_search_bar = 0x7f0e014b;

  /**
   * Last mtrl_ entry, at 332 (0x14c); 332 - 301 + 1 = 32. The nav_ names follow from 333 because m
   * sorts below n.
   */
  public static final int mtrl_search_view = 0x7f0e014c;

  public static final int nav_drawer_header = 0x7f0e014d;

  public static final int nav_drawer_menu_item = 0x7f0e014e;

  public static final int nav_footer = 0x7f0e014f;

  public static final int no_gmm_or_browser_dialog = 0x7f0e0150;

  /**
   * Opens six notification_ entries, 337 through 342. notification_action_tombstone (338) follows
   * this one because the shorter name is its prefix.
   */
  public static final int notification_action = 0x7f0e0151;

  public static final int notification_action_tombstone = 0x7f0e0152;

  public static final int notification_template_custom_big = 0x7f0e0153;

  public static final int notification_template_icon_group = 0x7f0e0154;

  public static final int notification_template_part_chronometer = 0x7f0e0155;

  public static final int notification_template_part_time = 0x7f0e0156;

  public static final int page_indicator = 0x7f0e0157;

  public static final int parking_instructions_view = 0x7f0e0158;

  /**
   * The pay_button_ entry (345) precedes paybutton_generic (346) because underscore (0x5F) sorts
   * below b (0x62), even though the second name has no separator there.
   */
  public static final int pay_button_pix_static = 0x7f0e0159;

  public static final int paybutton_generic = 0x7f0e015a;

  public static final int photo_viewer_fragment = 0x7f0e015b;

  /**
   * Opens 14 place_ entries at 348 to 361 (0x15c to 0x169).
   */
  public static final int place_collage = 0x7f0e015c;

  public static final int place_details_about_fragment = 0x7f0e015d;

  public static final int place_details_compact_content = 0x7f0e015e;

  public static final int place_details_compact_horizontal_fragment = 0x7f0e015f;

  public static final int place_details_compact_vertical_fragment = 0x7f0e0160;

  public static final int place_details_lightbox_hint_badge = 0x7f0e0161;

  public static final int place_details_metadata = 0x7f0e0162;

  public static final int place_details_overview_fragment = 0x7f0e0163;

  public static final int place_details_reviews_fragment = 0x7f0e0164;

  public static final int place_details_reviews_item = 0x7f0e0165;

  public static final int place_details_vertical_fragment = 0x7f0e0166;

  public static final int place_search_google_maps_attribution = 0x7f0e0167;

  public static final int place_search_horizontal_fragment = 0x7f0e0168;

  public static final int place_search_vertical_fragment = 0x7f0e0169;

  /**
   * The nine places_ entries, 362 to 370, come after every place_ name because at the sixth
   * character _ sorts below s. This value differs from autocomplete_activity at 67 despite the
   * overlapping words.
   */
  public static final int places_autocomplete_activity = 0x7f0e016a;

  public static final int places_autocomplete_fragment = 0x7f0e016b;

  public static final int places_autocomplete_impl_error = 0x7f0e016c;

  public static final int places_autocomplete_impl_fragment_fullscreen = 0x7f0e016d;

  public static final int places_autocomplete_impl_fragment_overlay = 0x7f0e016e;

  public static final int places_autocomplete_impl_powered_by_google = 0x7f0e016f;

  public static final int places_autocomplete_impl_search_bar = 0x7f0e0170;

  public static final int places_autocomplete_prediction = 0x7f0e0171;

  public static final int places_lightbox_activity = 0x7f0e0172;

  public static final int popup_information = 0x7f0e0173;

  /**
   * A bare name with no suffix, opening the 16 preference entries at 372 to 387 (0x174 to 0x183).
   * popup_information (371) sorts before it because o precedes r.
   */
  public static final int preference = 0x7f0e0174;

  public static final int preference_category = 0x7f0e0175;

  public static final int preference_category_material = 0x7f0e0176;

  public static final int preference_dialog_edittext = 0x7f0e0177;

  public static final int preference_dropdown = 0x7f0e0178;

  public static final int preference_dropdown_material = 0x7f0e0179;

  public static final int preference_information = 0x7f0e017a;

  public static final int preference_information_material = 0x7f0e017b;

  public static final int preference_list_fragment = 0x7f0e017c;

  public static final int preference_material = 0x7f0e017d;

  public static final int preference_recyclerview = 0x7f0e017e;

  public static final int preference_widget_checkbox = 0x7f0e017f;

  public static final int preference_widget_seekbar = 0x7f0e0180;

  public static final int preference_widget_seekbar_material = 0x7f0e0181;

  public static final int preference_widget_switch = 0x7f0e0182;

  public static final int preference_widget_switch_compat = 0x7f0e0183;

  public static final int product_line_view = 0x7f0e0184;

  public static final int product_type_view = 0x7f0e0185;

  /**
   * product_line_view (388) and product_type_view (389) precede productpopup (390) because the
   * underscore after product sorts below p.
   */
  public static final int productpopup = 0x7f0e0186;

  public static final int rating_stars_view = 0x7f0e0187;

  public static final int select_dialog_item_material = 0x7f0e0188;

  public static final int select_dialog_multichoice_material = 0x7f0e0189;

  public static final int select_dialog_singlechoice_material = 0x7f0e018a;

  public static final int shoutout_layout = 0x7f0e018b;

  public static final int store_list_header = 0x7f0e018c;

  public static final int sub_total_view = 0x7f0e018d;

  public static final int support_simple_spinner_dropdown_item = 0x7f0e018e;

  /**
   * Offset 399 (0x18f), a different value from abc_tooltip at 27 despite the shared word. It is
   * the last entry before the view_ block.
   */
  public static final int tooltip_layout = 0x7f0e018f;

  /**
   * Opens the view_ block: 185 entries from 400 (0x190) through 584 (0x248), about 32 percent of
   * the class. Its order follows the same character rule, so related view_ names sit together only
   * when they share a leading stem.
   */
  public static final int view_add_card_info = 0x7f0e0190;

  public static final int view_add_new_card = 0x7f0e0191;

  public static final int view_address_type_row = 0x7f0e0192;

  public static final int view_awareness_guest_tile = 0x7f0e0193;

  public static final int view_awareness_profiled_tile = 0x7f0e0194;

  /**
   * Number words sort as text, so the five orders_ entries run five (405), four (406), one (407),
   * three (408), two (409). Code that picks one by a count cannot add the count to a base value
   * and must map each count to its named constant.
   */
  public static final int view_bonus_challenge_orders_five = 0x7f0e0195;

  public static final int view_bonus_challenge_orders_four = 0x7f0e0196;

  public static final int view_bonus_challenge_orders_one = 0x7f0e0197;

  public static final int view_bonus_challenge_orders_three = 0x7f0e0198;

  public static final int view_bonus_challenge_orders_two = 0x7f0e0199;

  public static final int view_bonus_challenge_press_start_button = 0x7f0e019a;

  public static final int view_bonus_challenge_winner = 0x7f0e019b;

  public static final int view_bottom_bar_icon = 0x7f0e019c;

  public static final int view_bottom_sheet_item = 0x7f0e019d;

  public static final int view_bullet_point_item = 0x7f0e019e;

  public static final int view_button_show_more = 0x7f0e019f;

  public static final int view_carryout_tips_tracker_tile = 0x7f0e01a0;

  public static final int view_cart_footer_items = 0x7f0e01a1;

  public static final int view_cart_icon = 0x7f0e01a2;

  public static final int view_cart_loyalty_widget = 0x7f0e01a3;

  public static final int view_checkout_ada_opt_in = 0x7f0e01a4;

  public static final int view_checkout_bread_twist_holdout = 0x7f0e01a5;

  public static final int view_checkout_button_section = 0x7f0e01a6;

  public static final int view_checkout_email_opt_in = 0x7f0e01a7;

  public static final int view_checkout_hotspot_info = 0x7f0e01a8;

  public static final int view_checkout_order_info = 0x7f0e01a9;

  public static final int view_checkout_save_as_easy_order = 0x7f0e01aa;

  public static final int view_coke_upsell_cart_item = 0x7f0e01ab;

  public static final int view_coke_upsell_item = 0x7f0e01ac;

  public static final int view_collapsible_card = 0x7f0e01ad;

  public static final int view_contactless_carryout = 0x7f0e01ae;

  public static final int view_contactless_tracker = 0x7f0e01af;

  public static final int view_coupon_banner_list_item = 0x7f0e01b0;

  public static final int view_coupon_list_item = 0x7f0e01b1;

  public static final int view_coupon_wizard_footer = 0x7f0e01b2;

  public static final int view_coupons_search_bar = 0x7f0e01b3;

  public static final int view_create_profile = 0x7f0e01b4;

  /**
   * Offset 437. It precedes view_credit_card_row (438) because at the sixth character after view_,
   * c sorts below t.
   */
  public static final int view_credicard_radiobutton = 0x7f0e01b5;

  public static final int view_credit_card_row = 0x7f0e01b6;

  public static final int view_crust_seasoning = 0x7f0e01b7;

  public static final int view_customer_personal_information = 0x7f0e01b8;

  public static final int view_customer_personal_information_input = 0x7f0e01b9;

  public static final int view_customer_personal_information_input_alternate = 0x7f0e01ba;

  public static final int view_customer_vehicle_auto_complete = 0x7f0e01bb;

  /**
   * Opens 20 view_digital_wallet_ entries, 444 to 463 (0x1bc to 0x1cf). view_digital_wallet_badge
   * (444) precedes _badge_counter (445) by the prefix rule.
   */
  public static final int view_digital_wallet_badge = 0x7f0e01bc;

  public static final int view_digital_wallet_badge_counter = 0x7f0e01bd;

  public static final int view_digital_wallet_bonus_challenge_card = 0x7f0e01be;

  public static final int view_digital_wallet_dominos_drops = 0x7f0e01bf;

  public static final int view_digital_wallet_emergency_pizza = 0x7f0e01c0;

  public static final int view_digital_wallet_empty_wallet_card = 0x7f0e01c1;

  public static final int view_digital_wallet_empty_wallet_card_header = 0x7f0e01c2;

  public static final int view_digital_wallet_empty_wallet_image_card_body = 0x7f0e01c3;

  public static final int view_digital_wallet_loyalty_enrollment_header = 0x7f0e01c4;

  public static final int view_digital_wallet_loyalty_header = 0x7f0e01c5;

  public static final int view_digital_wallet_loyalty_products = 0x7f0e01c6;

  public static final int view_digital_wallet_loyalty_products_not_enrolled = 0x7f0e01c7;

  public static final int view_digital_wallet_offer_card = 0x7f0e01c8;

  public static final int view_digital_wallet_option = 0x7f0e01c9;

  public static final int view_digital_wallet_past_offer_card = 0x7f0e01ca;

  public static final int view_digital_wallet_past_offer_card_header = 0x7f0e01cb;

  public static final int view_digital_wallet_past_offers = 0x7f0e01cc;

  public static final int view_digital_wallet_section = 0x7f0e01cd;

  public static final int view_digital_wallet_welcome_banner = 0x7f0e01ce;

  public static final int view_digital_wallet_welcome_banner_header = 0x7f0e01cf;

  public static final int view_dip_item = 0x7f0e01d0;

  public static final int view_dips_twits_upsell = 0x7f0e01d1;

  public static final int view_divider = 0x7f0e01d2;

  public static final int view_driver_badge = 0x7f0e01d3;

  public static final int view_driver_safety_inline_message = 0x7f0e01d4;

  public static final int view_dynamic_dialog_item = 0x7f0e01d5;

  public static final int view_feedback_rating_question = 0x7f0e01d6;

  public static final int view_gift_card_row = 0x7f0e01d7;

  public static final int view_gps_opt_item = 0x7f0e01d8;

  public static final int view_header_pizza_toppings = 0x7f0e01d9;

  public static final int view_historical_address = 0x7f0e01da;

  public static final int view_historical_item = 0x7f0e01db;

  public static final int view_historical_payment = 0x7f0e01dc;

  public static final int view_historical_product = 0x7f0e01dd;

  public static final int view_home_red_cta = 0x7f0e01de;

  public static final int view_hotspot_order_info = 0x7f0e01df;

  public static final int view_hotspot_send_text = 0x7f0e01e0;

  public static final int view_hotspot_status = 0x7f0e01e1;

  public static final int view_icon_text = 0x7f0e01e2;

  public static final int view_icon_title_description = 0x7f0e01e3;

  public static final int view_inline_upsell = 0x7f0e01e4;

  public static final int view_label_checkbox_view = 0x7f0e01e5;

  public static final int view_label_spinner = 0x7f0e01e6;

  public static final int view_loyalty_account_creation_v2 = 0x7f0e01e7;

  public static final int view_loyalty_banner = 0x7f0e01e8;

  public static final int view_loyalty_checkout_enroll = 0x7f0e01e9;

  public static final int view_loyalty_history_row = 0x7f0e01ea;

  public static final int view_loyalty_points = 0x7f0e01eb;

  public static final int view_loyalty_points_confirmation = 0x7f0e01ec;

  public static final int view_loyalty_points_expire = 0x7f0e01ed;

  public static final int view_loyalty_product = 0x7f0e01ee;

  public static final int view_loyalty_products_body = 0x7f0e01ef;

  public static final int view_loyalty_products_card = 0x7f0e01f0;

  public static final int view_loyalty_products_header = 0x7f0e01f1;

  public static final int view_loyalty_products_not_enrolled = 0x7f0e01f2;

  public static final int view_loyalty_products_not_enrolled_micro_widget = 0x7f0e01f3;

  public static final int view_loyalty_products_status_message = 0x7f0e01f4;

  public static final int view_loyalty_verification = 0x7f0e01f5;

  public static final int view_map_type = 0x7f0e01f6;

  /**
   * Offset 503. The view_menu_ names run from 503 to 508, with view_menu_recent_item (507) just
   * before view_menu_recent_items (508).
   */
  public static final int view_menu_item = 0x7f0e01f7;

  public static final int view_menu_poi_product_item = 0x7f0e01f8;

  public static final int view_menu_poi_text_item = 0x7f0e01f9;

  public static final int view_menu_poi_title_item = 0x7f0e01fa;

  public static final int view_menu_recent_item = 0x7f0e01fb;

  public static final int view_menu_recent_items = 0x7f0e01fc;

  public static final int view_networklog_item = 0x7f0e01fd;

  public static final int view_new_loyalty_banner = 0x7f0e01fe;

  /**
   * Offset 511 (0x1ff). The next entry, view_non_pizza_toppings_section, carries to 0x7f0e0200
   * (512); as with 255 to 256 earlier, the carry is arithmetic only.
   */
  public static final int view_non_pizza_topping = 0x7f0e01ff;

  public static final int view_non_pizza_toppings_section = 0x7f0e0200;

  public static final int view_notification_settings_view = 0x7f0e0201;

  public static final int view_offer_card_body = 0x7f0e0202;

  public static final int view_offer_card_header = 0x7f0e0203;

  public static final int view_offer_footer = 0x7f0e0204;

  public static final int view_option_weight = 0x7f0e0205;

  public static final int view_order_product_grid = 0x7f0e0206;

  public static final int view_password_edit_text = 0x7f0e0207;

  public static final int view_pay_at_store_row = 0x7f0e0208;

  public static final int view_pay_now_credit_card_row = 0x7f0e0209;

  public static final int view_pizza_cheese = 0x7f0e020a;

  public static final int view_pizza_topping = 0x7f0e020b;

  public static final int view_pizza_toppings = 0x7f0e020c;

  public static final int view_product_builder_quantity_selector = 0x7f0e020d;

  public static final int view_product_builder_section_header = 0x7f0e020e;

  public static final int view_product_details_st_jude = 0x7f0e020f;

  public static final int view_product_item = 0x7f0e0210;

  public static final int view_product_larger_image_item = 0x7f0e0211;

  public static final int view_recenlty_ordered_product_item = 0x7f0e0212;

  public static final int view_salt_warning = 0x7f0e0213;

  public static final int view_sauce = 0x7f0e0214;

  public static final int view_sause_selection = 0x7f0e0215;

  public static final int view_save_address = 0x7f0e0216;

  public static final int view_saved_address = 0x7f0e0217;

  public static final int view_saved_payment = 0x7f0e0218;

  public static final int view_seasoning = 0x7f0e0219;

  public static final int view_serving_options = 0x7f0e021a;

  public static final int view_side = 0x7f0e021b;

  public static final int view_sides = 0x7f0e021c;

  public static final int view_sign_in = 0x7f0e021d;

  public static final int view_special_instruction = 0x7f0e021e;

  public static final int view_special_instructions = 0x7f0e021f;

  public static final int view_specialty_grid_item = 0x7f0e0220;

  public static final int view_specialty_product_grid = 0x7f0e0221;

  public static final int view_specialty_upsell_banner = 0x7f0e0222;

  public static final int view_specialty_upsell_item = 0x7f0e0223;

  public static final int view_store_info = 0x7f0e0224;

  public static final int view_store_item = 0x7f0e0225;

  public static final int view_store_row = 0x7f0e0226;

  public static final int view_swap_service_method = 0x7f0e0227;

  public static final int view_textview_with_dot = 0x7f0e0228;

  public static final int view_thermometer = 0x7f0e0229;

  public static final int view_third_party_payment = 0x7f0e022a;

  public static final int view_tips_at_checkout = 0x7f0e022b;

  /**
   * view_tool_bar (556) precedes view_topping_not_available (557) because at the third letter
   * after view_, o sorts below p.
   */
  public static final int view_tool_bar = 0x7f0e022c;

  public static final int view_topping_not_available = 0x7f0e022d;

  /**
   * The 2_ suffix again places digits first, so this entry opens the 17 view_tracker_ entries at
   * 558 to 574 (0x22e to 0x23e).
   */
  public static final int view_tracker_2_mg_dcd_free_pizza = 0x7f0e022e;

  public static final int view_tracker_2_mg_dcd_im_here = 0x7f0e022f;

  public static final int view_tracker_2_mg_dcd_timer = 0x7f0e0230;

  public static final int view_tracker_2_mg_dcd_timer_here_comes = 0x7f0e0231;

  public static final int view_tracker_2_mg_dcd_timer_thank_you = 0x7f0e0232;

  public static final int view_tracker_coupon_item = 0x7f0e0233;

  public static final int view_tracker_dtm_info = 0x7f0e0234;

  public static final int view_tracker_feedback = 0x7f0e0235;

  public static final int view_tracker_hotspot_info = 0x7f0e0236;

  public static final int view_tracker_marker_two_text = 0x7f0e0237;

  public static final int view_tracker_order_details = 0x7f0e0238;

  public static final int view_tracker_order_list = 0x7f0e0239;

  public static final int view_tracker_question = 0x7f0e023a;

  public static final int view_tracker_review_store = 0x7f0e023b;

  public static final int view_tracker_saved_as_easy_order = 0x7f0e023c;

  public static final int view_tracker_status = 0x7f0e023d;

  public static final int view_tracker_store_address = 0x7f0e023e;

  public static final int view_upgrade_dips_combo = 0x7f0e023f;

  public static final int view_upsell_bar = 0x7f0e0240;

  public static final int view_upsell_bar_listview = 0x7f0e0241;

  public static final int view_upsell_item = 0x7f0e0242;

  public static final int view_upsell_mix_match_add_product = 0x7f0e0243;

  public static final int view_upsell_st_jude = 0x7f0e0244;

  public static final int view_upsell_st_jude_radio_button = 0x7f0e0245;

  /**
   * Offset 582. view_ytwt_tracker_tile (583) and view_zero_contact (584) follow it and close the
   * view_ block.
   */
  public static final int view_warning = 0x7f0e0246;

  public static final int view_ytwt_tracker_tile = 0x7f0e0247;

  public static final int view_zero_contact = 0x7f0e0248;

  /**
   * Highest value, offset 585 (0x249), so the class holds 585 + 1 = 586 entries. It is the only
   * name after the view_ block, since w follows v. Every value lies below 0x80000000, so as signed
   * ints all are positive and signed comparison agrees with the hex order.
   */
  public static final int wallet_test_layout = 0x7f0e0249;

  /**
   * Private and empty, so other code cannot create an instance with new. Every member is static,
   * so no instance is needed to read a value.
   */
  private R$layout() {}
}
