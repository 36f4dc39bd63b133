/*
 * Holds an immutable camera setup: the points to frame, an integer bounds padding and an animation
 * duration. AutoCameraStateBuilder creates it, and callers read it through the CameraState
 * getters. Target and zoom always read as null here, so equality, hashing and the text form rest
 * on points, padding and duration alone. Equality accepts any CameraState and compares through its
 * getters rather than its fields, so it works against other implementations as well.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

final class AutoCameraState extends CameraState {
    private final int animationDurationMs;
    private final int boundsPadding;
    private final ImmutableLatLngList points;

    /**
     * Target, zoom and the trailing array are accepted but not stored. Points may be null, and
     * equals, hashCode and toString each handle that case.
     */
    public AutoCameraState(final ImmutableLatLngList points, final int boundsPadding, final LatLng target, final Integer zoom, final int animationDurationMs, final byte[] ignored) {
        this.points = points;
        this.boundsPadding = boundsPadding;
        this.animationDurationMs = animationDurationMs;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraState) {
            final CameraState other = (CameraState) o;
            // Null points match only another state whose getPoints() is also null; otherwise
            // ImmutableLatLngList.equals decides, and padding must then match exactly.
            if (((this.points == null) ? (other.getPoints() == null) : this.points.equals(other.getPoints())) && this.boundsPadding == other.getBoundsPadding()) {
                // target and zoom are read but take no part in the comparison
                other.getTarget();
                other.getZoom();
                if (this.animationDurationMs == other.getAnimationDurationMs()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final ImmutableLatLngList getPoints() {
        return this.points;
    }

    @Override
    public final int getBoundsPadding() {
        return this.boundsPadding;
    }

    @Override
    public final LatLng getTarget() {
        return null;
    }

    @Override
    public final Integer getZoom() {
        return null;
    }

    @Override
    public final int getAnimationDurationMs() {
        return this.animationDurationMs;
    }

    @Override
    public final int hashCode() {
        // Folds the points hash, padding and duration together with fixed multipliers and XOR, and
        // null points contribute 0. Only these three fields feed both equals and hashCode, so
        // states that are equal hash alike.
        return ((((this.points == null) ? 0 : this.points.hashCode()) ^ 0xF4243) * 1000003 ^ this.boundsPadding) * 583896283 ^ this.animationDurationMs;
    }

    @Override
    public final String toString() {
        final String pointsText = String.valueOf(this.points);
        final int boundsPadding = this.boundsPadding;
        final int animationDurationMs = this.animationDurationMs;
        // The capacity is the fixed label text plus the length of each variable part, so the
        // builder usually needs no regrowth.
        final StringBuilder sb = new StringBuilder(pointsText.length() + 120 + String.valueOf(boundsPadding).length() + String.valueOf(animationDurationMs).length());
        sb.append("CameraState{includedPoints=");
        sb.append(pointsText);
        sb.append(", boundsPadding=");
        sb.append(boundsPadding);
        sb.append(", target=");
        // Target and zoom print as null, matching what their getters return.
        sb.append((Object) null);
        sb.append(", zoom=");
        sb.append((Object) null);
        sb.append(", animationDurationMs=");
        sb.append(animationDurationMs);
        sb.append("}");
        return sb.toString();
    }
}
