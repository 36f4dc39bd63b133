/*
 * Serves as one Function2 implementation for thirty different calls, chosen by the kind given at
 * construction; the instance holds no other state. Kinds 0 to 15 take a Koin Scope and a second
 * argument cast to org.koin.core.parameter.a, and forward both to a NetworkDI or DOMPazeDI
 * provider. Kinds 16 to 28 and the default take a Composer (or an Integer for kind 26) plus an
 * Integer, and forward them to top-level functions in the dompiecraftdsm packages. Because only
 * kind is kept, two instances with the same kind behave identically.
 */
package com.bralenor.domnetworksdk.di;

import androidx.compose.runtime.Composer;

import com.bralenor.dompazesdk.infrastructure.DOMPazeDI;
import com.bralenor.dompiecraftdsm.atoms.tags.ComposableSingletons$TagStyleAKt;
import com.bralenor.dompiecraftdsm.atoms.tags.TagStyleA2Kt;
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ComposableSingletons$ToggleButtonKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.ComposableSingletons$BottomSheetDataStateKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.ComposableSingletons$BottomSheetHeaderDataKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.ComposableSingletons$BottomSheetKt;
import com.bralenor.dompiecraftdsm.components.dialog.ComposableSingletons$DialogKt;
import com.bralenor.dompiecraftdsm.components.quantityEditor.QuantityEditorKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.ComposableSingletons$RewardsPointsColumnKt;
import com.bralenor.dompiecraftdsm.components.searchTextField.ComposableSingletons$SearchTextFieldKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

/**
 * The branch is chosen afresh on every call, so the arguments passed to invoke must match what the
 * stored kind expects; a Composer passed to a provider kind, for example, throws
 * ClassCastException on the Scope cast.
 */
public final class NetworkDiComposableLambda implements Function2 {
    public final int kind;

    /**
     * Accepts any int: values 0 to 28 select their own branch, and every other value reaches the
     * searchIconContent branch.
     */
    public NetworkDiComposableLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the forwarded result as an Object without caching it, so each invocation of a
     * provider kind calls the provider again.
     */
    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (kind) {
            // Kinds 0 to 2 build networking objects through NetworkDI, each receiving the scope
            // and the second argument unchanged.
            case 0: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return NetworkDI.provideNetworkProvider(scope, params);
            }
            case 1: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return NetworkDI.provideRetrofitNetworkProvider(scope, params);
            }
            case 2: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return NetworkDI.provideNetworkErrorHandler(scope, params);
            }
            // Kinds 3 to 15 forward to DOMPazeDI with the same call shape as kinds 0 to 2, so
            // renumbering these cases changes which object any registration that uses them
            // receives.
            case 3: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.provideMoshi(scope, params);
            }
            case 4: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.provideValidateWalletProvider(scope, params);
            }
            case 5: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.providePazeSessionProvider(scope, params);
            }
            case 6: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.provideCompletePazeSessionProvider(scope, params);
            }
            case 7: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.provideWalletValidationMapper(scope, params);
            }
            case 8: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.providePazeSessionMapper(scope, params);
            }
            case 9: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.provideCompleteSessionMapper(scope, params);
            }
            case 10: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.providePazeSdkConfig(scope, params);
            }
            case 11: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.provideGetPazeTokenUseCase(scope, params);
            }
            case 12: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.provideStartPazeCheckoutUseCase(scope, params);
            }
            case 13: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.provideDecodePazeResultUseCase(scope, params);
            }
            case 14: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.provideHandlePazeDeepLinkUseCase(scope, params);
            }
            case 15: {
                Scope scope = (Scope) value1;
                org.koin.core.parameter.a params = (org.koin.core.parameter.a) value2;
                return DOMPazeDI.provideCompletePazeCheckoutUseCase(scope, params);
            }
            // From here on the second argument is an Integer that is unboxed, so passing null
            // throws NullPointerException.
            case 16: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$TagStyleAKt.step1Content(it, changed);
            }
            // Kinds 17 and 18 call different functions in the same holder class, so their numbers
            // are not interchangeable.
            case 17: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$TagStyleAKt.newCrustContentAlt(it, changed);
            }
            case 18: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$TagStyleAKt.newCrustContent(it, changed);
            }
            case 19: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return TagStyleA2Kt.invokeTagStyleA2PreviewWithShadowLabel(it, changed);
            }
            case 20: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return TagStyleA2Kt.invokeTagStyleA2PreviewLabel(it, changed);
            }
            case 21: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$ToggleButtonKt.content(it, changed);
            }
            case 22: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$BottomSheetDataStateKt.bottomSheetDataStateContent(it, changed);
            }
            case 23: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$BottomSheetHeaderDataKt.bottomSheetHeaderContent(it, changed);
            }
            case 24: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$BottomSheetKt.bottomSheetContent(it, changed);
            }
            case 25: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$DialogKt.dialogContent(it, changed);
            }
            // Unlike its neighbours, kind 26 casts the first argument to Integer, so it must be
            // invoked with two numbers and never with a Composer.
            case 26: {
                int it = (Integer) value1;
                int changed = (Integer) value2;
                return QuantityEditorKt.doNothing(it, changed);
            }
            case 27: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$RewardsPointsColumnKt.renderPointsColumn(it, changed);
            }
            // Kinds 27 and 28 share one holder class and differ only in which points column
            // function they call.
            case 28: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$RewardsPointsColumnKt.renderLockedPointsColumn(it, changed);
            }
            // Also catches any kind above 28 or below 0, so an out-of-range number calls
            // searchIconContent instead of failing at the switch.
            default: {
                Composer it = (Composer) value1;
                int changed = (Integer) value2;
                return ComposableSingletons$SearchTextFieldKt.searchIconContent(it, changed);
            }
        }
    }
}
