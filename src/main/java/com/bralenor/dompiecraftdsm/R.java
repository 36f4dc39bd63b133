package com.bralenor.dompiecraftdsm;

public final class R {

    public static final class drawable {
        public static final int dom_arrow_down = 2131231093;
        public static final int dom_arrow_up = 2131231094;
        public static final int dom_bg_full_screen_option_selector_editing_new = 2131231096;
        public static final int dom_bg_full_screen_option_selector_selected_new = 2131231097;
        public static final int dom_bg_homepage = 2131231098;
        public static final int dom_bg_large_option_selector_editing_new = 2131231099;
        public static final int dom_bg_large_option_selector_selected_new = 2131231100;
        public static final int dom_bg_option_selector_editing_new = 2131231101;
        public static final int dom_bg_option_selector_selected_new = 2131231102;
        public static final int dom_bg_price_ribbon_flag = 2131231103;
        public static final int dom_blue_deal_icon = 2131231104;
        public static final int dom_bt_google_pay = 2131231105;
        public static final int dom_carryout_cash_pay_icon = 2131231106;
        public static final int dom_carside_new = 2131231107;
        public static final int dom_cart_edit_icon_new = 2131231108;
        public static final int dom_cart_trash_can_icon_new = 2131231109;
        public static final int dom_cash_app_payment_options = 2131231112;
        public static final int dom_cash_dough = 2131231113;
        public static final int dom_cash_green = 2131231114;
        public static final int dom_category_placeholder = 2131231115;
        public static final int dom_celebration = 2131231116;
        public static final int dom_check = 2131231117;
        public static final int dom_check_circle = 2131231118;
        public static final int dom_clock = 2131231120;
        public static final int dom_close_new = 2131231121;
        public static final int dom_commons_dominos_rewards_blue_new = 2131231122;
        public static final int dom_commons_dominos_rewards_white_new = 2131231123;
        public static final int dom_cot3_dollar = 2131231124;
        public static final int dom_deliver_step = 2131231131;
        public static final int dom_delivery_instructions = 2131231132;

        public static final int dom_delivery_new = 2131231134;
        public static final int dom_delivery_with_cash_payment_options = 2131231135;

        public static final int dom_dominos_new = 2131231138;

        public static final int dom_dominos_rewards_tally_new = 2131231141;
        public static final int dom_doorstep_new = 2131231142;
        public static final int dom_empty_pills = 2131231143;
        public static final int dom_estimated_time = 2131231144;
        public static final int dom_generic_card = 2131231145;
        public static final int dom_get_carryout_or_delivery_new = 2131231146;
        public static final int dom_gift_fill_new = 2131231147;
        public static final int dom_hand_deliver_new = 2131231148;
        public static final int dom_help_new = 2131231149;
        public static final int dom_ic_add_to_cart = 2131231151;

        public static final int dom_ic_arrow_new = 2131231162;
        public static final int dom_ic_car_delivery_new = 2131231163;
        public static final int dom_ic_cart_dsm = 2131231164;

        public static final int dom_ic_cash_new = 2131231167;

        public static final int dom_ic_checked = 2131231169;
        public static final int dom_ic_dark_blue_avatar_new = 2131231170;
        public static final int dom_ic_dominos_store_new = 2131231171;

        public static final int dom_ic_edit_dsm = 2131231173;
        public static final int dom_ic_edit_selected_new = 2131231174;
        public static final int dom_ic_edit_unselected_new = 2131231175;
        public static final int dom_ic_failed_to_load = 2131231176;
        public static final int dom_ic_geolocation_new = 2131231177;
        public static final int dom_ic_grey_avatar_new = 2131231178;

        public static final int dom_ic_inline_editor_indicator_new = 2131231180;

        public static final int dom_ic_logo_dsm_new = 2131231183;
        public static final int dom_ic_map_pin = 2131231184;

        public static final int dom_ic_or_order_online_new = 2131231186;
        public static final int dom_ic_part_option_left = 2131231187;
        public static final int dom_ic_part_option_right = 2131231188;
        public static final int dom_ic_part_option_whole = 2131231189;
        public static final int dom_ic_pause = 2131231190;

        public static final int dom_ic_pin_location_new = 2131231192;
        public static final int dom_ic_pinpoint_new = 2131231193;
        public static final int dom_ic_pinpoint_selected_new = 2131231194;

        public static final int dom_ic_play_new = 2131231196;
        public static final int dom_ic_red_dots_order_online_new = 2131231197;

        public static final int dom_ic_tag_new = 2131231198;
        public static final int dom_ic_toast_danger = 2131231199;
        public static final int dom_ic_toast_danger_new = 2131231200;
        public static final int dom_ic_toast_info_new = 2131231201;
        public static final int dom_ic_toast_success = 2131231202;
        public static final int dom_ic_toast_warning = 2131231203;
        public static final int dom_ic_warning = 2131231204;
        public static final int dom_in_store_new = 2131231205;
        public static final int dom_lightning_fill_new = 2131231206;
        public static final int dom_lock = 2131231207;
        public static final int dom_lock_circle = 2131231208;

        public static final int dom_make_step = 2131231221;

        public static final int dom_minus = 2131231228;
        public static final int dom_mmm_step = 2131231229;

        public static final int dom_order_canceled = 2131231232;
        public static final int dom_order_completed = 2131231233;

        public static final int dom_paypal_payment_option = 2131231235;

        public static final int dom_paze_payment_options = 2131231237;
        public static final int dom_pickup_step = 2131231238;
        public static final int dom_pickup_window_new = 2131231239;
        public static final int dom_pinpoint_deliver_new = 2131231240;
        public static final int dom_pizza_new = 2131231241;
        public static final int dom_placed_step = 2131231242;
        public static final int dom_plus = 2131231243;

        public static final int dom_ribbon_background = 2131231247;
        public static final int dom_salt_warning = 2131231248;
        public static final int dom_search = 2131231249;

        public static final int dom_selected_more_bottom_nav = 2131231253;

        public static final int dom_seperator = 2131231255;
        public static final int dom_store_new = 2131231256;
        public static final int dom_sugar_warning = 2131231257;
        public static final int dom_summary = 2131231258;

        public static final int dom_tracker_pill = 2131231261;

        public static final int dom_venmo_payment_options = 2131231269;

        private drawable() {
        }
    }

    public static final class font {
        public static final int dominos_sans_display = 2131296256;
        public static final int dominos_sans_text = 2131296257;
        public static final int onedot_bold = 2131296271;
        public static final int onedot_bold_italic = 2131296272;
        public static final int onedot_italic = 2131296278;
        public static final int onedot_light = 2131296279;
        public static final int onedot_light_italic = 2131296280;
        public static final int onedot_regular = 2131296281;
        public static final int onedotcond_bold = 2131296282;
        public static final int onedotcond_bold_italic = 2131296283;
        public static final int onedotcond_italic = 2131296284;
        public static final int onedotcond_light = 2131296285;
        public static final int onedotcond_light_italic = 2131296286;
        public static final int onedotcond_regular = 2131296287;
        public static final int st_jude_sans_bold = 2131296291;
        public static final int st_jude_sans_bold_italic = 2131296292;
        public static final int st_jude_sans_light = 2131296293;
        public static final int st_jude_sans_light_italic = 2131296294;
        public static final int st_jude_sans_medium = 2131296295;
        public static final int st_jude_sans_medium_italic = 2131296296;
        public static final int st_jude_sans_regular = 2131296297;
        public static final int st_jude_sans_regular_italic = 2131296298;
        public static final int st_jude_sans_semi_bold = 2131296299;
        public static final int st_jude_sans_semi_bold_italic = 2131296300;

        private font() {
        }
    }

    public static final class string {
        public static final int dom_badge_count_greater_than_maximum = 2132017933;
        public static final int dom_full_screen_subtitle_top_bar = 2132017962;

        public static final int dom_salt_warning_icon_name = 2132018016;

        public static final int dom_store_marker_analytics_label = 2132018027;

        public static final int dom_sugar_warning_icon_name = 2132018029;

        private string() {
        }
    }

    private R() {
    }
}
