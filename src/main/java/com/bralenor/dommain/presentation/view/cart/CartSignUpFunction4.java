/*
 * A four-argument destination body that shows terms of use with a captured TermsOfUseViewModel.
 * Tag 0 uses CartNavigationKt.termsOfUseDestination, and any other tag uses
 * SimplifiedSignUpBottomSheetKt.showTermsOfUseView. Both calls receive the same view model and the
 * same four call-time arguments.
 */
package com.bralenor.dommain.presentation.view.cart;

import androidx.compose.animation.q;
import androidx.compose.runtime.p;

import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpBottomSheetKt;

import kotlin.jvm.functions.Function4;

public final class CartSignUpFunction4 implements Function4 {
    // Selects which lambda body invoke runs
    public final int onNavigateBack;
    public final TermsOfUseViewModel onCheckoutClick;

    public CartSignUpFunction4(TermsOfUseViewModel onCheckoutClick, int i) {
        this.onNavigateBack = i;
        this.onCheckoutClick = onCheckoutClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // All arguments are cast and the last unboxed before the switch, so a wrong type or a null
        // count fails whichever tag is set.
        int i = this.onNavigateBack;
        q composable = (q) obj;
        androidx.navigation.l it = (androidx.navigation.l) obj2;
        p composer = (p) obj3;
        int changed = ((Integer) obj4).intValue();
        switch (i) {
            case 0:
                return CartNavigationKt.termsOfUseDestination(this.onCheckoutClick, composable, it, composer, changed);
            default:
                return SimplifiedSignUpBottomSheetKt.showTermsOfUseView(this.onCheckoutClick, composable, it, composer, changed);
        }
    }
}
