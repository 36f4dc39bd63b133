/*
 * Assigns a fixed int resource id to each of 381 view and layout names, so code can name a UI
 * element by a constant instead of a literal number. Every field is a public static final int
 * written in hexadecimal. Together they form one unbroken run from 0x7f0b0184 to 0x7f0b0300, and
 * each value is exactly one above the field before it. The run length is 0x300 minus 0x184, which
 * is 0x17C or 380, plus one for the first entry. Android packs such ids as a package byte, a type
 * byte and a 16-bit entry index, so every field here shares the 0x7f0b prefix and differs only in
 * the low 16 bits. The fields are only read: there is no mutable state and no call order to keep.
 */
package com.vallerel;

/**
 * Declared final with no instance members, so fields are read through the class name and no object
 * is needed. Each field is a constant variable under Java rules, so the compiler copies its value
 * into every class that reads it, and the fields can serve as switch case labels. A changed value
 * reaches a caller only when that caller is recompiled.
 */
public final class R$id {

    /**
     * First entry of the run. 0x7f0b0184 is 2131427716 in decimal: 0x7f000000 is 2130706432,
     * 0x0b0000 adds 720896 and 0x184 adds 388. Every field below can be checked against it, since
     * the field n places down holds 0x184 plus n.
     */
    public static final int bread_holdout_tv_remove = 0x7f0b0184;
    /**
     * Names are sorted by raw character code, not by dictionary order. bread_holdout_tv_remove
     * comes first because at the third letter 'e' (101) is below 'o' (111).
     */
    public static final int browser_actions_header_text = 0x7f0b0185;
    public static final int browser_actions_menu_item_icon = 0x7f0b0186;
    public static final int browser_actions_menu_item_text = 0x7f0b0187;
    public static final int browser_actions_menu_items = 0x7f0b0188;
    public static final int browser_actions_menu_view = 0x7f0b0189;
    /**
     * At 0x18a this is 0x184 plus 6, the seventh entry. The step of one holds straight across the
     * hex digit change from 9 to a.
     */
    public static final int btm_sheet_dialog_rv_options = 0x7f0b018a;
    public static final int btm_sheet_dialog_tv_subtitle = 0x7f0b018b;
    public static final int btm_sheet_dialog_tv_title = 0x7f0b018c;
    public static final int btm_sheet_item_tv_option = 0x7f0b018d;
    public static final int btn_loyalty_dialog_account_creation_tracker = 0x7f0b018e;
    public static final int buttonPanel = 0x7f0b018f;
    public static final int buyButton = 0x7f0b0190;
    /**
     * buyNow and buy_now are two separate constants with separate values, 0x191 and 0x192, because
     * Java names are case- and underscore-sensitive. 'N' (78) sorts below '_' (95), which fixes
     * their order after buyButton with its 'B' (66).
     */
    public static final int buyNow = 0x7f0b0191;
    public static final int buy_now = 0x7f0b0192;
    public static final int buy_with = 0x7f0b0193;
    public static final int buy_with_google = 0x7f0b0194;
    /**
     * The nine bypass_locator_dialog_ fields run from 0x195 to 0x19d. Sorting keeps a shared
     * prefix together, so only the suffix after it decides their order.
     */
    public static final int bypass_locator_dialog_bt_change_setting = 0x7f0b0195;
    public static final int bypass_locator_dialog_bt_confirm = 0x7f0b0196;
    public static final int bypass_locator_dialog_cv = 0x7f0b0197;
    public static final int bypass_locator_dialog_fcv_map = 0x7f0b0198;
    public static final int bypass_locator_dialog_iv_delivery_store = 0x7f0b0199;
    public static final int bypass_locator_dialog_tv_address = 0x7f0b019a;
    public static final int bypass_locator_dialog_tv_confirm = 0x7f0b019b;
    public static final int bypass_locator_dialog_tv_delivery_pick_up_info = 0x7f0b019c;
    public static final int bypass_locator_dialog_tv_order_timing = 0x7f0b019d;
    /**
     * Takes 0x19e right after the bypass group ends at 0x19d. Two ids sitting side by side only
     * means their names sort next to each other, not that the views are related.
     */
    public static final int cache_measures = 0x7f0b019e;
    public static final int callMeasure = 0x7f0b019f;
    public static final int calories = 0x7f0b01a0;
    public static final int cancel_button = 0x7f0b01a1;
    /**
     * cardNickname precedes cardNumber because, after the shared 'cardN', 'i' (105) is below 'u'
     * (117).
     */
    public static final int cardNickname = 0x7f0b01a2;
    public static final int cardNumber = 0x7f0b01a3;
    public static final int cardView = 0x7f0b01a4;
    /**
     * Follows cardView because the names first differ at the fourth character, where 'd' (100) is
     * below 'e' (101). The capital V is never compared.
     */
    public static final int caret = 0x7f0b01a5;
    /**
     * Sits before carryoutHours because 'V' (86) is below 'o' (111). Looking a name up
     * alphabetically while ignoring case would search in the wrong place.
     */
    public static final int carryVelocity = 0x7f0b01a6;
    public static final int carryoutHours = 0x7f0b01a7;
    public static final int carryout_tip_dialog_info_ib_close = 0x7f0b01a8;
    public static final int carryout_tip_dialog_info_tv_title = 0x7f0b01a9;
    /**
     * The four camelCase cart fields from 0x1aa to 0x1ad precede every cart_ field. Their fifth
     * letters 'C', 'F', 'S' and 'U' all have codes below '_' (95).
     */
    public static final int cartCheckoutLayout = 0x7f0b01aa;
    public static final int cartFooterRootLayout = 0x7f0b01ab;
    public static final int cartSubTotalLayout = 0x7f0b01ac;
    public static final int cartUpSellBarLayout = 0x7f0b01ad;
    public static final int cart_cv_address_view = 0x7f0b01ae;
    public static final int cart_cv_loyalty_widget_view = 0x7f0b01af;
    public static final int cart_cv_top_price_failure_view = 0x7f0b01b0;
    public static final int cart_empty_view = 0x7f0b01b1;
    public static final int cart_footer_salt_warning = 0x7f0b01b2;
    public static final int cart_footer_sugar_warning = 0x7f0b01b3;
    public static final int cart_footer_tv_allergen = 0x7f0b01b4;
    public static final int cart_footer_tv_prop_warning = 0x7f0b01b5;
    public static final int cart_footer_view = 0x7f0b01b6;
    public static final int cart_iv_icon = 0x7f0b01b7;
    /**
     * cart_ll_coupon_container precedes cart_ll_coupon_item_container because, after
     * 'cart_ll_coupon_', 'c' (99) is below 'i' (105). The same pairing repeats for the loyalty
     * coupon and product containers that follow.
     */
    public static final int cart_ll_coupon_container = 0x7f0b01b8;
    public static final int cart_ll_coupon_item_container = 0x7f0b01b9;
    public static final int cart_ll_loyalty_coupon_container = 0x7f0b01ba;
    public static final int cart_ll_loyalty_coupon_item_container = 0x7f0b01bb;
    public static final int cart_ll_product_container = 0x7f0b01bc;
    public static final int cart_ll_product_item_container = 0x7f0b01bd;
    public static final int cart_loyalty_widget_fcv_band_jumper = 0x7f0b01be;
    public static final int cart_main_fragment_container_view = 0x7f0b01bf;
    public static final int cart_main_ib_coupon = 0x7f0b01c0;
    public static final int cart_main_ib_digital_wallet = 0x7f0b01c1;
    public static final int cart_main_ib_menu = 0x7f0b01c2;
    public static final int cart_main_ln_menu_coupons = 0x7f0b01c3;
    public static final int cart_main_rl_checkout = 0x7f0b01c4;
    public static final int cart_main_rl_toolbar_icon = 0x7f0b01c5;
    public static final int cart_main_tb_toolbar = 0x7f0b01c6;
    public static final int cart_main_tv_checkout_count = 0x7f0b01c7;
    public static final int cart_product_mix_match_upsell = 0x7f0b01c8;
    public static final int cart_root_ln = 0x7f0b01c9;
    public static final int cart_swipe_refresh_layout = 0x7f0b01ca;
    public static final int cart_tv_icon_count = 0x7f0b01cb;
    public static final int cart_tv_product_additional_charge = 0x7f0b01cc;
    public static final int cashapp = 0x7f0b01cd;
    public static final int ccpa_opt_out_fl_main_container = 0x7f0b01ce;
    /**
     * A name that is a prefix of another always sorts first, so center leads. centerCrop,
     * centerInside and centerViewBtn then order by 'C', 'I' and 'V', ahead of center_horizontal
     * with its '_'.
     */
    public static final int center = 0x7f0b01cf;
    public static final int centerCrop = 0x7f0b01d0;
    public static final int centerInside = 0x7f0b01d1;
    public static final int centerViewBtn = 0x7f0b01d2;
    public static final int center_horizontal = 0x7f0b01d3;
    public static final int center_vertical = 0x7f0b01d4;
    /**
     * chain, chain2 and chains take 0x1d5, 0x1d6 and 0x1d7. The bare prefix comes first, then the
     * digit '2' (50), then 's' (115). Each is its own constant.
     */
    public static final int chain = 0x7f0b01d5;
    public static final int chain2 = 0x7f0b01d6;
    public static final int chains = 0x7f0b01d7;
    public static final int change_amount_card1 = 0x7f0b01d8;
    public static final int change_amount_card2 = 0x7f0b01d9;
    public static final int change_password_rl_container = 0x7f0b01da;
    public static final int change_password_view_confirm_new_password = 0x7f0b01db;
    public static final int change_password_view_current_password = 0x7f0b01dc;
    public static final int change_password_view_new_password = 0x7f0b01dd;
    public static final int chargers_available = 0x7f0b01de;
    public static final int chargers_available_card = 0x7f0b01df;
    public static final int checkbox = 0x7f0b01e0;
    public static final int checked = 0x7f0b01e1;
    /**
     * At 0x1e2, which is 2131427810 in decimal, checkout is followed by six checkoutOrderInfo
     * fields and only then by the checkout_ fields, since 'O' (79) is below '_' (95).
     */
    public static final int checkout = 0x7f0b01e2;
    public static final int checkoutOrderInfoAddressTextView = 0x7f0b01e3;
    public static final int checkoutOrderInfoBalanceTextView = 0x7f0b01e4;
    public static final int checkoutOrderInfoGiftCardTipsTextView = 0x7f0b01e5;
    public static final int checkoutOrderInfoHotspotTextView = 0x7f0b01e6;
    public static final int checkoutOrderInfoTotalTextView = 0x7f0b01e7;
    public static final int checkoutOrderInfoUpsellInfoTextView = 0x7f0b01e8;
    /**
     * This name and checkout_cb_ada_opt_in at 0x1f0 use the same words in a different order. They
     * are distinct names with distinct ids, seven apart, so a lookup by one never finds the view
     * tagged with the other.
     */
    public static final int checkout_ada_opt_in_cb = 0x7f0b01e9;
    public static final int checkout_ada_opt_in_container = 0x7f0b01ea;
    public static final int checkout_ada_opt_in_tv_ask = 0x7f0b01eb;
    public static final int checkout_button_place_order = 0x7f0b01ec;
    public static final int checkout_button_section_checkout = 0x7f0b01ed;
    public static final int checkout_button_section_paypall = 0x7f0b01ee;
    /**
     * Two fields end in colorado_tax: this one at 0x1ef and checkout_tv_colorado_tax at 0x202, 19
     * apart. They are separate ids and not interchangeable.
     */
    public static final int checkout_button_section_tv_colorado_tax = 0x7f0b01ef;
    public static final int checkout_cb_ada_opt_in = 0x7f0b01f0;
    public static final int checkout_cv_hotspot_info = 0x7f0b01f1;
    public static final int checkout_cv_order_info = 0x7f0b01f2;
    public static final int checkout_cv_tips = 0x7f0b01f3;
    public static final int checkout_email_opt_in_cb = 0x7f0b01f4;
    public static final int checkout_fl_fragment_container = 0x7f0b01f5;
    public static final int checkout_fl_payment_container = 0x7f0b01f6;
    public static final int checkout_fl_sign_in_container = 0x7f0b01f7;
    public static final int checkout_hotspot_info_tv_delivery_description = 0x7f0b01f8;
    public static final int checkout_hotspot_info_tv_description = 0x7f0b01f9;
    public static final int checkout_hotspot_info_tv_dtm_specific = 0x7f0b01fa;
    public static final int checkout_hotspot_info_tv_estimated_time = 0x7f0b01fb;
    public static final int checkout_hotspot_info_tv_footer = 0x7f0b01fc;
    public static final int checkout_hotspot_info_tv_title = 0x7f0b01fd;
    /**
     * The four checkout_rb_ fields span 0x1fe to 0x201. That crosses from 0x1ff to 0x200, where
     * the third hex digit rolls over, and the step is still one.
     */
    public static final int checkout_rb_cinnamon = 0x7f0b01fe;
    public static final int checkout_rb_garlic = 0x7f0b01ff;
    public static final int checkout_rb_no = 0x7f0b0200;
    public static final int checkout_rb_parmesan = 0x7f0b0201;
    public static final int checkout_tv_colorado_tax = 0x7f0b0202;
    public static final int checkout_tv_delivery_min_description = 0x7f0b0203;
    public static final int checkout_tv_delivery_min_footer = 0x7f0b0204;
    public static final int checkout_tv_delivery_min_header = 0x7f0b0205;
    public static final int checkout_tv_delivery_tips_msg = 0x7f0b0206;
    public static final int checkout_tv_terms_of_use = 0x7f0b0207;
    public static final int checkout_tv_tip_error = 0x7f0b0208;
    public static final int cheese_upsell_button_no = 0x7f0b0209;
    public static final int cheese_upsell_button_yes = 0x7f0b020a;
    public static final int cheese_upsell_iv_cheese_image = 0x7f0b020b;
    /**
     * At 0x20c this sits 0x88 (136) entries above the first field, which matches its position
     * counted from the top of the run.
     */
    public static final int chronometer = 0x7f0b020c;
    public static final int circle_center = 0x7f0b020d;
    public static final int classic = 0x7f0b020e;
    public static final int clear_text = 0x7f0b020f;
    public static final int clip_horizontal = 0x7f0b0210;
    public static final int clip_vertical = 0x7f0b0211;
    public static final int clockwise = 0x7f0b0212;
    /**
     * close, close_button and close_cot_dialog_iv all come before closest. A bare prefix sorts
     * first, and after 'close' the '_' (95) is below 't' (116).
     */
    public static final int close = 0x7f0b0213;
    public static final int close_button = 0x7f0b0214;
    public static final int close_cot_dialog_iv = 0x7f0b0215;
    public static final int closest = 0x7f0b0216;
    public static final int cma_alert_ok = 0x7f0b0217;
    public static final int cma_details_description = 0x7f0b0218;
    public static final int cma_details_link = 0x7f0b0219;
    public static final int cma_details_title = 0x7f0b021a;
    /**
     * Precedes coil_request_manager because '3' (51) is below '_' (95) at the fifth character.
     */
    public static final int coil3_request_manager = 0x7f0b021b;
    public static final int coil_request_manager = 0x7f0b021c;
    /**
     * The sixteen fields from 0x21d to 0x22c share one prefix, so they form one contiguous block.
     * Their suffixes order them as btn, cart, ib, item, iv, ll, rv and tv.
     */
    public static final int coke_upsell_btn_add_more = 0x7f0b021d;
    public static final int coke_upsell_btn_add_to_order = 0x7f0b021e;
    public static final int coke_upsell_cart_item_tv_nutrition = 0x7f0b021f;
    public static final int coke_upsell_cart_item_tv_product_name = 0x7f0b0220;
    public static final int coke_upsell_ib_add = 0x7f0b0221;
    public static final int coke_upsell_ib_close = 0x7f0b0222;
    public static final int coke_upsell_ib_remove = 0x7f0b0223;
    public static final int coke_upsell_item_iv_drink = 0x7f0b0224;
    public static final int coke_upsell_item_tv_drink_name = 0x7f0b0225;
    public static final int coke_upsell_item_tv_qty = 0x7f0b0226;
    public static final int coke_upsell_iv_check = 0x7f0b0227;
    public static final int coke_upsell_ll_status = 0x7f0b0228;
    public static final int coke_upsell_rv_drinks = 0x7f0b0229;
    public static final int coke_upsell_tv_status = 0x7f0b022a;
    public static final int coke_upsell_tv_subtitle = 0x7f0b022b;
    public static final int coke_upsell_tv_title = 0x7f0b022c;
    public static final int collapseActionView = 0x7f0b022d;
    /**
     * Both collapsible_card_ fields precede collapsible_view_cv at 0x230 because 'c' (99) is below
     * 'v' (118) after 'collapsible_'.
     */
    public static final int collapsible_card_body_fl = 0x7f0b022e;
    public static final int collapsible_card_header_fl = 0x7f0b022f;
    public static final int collapsible_view_cv = 0x7f0b0230;
    public static final int commentThanks = 0x7f0b0231;
    public static final int compose_view_saveable_id_tag = 0x7f0b0232;
    public static final int compress = 0x7f0b0233;
    /**
     * condensed_bold, condensed_bold_italics and condensed_italics follow condensed in 0x235 to
     * 0x237. condensed_bold_italics lands before condensed_italics because, right after
     * 'condensed_', 'b' (98) is below 'i' (105).
     */
    public static final int condensed = 0x7f0b0234;
    public static final int condensed_bold = 0x7f0b0235;
    public static final int condensed_bold_italics = 0x7f0b0236;
    public static final int condensed_italics = 0x7f0b0237;
    /**
     * Precedes connector_name because at the fourth letter 'f' (102) is below 'n' (110).
     */
    public static final int confirm_button = 0x7f0b0238;
    public static final int connector_name = 0x7f0b0239;
    public static final int constraint = 0x7f0b023a;
    public static final int constraintLayout = 0x7f0b023b;
    /**
     * Sorts before consumer_alert because after 'consume' the '_' (95) is below 'r' (114). Here
     * the underscore name comes first because the letter it meets is lower-case.
     */
    public static final int consume_window_insets_tag = 0x7f0b023c;
    public static final int consumer_alert = 0x7f0b023d;
    public static final int consumer_alert_details = 0x7f0b023e;
    public static final int consumer_alert_overview = 0x7f0b023f;
    public static final int contactless_tracker_tv_title = 0x7f0b0240;
    /**
     * container precedes containerDeliveryAddress as its prefix. Both precede content because at
     * the fifth letter 'a' (97) is below 'e' (101).
     */
    public static final int container = 0x7f0b0241;
    public static final int containerDeliveryAddress = 0x7f0b0242;
    public static final int content = 0x7f0b0243;
    public static final int contentPanel = 0x7f0b0244;
    public static final int contiguous = 0x7f0b0245;
    /**
     * Precedes continuousVelocity because after 'continu' the 'e' (101) is below 'o' (111).
     */
    public static final int continueSaveButton = 0x7f0b0246;
    public static final int continuousVelocity = 0x7f0b0247;
    public static final int coordinator = 0x7f0b0248;
    /**
     * Precedes counterclockwise (0x24a) because at the third letter 's' (115) is below 'u' (117).
     * clockwise sits far earlier, at 0x212, 56 entries away.
     */
    public static final int cos = 0x7f0b0249;
    public static final int counterclockwise = 0x7f0b024a;
    /**
     * The camelCase name again precedes the whole coupon_ block, since 'I' (73) is below '_' (95).
     */
    public static final int couponItemLayout = 0x7f0b024b;
    public static final int coupon_banner_list_iv_banner = 0x7f0b024c;
    public static final int coupon_choice_description = 0x7f0b024d;
    public static final int coupon_choice_label = 0x7f0b024e;
    public static final int coupon_choice_price = 0x7f0b024f;
    public static final int coupon_container = 0x7f0b0250;
    public static final int coupon_footer_rl_root = 0x7f0b0251;
    public static final int coupon_line_incomplete = 0x7f0b0252;
    public static final int coupon_line_view_container = 0x7f0b0253;
    public static final int coupon_line_view_description = 0x7f0b0254;
    public static final int coupon_line_view_label = 0x7f0b0255;
    public static final int coupon_line_view_price = 0x7f0b0256;
    public static final int coupon_list_iv_coupon_icon = 0x7f0b0257;
    public static final int coupon_list_iv_coupon_layout = 0x7f0b0258;
    public static final int coupon_list_num = 0x7f0b0259;
    public static final int coupon_list_tv_coupon_description = 0x7f0b025a;
    public static final int coupon_list_tv_coupon_price = 0x7f0b025b;
    public static final int coupon_recently_ordered_items_ll_product_list = 0x7f0b025c;
    public static final int coupon_recently_ordered_items_nsv_scroll_container = 0x7f0b025d;
    public static final int coupon_special_message_description = 0x7f0b025e;
    public static final int coupon_wizard_activity_rl_cancel_container = 0x7f0b025f;
    public static final int coupon_wizard_cv_footer_btns = 0x7f0b0260;
    public static final int coupon_wizard_ll_content_container = 0x7f0b0261;
    public static final int coupon_wizard_rv_product_line = 0x7f0b0262;
    public static final int coupon_wizard_tv_footer_msg = 0x7f0b0263;
    public static final int coupon_wizard_tv_msg = 0x7f0b0264;
    /**
     * Every coupon_ field precedes the coupons_ fields because '_' (95) is below 's' (115). The
     * two similar prefixes therefore form separate blocks, 0x24c to 0x264 and 0x265 to 0x26b.
     */
    public static final int coupons_cv_coupon_tabs_container = 0x7f0b0265;
    public static final int coupons_fl_store_coupons_container = 0x7f0b0266;
    public static final int coupons_ll_tab_view = 0x7f0b0267;
    public static final int coupons_menu_tabbed_tab_layout = 0x7f0b0268;
    public static final int coupons_menu_tabbed_view_pager = 0x7f0b0269;
    public static final int coupons_tl_coupon_tabs = 0x7f0b026a;
    public static final int coupons_vp_coupon_list_fragments = 0x7f0b026b;
    public static final int cradle = 0x7f0b026c;
    /**
     * createProfileCheckbox and createProfileLoyaltyEnrollHeaderView precede
     * create_pizza_profile_tableContainerBorder, which precedes the create_profile_ fields because
     * 'i' (105) is below 'r' (114).
     */
    public static final int createProfileCheckbox = 0x7f0b026d;
    public static final int createProfileLoyaltyEnrollHeaderView = 0x7f0b026e;
    public static final int create_pizza_profile_tableContainerBorder = 0x7f0b026f;
    public static final int create_profile_button_create_profile = 0x7f0b0270;
    public static final int create_profile_cb_email_opt_in = 0x7f0b0271;
    public static final int create_profile_et_confirm_email = 0x7f0b0272;
    public static final int create_profile_et_email = 0x7f0b0273;
    public static final int create_profile_et_first_name = 0x7f0b0274;
    public static final int create_profile_et_last_name = 0x7f0b0275;
    public static final int create_profile_et_phone = 0x7f0b0276;
    public static final int create_profile_et_phone_ext = 0x7f0b0277;
    public static final int create_profile_text_invalid_email = 0x7f0b0278;
    public static final int create_profile_tv_terms_of_use = 0x7f0b0279;
    public static final int create_profile_view_confirm_password = 0x7f0b027a;
    public static final int create_profile_view_password = 0x7f0b027b;
    /**
     * credit_card_month and credit_card_year are twelve entries apart (0x27c and 0x288). Every
     * credit_card_row_ name and credit_card_tv_string sort between them, since 'm' (109) < 'r'
     * (114) < 't' (116) < 'y' (121).
     */
    public static final int credit_card_month = 0x7f0b027c;
    public static final int credit_card_row_button_card_expired = 0x7f0b027d;
    public static final int credit_card_row_et_cvv = 0x7f0b027e;
    public static final int credit_card_row_iv_card_image = 0x7f0b027f;
    public static final int credit_card_row_ll_cvv_container = 0x7f0b0280;
    public static final int credit_card_row_rl_button_container = 0x7f0b0281;
    public static final int credit_card_row_tv_card_detail = 0x7f0b0282;
    public static final int credit_card_row_tv_card_disabled = 0x7f0b0283;
    public static final int credit_card_row_tv_cvv_text = 0x7f0b0284;
    public static final int credit_card_row_tv_future_text = 0x7f0b0285;
    public static final int credit_card_row_view_bottom_divider = 0x7f0b0286;
    public static final int credit_card_tv_string = 0x7f0b0287;
    public static final int credit_card_year = 0x7f0b0288;
    public static final int currentState = 0x7f0b0289;
    /**
     * custom leads as a prefix, then customKVPField and customPanel ('K' before 'P'). The
     * customer_ fields follow because 'P' (80) is below 'e' (101).
     */
    public static final int custom = 0x7f0b028a;
    public static final int customKVPField = 0x7f0b028b;
    public static final int customPanel = 0x7f0b028c;
    public static final int customer_extension_input_container = 0x7f0b028d;
    public static final int customer_input_cv_zero_contact = 0x7f0b028e;
    public static final int customer_input_et_delivery_instructions = 0x7f0b028f;
    public static final int customer_input_et_delivery_instructions_title = 0x7f0b0290;
    public static final int customer_input_et_email = 0x7f0b0291;
    public static final int customer_input_et_first_name = 0x7f0b0292;
    public static final int customer_input_et_last_name = 0x7f0b0293;
    public static final int customer_input_et_phone_extension = 0x7f0b0294;
    public static final int customer_input_et_phone_number = 0x7f0b0295;
    public static final int customer_input_ll_delivery_instructions_container = 0x7f0b0296;
    public static final int customer_input_ll_main = 0x7f0b0297;
    public static final int customer_input_tv_delivery_instructions_limit_count = 0x7f0b0298;
    public static final int customer_input_view_delivery_instruction_divider = 0x7f0b0299;
    public static final int customer_personal_info_email = 0x7f0b029a;
    public static final int customer_personal_info_layout = 0x7f0b029b;
    public static final int customer_personal_info_name = 0x7f0b029c;
    public static final int customer_personal_info_navigation_bracket = 0x7f0b029d;
    public static final int customer_personal_info_navigation_container = 0x7f0b029e;
    public static final int customer_personal_info_navigation_divider = 0x7f0b029f;
    public static final int customer_personal_info_phone = 0x7f0b02a0;
    public static final int customer_personal_iv_navigation_bracket_top = 0x7f0b02a1;
    public static final int customer_text_invalid_email = 0x7f0b02a2;
    /**
     * Precedes cv_cart_loyalty_view_holder because at the second letter 'u' (117) is below 'v'
     * (118).
     */
    public static final int cut = 0x7f0b02a3;
    public static final int cv_cart_loyalty_view_holder = 0x7f0b02a4;
    public static final int cv_cart_loyalty_view_text = 0x7f0b02a5;
    /**
     * The six da_ fields from 0x2a6 to 0x2ab come before dark at 0x2ac because '_' (95) is below
     * 'r' (114).
     */
    public static final int da_close = 0x7f0b02a6;
    public static final int da_delete_account_button = 0x7f0b02a7;
    public static final int da_delete_layout = 0x7f0b02a8;
    public static final int da_description = 0x7f0b02a9;
    public static final int da_instruction = 0x7f0b02aa;
    public static final int da_passwordFieldView = 0x7f0b02ab;
    public static final int dark = 0x7f0b02ac;
    /**
     * Precedes day_of_week_timings because at the third letter 't' (116) is below 'y' (121).
     */
    public static final int date_picker_actions = 0x7f0b02ad;
    public static final int day_of_week_timings = 0x7f0b02ae;
    /**
     * Sorts before the dcd_ fields since 'I' (73) is below '_' (95). Within dcd_, the '2' (50) of
     * dcd_2_mg_details puts those four ahead of dcd_textview.
     */
    public static final int dcdInfoTextView = 0x7f0b02af;
    public static final int dcd_2_mg_details_ib_close = 0x7f0b02b0;
    public static final int dcd_2_mg_details_iv_title = 0x7f0b02b1;
    public static final int dcd_2_mg_details_tv = 0x7f0b02b2;
    public static final int dcd_2_mg_details_tv_legal = 0x7f0b02b3;
    public static final int dcd_textview = 0x7f0b02b4;
    public static final int decelerate = 0x7f0b02b5;
    public static final int decelerateAndComplete = 0x7f0b02b6;
    public static final int decor_content_parent = 0x7f0b02b7;
    /**
     * deleteGiftCard precedes delete_popup_button_delete and delete_popup_et_entry because 'G'
     * (71) is below '_' (95).
     */
    public static final int default_activity_button = 0x7f0b02b8;
    public static final int deleteGiftCard = 0x7f0b02b9;
    public static final int delete_popup_button_delete = 0x7f0b02ba;
    public static final int delete_popup_et_entry = 0x7f0b02bb;
    /**
     * The ten deliver_to_me_locator_ fields, 0x2bc to 0x2c5, come before deliveryHours at 0x2c6.
     * After 'deliver' the '_' (95) meets the lower-case 'y' (121), so the underscore block leads
     * here.
     */
    public static final int deliver_to_me_locator_bt_back = 0x7f0b02bc;
    public static final int deliver_to_me_locator_bt_set_location = 0x7f0b02bd;
    public static final int deliver_to_me_locator_button_expand_collapse = 0x7f0b02be;
    public static final int deliver_to_me_locator_fl_map_container = 0x7f0b02bf;
    public static final int deliver_to_me_locator_iv_header = 0x7f0b02c0;
    public static final int deliver_to_me_locator_ll_info_container = 0x7f0b02c1;
    public static final int deliver_to_me_locator_rl_map_container = 0x7f0b02c2;
    public static final int deliver_to_me_locator_spinner_map_type = 0x7f0b02c3;
    public static final int deliver_to_me_locator_tv_error = 0x7f0b02c4;
    public static final int deliver_to_me_locator_tv_sub = 0x7f0b02c5;
    public static final int deliveryHours = 0x7f0b02c6;
    public static final int delivery_insurance_button = 0x7f0b02c7;
    public static final int delivery_insurance_tv_message = 0x7f0b02c8;
    public static final int delivery_insurance_tv_terms = 0x7f0b02c9;
    public static final int deltaRelative = 0x7f0b02ca;
    public static final int dependency_ordering = 0x7f0b02cb;
    public static final int design_bottom_sheet = 0x7f0b02cc;
    public static final int design_menu_item_action_area = 0x7f0b02cd;
    public static final int design_menu_item_action_area_stub = 0x7f0b02ce;
    public static final int design_menu_item_text = 0x7f0b02cf;
    public static final int design_navigation_view = 0x7f0b02d0;
    public static final int detail_layout = 0x7f0b02d1;
    /**
     * Follows detail_layout (0x2d1) because after 'detail' the '_' (95) is below 's' (115).
     */
    public static final int details_button = 0x7f0b02d2;
    public static final int dialog_button = 0x7f0b02d3;
    public static final int dialog_cot_promo_code_text_tv = 0x7f0b02d4;
    public static final int dialog_cot_text_tv = 0x7f0b02d5;
    public static final int dialog_cot_tracker_legal_tv = 0x7f0b02d6;
    public static final int dialog_credit_card_fl_widget_container = 0x7f0b02d7;
    public static final int dialog_credit_card_loyalty_btn_close = 0x7f0b02d8;
    public static final int dialog_credit_card_loyalty_btn_order_now = 0x7f0b02d9;
    public static final int dialog_credit_card_loyalty_tv_description = 0x7f0b02da;
    /**
     * The six dialog_dcd_2mg_puw_ fields, 0x2db to 0x2e0, precede dialog_discard_confirm because
     * 'c' (99) is below 'i' (105) after 'dialog_d'.
     */
    public static final int dialog_dcd_2mg_puw_bt_cancel = 0x7f0b02db;
    public static final int dialog_dcd_2mg_puw_bt_close = 0x7f0b02dc;
    public static final int dialog_dcd_2mg_puw_bt_okay_got_it = 0x7f0b02dd;
    public static final int dialog_dcd_2mg_puw_tv_sub_1 = 0x7f0b02de;
    public static final int dialog_dcd_2mg_puw_tv_sub_2 = 0x7f0b02df;
    public static final int dialog_dcd_2mg_puw_tv_title = 0x7f0b02e0;
    public static final int dialog_discard_confirm = 0x7f0b02e1;
    public static final int dialog_driver_safety_bt = 0x7f0b02e2;
    public static final int dialog_driver_safety_cl = 0x7f0b02e3;
    public static final int dialog_driver_safety_iv_phone = 0x7f0b02e4;
    public static final int dialog_driver_safety_tv_imp = 0x7f0b02e5;
    public static final int dialog_driver_safety_tv_title = 0x7f0b02e6;
    /**
     * The dialog_dynamic_ fields order by suffix as button, item, rv and tv, since 'b' < 'i' < 'r'
     * < 't'.
     */
    public static final int dialog_dynamic_button_ack = 0x7f0b02e7;
    public static final int dialog_dynamic_button_close = 0x7f0b02e8;
    public static final int dialog_dynamic_item_iv = 0x7f0b02e9;
    public static final int dialog_dynamic_item_tv_description = 0x7f0b02ea;
    public static final int dialog_dynamic_item_tv_number = 0x7f0b02eb;
    public static final int dialog_dynamic_rv = 0x7f0b02ec;
    public static final int dialog_dynamic_tv_description = 0x7f0b02ed;
    public static final int dialog_dynamic_tv_title = 0x7f0b02ee;
    /**
     * The two bt_ fields precede dialog_emg_loyalty_button because at the second suffix letter 't'
     * (116) is below 'u' (117). The underscore is never reached.
     */
    public static final int dialog_emg_loyalty_bt_activate = 0x7f0b02ef;
    public static final int dialog_emg_loyalty_bt_close = 0x7f0b02f0;
    public static final int dialog_emg_loyalty_button = 0x7f0b02f1;
    public static final int dialog_emg_loyalty_close = 0x7f0b02f2;
    public static final int dialog_emg_loyalty_guideline_end = 0x7f0b02f3;
    public static final int dialog_emg_loyalty_guideline_start = 0x7f0b02f4;
    public static final int dialog_emg_loyalty_header = 0x7f0b02f5;
    /**
     * image_parmesan_bread precedes image_pizza because after 'p' the 'a' (97) is below 'i' (105).
     */
    public static final int dialog_emg_loyalty_image_cheesy_bread = 0x7f0b02f6;
    public static final int dialog_emg_loyalty_image_parmesan_bread = 0x7f0b02f7;
    public static final int dialog_emg_loyalty_image_pizza = 0x7f0b02f8;
    public static final int dialog_emg_loyalty_parent = 0x7f0b02f9;
    public static final int dialog_emg_loyalty_terms = 0x7f0b02fa;
    public static final int dialog_emg_loyalty_title = 0x7f0b02fb;
    public static final int dialog_emg_loyalty_tv_legal = 0x7f0b02fc;
    public static final int dialog_emg_loyalty_tv_msg = 0x7f0b02fd;
    public static final int dialog_emg_loyalty_tv_sub_title = 0x7f0b02fe;
    public static final int dialog_emg_loyalty_tv_title = 0x7f0b02ff;
    /**
     * Last entry. 0x7f0b0300 is 2131428096 in decimal, 0x17C (380) above the first field. Because
     * each value is one above the one before it, no id between 0x184 and 0x300 is skipped or
     * repeated.
     */
    public static final int dialog_loyalty_button = 0x7f0b0300;
}
