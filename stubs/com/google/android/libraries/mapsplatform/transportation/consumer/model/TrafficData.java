// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): the traffic along a
// route, whose speed-reading intervals the first commit's Compose polyline data holds. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** The traffic along a route. */
public abstract class TrafficData {
    /** The traffic speed over a stretch of the route's points. */
    public abstract static class SpeedReadingInterval {
    }
}
