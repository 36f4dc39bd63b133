// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
// zzej is the SDK's internal source of a trip's updates (the first commit's ConsumerTrip passes it to TripModel).
package com.google.android.gms.internal.transportation_consumer;

public interface zzej {
}
