// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
// zzhi is the SDK's internal preconditions helper.
package com.google.android.gms.internal.transportation_consumer;

public final class zzhi {
    /** Throws IllegalArgumentException with the message when the expression is false. */
    public static void zzf(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
