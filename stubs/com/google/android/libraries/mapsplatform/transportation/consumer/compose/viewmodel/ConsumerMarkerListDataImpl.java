// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): the generated builder
// of the first commit's ConsumerMarkerListData (ConsumerMarkerListData.builder() returns it). Positions and marker type are required.
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zzja;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;

import java.util.Collection;

/**
 * Like an AutoValue builder, it throws IllegalStateException naming each unset required property.
 * The value it builds is an anonymous subclass, though, without the value-based equals, hashCode
 * and toString that AutoValue generates.
 */
final class ConsumerMarkerListDataImpl extends ConsumerMarkerListDataBuilder {
    private zzja<TerminalLocation> positions;
    private Integer markerType;

    @Override
    public ConsumerMarkerListDataBuilder setPositions(Collection<TerminalLocation> positions) {
        this.positions = zzja.copyOf(positions);
        return this;
    }

    @Override
    public ConsumerMarkerListDataBuilder setMarkerType(int markerType) {
        this.markerType = markerType;
        return this;
    }

    @Override
    public ConsumerMarkerListData build() {
        if (positions == null || markerType == null) {
            throw new IllegalStateException("Missing required properties:" + (positions == null ? " positions" : "") + (markerType == null ? " markerType" : ""));
        }
        final zzja<TerminalLocation> builtPositions = positions;
        final int builtType = markerType;
        return new ConsumerMarkerListData() {
            @Override
            public zzja<TerminalLocation> getPositions() {
                return builtPositions;
            }

            @Override
            public int getMarkerType() {
                return builtType;
            }
        };
    }
}
