// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): the public traffic
// style of a route polyline, which the first commit's auto-value polyline metadata carries. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** The traffic style of a route polyline. */
public abstract class TrafficStyle {
}
