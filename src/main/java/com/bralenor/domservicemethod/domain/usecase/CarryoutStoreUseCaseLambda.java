/*
 * A stateless one-argument function serving two carryout use cases. Id 0 extracts stores from one
 * StoreWithAddressData, and any other id passes a List to the address place search step.
 */
package com.bralenor.domservicemethod.domain.usecase;

import com.bralenor.domservicemethod.domain.model.StoreWithAddressData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CarryoutStoreUseCaseLambda implements Function1 {
    // Selects which use case function invoke() forwards to.
    public final int functionId;

    /**
     * Nothing else is captured, so instances differ only in functionId.
     */
    public CarryoutStoreUseCaseLambda(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.functionId) {
            case 0:
                return GetCarryoutStoresUseCaseImpl$execute$2.extractStores$lambda$1((StoreWithAddressData) p1);
            default:
                return SearchAddressPlaceUseCaseImpl.searchAddressPlaces$lambda$8((List) p1);
        }
    }
}
