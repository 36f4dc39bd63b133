/*
 * An immutable value holding a marker's position and rotation, built by AutoMarkerMetadataBuilder.
 * Equality, hashing and the text form all cover both fields.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

final class AutoMarkerMetadata extends MarkerMetadata {
    private final LatLng latLng;
    private final float rotation;

    /**
     * latLng may be null, and the trailing array is ignored.
     */
    public AutoMarkerMetadata(final LatLng latLng, final float rotation, final byte[] ignored) {
        this.latLng = latLng;
        this.rotation = rotation;
    }

    @Override
    public final boolean equals(final Object o) {
        // Rotations are compared by floatToIntBits, so NaN equals NaN while 0.0f and -0.0f differ.
        // This keeps equals consistent with hashCode, which uses the same bits.
        return o == this || (o instanceof MarkerMetadata && ((this.latLng == null) ? (((MarkerMetadata)o).getLatLng() == null) : this.latLng.equals(((MarkerMetadata)o).getLatLng())) && Float.floatToIntBits(this.rotation) == Float.floatToIntBits(((MarkerMetadata)o).getRotation()));
    }

    @Override
    public final int hashCode() {
        // A null latLng hashes as 0, and rotation enters through its int bits, the same bits that
        // equals compares.
        return ((((this.latLng == null) ? 0 : this.latLng.hashCode()) ^ 0xF4243) * 1000003 ^ Float.floatToIntBits(this.rotation));
    }

    @Override
    public final String toString() {
        final String latLngText = String.valueOf(this.latLng);
        final float rotation = this.rotation;
        final StringBuilder sb = new StringBuilder(latLngText.length() + 53 + String.valueOf(rotation).length());
        sb.append("MarkerMetadata{latLng=");
        sb.append(latLngText);
        sb.append(", rotation=");
        sb.append(rotation);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final LatLng getLatLng() {
        return this.latLng;
    }

    @Override
    public final float getRotation() {
        return this.rotation;
    }
}
