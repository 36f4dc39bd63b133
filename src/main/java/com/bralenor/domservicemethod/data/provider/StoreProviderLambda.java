/*
 * Maps one of three store query results through StoreProviderImpl by sending the input and the
 * captured provider to a static mapping function chosen by functionId.
 */
package com.bralenor.domservicemethod.data.provider;

import com.bralenor.domnetworksdk.graphql.model.StoreQuery;
import com.bralenor.domnetworksdk.graphql.model.StoresByPlaceIdQuery;
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query;

import kotlin.jvm.functions.Function1;

public final class StoreProviderLambda implements Function1 {
    // Selects which mapping function invoke() forwards to.
    public final int functionId;
    public final StoreProviderImpl provider;

    public StoreProviderLambda(StoreProviderImpl storeProviderImpl, int functionId) {
        this.functionId = functionId;
        this.provider = storeProviderImpl;
    }

    @Override
    public final Object invoke(Object p1) {
        // Id 0 expects StoresV2Query data, 1 expects StoresByPlaceIdQuery data, and any other id
        // expects StoreQuery data. The cast comes before the call, so a mismatched input throws
        // ClassCastException.
        switch (this.functionId) {
            case 0:
                return StoreProviderImpl.mapStoresResult$lambda$4(this.provider, (StoresV2Query.Data) p1);
            case 1:
                return StoreProviderImpl.mapStoresByPlaceIdResult$lambda$18(this.provider, (StoresByPlaceIdQuery.Data) p1);
            default:
                // Id 2, or any id other than 0 and 1, maps a single-store result.
                return StoreProviderImpl.mapStoreResult$lambda$2(this.provider, (StoreQuery.Data) p1);
        }
    }
}
