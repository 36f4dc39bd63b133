/*
 * Holds integer IDs of drawable resources for the places UI: icons, backgrounds, placeholders,
 * gradients, dividers, rating stars and attribution images. A view loads one by passing the ID to
 * a call such as ContextCompat.getDrawable or ImageView.setImageResource. That call resolves the
 * ID against the current configuration, so one ID can map to different files per density or theme.
 * The values are constants inlined into callers at compile time.
 */
package com.google.android.libraries.places;

public final class R$drawable {
    public static final int about_tab_horizontal_divider = 2131230849;
    public static final int autocomplete_list_item_icon_background = 2131230881;
    public static final int bar_indicator = 2131230885;
    public static final int cancel_icon = 2131231026;
    public static final int current_tab_indicator = 2131231080;
    public static final int google_maps_attribution_image = 2131231364;
    public static final int googlemaps_logo_withdarkoutline = 2131231367;
    /**
     * The gs_ icons form one naming family. The trailing number in each name is part of the
     * identifier, while the drawn size comes from the drawable itself.
     */
    public static final int gs_accessible_forward_vd_24 = 2131231370;
    public static final int gs_arrow_forward_ios_vd_20 = 2131231371;
    public static final int gs_call_vd_24 = 2131231372;
    public static final int gs_cancel_vd_theme_24 = 2131231373;
    public static final int gs_check_vd_24 = 2131231374;
    public static final int gs_close_vd_24 = 2131231375;
    public static final int gs_error_vd_20 = 2131231376;
    public static final int gs_ev_station_vd_24 = 2131231377;
    public static final int gs_info_vd_24 = 2131231378;
    public static final int gs_keyboard_arrow_down_vd_24 = 2131231379;
    public static final int gs_more_vert_vd_24 = 2131231380;
    public static final int gs_open_in_new_vd_24 = 2131231381;
    public static final int gs_photo_library_vd_24 = 2131231382;
    public static final int gs_plus_code_vd_24 = 2131231383;
    public static final int gs_public_vd_24 = 2131231384;
    public static final int gs_schedule_vd_24 = 2131231385;
    public static final int gs_warning_vd_24 = 2131231386;
    public static final int lightbox_button_background = 2131231725;
    public static final int location_on_icon = 2131231728;
    public static final int open_in_new = 2131231820;
    public static final int place_card_foreground = 2131231825;
    public static final int place_details_circle_button_background = 2131231826;
    public static final int place_details_image_loading_background = 2131231827;
    public static final int place_details_placeholder_horizontal = 2131231828;
    public static final int place_details_placeholder_vertical = 2131231829;
    public static final int place_details_review_publish_time_badge = 2131231830;
    public static final int place_search_button_background = 2131231831;
    public static final int place_widgets_foreground = 2131231832;
    public static final int places_autocomplete_toolbar_shadow = 2131231833;
    public static final int places_lightbox_bottom_gradient = 2131231834;
    public static final int places_lightbox_top_gradient = 2131231835;
    /**
     * Dark and light variants are separate IDs, and nothing in this class selects between them, so
     * the caller must choose which to show.
     */
    public static final int places_powered_by_google_dark = 2131231836;
    public static final int places_powered_by_google_light = 2131231837;
    public static final int places_widgets_button_background = 2131231838;
    public static final int places_widgets_dialog_background = 2131231839;
    /**
     * The quantum_ic icons are a second icon family beside the gs_ ones, covering back arrow,
     * clear, cloud_off and search.
     */
    public static final int quantum_ic_arrow_back_grey600_24 = 2131231850;
    public static final int quantum_ic_clear_grey600_24 = 2131231851;
    public static final int quantum_ic_cloud_off_vd_theme_24 = 2131231852;
    public static final int quantum_ic_search_grey600_24 = 2131231853;
    /**
     * Rating stars have separate empty, full and half drawables rather than one drawable with
     * levels.
     */
    public static final int ratings_empty_star = 2131231855;
    public static final int ratings_full_star = 2131231856;
    public static final int ratings_half_star = 2131231857;
    public static final int review_author_image_placeholder = 2131231859;
    public static final int search_bar_background = 2131231861;
    public static final int user_profile_background = 2131231883;

    /**
     * Private so the class is never instantiated.
     */
    private R$drawable() {
    }
}
