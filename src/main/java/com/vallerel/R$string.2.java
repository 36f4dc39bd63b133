/*
 * Maps 377 string resource names to fixed int ids, one public static final int per name, so other
 * code can refer to a piece of text by a number instead of by a literal. The class has no methods
 * and no mutable state; a caller reads a field and passes the number on to whatever turns ids into
 * text. The ids run without gaps from 0x7f1302e6 to 0x7f13045e, in the same order as the names,
 * which sort by raw character code. As a result, each value equals the first id plus that field's
 * position in the list. Every field is a compile-time constant, so the Java compiler copies the
 * number into each class that reads it, and this table and its readers must be rebuilt together.
 */
package com.vallerel;

/**
 * The dollar sign is an ordinary identifier character here, so other code names this top-level
 * type com.vallerel.R$string and a field as R$string.done, with no enclosing class involved.
 * Because the fields are constant ints, they can also appear as case labels in a switch or as
 * annotation arguments.
 */
public final class R$string {
    /**
     * First id in the table; every later field holds this value plus its distance from here. For
     * example, the field four places down holds 0x7f1302e6 + 4 = 0x7f1302ea, which is
     * dips_twists_upgrade_btn. Any code that saves one of these numbers outside the running
     * program depends on this exact ordering.
     */
    public static final int digital_wallet_upcoming_status=0x7f1302e6;
    public static final int digital_wallet_welcome_banner_description=0x7f1302e7;
    public static final int dipping_cups_caps=0x7f1302e8;
    public static final int dipping_cups_extra_message=0x7f1302e9;
    public static final int dips_twists_upgrade_btn=0x7f1302ea;
    public static final int dips_twists_upgrade_msg=0x7f1302eb;
    public static final int dips_twists_upsell_subtitle=0x7f1302ec;
    public static final int dips_twists_upsell_title=0x7f1302ed;
    public static final int dips_twists_upsell_upgrade=0x7f1302ee;
    public static final int dips_twists_upsell_upgrade_msg=0x7f1302ef;
    public static final int dips_twists_upsell_upgraded=0x7f1302f0;
    public static final int direct_pix_payment=0x7f1302f1;
    public static final int disable_future_order_closed_store_msg=0x7f1302f2;
    public static final int disable_future_order_msg=0x7f1302f3;
    public static final int disable_future_order_order_settings_msg=0x7f1302f4;
    /**
     * The value 0x7f1302f5 sits far from enabled at 0x7f1303ea because position follows spelling,
     * not meaning, so the numbering never groups related entries.
     */
    public static final int disabled=0x7f1302f5;
    public static final int discard_changes_message=0x7f1302f6;
    public static final int discard_changes_title=0x7f1302f7;
    public static final int discounted_price_footnote=0x7f1302f8;
    /**
     * The nine dispatch_queue_debug ids run from 0x7f1302f9 to 0x7f130301. The sequence crosses
     * the ...2ff to ...300 boundary with no gap, as the no_network and no_wifi entries show, so a
     * range test over them is a plain int comparison.
     */
    public static final int dispatch_queue_debug_format_suppressed_by=0x7f1302f9;
    public static final int dispatch_queue_debug_format_suppressed_no_consent=0x7f1302fa;
    public static final int dispatch_queue_debug_queued_batch=0x7f1302fb;
    public static final int dispatch_queue_debug_queued_battery_low=0x7f1302fc;
    public static final int dispatch_queue_debug_queued_by_request=0x7f1302fd;
    public static final int dispatch_queue_debug_queued_dispatcher_not_ready=0x7f1302fe;
    public static final int dispatch_queue_debug_queued_no_network=0x7f1302ff;
    public static final int dispatch_queue_debug_queued_no_wifi=0x7f130300;
    public static final int dispatch_queue_debug_queued_user_preferences_unknown=0x7f130301;
    /**
     * The four dispatch_router ids, 0x7f130302 to 0x7f130305, follow directly after the last queue
     * entry. They land there because "router" sorts after "queue" ('r' after 'q').
     */
    public static final int dispatch_router_flush_reason=0x7f130302;
    public static final int dispatch_router_join_trace=0x7f130303;
    public static final int dispatch_router_leave_trace=0x7f130304;
    public static final int dispatch_router_update_trace=0x7f130305;
    /**
     * The value 0x7f130306 equals 0x7f1302e6 + 0x20, matching the 32 fields above it, which is a
     * quick check that nothing above was skipped.
     */
    public static final int dollar_sign=0x7f130306;
    /**
     * This starts the 114 dom_ ids, 0x7f130307 to 0x7f130378, the largest block here. It stays
     * unbroken only because no other name sorts between its first and last entries. dom_ab_test
     * comes before dom_accessibility_policy because 'b' sorts below 'c'.
     */
    public static final int dom_ab_test=0x7f130307;
    public static final int dom_accessibility_policy=0x7f130308;
    public static final int dom_accessibility_policy_link=0x7f130309;
    public static final int dom_analytics_table=0x7f13030a;
    public static final int dom_app_version=0x7f13030b;
    public static final int dom_back_arrow_content_description=0x7f13030c;
    public static final int dom_badge_count_greater_than_maximum=0x7f13030d;
    public static final int dom_billing_zip_code_info_title=0x7f13030e;
    public static final int dom_bottom_nav=0x7f13030f;
    public static final int dom_cart_title=0x7f130310;
    public static final int dom_ci_url=0x7f130311;
    public static final int dom_cms_validation=0x7f130312;
    public static final int dom_contact_store_title=0x7f130313;
    public static final int dom_content_description_close=0x7f130314;
    public static final int dom_contingency_plan_feature_flags=0x7f130315;
    public static final int dom_crash_test=0x7f130316;
    public static final int dom_cvv_info_title=0x7f130317;
    public static final int dom_deal_title=0x7f130318;
    /**
     * The ten dom_debug ids run from 0x7f130319 to 0x7f130322. This field is 0x7f1302e6 + 0x33,
     * since 51 fields come before it.
     */
    public static final int dom_debug_deeplink=0x7f130319;
    public static final int dom_debug_drawer_closed_announcement=0x7f13031a;
    public static final int dom_debug_drawer_env_position=0x7f13031b;
    public static final int dom_debug_drawer_open=0x7f13031c;
    public static final int dom_debug_drawer_opened_announcement=0x7f13031d;
    public static final int dom_debug_drawer_title=0x7f13031e;
    public static final int dom_debug_send_push_with_deeplink=0x7f13031f;
    public static final int dom_debug_tracker_premium_theme=0x7f130320;
    public static final int dom_debug_tracker_premium_theme_label=0x7f130321;
    public static final int dom_debug_tracker_push=0x7f130322;
    public static final int dom_default_card=0x7f130323;
    public static final int dom_dev_url=0x7f130324;
    public static final int dom_dipping_cups=0x7f130325;
    public static final int dom_do_not_sell_personal_info=0x7f130326;
    public static final int dom_do_not_sell_personal_info_link=0x7f130327;
    public static final int dom_feature_flags=0x7f130328;
    public static final int dom_flag_value=0x7f130329;
    public static final int dom_full_screen_subtitle_top_bar=0x7f13032a;
    public static final int dom_general_feature_flags=0x7f13032b;
    public static final int dom_gift_card_masked_number=0x7f13032c;
    public static final int dom_gift_cards_info_title=0x7f13032d;
    public static final int dom_home_tech_tester_ab_test=0x7f13032e;
    public static final int dom_home_title=0x7f13032f;
    public static final int dom_int_price_formatted=0x7f130330;
    public static final int dom_legal=0x7f130331;
    public static final int dom_legal_link=0x7f130332;
    public static final int dom_long_lived_flags=0x7f130333;
    public static final int dom_long_lived_flags_description=0x7f130334;
    public static final int dom_long_lived_flags_warning=0x7f130335;
    /**
     * A bare name sorts ahead of every longer name that starts with it. That places dom_main_dim
     * at 0x7f130336, followed by its eight extended names up to dom_main_dim_url_copied at
     * 0x7f13033e.
     */
    public static final int dom_main_dim=0x7f130336;
    public static final int dom_main_dim_clear_list=0x7f130337;
    public static final int dom_main_dim_click_to_copy_url=0x7f130338;
    public static final int dom_main_dim_file_size=0x7f130339;
    public static final int dom_main_dim_imaged_loaded=0x7f13033a;
    public static final int dom_main_dim_large_image_detected=0x7f13033b;
    public static final int dom_main_dim_subtitle=0x7f13033c;
    public static final int dom_main_dim_subtitle_enable=0x7f13033d;
    public static final int dom_main_dim_url_copied=0x7f13033e;
    public static final int dom_main_image_monitoring=0x7f13033f;
    public static final int dom_main_is_missing_deals_positive_button=0x7f130340;
    public static final int dom_main_is_missing_deals_text=0x7f130341;
    public static final int dom_main_is_missing_deals_title=0x7f130342;
    /**
     * Java identifiers are case-sensitive, so the uppercase ending must be spelled exactly as
     * declared. It does not affect placement: the name already differs from
     * dom_main_is_missing_deals_title at 'm' versus 'i', which puts it at 0x7f130343, one after
     * that field.
     */
    public static final int dom_main_missing_items_and_deals_bottom_sheet_CTA=0x7f130343;
    public static final int dom_menu_title=0x7f130344;
    public static final int dom_missing_items_bottom_sheet_body=0x7f130345;
    public static final int dom_missing_items_bottom_sheet_title=0x7f130346;
    public static final int dom_module_name=0x7f130347;
    public static final int dom_more_title=0x7f130348;
    public static final int dom_my_rewards_title=0x7f130349;
    public static final int dom_no_network_connection=0x7f13034a;
    public static final int dom_order_timing_prefix=0x7f13034b;
    public static final int dom_paze_masked_card=0x7f13034c;
    public static final int dom_pdp_v2_flags=0x7f13034d;
    public static final int dom_percentage_formatted=0x7f13034e;
    public static final int dom_play_store_app_id=0x7f13034f;
    public static final int dom_play_store_app_url=0x7f130350;
    public static final int dom_pre_prod_url=0x7f130351;
    public static final int dom_premium_series=0x7f130352;
    public static final int dom_price_formatted=0x7f130353;
    public static final int dom_price_formatted_discount=0x7f130354;
    public static final int dom_privacy_policy=0x7f130355;
    public static final int dom_privacy_policy_link=0x7f130356;
    public static final int dom_prod_url=0x7f130357;
    public static final int dom_qa_url=0x7f130358;
    public static final int dom_rebranding_feature_flags=0x7f130359;
    public static final int dom_required_app_update_description=0x7f13035a;
    public static final int dom_required_app_update_positive_button=0x7f13035b;
    public static final int dom_required_app_update_title=0x7f13035c;
    public static final int dom_reset_password=0x7f13035d;
    public static final int dom_reset_password_description=0x7f13035e;
    public static final int dom_reset_password_title=0x7f13035f;
    public static final int dom_salt_warning_icon_name=0x7f130360;
    public static final int dom_selected_icon=0x7f130361;
    public static final int dom_service_method_v2_feature_flags=0x7f130362;
    public static final int dom_session_timeout_app_inactive_label=0x7f130363;
    public static final int dom_session_timeout_cart_inactive_label=0x7f130364;
    public static final int dom_session_timeout_settings_title=0x7f130365;
    public static final int dom_settings_back=0x7f130366;
    public static final int dom_settings_customer_support_link=0x7f130367;
    public static final int dom_settings_generic_dialog_error_title=0x7f130368;
    public static final int dom_settings_reset_password=0x7f130369;
    public static final int dom_st_jude_feature_flags=0x7f13036a;
    public static final int dom_store_marker_analytics_label=0x7f13036b;
    public static final int dom_store_saved_title=0x7f13036c;
    public static final int dom_sugar_warning_icon_name=0x7f13036d;
    public static final int dom_tab_bar_home=0x7f13036e;
    public static final int dom_template_increase_message=0x7f13036f;
    public static final int dom_tracker_estimated_time_format=0x7f130370;
    public static final int dom_tracker_stay_connected_button_link=0x7f130371;
    public static final int dom_uat_url=0x7f130372;
    public static final int dom_unselected_icon=0x7f130373;
    public static final int dom_url=0x7f130374;
    public static final int dom_verify_account_title=0x7f130375;
    public static final int dom_waterfall_upsell=0x7f130376;
    public static final int dom_waterfall_upsell_accept_product=0x7f130377;
    public static final int dom_waterfall_upsell_personalized_products_shown=0x7f130378;
    /**
     * The underscore has code 95 and lowercase letters start at 97. That is why these four names,
     * which continue straight into letters after "dom", land after every dom_ entry. They start at
     * 0x7f130379, one past dom_waterfall_upsell_personalized_products_shown.
     */
    public static final int dominos_home_screen=0x7f130379;
    public static final int dominos_hotspots=0x7f13037a;
    public static final int dominos_logo_cd=0x7f13037b;
    public static final int dominos_rewards=0x7f13037c;
    public static final int done=0x7f13037d;
    public static final int dont_have_profile=0x7f13037e;
    /**
     * Uppercase T (code 84) sorts below the underscore (95). That places doubleTopping at
     * 0x7f13037f, ahead of double_points_dp at 0x7f130380, even though the two look alike when
     * read.
     */
    public static final int doubleTopping=0x7f13037f;
    public static final int double_points_dp=0x7f130380;
    public static final int drawer_close=0x7f130381;
    public static final int drawer_open=0x7f130382;
    public static final int drive_up_carryout=0x7f130383;
    public static final int drive_up_carryout_from=0x7f130384;
    public static final int driver_hobby=0x7f130385;
    public static final int driver_lang=0x7f130386;
    public static final int driver_pet_pref=0x7f130387;
    public static final int driver_safety_dialog_button=0x7f130388;
    public static final int driver_safety_dialog_msg=0x7f130389;
    public static final int driver_safety_dialog_title=0x7f13038a;
    public static final int driver_safety_isfalse_msg_ppd=0x7f13038b;
    public static final int driver_safety_istrue_msg_ppd=0x7f13038c;
    public static final int driver_safety_msg=0x7f13038d;
    public static final int driver_safety_title=0x7f13038e;
    public static final int driver_tracking_might_not_be_available=0x7f13038f;
    public static final int dropdown_menu=0x7f130390;
    /**
     * The 40 duc_ ids run from 0x7f130391 to 0x7f1303b8. Each base name is directly followed by
     * its longer forms, such as duc_here at 0x7f13039b and duc_here_error_message at 0x7f13039c.
     */
    public static final int duc_auto_checked_in=0x7f130391;
    public static final int duc_cell_phone_agreement_required=0x7f130392;
    public static final int duc_cell_phone_extended=0x7f130393;
    public static final int duc_cell_phone_legal=0x7f130394;
    public static final int duc_check_in_info=0x7f130395;
    public static final int duc_checked_in=0x7f130396;
    public static final int duc_future_orders=0x7f130397;
    public static final int duc_future_tap_the_button=0x7f130398;
    public static final int duc_hazard_lights=0x7f130399;
    public static final int duc_help_find_you=0x7f13039a;
    public static final int duc_here=0x7f13039b;
    public static final int duc_here_error_message=0x7f13039c;
    public static final int duc_mobile_phone_number=0x7f13039d;
    public static final int duc_need_directions=0x7f13039e;
    public static final int duc_no_navigation_app=0x7f13039f;
    public static final int duc_not_filled=0x7f1303a0;
    public static final int duc_order_placement=0x7f1303a1;
    /**
     * Each _required field is exactly one above its base field in this block: order_placement
     * 0x7f1303a1 and 0x7f1303a2, vehicle_color 0x7f1303b0 and 0x7f1303b1, vehicle_make 0x7f1303b5
     * and 0x7f1303b6, vehicle_model 0x7f1303b7 and 0x7f1303b8.
     */
    public static final int duc_order_placement_required=0x7f1303a2;
    public static final int duc_order_timing=0x7f1303a3;
    public static final int duc_other_builder=0x7f1303a4;
    public static final int duc_parking_instructions=0x7f1303a5;
    public static final int duc_pick_up_window=0x7f1303a6;
    public static final int duc_prefer=0x7f1303a7;
    public static final int duc_prepaid_error_message=0x7f1303a8;
    public static final int duc_puw_hazard_lights=0x7f1303a9;
    public static final int duc_required=0x7f1303aa;
    public static final int duc_save_vehicle_info=0x7f1303ab;
    public static final int duc_sms_label=0x7f1303ac;
    public static final int duc_switch=0x7f1303ad;
    public static final int duc_tap_the_button=0x7f1303ae;
    public static final int duc_tracker_vehicle_input_description=0x7f1303af;
    public static final int duc_vehicle_color=0x7f1303b0;
    public static final int duc_vehicle_color_required=0x7f1303b1;
    public static final int duc_vehicle_information_button_text=0x7f1303b2;
    public static final int duc_vehicle_information_description=0x7f1303b3;
    public static final int duc_vehicle_information_title=0x7f1303b4;
    public static final int duc_vehicle_make=0x7f1303b5;
    public static final int duc_vehicle_make_required=0x7f1303b6;
    public static final int duc_vehicle_model=0x7f1303b7;
    public static final int duc_vehicle_model_required=0x7f1303b8;
    public static final int duplicate_nickname_message=0x7f1303b9;
    public static final int duplicate_nickname_title=0x7f1303ba;
    public static final int earn_free_dominos=0x7f1303bb;
    public static final int earn_points_towards=0x7f1303bc;
    public static final int easy_order_details_description=0x7f1303bd;
    public static final int easy_order_header=0x7f1303be;
    public static final int easy_order_header_caps=0x7f1303bf;
    public static final int easy_order_help_dialog_message=0x7f1303c0;
    public static final int easy_order_help_dialog_title=0x7f1303c1;
    public static final int easy_order_help_text=0x7f1303c2;
    public static final int easy_order_nickname_label=0x7f1303c3;
    public static final int easy_order_reorder=0x7f1303c4;
    public static final int easy_order_saved=0x7f1303c5;
    public static final int easy_order_text=0x7f1303c6;
    public static final int edit=0x7f1303c7;
    public static final int edit_address=0x7f1303c8;
    public static final int edit_caps=0x7f1303c9;
    public static final int edit_or_confirm_address=0x7f1303ca;
    public static final int edit_payment_ic_description=0x7f1303cb;
    public static final int edit_pizza_caps=0x7f1303cc;
    public static final int email=0x7f1303cd;
    /**
     * The trailing underscore is part of this identifier, as it is in expiration_date_not_valid_
     * and first_name_required_. A reference without the underscore names a different field, or
     * none at all.
     */
    public static final int email_addresses_do_not_match_=0x7f1303ce;
    public static final int email_required=0x7f1303cf;
    /**
     * The 22 emergency_pizza ids run from 0x7f1303d0 to 0x7f1303e5. The three emg_pizza ids come
     * right after, at 0x7f1303e6 to 0x7f1303e8, because the third character 'e' sorts below 'g'.
     */
    public static final int emergency_pizza_activate_loyalty=0x7f1303d0;
    public static final int emergency_pizza_activate_loyalty_legal=0x7f1303d1;
    public static final int emergency_pizza_bread_upsell_legal=0x7f1303d2;
    public static final int emergency_pizza_bread_upsell_subtitle=0x7f1303d3;
    public static final int emergency_pizza_bread_upsell_title=0x7f1303d4;
    public static final int emergency_pizza_bread_upsell_yes_button=0x7f1303d5;
    public static final int emergency_pizza_delayed_account_creation_subtitle=0x7f1303d6;
    public static final int emergency_pizza_delayed_account_creation_title=0x7f1303d7;
    public static final int emergency_pizza_home_banner=0x7f1303d8;
    public static final int emergency_pizza_legal_auto_claim=0x7f1303d9;
    public static final int emergency_pizza_legal_disclaimer=0x7f1303da;
    public static final int emergency_pizza_legal_disclaimer_post_claim=0x7f1303db;
    public static final int emergency_pizza_login_claim_pizza=0x7f1303dc;
    public static final int emergency_pizza_post_claim_button=0x7f1303dd;
    public static final int emergency_pizza_post_claim_title=0x7f1303de;
    public static final int emergency_pizza_pre_claim_button=0x7f1303df;
    public static final int emergency_pizza_pre_claim_congrats=0x7f1303e0;
    public static final int emergency_pizza_upsell_away=0x7f1303e1;
    public static final int emergency_pizza_upsell_limit=0x7f1303e2;
    public static final int emergency_pizza_upsell_must=0x7f1303e3;
    public static final int emergency_pizza_upsell_spend=0x7f1303e4;
    public static final int emergency_pizza_upsell_title=0x7f1303e5;
    public static final int emg_pizza_legal=0x7f1303e6;
    public static final int emg_pizza_question=0x7f1303e7;
    public static final int emg_pizza_redeem=0x7f1303e8;
    public static final int enable_cloud_fallback=0x7f1303e9;
    public static final int enabled=0x7f1303ea;
    public static final int enroll=0x7f1303eb;
    public static final int enroll_loyalty_tracker_header=0x7f1303ec;
    /**
     * The ten error_ ids, 0x7f1303ed to 0x7f1303f6, are ordered by the word after "error_", from
     * a11y up to saving.
     */
    public static final int error_a11y_label=0x7f1303ed;
    public static final int error_app_link_uri_or_return_url_required=0x7f1303ee;
    public static final int error_browser_not_found=0x7f1303ef;
    public static final int error_deleting_card=0x7f1303f0;
    public static final int error_device_not_configured_for_deep_link=0x7f1303f1;
    public static final int error_icon_content_description=0x7f1303f2;
    public static final int error_loading_product_nutrition=0x7f1303f3;
    public static final int error_removing_location=0x7f1303f4;
    public static final int error_request_code_invalid=0x7f1303f5;
    public static final int error_saving_user=0x7f1303f6;
    public static final int espanol_message=0x7f1303f7;
    public static final int espanol_title=0x7f1303f8;
    public static final int estimated_arrival=0x7f1303f9;
    public static final int estimated_time_ab=0x7f1303fa;
    public static final int estimated_wait_time=0x7f1303fb;
    public static final int estimated_wait_time_delivery=0x7f1303fc;
    public static final int eta_time=0x7f1303fd;
    /**
     * The three ev_charger ids are 0x7f1303fe, 0x7f1303ff and 0x7f130400, so the last one also
     * crosses a hundred-hex boundary without a gap.
     */
    public static final int ev_charger_connectors_available=0x7f1303fe;
    public static final int ev_charger_connectors_available_content_description=0x7f1303ff;
    public static final int ev_charger_max_charge_rate_kw=0x7f130400;
    /**
     * This starts the 52 exo_ ids, 0x7f130401 to 0x7f130434. They split into 26 controls entries,
     * 9 download entries, one item_list entry and 16 track entries: 26 + 9 + 1 + 16 = 52.
     */
    public static final int exo_controls_cc_disabled_description=0x7f130401;
    public static final int exo_controls_cc_enabled_description=0x7f130402;
    public static final int exo_controls_custom_playback_speed=0x7f130403;
    public static final int exo_controls_fastforward_description=0x7f130404;
    public static final int exo_controls_fullscreen_enter_description=0x7f130405;
    public static final int exo_controls_fullscreen_exit_description=0x7f130406;
    public static final int exo_controls_hide=0x7f130407;
    public static final int exo_controls_next_description=0x7f130408;
    public static final int exo_controls_overflow_hide_description=0x7f130409;
    public static final int exo_controls_overflow_show_description=0x7f13040a;
    public static final int exo_controls_pause_description=0x7f13040b;
    public static final int exo_controls_play_description=0x7f13040c;
    public static final int exo_controls_playback_speed=0x7f13040d;
    public static final int exo_controls_previous_description=0x7f13040e;
    public static final int exo_controls_repeat_all_description=0x7f13040f;
    public static final int exo_controls_repeat_off_description=0x7f130410;
    public static final int exo_controls_repeat_one_description=0x7f130411;
    public static final int exo_controls_rewind_description=0x7f130412;
    public static final int exo_controls_seek_bar_description=0x7f130413;
    public static final int exo_controls_settings_description=0x7f130414;
    public static final int exo_controls_show=0x7f130415;
    public static final int exo_controls_shuffle_off_description=0x7f130416;
    public static final int exo_controls_shuffle_on_description=0x7f130417;
    public static final int exo_controls_stop_description=0x7f130418;
    public static final int exo_controls_time_placeholder=0x7f130419;
    public static final int exo_controls_vr_description=0x7f13041a;
    /**
     * The download entries start at 0x7f13041b, right after exo_controls_vr_description at
     * 0x7f13041a, because "download" sorts after "controls".
     */
    public static final int exo_download_completed=0x7f13041b;
    public static final int exo_download_description=0x7f13041c;
    public static final int exo_download_downloading=0x7f13041d;
    public static final int exo_download_failed=0x7f13041e;
    public static final int exo_download_notification_channel_name=0x7f13041f;
    public static final int exo_download_paused=0x7f130420;
    public static final int exo_download_paused_for_network=0x7f130421;
    public static final int exo_download_paused_for_wifi=0x7f130422;
    public static final int exo_download_removing=0x7f130423;
    public static final int exo_item_list=0x7f130424;
    /**
     * The 16 exo_track ids end at 0x7f130434. That value is 0x7f1302e6 + 0x14e, which counts the
     * 334 fields above the last of them.
     */
    public static final int exo_track_bitrate=0x7f130425;
    public static final int exo_track_mono=0x7f130426;
    public static final int exo_track_resolution=0x7f130427;
    public static final int exo_track_role_alternate=0x7f130428;
    public static final int exo_track_role_closed_captions=0x7f130429;
    public static final int exo_track_role_commentary=0x7f13042a;
    public static final int exo_track_role_supplementary=0x7f13042b;
    public static final int exo_track_selection_auto=0x7f13042c;
    public static final int exo_track_selection_none=0x7f13042d;
    public static final int exo_track_selection_title_audio=0x7f13042e;
    public static final int exo_track_stereo=0x7f13042f;
    public static final int exo_track_surround=0x7f130430;
    public static final int exo_track_surround_5_point_1=0x7f130431;
    public static final int exo_track_surround_7_point_1=0x7f130432;
    public static final int exo_track_unknown=0x7f130433;
    public static final int exo_track_unknown_name=0x7f130434;
    public static final int expand_button_title=0x7f130435;
    public static final int expand_description=0x7f130436;
    public static final int expanded_description=0x7f130437;
    public static final int expiration_date_not_valid_=0x7f130438;
    public static final int exposed_dropdown_menu_content_description=0x7f130439;
    /**
     * ext, extension and extra take 0x7f13043a, 0x7f13043b and 0x7f13043c. extras lands at
     * 0x7f130440, after the three extra_toppings names, because the underscore (95) sorts below
     * 's' (115).
     */
    public static final int ext=0x7f13043a;
    public static final int extension=0x7f13043b;
    public static final int extra=0x7f13043c;
    public static final int extra_toppings=0x7f13043d;
    public static final int extra_toppings_title=0x7f13043e;
    public static final int extra_toppings_title_wlc=0x7f13043f;
    public static final int extras=0x7f130440;
    public static final int fab_transformation_scrim_behavior=0x7f130441;
    public static final int fab_transformation_sheet_behavior=0x7f130442;
    public static final int facebook_app_id=0x7f130443;
    public static final int facebook_client_token=0x7f130444;
    public static final int failure_retrieving_cards_message=0x7f130445;
    public static final int failure_retrieving_cards_title=0x7f130446;
    public static final int failure_saving_card_message=0x7f130447;
    public static final int failure_saving_card_title=0x7f130448;
    /**
     * The three fallback_menu_item ids, 0x7f130449 to 0x7f13044b, are ordered copy_link,
     * open_in_browser, share_link, the alphabetical order of their endings.
     */
    public static final int fallback_menu_item_copy_link=0x7f130449;
    public static final int fallback_menu_item_open_in_browser=0x7f13044a;
    public static final int fallback_menu_item_share_link=0x7f13044b;
    public static final int faqs=0x7f13044c;
    public static final int faqs_description=0x7f13044d;
    public static final int fcm_fallback_notification_channel_label=0x7f13044e;
    public static final int feedback=0x7f13044f;
    public static final int feedback_advice_hint=0x7f130450;
    public static final int firebase_database_url=0x7f130451;
    public static final int first_name=0x7f130452;
    public static final int first_name_required_=0x7f130453;
    public static final int flavor_list_failure_toast=0x7f130454;
    public static final int flavors=0x7f130455;
    /**
     * fo_store_disabled_entire_day and fo_store_disabled_four_hours, at 0x7f130456 and 0x7f130457,
     * sort before for_delivery_dp at 0x7f130458 because the underscore after "fo" sorts below 'r'.
     */
    public static final int fo_store_disabled_entire_day=0x7f130456;
    public static final int fo_store_disabled_four_hours=0x7f130457;
    public static final int for_delivery_dp=0x7f130458;
    public static final int forgot_password=0x7f130459;
    public static final int forgot_password_link=0x7f13045a;
    public static final int forgot_your_password=0x7f13045b;
    public static final int fork=0x7f13045c;
    /**
     * The double underscore is part of the name. It puts this field at 0x7f13045d, before
     * fork_cart_msg, because the second underscore (95) sorts below 'm' (109).
     */
    public static final int fork_cart__sub_msg=0x7f13045d;
    /**
     * Last id: 0x7f13045e equals 0x7f1302e6 + 0x178 (376), so this table holds 377 distinct ids
     * with none skipped or repeated. Any id above this value is not declared in this class.
     */
    public static final int fork_cart_msg=0x7f13045e;
}
