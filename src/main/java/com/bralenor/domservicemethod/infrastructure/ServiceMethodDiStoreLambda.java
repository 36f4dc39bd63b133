/*
 * Maps a functionId to one of the ServiceMethodDI functions for feature flags, use cases,
 * providers, view models and mappers, passing both arguments through after casting them to the
 * org.koin.core types those functions take. Ids 0 to 28 each select one such function. The default
 * branch is different in kind: it computes a store item key from an Integer and a StoreUiModel
 * through ChooseCarryoutStoreViewKt. The same two-argument class therefore also serves that view's
 * keying.
 */
package com.bralenor.domservicemethod.infrastructure;

import com.bralenor.domservicemethod.data.models.StoreUiModel;
import com.bralenor.domservicemethod.view.choosecarryoutstore.ChooseCarryoutStoreViewKt;

import kotlin.jvm.functions.Function2;

public final class ServiceMethodDiStoreLambda implements Function2 {
    // Selects which definition factory invoke() forwards to.
    public final int functionId;

    /**
     * Only the id is stored, fixed for the life of the object; the arguments arrive with each
     * call.
     */
    public ServiceMethodDiStoreLambda(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unlike ServiceMethodDiScopeLambda, each branch casts its own arguments. This lets the
        // default branch accept an Integer and a StoreUiModel instead of the types the factories
        // take, and a wrong type fails only inside the chosen branch.
        switch (this.functionId) {
            case 0:
                // Ids 0 to 2 return objects named for feature flags: typeahead experiment, save
                // address and the new date picker placeholder.
                return ServiceMethodDI.getTypeaheadExperimentUseCase$lambda$202$lambda$201((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 1:
                return ServiceMethodDI.getSaveAddressFeatureFlagUseCase$lambda$202$lambda$202((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 2:
                return ServiceMethodDI.getNewDatePickerPlaceholderFlagUseCase$lambda$202$lambda$203((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 3:
                return ServiceMethodDI.getGetStoresByPlaceIdUseCase$lambda$202$lambda$205((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 4:
                return ServiceMethodDI.getSearchAddressPlaceUseCase$lambda$202$lambda$206((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 5:
                return ServiceMethodDI.getServiceMethodProvider$lambda$202$lambda$207((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 6:
                return ServiceMethodDI.getAddressesOnlySearchAddressPlaceUseCase$lambda$202$lambda$209((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 7:
                return ServiceMethodDI.getStoresByGeolocationFlagUseCase$lambda$202$lambda$210((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 8:
                // Ids 8 to 16 cover cart creation, the campus region, site and building use cases,
                // the dispatch type, info and rollback use cases, and the Google APIs provider, in
                // that order.
                return ServiceMethodDI.getCreateCartUseCase$lambda$202$lambda$211((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 9:
                return ServiceMethodDI.getGetCampusRegionUseCase$lambda$202$lambda$212((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 10:
                return ServiceMethodDI.getFetchCampusSitesUseCase$lambda$202$lambda$213((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 11:
                return ServiceMethodDI.getFetchCampusBuildingsUseCase$lambda$202$lambda$215((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 12:
                return ServiceMethodDI.getGetDispatchTypeUseCase$lambda$202$lambda$216((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 13:
                return ServiceMethodDI.getSetDispatchInfoUseCase$lambda$202$lambda$218((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 14:
                return ServiceMethodDI.getUpdateDispatchInfoUseCase$lambda$202$lambda$219((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 15:
                return ServiceMethodDI.getSetRollbackUseCase$lambda$202$lambda$221((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 16:
                return ServiceMethodDI.getGoogleApisProvider$lambda$202$lambda$223((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 17:
                // Ids 17 to 24 return view models. For example, id 22 builds the choose carryout
                // store view model and id 24 the order settings one.
                return ServiceMethodDI.getChooseDispatchTypeViewModel$lambda$202$lambda$224((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 18:
                return ServiceMethodDI.getConfirmCarryoutTypeViewModel$lambda$202$lambda$225((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 19:
                return ServiceMethodDI.getConfirmDeliveryAddressViewModel$lambda$202$lambda$226((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 20:
                return ServiceMethodDI.getDeliveryAddressFormViewModel$lambda$202$lambda$227((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 21:
                return ServiceMethodDI.getSearchCarryoutStoreViewModel$lambda$202$lambda$228((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 22:
                return ServiceMethodDI.getChooseCarryoutStoreViewModel$lambda$202$lambda$229((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 23:
                return ServiceMethodDI.getShowStoreInfoViewModel$lambda$202$lambda$231((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 24:
                return ServiceMethodDI.getOrderSettingsViewModel$lambda$202$lambda$233((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 25:
                // Ids 25 to 28 build the Google Places provider and three mappers, which ends the
                // factory range before the default.
                return ServiceMethodDI.getGooglePlacesProvider$lambda$202$lambda$234((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 26:
                return ServiceMethodDI.getCartBasedOnStoreChangeMapper$lambda$202$lambda$235((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 27:
                return ServiceMethodDI.getStoreAvailabilityMapper$lambda$202$lambda$237((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 28:
                return ServiceMethodDI.getStoresAvailabilityMapper$lambda$202$lambda$239((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            default:
                // Reached by id 29, by any higher id and by negatives. p1 is cast but not unboxed,
                // so a null p1 reaches storeItemKey as a null Integer.
                return ChooseCarryoutStoreViewKt.storeItemKey((Integer) p1, (StoreUiModel) p2);
        }
    }
}
