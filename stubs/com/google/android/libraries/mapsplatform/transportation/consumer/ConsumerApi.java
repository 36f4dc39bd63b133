// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

/** The consumer SDK's entry point: one per process, for a provider (the delivery fleet's project). */
public class ConsumerApi {
    private static ConsumerApi instance;

    private final TripModelManager tripModelManager = new TripModelManager();

    /** Initializes the SDK for the provider, with the factory of the tokens its requests carry. */
    public static synchronized Task<ConsumerApi> initialize(Context context, String providerId, AuthTokenFactory authTokenFactory) {
        instance = new ConsumerApi();
        return Tasks.forResult(instance);
    }

    public TripModelManager getTripModelManager() {
        return tripModelManager;
    }
}
