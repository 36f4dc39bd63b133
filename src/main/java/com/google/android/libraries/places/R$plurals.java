/*
 * Holds IDs of plural strings; Resources.getQuantityString picks the form matching a count in the
 * current locale.
 */
package com.google.android.libraries.places;

public final class R$plurals {
    public static final int place_details_photo_count = 2131886085;
    public static final int place_details_ratings_content_description = 2131886086;
    public static final int place_details_review_count_a11y_label = 2131886087;

    private R$plurals() {
    }
}
