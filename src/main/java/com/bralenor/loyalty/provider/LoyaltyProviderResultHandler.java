/*
 * Adapts one of three LoyaltyProviderImpl mapping methods to a Kotlin Function1. invoke casts its
 * argument to the data type that the chosen mapper expects, passes it with the stored impl, and
 * returns whatever the mapper returns.
 */
package com.bralenor.loyalty.provider;

import com.bralenor.domnetworksdk.graphql.model.GenerateHandoffCodeMutation;
import com.bralenor.domnetworksdk.graphql.model.LoyaltyPointQuery;
import com.bralenor.domnetworksdk.graphql.model.RewardsValidationQuery;

import kotlin.jvm.functions.Function1;

// Forwards a query result to the LoyaltyProviderImpl mapper selected by action.
public final class LoyaltyProviderResultHandler implements Function1 {

    /**
     * 0 selects rewards validation and 1 selects loyalty points; every other value selects the
     * handoff-code mapper.
     */
    public final int action;

    public final LoyaltyProviderImpl impl;

    public LoyaltyProviderResultHandler(LoyaltyProviderImpl impl, int action) {
        this.action = action;
        this.impl = impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return LoyaltyProviderImpl.mapRewardsValidationData(this.impl, (RewardsValidationQuery.Data) obj);
            case 1:
                return LoyaltyProviderImpl.mapLoyaltyPointsData(this.impl, (LoyaltyPointQuery.Data) obj);
            default:
                return LoyaltyProviderImpl.mapHandoffCodeData(this.impl, (GenerateHandoffCodeMutation.Data) obj);
        }
    }
}
