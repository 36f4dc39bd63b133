/*
 * A one-argument function object that dispatches on an integer tag to one of thirty targets. These
 * are navigation option setters in CartNavigationKt, semantics and item builders for the debug
 * drawer screens, boolean and text handlers, and the full-screen nav host's close action and
 * transitions. The tag comes straight from the constructor without a range check. invoke casts the
 * argument to the type the chosen target needs, so one instance is tied to one target and its
 * callers must pass a matching argument.
 */
package com.bralenor.dommain.presentation.view.cart;

import androidx.compose.animation.s;
import androidx.compose.foundation.lazy.v;
import androidx.compose.foundation.text.z0;
import androidx.compose.ui.semantics.c0;
import androidx.navigation.f0;
import androidx.navigation.q0;

import com.bralenor.dommain.presentation.state.ABTestUIState;
import com.bralenor.dommain.presentation.view.debugDrawer.ABTestScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ComposableSingletons$ABTestScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDeeplinkKt;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugDrawerKt;
import com.bralenor.dommain.presentation.view.debugDrawer.DebugSettingsOptionsKt;
import com.bralenor.dommain.presentation.view.debugDrawer.FeatureFlagsViewKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ImageMonitorScreenKt;
import com.bralenor.dommain.presentation.view.debugDrawer.ResetPasswordDrawerViewKt;
import com.bralenor.dommain.presentation.view.debugDrawer.SelectableChipKt;
import com.bralenor.dommain.presentation.view.fullscreennavigation.DOMFullScreenNavHostKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CartScreenFunction1 implements Function1 {
    // Selects which lambda body invoke runs
    public final int isDebugEnabled;

    /**
     * Any int is accepted; values outside 0 to 28, negatives included, all route to
     * fullScreenExitTransition.
     */
    public CartScreenFunction1(int isDebugEnabled) {
        this.isDebugEnabled = isDebugEnabled;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: tag 8 casts the argument to c0 and calls DebugDrawerKt.clearSemantics; passing
        // a Boolean instead throws ClassCastException.
        switch (this.isDebugEnabled) {
            case 0:
                return CartNavigationKt.navigateToHomeAndClear((f0) obj);
            case 1:
                return CartNavigationKt.setPopUpToNotInclusive((q0) obj);
            case 2:
                return ABTestScreenKt.abTestKey((ABTestUIState) obj);
            // From 3 to 26 most cases take a c0. The exceptions are 6 (v), 16 (z0) and 17, 18, 24
            // and 25 (Boolean).
            case 3:
                return ABTestScreenKt.hideFromAccessibilityInCard((c0) obj);
            case 4:
                return ABTestScreenKt.hideFromAccessibility((c0) obj);
            case 5:
                return ABTestScreenKt.setCopyFlagDescription((c0) obj);
            case 6:
                return ComposableSingletons$ABTestScreenKt.addABTestItems((v) obj);
            case 7:
                return DebugDeeplinkKt.applyDeeplinkSemantics((c0) obj);
            case 8:
                return DebugDrawerKt.clearSemantics((c0) obj);
            case 9:
                return DebugSettingsOptionsKt.drawerItemSemantics((c0) obj);
            case 10:
                return DebugSettingsOptionsKt.closeButtonSemantics((c0) obj);
            case 11:
                return DebugSettingsOptionsKt.drawerEntrySemantics((c0) obj);
            case 12:
                return FeatureFlagsViewKt.applySemanticsFlagFour((c0) obj);
            case 13:
                return FeatureFlagsViewKt.applySemanticsFlagFive((c0) obj);
            case 14:
                return FeatureFlagsViewKt.applySemanticsFlagSix((c0) obj);
            case 15:
                return FeatureFlagsViewKt.applySemanticsFlagTwo((c0) obj);
            case 16:
                return FeatureFlagsViewKt.onKeyboardDone((z0) obj);
            case 17:
                // A null argument passes the Boolean cast and reaches setFlagPreviewValue; only a
                // non-Boolean value throws.
                return FeatureFlagsViewKt.setFlagPreviewValue((Boolean) obj);
            case 18:
                return FeatureFlagsViewKt.setFlagPreviewState((Boolean) obj);
            case 19:
                return FeatureFlagsViewKt.applySemanticsFlagSeven((c0) obj);
            case 20:
                return FeatureFlagsViewKt.applySemanticsFlagThree((c0) obj);
            case 21:
                return FeatureFlagsViewKt.applySemanticsFlagOne((c0) obj);
            case 22:
                return FeatureFlagsViewKt.applySemanticsFlagEight((c0) obj);
            case 23:
                return FeatureFlagsViewKt.applySemanticsFlagNine((c0) obj);
            case 24:
                return ImageMonitorScreenKt.toggleMonitoringAction((Boolean) obj);
            case 25:
                return ResetPasswordDrawerViewKt.onFocusChanged((Boolean) obj);
            case 26:
                return SelectableChipKt.applyChipSemantics((c0) obj);
            case 27:
                // Case 27 takes a Function0, while 28 and default take an s, so the last three
                // tags share a target file but not an argument type.
                return DOMFullScreenNavHostKt.invokeCloseAction((Function0) obj);
            case 28:
                return DOMFullScreenNavHostKt.fullScreenEnterTransition((s) obj);
            // Reached by 29 and by any value outside 0 to 28.
            default:
                return DOMFullScreenNavHostKt.fullScreenExitTransition((s) obj);
        }
    }
}
