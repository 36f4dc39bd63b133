/*
 * Holds the integer ID constants for the app's Android ID resources, in the platform's R-class
 * form of one public static final int per ID name. These are the numbers that platform lookups
 * such as findViewById take. Nothing here is computed at run time, and there is no shared state or
 * required call order. Names run in character-code order, with uppercase initials before lowercase
 * ones and '_' between them. Each value is one more than the one before, rising from 0x7f0b0000 to
 * 0x7f0b0183, so every ID in the class is distinct.
 */
package com.vallerel;

/**
 * Final, with only static members, so it cannot be subclassed and carries no per-instance data.
 * Every ID is read through the class name.
 */
public final class R$id {
  /**
   * ALT takes the lowest value, offset 0x0000, because uppercase initials sort before lowercase
   * ones. Every field here is a compile-time constant, so any class that reads one keeps its own
   * copy of the number. A changed value reaches such a class only when it is recompiled.
   */
  public static final int ALT = 0x7f0b0000;

  public static final int BOTTOM_END = 0x7f0b0001;

  public static final int BOTTOM_START = 0x7f0b0002;

  public static final int CTRL = 0x7f0b0003;

  public static final int FUNCTION = 0x7f0b0004;

  /**
   * LinearLayout01 and LinearLayout02 differ only in their final digit, so they hold adjacent
   * values, 0x7f0b0005 and 0x7f0b0006. LinearLayout sorts ahead of META because 'L' (0x4C) is
   * below 'M' (0x4D).
   */
  public static final int LinearLayout01 = 0x7f0b0005;

  public static final int LinearLayout02 = 0x7f0b0006;

  public static final int META = 0x7f0b0007;

  public static final int NO_DEBUG = 0x7f0b0008;

  public static final int SHIFT = 0x7f0b0009;

  public static final int SHOW_ALL = 0x7f0b000a;

  public static final int SHOW_PATH = 0x7f0b000b;

  public static final int SHOW_PROGRESS = 0x7f0b000c;

  public static final int SYM = 0x7f0b000d;

  /**
   * This name comes after SYM even though 'a' precedes 'Y' in the alphabet. The order is by
   * character code, and 'Y' (0x59) is lower than 'a' (0x61), so SYM gets 0x7f0b000d and this name
   * gets 0x7f0b000e.
   */
  public static final int SavedAddressScrollViewChildLayout = 0x7f0b000e;

  public static final int TOP_END = 0x7f0b000f;

  public static final int TOP_START = 0x7f0b0010;

  public static final int TextView1 = 0x7f0b0011;

  /**
   * TextView2 is the last name with an uppercase initial, at 0x7f0b0012. The first lowercase name
   * takes the very next value.
   */
  public static final int TextView2 = 0x7f0b0012;

  /**
   * The doubled underscore puts this name ahead of aaa_claim_dialog_bt_got_it. At the point where
   * the two names differ, '_' (0x5F) sorts below 'd' (0x64), so this name gets 0x7f0b0013 and the
   * other gets 0x7f0b0014.
   */
  public static final int aaa_claim__dialog_ib_close = 0x7f0b0013;

  public static final int aaa_claim_dialog_bt_got_it = 0x7f0b0014;

  public static final int aaa_claim_dialog_min_delivery = 0x7f0b0015;

  public static final int aaa_claim_dialog_tv_congratulations = 0x7f0b0016;

  public static final int aaa_claim_dialog_tv_coupon = 0x7f0b0017;

  public static final int aaa_claim_dialog_tv_email = 0x7f0b0018;

  public static final int aaa_claim_dialog_tv_here_promocode = 0x7f0b0019;

  public static final int aaa_claim_dialog_tv_legal = 0x7f0b001a;

  public static final int aaa_claim_dialog_tv_title = 0x7f0b001b;

  public static final int aaa_claim_dialog_tv_valid = 0x7f0b001c;

  public static final int aaa_claim_dialog_tv_valid_email = 0x7f0b001d;

  public static final int aaa_claim_dialog_tv_we_emailed = 0x7f0b001e;

  public static final int aaa_claim_sv = 0x7f0b001f;

  /**
   * Same doubled-underscore effect as in the claim group. This name and
   * aaa_error__dialog_ib_try_again, at 0x7f0b0020 and 0x7f0b0021, come before every
   * aaa_error_dialog_ name.
   */
  public static final int aaa_error__dialog_ib_close = 0x7f0b0020;

  public static final int aaa_error__dialog_ib_try_again = 0x7f0b0021;

  public static final int aaa_error_dialog_tv_error_description = 0x7f0b0022;

  public static final int aaa_error_dialog_tv_error_title = 0x7f0b0023;

  public static final int aaa_error_dialog_tv_legal = 0x7f0b0024;

  public static final int aaa_error_dialog_tv_title = 0x7f0b0025;

  public static final int aaa_error_rl = 0x7f0b0026;

  public static final int aaa_flow_dialog_bt_get_code = 0x7f0b0027;

  public static final int aaa_flow_dialog_ib_close = 0x7f0b0028;

  public static final int aaa_flow_dialog_iv_image = 0x7f0b0029;

  public static final int aaa_flow_dialog_tv_email = 0x7f0b002a;

  public static final int aaa_flow_dialog_tv_email_code = 0x7f0b002b;

  public static final int aaa_flow_dialog_tv_free_pizza = 0x7f0b002c;

  public static final int aaa_flow_dialog_tv_legal = 0x7f0b002d;

  public static final int aaa_flow_dialog_tv_next_week = 0x7f0b002e;

  public static final int aaa_flow_dialog_tv_order_placed = 0x7f0b002f;

  public static final int aaa_flow_dialog_tv_promocode = 0x7f0b0030;

  public static final int aaa_flow_dialog_tv_thank_you = 0x7f0b0031;

  public static final int aaa_flow_dialog_tv_title = 0x7f0b0032;

  public static final int aaa_flow_rl = 0x7f0b0033;

  public static final int aaa_flow_sv = 0x7f0b0034;

  public static final int about_ai_summary = 0x7f0b0035;

  public static final int about_reviews = 0x7f0b0036;

  public static final int about_reviews_icon = 0x7f0b0037;

  public static final int about_tab = 0x7f0b0038;

  public static final int about_these_results_body = 0x7f0b0039;

  public static final int about_these_results_container = 0x7f0b003a;

  public static final int about_these_results_link = 0x7f0b003b;

  public static final int about_these_results_link_icon = 0x7f0b003c;

  public static final int about_these_results_link_text = 0x7f0b003d;

  public static final int about_these_results_title = 0x7f0b003e;

  public static final int accelerate = 0x7f0b003f;

  public static final int accessibility_action_clickable_span = 0x7f0b0040;

  public static final int accessibility_custom_action_0 = 0x7f0b0041;

  public static final int accessibility_custom_action_1 = 0x7f0b0042;

  /**
   * Numbered names sort as text, not as numbers. _10 (0x7f0b0043) follows _1 (0x7f0b0042)
   * directly, and _10 through _19 all come before _2. Code that picks one of these by index cannot
   * get it by adding the index to the value of _0: _0 + 2 is 0x7f0b0043, which is _10, not _2.
   */
  public static final int accessibility_custom_action_10 = 0x7f0b0043;

  public static final int accessibility_custom_action_11 = 0x7f0b0044;

  public static final int accessibility_custom_action_12 = 0x7f0b0045;

  public static final int accessibility_custom_action_13 = 0x7f0b0046;

  public static final int accessibility_custom_action_14 = 0x7f0b0047;

  public static final int accessibility_custom_action_15 = 0x7f0b0048;

  public static final int accessibility_custom_action_16 = 0x7f0b0049;

  public static final int accessibility_custom_action_17 = 0x7f0b004a;

  public static final int accessibility_custom_action_18 = 0x7f0b004b;

  public static final int accessibility_custom_action_19 = 0x7f0b004c;

  /**
   * _2 lands at 0x7f0b004d. The ten names _10 to _19 sit between _1 and _2, so its value is
   * 0x7f0b0042 + 11.
   */
  public static final int accessibility_custom_action_2 = 0x7f0b004d;

  public static final int accessibility_custom_action_20 = 0x7f0b004e;

  public static final int accessibility_custom_action_21 = 0x7f0b004f;

  public static final int accessibility_custom_action_22 = 0x7f0b0050;

  public static final int accessibility_custom_action_23 = 0x7f0b0051;

  public static final int accessibility_custom_action_24 = 0x7f0b0052;

  public static final int accessibility_custom_action_25 = 0x7f0b0053;

  public static final int accessibility_custom_action_26 = 0x7f0b0054;

  public static final int accessibility_custom_action_27 = 0x7f0b0055;

  public static final int accessibility_custom_action_28 = 0x7f0b0056;

  public static final int accessibility_custom_action_29 = 0x7f0b0057;

  public static final int accessibility_custom_action_3 = 0x7f0b0058;

  /**
   * _30 and _31 follow _3 (0x7f0b0058) at 0x7f0b0059 and 0x7f0b005a, and _4 resumes at 0x7f0b005b.
   * The full series _0 to _31 fills the 32 values from 0x7f0b0041 to 0x7f0b0060, with no gaps.
   */
  public static final int accessibility_custom_action_30 = 0x7f0b0059;

  public static final int accessibility_custom_action_31 = 0x7f0b005a;

  public static final int accessibility_custom_action_4 = 0x7f0b005b;

  public static final int accessibility_custom_action_5 = 0x7f0b005c;

  public static final int accessibility_custom_action_6 = 0x7f0b005d;

  public static final int accessibility_custom_action_7 = 0x7f0b005e;

  public static final int accessibility_custom_action_8 = 0x7f0b005f;

  public static final int accessibility_custom_action_9 = 0x7f0b0060;

  /**
   * actionDown, actionDownUp and actionUp come before action_bar because 'D' (0x44) and 'U' (0x55)
   * are below '_' (0x5F). actionDown comes before actionDownUp because a name that is a prefix of
   * another sorts first.
   */
  public static final int actionDown = 0x7f0b0061;

  public static final int actionDownUp = 0x7f0b0062;

  public static final int actionUp = 0x7f0b0063;

  public static final int action_bar = 0x7f0b0064;

  public static final int action_bar_activity_content = 0x7f0b0065;

  public static final int action_bar_container = 0x7f0b0066;

  public static final int action_bar_root = 0x7f0b0067;

  public static final int action_bar_spinner = 0x7f0b0068;

  public static final int action_bar_subtitle = 0x7f0b0069;

  public static final int action_bar_title = 0x7f0b006a;

  public static final int action_container = 0x7f0b006b;

  public static final int action_context_bar = 0x7f0b006c;

  public static final int action_divider = 0x7f0b006d;

  public static final int action_image = 0x7f0b006e;

  public static final int action_menu_divider = 0x7f0b006f;

  public static final int action_menu_presenter = 0x7f0b0070;

  public static final int action_mode_bar = 0x7f0b0071;

  public static final int action_mode_bar_stub = 0x7f0b0072;

  public static final int action_mode_close_button = 0x7f0b0073;

  public static final int action_rows_bottom_spacer = 0x7f0b0074;

  public static final int action_rows_top_spacer = 0x7f0b0075;

  public static final int action_text = 0x7f0b0076;

  public static final int actions = 0x7f0b0077;

  public static final int activity_base_child_container = 0x7f0b0078;

  public static final int activity_base_toolbar = 0x7f0b0079;

  public static final int activity_chooser_view_content = 0x7f0b007a;

  public static final int activity_delayed_account_bt_create_profile = 0x7f0b007b;

  /**
   * The doubled underscore before confirm_password puts this name ahead of the _et_email and
   * _et_password entries, since '_' (0x5F) is below 'e' (0x65) and 'p' (0x70). That gives it
   * 0x7f0b007c, the lowest of the three.
   */
  public static final int activity_delayed_account_customer_input_et__confirm_password = 0x7f0b007c;

  public static final int activity_delayed_account_customer_input_et_email = 0x7f0b007d;

  public static final int activity_delayed_account_customer_input_et_password = 0x7f0b007e;

  public static final int activity_delayed_account_tv_email = 0x7f0b007f;

  public static final int activity_delayed_account_tv_terms = 0x7f0b0080;

  public static final int activity_home_drawer_layout = 0x7f0b0081;

  public static final int activity_home_iv_toolbar_cart_text_cta = 0x7f0b0082;

  public static final int activity_home_iv_toolbar_logo = 0x7f0b0083;

  public static final int activity_home_navigation_menu = 0x7f0b0084;

  public static final int activity_home_navigation_view = 0x7f0b0085;

  public static final int activity_home_rl_toolbar_logo_container = 0x7f0b0086;

  public static final int activity_home_toolbar = 0x7f0b0087;

  public static final int activity_home_tv_toolbar_welcome_msg = 0x7f0b0088;

  public static final int add = 0x7f0b0089;

  /**
   * Camel-case names starting with add, such as this one at 0x7f0b008a, precede every add_ name
   * because 'A' (0x41) is below '_' (0x5F). The bare name add comes before all of them at
   * 0x7f0b0089, since a prefix sorts first.
   */
  public static final int addAnotherButton = 0x7f0b008a;

  public static final int addAnotherGiftCard = 0x7f0b008b;

  public static final int addGiftCard = 0x7f0b008c;

  public static final int add_credit_card_container = 0x7f0b008d;

  public static final int add_gift_card_et_gift_card_number = 0x7f0b008e;

  public static final int add_gift_card_et_gift_card_pin_number = 0x7f0b008f;

  public static final int add_gift_card_ib_gift_card_detail = 0x7f0b0090;

  public static final int add_gift_card_ib_gift_card_pin_detail = 0x7f0b0091;

  public static final int add_gift_card_ll_sub_header = 0x7f0b0092;

  public static final int add_gift_card_tv_balance_due = 0x7f0b0093;

  public static final int add_gift_card_tv_gift_card = 0x7f0b0094;

  public static final int add_gift_card_tv_gift_card_pin = 0x7f0b0095;

  public static final int add_gift_card_tv_order_total = 0x7f0b0096;

  public static final int add_new_card_btn_add = 0x7f0b0097;

  public static final int add_new_card_iv_card = 0x7f0b0098;

  public static final int add_to_order_button = 0x7f0b0099;

  /**
   * This name follows add_to_order_button (0x7f0b0099) because, at the fourth character, '_'
   * (0x5F) sorts below 'r' (0x72). As a result, every add_ name holds a lower value than every
   * name starting with addr.
   */
  public static final int addressFormTitleText = 0x7f0b009a;

  public static final int addressLineTextView = 0x7f0b009b;

  public static final int addressOrderTimingTextView = 0x7f0b009c;

  public static final int addressSection = 0x7f0b009d;

  public static final int addressServiceMethodLabel = 0x7f0b009e;

  public static final int addressSettingsBracketImageView = 0x7f0b009f;

  public static final int addressSettingsLabel = 0x7f0b00a0;

  public static final int addressTypeBracket = 0x7f0b00a1;

  public static final int addressTypeName = 0x7f0b00a2;

  /**
   * address_apt_ is the first of several address_ groups (apt, business, campus, dormitory, home,
   * hotel, other). They are laid out in the alphabetical order of the word after address_, and
   * each group's fields sit in one contiguous run of values.
   */
  public static final int address_apt_cv_address = 0x7f0b00a3;

  public static final int address_apt_cv_apt = 0x7f0b00a4;

  public static final int address_apt_cv_apt_name = 0x7f0b00a5;

  public static final int address_apt_cv_city = 0x7f0b00a6;

  public static final int address_apt_cv_delivery_instruction = 0x7f0b00a7;

  public static final int address_apt_cv_state_spinner = 0x7f0b00a8;

  public static final int address_apt_cv_zip_code = 0x7f0b00a9;

  public static final int address_apt_ll_fields_container = 0x7f0b00aa;

  public static final int address_apt_tv_delivery_instruction_limit_count = 0x7f0b00ab;

  public static final int address_base_custom_nick_name_divider = 0x7f0b00ac;

  public static final int address_base_custom_nick_name_field = 0x7f0b00ad;

  public static final int address_base_custom_primary_address_divider = 0x7f0b00ae;

  public static final int address_base_custom_primary_address_field = 0x7f0b00af;

  public static final int address_business_cv_address = 0x7f0b00b0;

  public static final int address_business_cv_apt = 0x7f0b00b1;

  public static final int address_business_cv_business_name = 0x7f0b00b2;

  public static final int address_business_cv_city = 0x7f0b00b3;

  public static final int address_business_cv_delivery_instruction = 0x7f0b00b4;

  public static final int address_business_cv_state_spinner = 0x7f0b00b5;

  public static final int address_business_cv_zip_code = 0x7f0b00b6;

  public static final int address_business_ll_fields_container = 0x7f0b00b7;

  public static final int address_business_tv_delivery_instruction_limit_count = 0x7f0b00b8;

  public static final int address_campus_cv_building_spinner = 0x7f0b00b9;

  public static final int address_campus_cv_campus_spinner = 0x7f0b00ba;

  public static final int address_campus_cv_delivery_instructions = 0x7f0b00bb;

  public static final int address_campus_cv_room = 0x7f0b00bc;

  public static final int address_campus_cv_state_spinner = 0x7f0b00bd;

  public static final int address_campus_ll_fields_container = 0x7f0b00be;

  public static final int address_campus_tv_delivery_instruction_limit_count = 0x7f0b00bf;

  public static final int address_confirm_button_continue = 0x7f0b00c0;

  public static final int address_confirm_button_edit = 0x7f0b00c1;

  public static final int address_confirm_tv_city_state = 0x7f0b00c2;

  public static final int address_confirm_tv_street = 0x7f0b00c3;

  public static final int address_confirmation_cv_delivery_instruction = 0x7f0b00c4;

  public static final int address_dormitory_cv_address = 0x7f0b00c5;

  public static final int address_dormitory_cv_apt = 0x7f0b00c6;

  public static final int address_dormitory_cv_city = 0x7f0b00c7;

  public static final int address_dormitory_cv_delivery_instruction = 0x7f0b00c8;

  public static final int address_dormitory_cv_dormitory_name = 0x7f0b00c9;

  public static final int address_dormitory_cv_state_spinner = 0x7f0b00ca;

  public static final int address_dormitory_cv_zip_code = 0x7f0b00cb;

  public static final int address_dormitory_ll_fields_container = 0x7f0b00cc;

  public static final int address_dormitory_tv_delivery_instruction_limit_count = 0x7f0b00cd;

  public static final int address_home_cv_address = 0x7f0b00ce;

  public static final int address_home_cv_apt = 0x7f0b00cf;

  public static final int address_home_cv_city = 0x7f0b00d0;

  public static final int address_home_cv_delivery_instruction = 0x7f0b00d1;

  public static final int address_home_cv_state_spinner = 0x7f0b00d2;

  public static final int address_home_cv_zip_code = 0x7f0b00d3;

  public static final int address_home_ll_fields_container = 0x7f0b00d4;

  public static final int address_home_tv_delivery_instruction_limit_count = 0x7f0b00d5;

  public static final int address_hotel_cv_address = 0x7f0b00d6;

  public static final int address_hotel_cv_city = 0x7f0b00d7;

  public static final int address_hotel_cv_delivery_instruction = 0x7f0b00d8;

  public static final int address_hotel_cv_hotel_name = 0x7f0b00d9;

  public static final int address_hotel_cv_room = 0x7f0b00da;

  public static final int address_hotel_cv_state_spinner = 0x7f0b00db;

  public static final int address_hotel_cv_zip_code = 0x7f0b00dc;

  public static final int address_hotel_ll_fields_container = 0x7f0b00dd;

  public static final int address_hotel_tv_delivery_instruction_limit_count = 0x7f0b00de;

  public static final int address_icon = 0x7f0b00df;

  public static final int address_other_cv_address = 0x7f0b00e0;

  public static final int address_other_cv_apt = 0x7f0b00e1;

  public static final int address_other_cv_city = 0x7f0b00e2;

  public static final int address_other_cv_delivery_instruction = 0x7f0b00e3;

  public static final int address_other_cv_state_spinner = 0x7f0b00e4;

  public static final int address_other_cv_zip_code = 0x7f0b00e5;

  public static final int address_other_ll_fields_container = 0x7f0b00e6;

  public static final int address_other_tv_delivery_instruction_limit_count = 0x7f0b00e7;

  public static final int address_text = 0x7f0b00e8;

  public static final int address_type_fl_sign_in_container = 0x7f0b00e9;

  public static final int address_type_fragment_address_type = 0x7f0b00ea;

  public static final int address_type_ll_main_container = 0x7f0b00eb;

  public static final int address_view_index_tag_id = 0x7f0b00ec;

  public static final int address_view_name_tag_id = 0x7f0b00ed;

  public static final int adjacent = 0x7f0b00ee;

  public static final int adjust_height = 0x7f0b00ef;

  public static final int adjust_width = 0x7f0b00f0;

  public static final int adviceEdit = 0x7f0b00f1;

  public static final int adviceTitle = 0x7f0b00f2;

  public static final int afterpay_loadingWebView = 0x7f0b00f3;

  public static final int afterpay_webView = 0x7f0b00f4;

  public static final int afterpay_webView_frame_layout = 0x7f0b00f5;

  public static final int alertDialogTitleText = 0x7f0b00f6;

  public static final int alertTitle = 0x7f0b00f7;

  public static final int aligned = 0x7f0b00f8;

  /**
   * all, allStates and always show the prefix rule together with case ordering. all is 0x7f0b00f9,
   * allStates is 0x7f0b00fa, and always is 0x7f0b00fb, because 'S' (0x53) is below 'w' (0x77).
   */
  public static final int all = 0x7f0b00f9;

  public static final int allStates = 0x7f0b00fa;

  public static final int always = 0x7f0b00fb;

  public static final int alwaysAllow = 0x7f0b00fc;

  public static final int alwaysDisallow = 0x7f0b00fd;

  public static final int amount_to_apply = 0x7f0b00fe;

  public static final int amount_to_apply_section = 0x7f0b00ff;

  public static final int amount_to_apply_static_text = 0x7f0b0100;

  public static final int amu_text = 0x7f0b0101;

  public static final int analytics_logs_bt_clear = 0x7f0b0102;

  public static final int analytics_logs_bt_send = 0x7f0b0103;

  public static final int analytics_logs_et_search = 0x7f0b0104;

  public static final int analytics_logs_rv = 0x7f0b0105;

  public static final int analytics_logs_tv_title = 0x7f0b0106;

  public static final int android_pay = 0x7f0b0107;

  public static final int android_pay_dark = 0x7f0b0108;

  public static final int android_pay_light = 0x7f0b0109;

  public static final int android_pay_light_with_border = 0x7f0b010a;

  /**
   * This name follows the android_ entries because, at the eighth character, 'x' (0x78) sorts
   * above '_' (0x5F). That places it at 0x7f0b010b, right after android_pay_light_with_border at
   * 0x7f0b010a.
   */
  public static final int androidx_compose_ui_view_composition_context = 0x7f0b010b;

  public static final int androidx_window_activity_scope = 0x7f0b010c;

  public static final int animateToEnd = 0x7f0b010d;

  public static final int animateToStart = 0x7f0b010e;

  public static final int anonymous_checkout_cv_customer_input = 0x7f0b010f;

  public static final int anonymous_checkout_cv_send_text_container = 0x7f0b0110;

  public static final int anonymous_checkout_fl_contactless_container = 0x7f0b0111;

  public static final int anonymous_checkout_fl_convert_car_side = 0x7f0b0112;

  public static final int anonymous_checkout_fl_coupon_container = 0x7f0b0113;

  public static final int anonymous_checkout_fl_create_profile_container = 0x7f0b0114;

  public static final int anonymous_checkout_fl_vehicle_input = 0x7f0b0115;

  public static final int anonymous_checkout_view_email_opt_in = 0x7f0b0116;

  public static final int antiClockwise = 0x7f0b0117;

  public static final int anticipate = 0x7f0b0118;

  /**
   * appPickerRecyclerView and appPickerTextView precede app_bar because 'P' (0x50) is below '_'
   * (0x5F). The two appPicker names then order by 'R' before 'T'.
   */
  public static final int appPickerRecyclerView = 0x7f0b0119;

  public static final int appPickerTextView = 0x7f0b011a;

  public static final int app_bar = 0x7f0b011b;

  public static final int app_toolbar = 0x7f0b011c;

  public static final int app_toolbar_title = 0x7f0b011d;

  public static final int apply_gift_card_text1 = 0x7f0b011e;

  public static final int apply_gift_card_text2 = 0x7f0b011f;

  public static final int arc = 0x7f0b0120;

  public static final int asConfigured = 0x7f0b0121;

  public static final int async = 0x7f0b0122;

  public static final int author_attribution = 0x7f0b0123;

  public static final int author_image = 0x7f0b0124;

  public static final int author_name = 0x7f0b0125;

  public static final int auto = 0x7f0b0126;

  /**
   * Three spellings split at the fifth character: 'C' (0x43), then '_' (0x5F), then 'c' (0x63). So
   * autoComplete and its two variants take 0x7f0b0127 to 0x7f0b0129, auto_clear_focus_behavior_tag
   * takes 0x7f0b012a, and the autocomplete_ names start at 0x7f0b012b.
   */
  public static final int autoComplete = 0x7f0b0127;

  public static final int autoCompleteToEnd = 0x7f0b0128;

  public static final int autoCompleteToStart = 0x7f0b0129;

  public static final int auto_clear_focus_behavior_tag = 0x7f0b012a;

  public static final int autocomplete_back_image_button = 0x7f0b012b;

  public static final int autocomplete_clear_image_button = 0x7f0b012c;

  public static final int autocomplete_content = 0x7f0b012d;

  public static final int autocomplete_disclosure_icon = 0x7f0b012e;

  public static final int autocomplete_google_maps_attribution_image = 0x7f0b012f;

  public static final int autocomplete_google_maps_attribution_image_container = 0x7f0b0130;

  public static final int autocomplete_google_maps_attribution_image_separator = 0x7f0b0131;

  public static final int autocomplete_message_container = 0x7f0b0132;

  public static final int autocomplete_message_text_view = 0x7f0b0133;

  public static final int autocomplete_prediction_container = 0x7f0b0134;

  public static final int autocomplete_prediction_list = 0x7f0b0135;

  public static final int autocomplete_prediction_list_separator = 0x7f0b0136;

  public static final int autocomplete_prediction_primary_text = 0x7f0b0137;

  public static final int autocomplete_prediction_secondary_text = 0x7f0b0138;

  public static final int autocomplete_prediction_text_container = 0x7f0b0139;

  public static final int autocomplete_search_bar_edit_text = 0x7f0b013a;

  public static final int awareness_guest_button = 0x7f0b013b;

  public static final int awareness_guest_horizontal_guideline = 0x7f0b013c;

  public static final int awareness_guest_image = 0x7f0b013d;

  public static final int awareness_guest_join_now = 0x7f0b013e;

  public static final int awareness_guest_vertical_guideline = 0x7f0b013f;

  public static final int awareness_profiled_button = 0x7f0b0140;

  public static final int awareness_profiled_horizontal_guideline = 0x7f0b0141;

  public static final int awareness_profiled_image = 0x7f0b0142;

  public static final int awareness_profiled_vertical_guideline = 0x7f0b0143;

  public static final int balance_area = 0x7f0b0144;

  public static final int balance_section = 0x7f0b0145;

  public static final int balance_static_text = 0x7f0b0146;

  public static final int barrier = 0x7f0b0147;

  public static final int baseline = 0x7f0b0148;

  public static final int beginOnFirstDraw = 0x7f0b0149;

  public static final int beginning = 0x7f0b014a;

  public static final int bestChoice = 0x7f0b014b;

  public static final int bigMapContainer = 0x7f0b014c;

  public static final int big_product_image = 0x7f0b014d;

  public static final int black = 0x7f0b014e;

  public static final int blackOnMint = 0x7f0b014f;

  public static final int blackOnWhite = 0x7f0b0150;

  public static final int blocking = 0x7f0b0151;

  public static final int blocks_now = 0x7f0b0152;

  public static final int blocks_ruler = 0x7f0b0153;

  public static final int blurred_background_image = 0x7f0b0154;

  public static final int bonus_challenge_button = 0x7f0b0155;

  public static final int bonus_challenge_button_background = 0x7f0b0156;

  public static final int bonus_challenge_button_title = 0x7f0b0157;

  public static final int bonus_challenge_button_white_brightness = 0x7f0b0158;

  public static final int bonus_challenge_end_guideline = 0x7f0b0159;

  public static final int bonus_challenge_guideline_one = 0x7f0b015a;

  public static final int bonus_challenge_guideline_three = 0x7f0b015b;

  public static final int bonus_challenge_guideline_two = 0x7f0b015c;

  public static final int bonus_challenge_horizontal_brightness = 0x7f0b015d;

  /**
   * The order_title names sort by the spelled word, not by the number it names. The sequence runs
   * five (0x7f0b015e), four, one, three, two (0x7f0b0162), so the values do not rise with the
   * count the names spell.
   */
  public static final int bonus_challenge_order_title_five = 0x7f0b015e;

  public static final int bonus_challenge_order_title_four = 0x7f0b015f;

  public static final int bonus_challenge_order_title_one = 0x7f0b0160;

  public static final int bonus_challenge_order_title_three = 0x7f0b0161;

  public static final int bonus_challenge_order_title_two = 0x7f0b0162;

  public static final int bonus_challenge_orders_end_section = 0x7f0b0163;

  public static final int bonus_challenge_orders_middle_section = 0x7f0b0164;

  public static final int bonus_challenge_orders_one_button = 0x7f0b0165;

  /**
   * The section names use the same word ordering: five at 0x7f0b0166 through two at 0x7f0b016a.
   * Just before them, orders_one_button (0x7f0b0165) follows orders_middle_section because 'o'
   * (0x6F) is below 's' (0x73).
   */
  public static final int bonus_challenge_orders_section_five = 0x7f0b0166;

  public static final int bonus_challenge_orders_section_four = 0x7f0b0167;

  public static final int bonus_challenge_orders_section_one = 0x7f0b0168;

  public static final int bonus_challenge_orders_section_three = 0x7f0b0169;

  public static final int bonus_challenge_orders_section_two = 0x7f0b016a;

  public static final int bonus_challenge_orders_start_section = 0x7f0b016b;

  public static final int bonus_challenge_orders_three_button = 0x7f0b016c;

  public static final int bonus_challenge_points = 0x7f0b016d;

  public static final int bonus_challenge_press_start_button = 0x7f0b016e;

  public static final int bonus_challenge_start_guideline = 0x7f0b016f;

  public static final int bonus_challenge_vertical_first_brightness = 0x7f0b0170;

  public static final int bonus_challenge_vertical_second_brightness = 0x7f0b0171;

  public static final int book_now = 0x7f0b0172;

  public static final int bottom = 0x7f0b0173;

  /**
   * bottomToTop precedes the bottom_bar_ names because 'T' (0x54) is below '_' (0x5F). The bare
   * name bottom sorts ahead of both at 0x7f0b0173.
   */
  public static final int bottomToTop = 0x7f0b0174;

  public static final int bottom_bar_icon_iv_image = 0x7f0b0175;

  public static final int bottom_bar_icon_tv_text = 0x7f0b0176;

  public static final int bounce = 0x7f0b0177;

  /**
   * bounce, bounceBoth, bounceEnd and bounceStart run from 0x7f0b0177 to 0x7f0b017a. The bare
   * prefix comes first, and the suffixes order by their capital letters B, E, S.
   */
  public static final int bounceBoth = 0x7f0b0178;

  public static final int bounceEnd = 0x7f0b0179;

  public static final int bounceStart = 0x7f0b017a;

  public static final int bracket1 = 0x7f0b017b;

  public static final int bracket2 = 0x7f0b017c;

  public static final int branchLogoImage = 0x7f0b017d;

  /**
   * The bread_holdout names follow branchLogoImage because, at the third character, 'a' (0x61) is
   * below 'e' (0x65). Within the group, the rg_ entry comes after the ll_ entries and before the
   * tv_ entries, matching 'l' < 'r' < 't'.
   */
  public static final int bread_holdout_ll_new_total_container = 0x7f0b017e;

  public static final int bread_holdout_ll_rb_container = 0x7f0b017f;

  public static final int bread_holdout_ll_title_container = 0x7f0b0180;

  public static final int bread_holdout_rg_rb_container = 0x7f0b0181;

  public static final int bread_holdout_tv_new_total = 0x7f0b0182;

  /**
   * This is the last and highest ID, 0x7f0b0183. Counting from 0x7f0b0000 gives 0x183 + 1 = 388
   * constants, each with its own value.
   */
  public static final int bread_holdout_tv_product_added_msg = 0x7f0b0183;
}
