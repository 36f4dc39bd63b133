/*
 * An abstract builder for CameraState whose create() just forwards to build(), so both give the
 * same result and the same missing-property errors.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

public abstract class CameraStateBuilder {
    public abstract CameraState build();

    public final CameraState create() {
        return this.build();
    }

    public abstract CameraStateBuilder setAnimationDurationMs(final int animationDurationMs);

    public abstract CameraStateBuilder setBoundsPadding(final int boundsPadding);

    public abstract CameraStateBuilder setPoints(final List points);
}
