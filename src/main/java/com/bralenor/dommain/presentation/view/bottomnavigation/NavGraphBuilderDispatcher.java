/*
 * Gives one Function1 class for twenty-one small builder lambdas used in navigation, picked by a
 * selector set at construction. Each branch casts its single argument to the type its function
 * expects (a q0, an f0 or a c0) and returns that function's result. Selectors 0 to 3 call
 * DOMBottomNavKt$DOMBottomNav$2$1, selectors 4 to 6 call DOMBottomNavKt, and the rest call
 * DOMBottomNavigationKt. Nothing is stored besides the selector.
 */
package com.bralenor.dommain.presentation.view.bottomnavigation;

import androidx.compose.ui.semantics.c0;
import androidx.navigation.f0;
import androidx.navigation.q0;

import kotlin.jvm.functions.Function1;

// Shared one-argument builder lambda; the selector picks which body runs.
public final class NavGraphBuilderDispatcher implements Function1 {

    public final int selector;

    public NavGraphBuilderDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object firstArgument) {
        // The argument type a caller must pass depends on the selector. For example, selector 2
        // needs an f0 and selector 0 a q0, and a mismatch throws ClassCastException.
        switch (selector) {
            case 0:
                return DOMBottomNavKt$DOMBottomNav$2$1.configurePopUpTo((q0) firstArgument);
            case 1:
                return DOMBottomNavKt$DOMBottomNav$2$1.configurePopUpToRoute((q0) firstArgument);
            case 2:
                return DOMBottomNavKt$DOMBottomNav$2$1.configureNavOptions((f0) firstArgument);
            case 3:
                return DOMBottomNavKt$DOMBottomNav$2$1.configureRouteNavOptions((f0) firstArgument);
            case 4:
                return DOMBottomNavKt.configureHomeNavigation((f0) firstArgument);
            case 5:
                return DOMBottomNavKt.configurePopUpTo((q0) firstArgument);
            case 6:
                // This is the only branch that takes a c0 argument.
                return DOMBottomNavKt.hideFromAccessibility((c0) firstArgument);
            case 7:
                // Selectors 7 to 19 each map to one named DOMBottomNavigationKt function,
                // alternating between f0 and q0 arguments as listed.
                return DOMBottomNavigationKt.navigateToHomeFromMenu((f0) firstArgument);
            case 8:
                return DOMBottomNavigationKt.navigateToDealsWithPopUp((f0) firstArgument);
            case 9:
                return DOMBottomNavigationKt.clearPopUpToHome((q0) firstArgument);
            case 10:
                return DOMBottomNavigationKt.navigateToMenuFromProducts((f0) firstArgument);
            case 11:
                return DOMBottomNavigationKt.clearPopUpToLoyaltyMenu((q0) firstArgument);
            case 12:
                return DOMBottomNavigationKt.clearPopUpToHomeAfterRedirect((q0) firstArgument);
            case 13:
                return DOMBottomNavigationKt.clearPopUpToMenuFromProducts((q0) firstArgument);
            case 14:
                return DOMBottomNavigationKt.configurePopUpToExclusive((q0) firstArgument);
            case 15:
                return DOMBottomNavigationKt.clearPopUpToLoyalty((q0) firstArgument);
            case 16:
                return DOMBottomNavigationKt.clearPopUpToMissingDeals((q0) firstArgument);
            case 17:
                return DOMBottomNavigationKt.navigateToHomeOnMissingDeals((f0) firstArgument);
            case 18:
                return DOMBottomNavigationKt.configureNavOptions((f0) firstArgument);
            case 19:
                return DOMBottomNavigationKt.navigateToHomeWithPopUp((f0) firstArgument);
            // Handles selector 20 and any value not matched above. For example, selector 25 also
            // runs navigateToHomeAfterRedirect.
            default:
                return DOMBottomNavigationKt.navigateToHomeAfterRedirect((f0) firstArgument);
        }
    }

}
