/*
 * Maps a campus query result by passing it, with the captured provider, to one of two static
 * mapping functions in CampusBaseProviderImpl. Because invoke() takes a single argument, an
 * instance fits wherever a one-argument function over query data is expected.
 */
package com.bralenor.domservicemethod.data.provider;

import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsQuery;
import com.bralenor.domnetworksdk.graphql.model.CampusSitesQuery;

import kotlin.jvm.functions.Function1;

public final class CampusBaseProviderLambda implements Function1 {
    // Selects which mapping function invoke() forwards to.
    public final int functionId;
    public final CampusBaseProviderImpl provider;

    public CampusBaseProviderLambda(CampusBaseProviderImpl campusBaseProviderImpl, int functionId) {
        this.functionId = functionId;
        this.provider = campusBaseProviderImpl;
    }

    @Override
    public final Object invoke(Object p1) {
        // Id 0 casts the input to building data and any other id to site data, so passing the
        // other query's data throws ClassCastException at the cast.
        switch (this.functionId) {
            case 0:
                return CampusBaseProviderImpl.mapCampusBuildings$lambda$4(this.provider, (CampusBuildingsQuery.Data) p1);
            default:
                return CampusBaseProviderImpl.mapCampusSites$lambda$3(this.provider, (CampusSitesQuery.Data) p1);
        }
    }
}
