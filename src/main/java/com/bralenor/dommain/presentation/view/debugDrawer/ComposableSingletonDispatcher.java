/*
 * Routes a two-argument Kotlin function call to one of thirty static targets picked by the id
 * given at construction. Ids 0 through 25 reach ComposableSingletons functions of the debug drawer
 * screens and expect a Composer plus a boxed Integer. Ids 26 and up reach NetworkDI provider
 * lambdas that expect Koin scope and parameter objects instead. The id is the only state, so two
 * instances built with the same id behave the same.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.runtime.Composer;

import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.ComposableSingletons$CMSValidationScreenKt;
import com.bralenor.domnetworksdk.di.NetworkDI;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonDispatcher implements Function2 {
    /**
     * Fixed for the life of the object; it decides both the target and the types that p1 and p2
     * are cast to.
     */
    public final int id;

    public ComposableSingletonDispatcher(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each case casts inside its own branch, so a caller that pairs an id with the wrong
        // argument types gets a ClassCastException only when invoked; a null argument passes
        // either cast and reaches the target as null.
        switch (this.id) {
            case 0:
                return ComposableSingletons$DebugDeeplinkKt.deeplinkItalicLabel((Composer) p1, (Integer) p2);
            case 1:
                return ComposableSingletons$DebugDeeplinkKt.backButton((Composer) p1, (Integer) p2);
            case 2:
                return ComposableSingletons$DebugDeeplinkKt.deeplinkCaption((Composer) p1, (Integer) p2);
            case 3:
                return ComposableSingletons$DebugDeeplinkKt.deeplinkLabel((Composer) p1, (Integer) p2);
            case 4:
                return ComposableSingletons$DebugDrawerKt.emptyComposable((Composer) p1, (Integer) p2);
            case 5:
                return ComposableSingletons$DebugDrawerKt.menuIcon((Composer) p1, (Integer) p2);
            case 6:
                return ComposableSingletons$DebugPushTrackerKt.trackerPushItalicLabel((Composer) p1, (Integer) p2);
            case 7:
                return ComposableSingletons$DebugPushTrackerKt.backButton((Composer) p1, (Integer) p2);
            case 8:
                return ComposableSingletons$DebugPushTrackerKt.storeIdLabel((Composer) p1, (Integer) p2);
            case 9:
                return ComposableSingletons$DebugPushTrackerKt.orderKeyLabel((Composer) p1, (Integer) p2);
            case 10:
                return ComposableSingletons$DebugPushTrackerKt.pulseOrderGuidLabel((Composer) p1, (Integer) p2);
            case 11:
                return ComposableSingletons$DebugPushTrackerKt.storeOrderIdLabel((Composer) p1, (Integer) p2);
            case 12:
                return ComposableSingletons$DebugSettingsOptionsKt.closeIconItem((Composer) p1, (Integer) p2);
            case 13:
                return ComposableSingletons$DebugSettingsOptionsKt.appInactiveLabelItem((Composer) p1, (Integer) p2);
            case 14:
                return ComposableSingletons$DebugSettingsOptionsKt.cartInactiveLabelItem((Composer) p1, (Integer) p2);
            case 15:
                // Ids 15 to 21 call methods whose names end in a $lambda$ number; that suffix is
                // part of the method name, so ImageMonitorScreen's $67 and FeatureFlagsView's $67
                // are different methods in different classes.
                return ComposableSingletons$FeatureFlagsViewKt.getFeatureFlagsTitleContent$lambda$61((Composer) p1, (Integer) p2);
            case 16:
                return ComposableSingletons$FeatureFlagsViewKt.getFeatureFlagsBackIconContent$lambda$63((Composer) p1, (Integer) p2);
            case 17:
                return ComposableSingletons$FeatureFlagsViewKt.getFeatureFlagsSearchHintContent$lambda$64((Composer) p1, (Integer) p2);
            case 18:
                return ComposableSingletons$FeatureFlagsViewKt.getFeatureFlagsSearchIconContent$lambda$65((Composer) p1, (Integer) p2);
            case 19:
                return ComposableSingletons$FeatureFlagsViewKt.getFeatureFlagsClearIconContent$lambda$67((Composer) p1, (Integer) p2);
            case 20:
                return ComposableSingletons$ImageMonitorScreenKt.getImageMonitorDimTitleContent$lambda$67((Composer) p1, (Integer) p2);
            case 21:
                return ComposableSingletons$ImageMonitorScreenKt.getImageMonitorSpaceContent$lambda$69((Composer) p1, (Integer) p2);
            case 22:
                return ComposableSingletons$ResetPasswordDrawerViewKt.getResetPasswordTitleContent((Composer) p1, (Integer) p2);
            case 23:
                return ComposableSingletons$ResetPasswordDrawerViewKt.getResetPasswordBackIconContent((Composer) p1, (Integer) p2);
            case 24:
                // Ids 24 and 25 are the only composable targets that come from the cmsValidation
                // subpackage rather than this package.
                return ComposableSingletons$CMSValidationScreenKt.cmsValidationTitle((Composer) p1, (Integer) p2);
            case 25:
                return ComposableSingletons$CMSValidationScreenKt.versionText((Composer) p1, (Integer) p2);
            case 26:
                // From id 26 the casts change to org.koin.core.scope.a and
                // org.koin.core.parameter.a, so passing a Composer to these ids throws
                // ClassCastException.
                return NetworkDI.provideXDpzHeaderInterceptor$lambda$1((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 27:
                return NetworkDI.provideABTestInterceptor$lambda$3((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            case 28:
                return NetworkDI.provideHttpLoggingInterceptor$lambda$6((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
            // Default covers 29 and every unlisted id, such as 30 or -1, so an out-of-range id
            // builds whatever provideApolloClient$lambda$27 returns instead of failing.
            default:
                return NetworkDI.provideApolloClient$lambda$27((org.koin.core.scope.a) p1, (org.koin.core.parameter.a) p2);
        }
    }
}
