/*
 * Collects points, bounds padding and animation duration and turns them into an AutoCameraState.
 * Padding and duration are required and are tracked by bits in setFlags, while points are optional
 * and may stay null.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

final class AutoCameraStateBuilder extends CameraStateBuilder {
    private int animationDurationMs;
    private int boundsPadding;
    private ImmutableLatLngList points;
    /**
     * Bit 1 records that boundsPadding was set and bit 2 that animationDurationMs was set; build()
     * needs both, which is the value 3.
     */
    private byte setFlags;

    public AutoCameraStateBuilder() {}

    @Override
    public final CameraState build() {
        // Example: if only setBoundsPadding was called, the flags are 1, so the message names just
        // animationDurationMs.
        if (this.setFlags != 3) {
            final StringBuilder sb = new StringBuilder();
            if ((this.setFlags & 0x1) == 0x0) {
                sb.append(" boundsPadding");
            }
            if ((this.setFlags & 0x2) == 0x0) {
                sb.append(" animationDurationMs");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        return new AutoCameraState(this.points, this.boundsPadding, null, null, this.animationDurationMs, null);
    }

    @Override
    public final CameraStateBuilder setAnimationDurationMs(final int animationDurationMs) {
        this.animationDurationMs = animationDurationMs;
        this.setFlags |= 0x2;
        return this;
    }

    @Override
    public final CameraStateBuilder setBoundsPadding(final int boundsPadding) {
        this.boundsPadding = boundsPadding;
        this.setFlags |= 0x1;
        return this;
    }

    @Override
    public final CameraStateBuilder setPoints(final List list) {
        // Points stay null unless this is called, and build() does not require them.
        this.points = ImmutableLatLngList.copyOf(list);
        return this;
    }
}
