/*
 * Holds integer IDs of layout resources for the places screens: autocomplete activities and
 * fragments, place details and place search fragments, dialogs, list items and the photo viewer.
 * An ID is passed to LayoutInflater.inflate, or to setContentView for the activity layouts, which
 * builds the view tree defined by that resource. The values are constants inlined into callers at
 * compile time.
 */
package com.google.android.libraries.places;

public final class R$layout {
    public static final int about_tab_feature = 2131623964;
    public static final int about_tab_section_title = 2131623965;
    /**
     * Two autocomplete layout sets coexist: the autocomplete_ entries here and the
     * places_autocomplete_ entries further down. Each set has its own activity, fullscreen, search
     * bar and prediction layout.
     */
    public static final int autocomplete_activity = 2131624003;
    public static final int autocomplete_fullscreen = 2131624004;
    public static final int autocomplete_google_maps_attribution = 2131624005;
    public static final int autocomplete_no_matching_results = 2131624006;
    public static final int autocomplete_prediction_item = 2131624007;
    public static final int autocomplete_search_bar = 2131624008;
    public static final int cma_dialog = 2131624016;
    public static final int consumer_alert = 2131624017;
    public static final int ev_charging_option_item = 2131624077;
    public static final int expanded_open_hours_item = 2131624089;
    public static final int fuel_option_item = 2131624172;
    public static final int legal_disclosures_dialog = 2131624186;
    public static final int no_gmm_or_browser_dialog = 2131624272;
    public static final int page_indicator = 2131624279;
    public static final int photo_viewer_fragment = 2131624283;
    public static final int place_collage = 2131624284;
    public static final int place_details_about_fragment = 2131624285;
    public static final int place_details_compact_content = 2131624286;
    public static final int place_details_compact_horizontal_fragment = 2131624287;
    public static final int place_details_compact_vertical_fragment = 2131624288;
    public static final int place_details_lightbox_hint_badge = 2131624289;
    public static final int place_details_metadata = 2131624290;
    public static final int place_details_overview_fragment = 2131624291;
    /**
     * Reviews have a fragment layout and a separate per-review item layout.
     */
    public static final int place_details_reviews_fragment = 2131624292;
    public static final int place_details_reviews_item = 2131624293;
    public static final int place_details_vertical_fragment = 2131624294;
    public static final int place_search_google_maps_attribution = 2131624295;
    public static final int place_search_horizontal_fragment = 2131624296;
    public static final int place_search_vertical_fragment = 2131624297;
    public static final int places_autocomplete_activity = 2131624298;
    public static final int places_autocomplete_fragment = 2131624299;
    public static final int places_autocomplete_impl_error = 2131624300;
    /**
     * The autocomplete fragment comes in fullscreen and overlay layouts, with separate layouts for
     * its error state, search bar and attribution.
     */
    public static final int places_autocomplete_impl_fragment_fullscreen = 2131624301;
    public static final int places_autocomplete_impl_fragment_overlay = 2131624302;
    public static final int places_autocomplete_impl_powered_by_google = 2131624303;
    public static final int places_autocomplete_impl_search_bar = 2131624304;
    public static final int places_autocomplete_prediction = 2131624305;
    public static final int places_lightbox_activity = 2131624306;
    public static final int rating_stars_view = 2131624327;

    /**
     * Private so the class is never instantiated.
     */
    private R$layout() {
    }
}
