/*
 * The terms-and-conditions counterpart of CartSignUpFunction4. A captured
 * TermsAndConditionsViewModel goes to CartNavigationKt.termsAndConditionsDestination under tag 0
 * and to SimplifiedSignUpBottomSheetKt.showTermsAndConditionsView under any other tag, along with
 * the four call-time arguments.
 */
package com.bralenor.dommain.presentation.view.cart;

import androidx.compose.animation.q;
import androidx.compose.runtime.p;

import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpBottomSheetKt;
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel;

import kotlin.jvm.functions.Function4;

public final class CartTermsFunction4 implements Function4 {
    // Selects which lambda body invoke runs
    public final int onNavigateBack;
    public final TermsAndConditionsViewModel onCheckoutClick;

    public CartTermsFunction4(TermsAndConditionsViewModel onCheckoutClick, int i) {
        this.onNavigateBack = i;
        this.onCheckoutClick = onCheckoutClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.onNavigateBack;
        q composable = (q) obj;
        androidx.navigation.l it = (androidx.navigation.l) obj2;
        p composer = (p) obj3;
        // The count is unboxed before branching, so a null fourth argument throws
        // NullPointerException whichever tag is set.
        int changed = ((Integer) obj4).intValue();
        switch (i) {
            case 0:
                return CartNavigationKt.termsAndConditionsDestination(this.onCheckoutClick, composable, it, composer, changed);
            default:
                return SimplifiedSignUpBottomSheetKt.showTermsAndConditionsView(this.onCheckoutClick, composable, it, composer, changed);
        }
    }
}
