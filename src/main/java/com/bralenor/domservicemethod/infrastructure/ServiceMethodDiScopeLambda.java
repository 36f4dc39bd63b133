/*
 * Takes two arguments and returns the result of one of thirty ServiceMethodDI functions, chosen by
 * functionId. By their names, these build the feature's mappers, providers and use cases. An
 * instance holds only the id, so one class can back every such definition. The id given at
 * construction decides, for the object's whole life, which definition it builds.
 */
package com.bralenor.domservicemethod.infrastructure;

import kotlin.jvm.functions.Function2;

public final class ServiceMethodDiScopeLambda implements Function2 {
    // Selects which definition factory invoke() forwards to.
    public final int functionId;

    /**
     * Only the id is stored; the arguments arrive with each call. Two instances with the same id
     * therefore behave the same.
     */
    public ServiceMethodDiScopeLambda(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast before the switch. A wrong argument type throws
        // ClassCastException whatever the id, even before a case is chosen.
        int id = this.functionId;
        org.koin.core.scope.a scope = (org.koin.core.scope.a) p1;
        org.koin.core.parameter.a parameters = (org.koin.core.parameter.a) p2;
        // Each id from 0 to 28 names exactly one factory. For example, id 13 returns what the
        // campus base provider factory builds, and id 24 returns the store availability provider.
        switch (id) {
            case 0:
                return ServiceMethodDI.getCampusRegionMapper$lambda$139(scope, parameters);
            case 1:
                return ServiceMethodDI.getLatLngListMapper$lambda$141(scope, parameters);
            case 2:
                return ServiceMethodDI.getCampusRegionProvider$lambda$142(scope, parameters);
            case 3:
                return ServiceMethodDI.getServiceMethodAvailabilityDataMapper$lambda$144(scope, parameters);
            case 4:
                return ServiceMethodDI.getStoreAvailabilityDataMapper$lambda$146(scope, parameters);
            case 5:
                return ServiceMethodDI.getCustomerLocationMapper$lambda$148(scope, parameters);
            case 6:
                return ServiceMethodDI.getStoreDataMapper$lambda$150(scope, parameters);
            case 7:
                return ServiceMethodDI.getStorePlaceDataMapper$lambda$152(scope, parameters);
            case 8:
                return ServiceMethodDI.getCampusSitesMapper$lambda$153(scope, parameters);
            case 9:
                return ServiceMethodDI.getCampusBuildingsMapper$lambda$154(scope, parameters);
            case 10:
                return ServiceMethodDI.getCampusBuildingMapper$lambda$155(scope, parameters);
            case 11:
                return ServiceMethodDI.getStoreAvailabilityByDateMapper$lambda$157(scope, parameters);
            case 12:
                return ServiceMethodDI.getSavedAddressMapper$lambda$158(scope, parameters);
            case 13:
                return ServiceMethodDI.getCampusBaseProvider$lambda$159(scope, parameters);
            case 14:
                return ServiceMethodDI.getSavedAddressUiModelMapper$lambda$161(scope, parameters);
            case 15:
                return ServiceMethodDI.getStoresMapper$lambda$163(scope, parameters);
            case 16:
                return ServiceMethodDI.getStoreMapper$lambda$165(scope, parameters);
            case 17:
                return ServiceMethodDI.getCartUseCase$lambda$169(scope, parameters);
            case 18:
                return ServiceMethodDI.getStoreAvailabilityUseCase$lambda$171(scope, parameters);
            case 19:
                return ServiceMethodDI.getGetSavedAddressListUseCase$lambda$172(scope, parameters);
            case 20:
                return ServiceMethodDI.getGetCarryoutStoresUseCase$lambda$173(scope, parameters);
            case 21:
                return ServiceMethodDI.getGetStoreUseCase$lambda$177(scope, parameters);
            case 22:
                return ServiceMethodDI.getStoreAvailabilityByDateUseCase$lambda$180(scope, parameters);
            case 23:
                return ServiceMethodDI.getPreviousStoreUseCase$lambda$181(scope, parameters);
            case 24:
                return ServiceMethodDI.getStoreAvailabilityProvider$lambda$183(scope, parameters);
            case 25:
                return ServiceMethodDI.getGoogleApisUseCase$lambda$194(scope, parameters);
            case 26:
                return ServiceMethodDI.getValidateStoreOnlineUseCase$lambda$198(scope, parameters);
            case 27:
                return ServiceMethodDI.getSaveTimeWantedUseCase$lambda$199(scope, parameters);
            case 28:
                return ServiceMethodDI.getPreviousTimeWantedUseCase$lambda$200(scope, parameters);
            // Reached by id 29, by any higher id and by negatives; all of them build the confirm
            // location use case.
            default:
                return ServiceMethodDI.getConfirmLocationUseCase$lambda$202(scope, parameters);
        }
    }
}
