/*
 * Forwards a store-availability-by-date query result, together with the captured provider, to one
 * of two mapping functions in StoreAvailabilityProviderImpl. Both branches accept the same data
 * type, so one response can be mapped to intervals (id 0) or to availability (any other id).
 */
package com.bralenor.domservicemethod.data.provider;

import com.bralenor.domnetworksdk.graphql.model.StoreAvailabilityByDateQuery;

import kotlin.jvm.functions.Function1;

public final class StoreAvailabilityProviderLambda implements Function1 {
    // Selects which mapping function invoke() forwards to.
    public final int functionId;
    public final StoreAvailabilityProviderImpl provider;

    public StoreAvailabilityProviderLambda(StoreAvailabilityProviderImpl storeAvailabilityProviderImpl, int functionId) {
        this.functionId = functionId;
        // The provider goes in as the first argument of whichever static mapper runs.
        this.provider = storeAvailabilityProviderImpl;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.functionId) {
            case 0:
                return StoreAvailabilityProviderImpl.mapStoreIntervals$lambda$4(this.provider, (StoreAvailabilityByDateQuery.Data) p1);
            default:
                return StoreAvailabilityProviderImpl.mapStoreAvailability$lambda$11(this.provider, (StoreAvailabilityByDateQuery.Data) p1);
        }
    }
}
