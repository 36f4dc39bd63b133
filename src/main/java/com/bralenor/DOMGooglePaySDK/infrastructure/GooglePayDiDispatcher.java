/*
 * Acts as one two-argument factory for many Koin definitions. Each instance is built with a kind,
 * and on invoke it treats the receiver as a Koin Scope and the argument as its ParametersHolder.
 * It then calls the matching provider in the Google Pay, home page, location or main DI code and
 * returns the object that provider builds. One kind breaks this pattern and renders Compose
 * content instead. Because kind is fixed at construction, each distinct definition needs its own
 * instance.
 */
package com.bralenor.domgooglepaysdk.infrastructure;

import androidx.compose.runtime.Composer;

import com.bralenor.domhomepage.infrastructure.HomePageDI;
import com.bralenor.domlocationsdk.infrastructure.DOMLocationDI;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.ComposableSingletons$DomDynamicMapViewKt;
import com.bralenor.dommain.infrastructure.di.MainDIKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GooglePayDiDispatcher implements Function2 {
    // Selects the factory that invoke forwards to
    public final int kind;

    /**
     * No range check is made: any int is accepted, and values above 28 or below 0 all fall to the
     * default branch.
     */
    public GooglePayDiDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // Kinds 0 to 4 go to DOMGooglePayDI, 5 to 16 to HomePageDI, 17 to 21 to DOMLocationDI, 22
        // to the Compose singleton, and 23 upward to MainDIKt. For example, kind 19 casts both
        // arguments and returns whatever provideGetLocationUseCase builds.
        switch (this.kind) {
            case 0:
                // Both arguments are cast before the provider is called, so a call with the wrong
                // pair of types throws ClassCastException before any provider runs.
                return DOMGooglePayDI.createCheckGooglePayAvailabilityUseCase((Scope) receiver, (ParametersHolder) argument);
            case 1:
                return DOMGooglePayDI.createGooglePayUseCase((Scope) receiver, (ParametersHolder) argument);
            case 2:
                return DOMGooglePayDI.createMoshi((Scope) receiver, (ParametersHolder) argument);
            case 3:
                return DOMGooglePayDI.createGooglePayViewModel((Scope) receiver, (ParametersHolder) argument);
            case 4:
                return DOMGooglePayDI.createGooglePayRequestProvider((Scope) receiver, (ParametersHolder) argument);
            case 5:
                return HomePageDI.homeCardsUseCase((Scope) receiver, (ParametersHolder) argument);
            case 6:
                return HomePageDI.homeViewModel((Scope) receiver, (ParametersHolder) argument);
            case 7:
                return HomePageDI.campaignCardMapper((Scope) receiver, (ParametersHolder) argument);
            case 8:
                return HomePageDI.setBackgroundMediaTypeUseCase((Scope) receiver, (ParametersHolder) argument);
            case 9:
                return HomePageDI.takeOverSignInUseCase((Scope) receiver, (ParametersHolder) argument);
            case 10:
                return HomePageDI.getLoyaltyPointsUseCase((Scope) receiver, (ParametersHolder) argument);
            case 11:
                return HomePageDI.getCampaignUseCase((Scope) receiver, (ParametersHolder) argument);
            case 12:
                return HomePageDI.observeABTestUseCase((Scope) receiver, (ParametersHolder) argument);
            case 13:
                return HomePageDI.signInTakeOverToggleUseCase((Scope) receiver, (ParametersHolder) argument);
            case 14:
                return HomePageDI.newHomeCardButtonsToggleUseCase((Scope) receiver, (ParametersHolder) argument);
            case 15:
                return HomePageDI.homeVideoToggleUseCase((Scope) receiver, (ParametersHolder) argument);
            case 16:
                return HomePageDI.campaignProvider((Scope) receiver, (ParametersHolder) argument);
            case 17:
                return DOMLocationDI.provideDynamicMapViewModel((Scope) receiver, (ParametersHolder) argument);
            case 18:
                return DOMLocationDI.provideLocationProvider((Scope) receiver, (ParametersHolder) argument);
            case 19:
                return DOMLocationDI.provideGetLocationUseCase((Scope) receiver, (ParametersHolder) argument);
            case 20:
                return DOMLocationDI.provideFusedLocationProviderClient((Scope) receiver, (ParametersHolder) argument);
            case 21:
                return DOMLocationDI.provideGeocoder((Scope) receiver, (ParametersHolder) argument);
            case 22:
                // Here the receiver must be a Compose Composer and the argument an Integer.
                // Passing a Koin Scope to a kind 22 instance, or a Composer to any other kind,
                // throws ClassCastException.
                return ComposableSingletons$DomDynamicMapViewKt.singletonContent((Composer) receiver, (Integer) argument);
            case 23:
                return MainDIKt.provideDebugDrawerViewModel((Scope) receiver, (ParametersHolder) argument);
            case 24:
                return MainDIKt.provideDomLoyaltyExternalActions((Scope) receiver, (ParametersHolder) argument);
            case 25:
                return MainDIKt.provideDomProfileExternalActions((Scope) receiver, (ParametersHolder) argument);
            case 26:
                return MainDIKt.provideCmsClientProvider((Scope) receiver, (ParametersHolder) argument);
            case 27:
                return MainDIKt.provideCmsRepository((Scope) receiver, (ParametersHolder) argument);
            case 28:
                return MainDIKt.provideFeatureSettingsProvider((Scope) receiver, (ParametersHolder) argument);
            // Reached for kind 29 and every out-of-range value, so a wrong kind is routed to
            // provideFirebaseEventLogger instead of raising an error here.
            default:
                return MainDIKt.provideFirebaseEventLogger((Scope) receiver, (ParametersHolder) argument);
        }
    }
}
