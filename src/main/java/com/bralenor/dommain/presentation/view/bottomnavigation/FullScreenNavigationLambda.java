/*
 * Captures a flag, a b0 and a FullScreenDelegate as a no-argument function. Which constructor is
 * called fixes the id: parameter order (boolean, b0, FullScreenDelegate) gives 0 and (boolean,
 * FullScreenDelegate, b0) gives 1. Both branches pass the same three values in the same order, so
 * the id changes only the target.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domsettings.presentation.navigation.LegalAndDisclosureNavigationKt;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class FullScreenNavigationLambda implements Function0 {
    // Selects which of the shared lambda bodies invoke() runs
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ boolean isEnabled;
    public final /* synthetic */ b0 navController;
    public final /* synthetic */ FullScreenDelegate fullScreenDelegate;

    public FullScreenNavigationLambda(boolean isEnabled, b0 navController, FullScreenDelegate fullScreenDelegate) {
        this.lambdaId = 0;
        this.isEnabled = isEnabled;
        this.navController = navController;
        this.fullScreenDelegate = fullScreenDelegate;
    }

    /**
     * Only the order of the last two parameters separates this constructor from the one above.
     * Swapping them at a call site silently switches the target from fullScreenToggleAction to
     * legalAndDisclosureNavigationAction.
     */
    public FullScreenNavigationLambda(boolean isEnabled, FullScreenDelegate fullScreenDelegate, b0 navController) {
        this.lambdaId = 1;
        this.isEnabled = isEnabled;
        this.fullScreenDelegate = fullScreenDelegate;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (lambdaId) {
            case 0:
                return DOMBottomNavigationKt.fullScreenToggleAction(isEnabled, navController, fullScreenDelegate);
            // Any id other than 0 lands here, although the two constructors set only 0 or 1.
            default:
                return LegalAndDisclosureNavigationKt.legalAndDisclosureNavigationAction(isEnabled, navController, fullScreenDelegate);
        }
    }
}
