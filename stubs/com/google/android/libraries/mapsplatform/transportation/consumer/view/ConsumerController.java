// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession;

/** The consumer map's controller: its map style; shown sessions draw nothing and the camera does not move. */
public class ConsumerController {
    private final ConsumerMapStyle consumerMapStyle = new ConsumerMapStyle();

    public ConsumerMapStyle getConsumerMapStyle() {
        return consumerMapStyle;
    }

    public void showSession(JourneySharingSession session) {
    }

    public void hideAllSessions() {
    }

    public void setAutoCameraEnabled(boolean enabled) {
    }
}
