// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): the builder type of the
// first commit's ConsumerMarkerListData (markers of one type at several trip points). Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;

import java.util.Collection;

public abstract class ConsumerMarkerListDataBuilder {
    public abstract ConsumerMarkerListDataBuilder setPositions(Collection<TerminalLocation> positions);

    public abstract ConsumerMarkerListDataBuilder setMarkerType(int markerType);

    public abstract ConsumerMarkerListData build();
}
