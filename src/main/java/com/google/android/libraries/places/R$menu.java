/*
 * Holds IDs of menu resources, which MenuInflater.inflate turns into options or popup menus.
 */
package com.google.android.libraries.places;

public final class R$menu {
    public static final int gen_ai_options_menu = 2131755008;
    public static final int photo_more_menu = 2131755010;
    public static final int review_more_menu = 2131755011;

    private R$menu() {
    }
}
