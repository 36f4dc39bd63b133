/*
 * Holds one raw resource ID, readable through Resources.openRawResource.
 */
package com.google.android.libraries.places;

public final class R$raw {
    public static final int places_keep = 2131951622;

    private R$raw() {
    }
}
