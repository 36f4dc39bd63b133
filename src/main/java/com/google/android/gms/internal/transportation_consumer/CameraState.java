/*
 * Describes a camera move over a set of points and turns it into a CameraUpdate that frames those
 * points. newBuilder returns an AutoCameraStateBuilder preloaded with padding 0 and a 1000 ms
 * animation, so only the points need to be set. toCameraUpdate scales the padding for the view and
 * shrinks it step by step until a usable area is left.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public abstract class CameraState {
    /**
     * True when more than 100 pixels remain in both width and height after the padding is taken
     * from both sides.
     */
    private static boolean fitsWithPadding(final int width, final int height, final int padding) {
        return width - padding - padding > 100 && height - padding - padding > 100;
    }

    public static CameraStateBuilder newBuilder() {
        final AutoCameraStateBuilder autoCameraStateBuilder = new AutoCameraStateBuilder();
        // Presetting both required values means build() never throws on a fresh builder.
        autoCameraStateBuilder.setBoundsPadding(0);
        autoCameraStateBuilder.setAnimationDurationMs(1000);
        return autoCameraStateBuilder;
    }

    public abstract int getAnimationDurationMs();

    public abstract int getBoundsPadding();

    public abstract ImmutableLatLngList getPoints();

    public abstract LatLng getTarget();

    public abstract Integer getZoom();

    public final CameraUpdate toCameraUpdate(final int paddingScale, final int width, final int height) {
        final List points = this.getPoints();
        // Returns null when there are no points or the view has no size, since no bounds can be
        // framed.
        if (points != null && !points.isEmpty() && width > 0 && height > 0) {
            final LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int j = 0; j < points.size(); ++j) {
                final LatLng latLng = (LatLng) points.get(j);
                // Null entries in the point list are skipped.
                if (latLng != null) {
                    builder.include(latLng);
                }
            }
            // try the full padding, then half, then a quarter, else none
            final int padding = this.getBoundsPadding() * paddingScale;
            int appliedPadding;
            // Example: with width 400, height 300 and padding 120, the height left is 60, so the
            // full padding fails. Half of it is 60, which leaves 280 by 180, so 60 is used.
            if (fitsWithPadding(width, height, padding)) {
                appliedPadding = padding;
            }
            else {
                final int halfPadding = padding / 2;
                if (fitsWithPadding(width, height, halfPadding)) {
                    appliedPadding = halfPadding;
                }
                else {
                    final int quarterPadding = padding / 4;
                    if (fitsWithPadding(width, height, quarterPadding)) {
                        appliedPadding = quarterPadding;
                    }
                    else {
                        appliedPadding = 0;
                    }
                }
            }
            // The same width and height used in the padding check are passed to newLatLngBounds,
            // so the padding is judged against the area the bounds are fitted into.
            return CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, appliedPadding);
        }
        return null;
    }
}
