/*
 * Maps an integer id to one of thirty factory methods spread over four DI classes, giving the
 * (Scope, ParametersHolder) shape that Koin uses for definitions. Each call casts both arguments
 * to Koin's Scope and ParametersHolder and returns the selected factory's result unchanged. Ids 0
 * to 8 go to DOMSettingsDI, 9 to 14 to DOMStorageDI and 15 to 25 to DOMToggleDI. Id 26 and every
 * other id go to DOMTrackerDI. The id is fixed at construction and no other state is kept.
 */
package com.bralenor.domsettings.infrastructure;

import com.bralenor.domstoragesdk.infrastructure.di.DOMStorageDI;
import com.bralenor.domtogglesdk.infrastructure.di.DOMToggleDI;
import com.bralenor.domtracker.infrastructure.di.DOMTrackerDI;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DomSettingsDiLambda implements Function2 {
    /**
     * Final selector read by invoke, so a given instance always calls the same factory.
     */
    public final int id;

    public DomSettingsDiLambda(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object parameters) {
        // Ids are matched by number alone, so renumbering a case changes what every instance built
        // with that id creates. The casts sit inside each case, so a wrong argument type throws
        // ClassCastException only when that case runs, and null arguments pass the casts and reach
        // the factory.
        switch (this.id) {
            case 0:
                return DOMSettingsDI.createSettingsUseCase((Scope) scope, (ParametersHolder) parameters);
            case 1:
                return DOMSettingsDI.createGetLegalAndDisclosureContentUseCase((Scope) scope, (ParametersHolder) parameters);
            case 2:
                return DOMSettingsDI.createGetCustomerSupportPageUrlUseCase((Scope) scope, (ParametersHolder) parameters);
            case 3:
                return DOMSettingsDI.createGetAvailableLegalOptionsUseCase((Scope) scope, (ParametersHolder) parameters);
            case 4:
                return DOMSettingsDI.createLanguageSwitcherFeatureFlagUseCase((Scope) scope, (ParametersHolder) parameters);
            case 5:
                return DOMSettingsDI.createSettingsDataProvider((Scope) scope, (ParametersHolder) parameters);
            case 6:
                return DOMSettingsDI.createLegalAndDisclosureMapper((Scope) scope, (ParametersHolder) parameters);
            case 7:
                return DOMSettingsDI.createSettingsViewModel((Scope) scope, (ParametersHolder) parameters);
            case 8:
                return DOMSettingsDI.createLegalAndDisclosureViewModel((Scope) scope, (ParametersHolder) parameters);
            // The six storage factories occupy ids 9 through 14.
            case 9:
                return DOMStorageDI.provideMoshiAdapterProvider((Scope) scope, (ParametersHolder) parameters);
            case 10:
                return DOMStorageDI.provideDOMStorageProvider((Scope) scope, (ParametersHolder) parameters);
            case 11:
                return DOMStorageDI.provideABTestProvider((Scope) scope, (ParametersHolder) parameters);
            case 12:
                return DOMStorageDI.provideLegacyStorageProvider((Scope) scope, (ParametersHolder) parameters);
            case 13:
                return DOMStorageDI.provideAuthTokenProvider((Scope) scope, (ParametersHolder) parameters);
            case 14:
                return DOMStorageDI.provideLegacyStorageInteractor((Scope) scope, (ParametersHolder) parameters);
            // Ids 15 through 25 form the eleven toggle factories.
            case 15:
                return DOMToggleDI.provideToggleStorage((Scope) scope, (ParametersHolder) parameters);
            case 16:
                return DOMToggleDI.provideToggleRepository((Scope) scope, (ParametersHolder) parameters);
            case 17:
                return DOMToggleDI.provideToggleRemoteDataSource((Scope) scope, (ParametersHolder) parameters);
            case 18:
                return DOMToggleDI.provideToggleLocalDataSource((Scope) scope, (ParametersHolder) parameters);
            case 19:
                return DOMToggleDI.provideToggleMapper((Scope) scope, (ParametersHolder) parameters);
            case 20:
                return DOMToggleDI.provideToggleService((Scope) scope, (ParametersHolder) parameters);
            case 21:
                return DOMToggleDI.provideToggleApi((Scope) scope, (ParametersHolder) parameters);
            case 22:
                return DOMToggleDI.provideToggleProvider((Scope) scope, (ParametersHolder) parameters);
            case 23:
                return DOMToggleDI.provideToggleConfig((Scope) scope, (ParametersHolder) parameters);
            case 24:
                return DOMToggleDI.provideToggleEvaluator((Scope) scope, (ParametersHolder) parameters);
            case 25:
                return DOMToggleDI.provideToggleUseCase((Scope) scope, (ParametersHolder) parameters);
            // Tracker factories start here; ids 26 to 28 have explicit cases.
            case 26:
                return DOMTrackerDI.getTrackerPageViewModel((Scope) scope, (ParametersHolder) parameters);
            case 27:
                return DOMTrackerDI.getPostOrderPushProvider((Scope) scope, (ParametersHolder) parameters);
            case 28:
                return DOMTrackerDI.getSurveyInfoProvider((Scope) scope, (ParametersHolder) parameters);
            // Handles id 29 and also any negative or larger id, so a wrong id creates a tracker
            // session instead of failing.
            default:
                return DOMTrackerDI.getTrackerSession((Scope) scope, (ParametersHolder) parameters);
        }
    }
}
