/*
 * Lists integer IDs of dimension resources for the places widgets' sizes, paddings, margins,
 * spacing steps and corner sizes. A view passes one of these IDs to Resources.getDimension, which
 * returns a float in pixels, or to getDimensionPixelSize or getDimensionPixelOffset, which turn it
 * into an int. The pixel value therefore depends on device density: a dimension defined as 16dp
 * yields 32 pixels at density 2.0. The values are compile-time constants, inlined into callers.
 */
package com.google.android.libraries.places;

public final class R$dimen {
    /**
     * The ev_chargers_available pair gives separate horizontal and vertical padding, so setting
     * padding on all four sides takes both IDs.
     */
    public static final int ev_chargers_available_horizontal_padding = 2131165382;
    public static final int ev_chargers_available_vertical_padding = 2131165383;
    /**
     * The numeric suffix in these gmp_ref_measurement names is only part of the identifier. The
     * actual size comes from the resource definition, so check the definition rather than the
     * number in the name when changing a size.
     */
    public static final int gmp_ref_measurement_icon_size_14 = 2131165423;
    public static final int gmp_ref_measurement_icon_size_18 = 2131165424;
    public static final int gmp_ref_measurement_icon_size_24 = 2131165425;
    public static final int gmp_ref_measurement_icon_size_32 = 2131165426;
    public static final int gmp_ref_measurement_spacing_12 = 2131165427;
    public static final int gmp_ref_measurement_spacing_16 = 2131165428;
    public static final int gmp_ref_measurement_spacing_20 = 2131165429;
    public static final int gmp_ref_measurement_spacing_24 = 2131165430;
    public static final int gmp_ref_measurement_spacing_4 = 2131165431;
    public static final int gmp_ref_measurement_spacing_8 = 2131165432;
    /**
     * The gmp_sys_measurement group names sizes by role (gutter, horizontal margin, keyline, tap
     * target) and by a step scale from extra small to two extra large, instead of by number.
     */
    public static final int gmp_sys_measurement_gutter = 2131165433;
    public static final int gmp_sys_measurement_horizontal_margin = 2131165434;
    public static final int gmp_sys_measurement_icon_size_extra_small = 2131165435;
    public static final int gmp_sys_measurement_icon_size_large = 2131165436;
    public static final int gmp_sys_measurement_icon_size_medium = 2131165437;
    public static final int gmp_sys_measurement_icon_size_small = 2131165438;
    public static final int gmp_sys_measurement_keyline = 2131165439;
    public static final int gmp_sys_measurement_spacing_extra_large = 2131165440;
    public static final int gmp_sys_measurement_spacing_extra_small = 2131165441;
    public static final int gmp_sys_measurement_spacing_large = 2131165442;
    public static final int gmp_sys_measurement_spacing_medium = 2131165443;
    public static final int gmp_sys_measurement_spacing_small = 2131165444;
    public static final int gmp_sys_measurement_spacing_two_extra_large = 2131165445;
    public static final int gmp_sys_measurement_tap_target = 2131165446;
    /**
     * Corner sizes from none to extra large each have their own ID, so no rounding is requested
     * through a resource just like the other levels.
     */
    public static final int gmp_sys_shape_corner_extra_large_corner_size = 2131165447;
    public static final int gmp_sys_shape_corner_extra_small_corner_size = 2131165448;
    public static final int gmp_sys_shape_corner_large_corner_size = 2131165449;
    public static final int gmp_sys_shape_corner_medium_corner_size = 2131165450;
    public static final int gmp_sys_shape_corner_none_corner_size = 2131165451;
    public static final int gmp_sys_shape_corner_small_corner_size = 2131165452;
    public static final int icon_padding_for_min_touch_target_18dp_icon = 2131165464;
    public static final int icon_padding_for_min_touch_target_24dp_icon = 2131165465;
    public static final int image_loading_error_icon_size = 2131165466;
    public static final int lightbox_bottom_gradient_height = 2131165474;
    public static final int lightbox_hint_chip_horizontal_margin = 2131165475;
    public static final int lightbox_hint_chip_icon_margin_end = 2131165476;
    public static final int lightbox_hint_chip_vertical_margin = 2131165477;
    public static final int lightbox_top_gradient_height = 2131165478;
    public static final int min_touch_target_size_for_a11y = 2131166013;
    /**
     * The photo_viewer entries size the attribution row, profile image, bar indicator and logo.
     * The logo has separate width and height IDs rather than a single size.
     */
    public static final int photo_viewer_attribution_open_now_button_margin_start = 2131166242;
    public static final int photo_viewer_attribution_open_now_button_size = 2131166243;
    public static final int photo_viewer_attribution_profile_image_margin_end = 2131166244;
    public static final int photo_viewer_attribution_profile_image_size = 2131166245;
    public static final int photo_viewer_attribution_profile_margin_vertical = 2131166246;
    public static final int photo_viewer_bar_indicator_height = 2131166247;
    public static final int photo_viewer_bar_indicator_margin = 2131166248;
    public static final int photo_viewer_google_maps_logo_height = 2131166249;
    public static final int photo_viewer_google_maps_logo_width = 2131166250;
    public static final int photo_viewer_user_profile_card_corner_radius = 2131166251;
    public static final int place_details_compact_widget_horizontal_image_size = 2131166254;
    public static final int place_details_widget_full_button_horizontal_padding = 2131166255;
    public static final int place_details_widget_full_button_vertical_padding = 2131166256;
    /**
     * Place search has three image-size steps (small, medium and large), plus a card width for its
     * horizontal layout.
     */
    public static final int place_search_horizontal_card_width = 2131166258;
    public static final int place_search_image_size_large = 2131166259;
    public static final int place_search_image_size_medium = 2131166260;
    public static final int place_search_image_size_small = 2131166261;
    public static final int place_search_widget_button_elevation = 2131166262;
    public static final int place_widget_border_width = 2131166263;
    public static final int place_widget_button_border_width = 2131166264;
    /**
     * The places_autocomplete group sizes the search bar, input field, prediction rows, the
     * primary and secondary prediction text, the progress indicator and the dropdown.
     */
    public static final int places_autocomplete_button_padding = 2131166265;
    public static final int places_autocomplete_overlay_padding = 2131166266;
    public static final int places_autocomplete_powered_by_google_height = 2131166267;
    public static final int places_autocomplete_prediction_height = 2131166268;
    public static final int places_autocomplete_prediction_primary_text = 2131166269;
    public static final int places_autocomplete_prediction_secondary_text = 2131166270;
    public static final int places_autocomplete_progress_horizontal_margin = 2131166271;
    public static final int places_autocomplete_progress_size = 2131166272;
    public static final int places_autocomplete_search_bar_button_padding = 2131166273;
    public static final int places_autocomplete_search_bar_margin = 2131166274;
    public static final int places_autocomplete_search_bar_padding = 2131166275;
    public static final int places_autocomplete_search_input_padding = 2131166276;
    public static final int places_autocomplete_search_input_text = 2131166277;
    public static final int places_autocomplete_vertical_dropdown = 2131166278;
    /**
     * Spacing between the stars of the rating display. The badge paddings below again come as a
     * horizontal and vertical pair.
     */
    public static final int rating_stars_spacing = 2131166299;
    public static final int review_publish_time_badge_horizontal_padding = 2131166307;
    public static final int review_publish_time_badge_vertical_padding = 2131166308;

    /**
     * Private so the class cannot be instantiated, since it only carries static constants.
     */
    private R$dimen() {
    }
}
