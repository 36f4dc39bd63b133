/*
 * Turns a claim mutation's Data into the use case's result by calling one of two static mappers on
 * ClaimBounceBackOfferUseCaseImpl, passing the held use case along.
 */
package com.bralenor.domtracker.domain.usecase.impl;

import com.bralenor.domnetworksdk.graphql.model.ClaimBounceBackOfferMutation;
import com.bralenor.domnetworksdk.graphql.model.ClaimOrderConfirmationPageOfferMutation;

import kotlin.jvm.functions.Function1;

// Maps a claim mutation result; kind selects which mutation.
public final class ClaimOfferResultMapper implements Function1 {
    public final int kind;
    public final ClaimBounceBackOfferUseCaseImpl useCase;

    public ClaimOfferResultMapper(ClaimBounceBackOfferUseCaseImpl useCase, int kind) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: return ClaimBounceBackOfferUseCaseImpl.mapBounceBackOffer(useCase, (ClaimBounceBackOfferMutation.Data) value);
            // Every kind except 0, including negative ones, takes this branch, so the value must
            // be a ClaimOrderConfirmationPageOfferMutation.Data or the cast throws
            // ClassCastException.
            default: return ClaimBounceBackOfferUseCaseImpl.mapOrderConfirmationOffer(useCase, (ClaimOrderConfirmationPageOfferMutation.Data) value);
        }
    }
}
