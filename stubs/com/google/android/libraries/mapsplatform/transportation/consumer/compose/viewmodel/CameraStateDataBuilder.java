// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): the parent type of the
// first commit's CameraStateDataBuilderImpl (the builder of the SDK's Compose camera state). Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zziv;

public abstract class CameraStateDataBuilder {
    public abstract CameraStateDataBuilder setIncludedPoints(zziv includedPoints);

    public abstract CameraStateDataBuilder setBoundsPaddingPx(int boundsPaddingPx);

    public abstract CameraStateDataBuilder setAnimationDurationMs(int animationDurationMs);

    public abstract CameraStateData build();
}
