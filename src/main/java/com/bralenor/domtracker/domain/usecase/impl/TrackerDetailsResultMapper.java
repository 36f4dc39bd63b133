/*
 * Maps order tracker details Data through one of two static mappers on TrackerDetailsUseCaseImpl,
 * handing over the use case stored at construction; kind fixes which one.
 */
package com.bralenor.domtracker.domain.usecase.impl;

import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsQuery;
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerDetailsV2Query;

import kotlin.jvm.functions.Function1;

// Maps tracker details; kind 0 handles the V2 query.
public final class TrackerDetailsResultMapper implements Function1 {
    public final int kind;
    public final TrackerDetailsUseCaseImpl useCase;

    public TrackerDetailsResultMapper(TrackerDetailsUseCaseImpl useCase, int kind) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            // The cast runs before the call, so Data of the other query type given to a kind-0
            // instance throws ClassCastException.
            case 0: return TrackerDetailsUseCaseImpl.mapOrderTrackerDetailsV2(useCase, (OrderTrackerDetailsV2Query.Data) value);
            // Any nonzero kind, negative included, uses the OrderTrackerDetailsQuery Data and its
            // mapper.
            default: return TrackerDetailsUseCaseImpl.mapOrderTrackerDetails(useCase, (OrderTrackerDetailsQuery.Data) value);
        }
    }
}
