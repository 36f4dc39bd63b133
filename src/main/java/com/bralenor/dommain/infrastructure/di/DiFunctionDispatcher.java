/*
 * Turns one Function2 entry point into thirty different lambdas, using an integer fixed at
 * construction to pick a static function. Selectors 0 to 20 call MainDIKt provider functions with
 * a Koin Scope and a parameter holder, and return whatever object the provider builds. Selectors
 * 21 to 28, and the default, call composable preview bodies with a Composer and an Integer. The
 * only state is the selector, so repeated calls on one instance always take the same branch.
 */
package com.bralenor.dommain.infrastructure.di;

import androidx.compose.runtime.Composer;

import com.bralenor.dommain.presentation.view.debugDrawer.ComposableSingletons$ABTestScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ComposableSingletons$AnalyticsTableScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ComposableSingletons$AnimatedDrawerKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

// Shared two-argument lambda; the selector picks which definition or composable body runs.
public final class DiFunctionDispatcher implements Function2 {

    /**
     * Fixed for the life of the instance. It alone decides which branch invoke takes, so it also
     * decides which argument types the caller must pass.
     */
    public final int selector;

    /**
     * No range check is done here. An out-of-range value is accepted and later falls into the
     * default branch.
     */
    public DiFunctionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object firstArgument, Object secondArgument) {
        // Each branch casts both arguments to the types its function takes. A mismatched pair,
        // such as a Composer sent to a provider selector, throws ClassCastException at the cast,
        // before any function runs.
        switch (selector) {
            case 0:
                // Provider branches return the MainDIKt result unchanged. For example, selector 2
                // with a Scope and parameters returns what provideImageLoader builds.
                return MainDIKt.provideX509TrustManager((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 1:
                return MainDIKt.provideSslSocketFactory((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 2:
                return MainDIKt.provideImageLoader((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 3:
                return MainDIKt.provideGooglePayConfig((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 4:
                return MainDIKt.provideAnalyticsPayloadListenerViewModel((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 5:
                return MainDIKt.provideCartNavBarFlagUseCase((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 6:
                return MainDIKt.provideNoSessionUseCase((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 7:
                return MainDIKt.provideSessionTimeOutUseCase((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 8:
                return MainDIKt.provideNetworkMonitorInteractor((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 9:
                return MainDIKt.provideAaTestUseCase((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 10:
                return MainDIKt.provideTechTestersExperimentUseCase((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 11:
                return MainDIKt.provideWaterfallUpsellExperimentUseCase((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 12:
                return MainDIKt.provideWaterfallUpsellExperimentProvider((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 13:
                return MainDIKt.provideCmsValidationViewModel((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 14:
                return MainDIKt.provideDomHomeViewModel((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 15:
                return MainDIKt.provideDeviceViewModel((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 16:
                return MainDIKt.provideAbTestDebugViewModel((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 17:
                return MainDIKt.provideHomeViewAction((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 18:
                return MainDIKt.provideDomCartExternalActions((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 19:
                return MainDIKt.provideDomSettingsExternalActions((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 20:
                return MainDIKt.provideDomCheckoutExternalActions((Scope) firstArgument, (org.koin.core.parameter.a) secondArgument);
            case 21:
                // From here on, the second argument is cast to Integer but not unboxed, so a null
                // reaches the preview function instead of failing in this class.
                return ComposableSingletons$ABTestScreenKt.abTestLabelPreview((Composer) firstArgument, (Integer) secondArgument);
            case 22:
                return ComposableSingletons$ABTestScreenKt.backContentDescriptionPreview((Composer) firstArgument, (Integer) secondArgument);
            case 23:
                return ComposableSingletons$ABTestScreenKt.abTestTitlePreview((Composer) firstArgument, (Integer) secondArgument);
            case 24:
                return ComposableSingletons$ABTestScreenKt.backIconPreview((Composer) firstArgument, (Integer) secondArgument);
            case 25:
                return ComposableSingletons$ABTestScreenKt.topBarPreview((Composer) firstArgument, (Integer) secondArgument);
            case 26:
                return ComposableSingletons$ABTestScreenKt.abTestScreenPreview((Composer) firstArgument, (Integer) secondArgument);
            case 27:
                return ComposableSingletons$AnalyticsTableScreenKt.analyticsTableTitlePreview((Composer) firstArgument, (Integer) secondArgument);
            case 28:
                return ComposableSingletons$AnalyticsTableScreenKt.analyticsBackIconPreview((Composer) firstArgument, (Integer) secondArgument);
            // Catches selector 29 and every value not matched above, negatives included. For
            // example, selector 40 also renders animatedDrawerPreview rather than failing.
            default:
                return ComposableSingletons$AnimatedDrawerKt.animatedDrawerPreview((Composer) firstArgument, (Integer) secondArgument);
        }
    }

}
