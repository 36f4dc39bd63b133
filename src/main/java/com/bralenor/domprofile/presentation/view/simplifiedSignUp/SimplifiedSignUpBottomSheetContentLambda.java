/*
 * Supplies composable destination content that is called with four arguments: a q scope, an l
 * entry, the Composer and an Integer. The constructor captures four values whose real types are
 * fixed only when invoke casts them. Id 0 passes a FullScreenDelegate and an x2 extra to
 * showCongratulationsContent. Any other id passes a LegalAndDisclosureViewModel, a b0 controller
 * and a Function1 extra to showWebViewScreen.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp;

import androidx.compose.animation.q;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.x2;
import androidx.lifecycle.f1;
import androidx.navigation.b0;
import androidx.navigation.l;
import androidx.navigation.p;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domsettings.presentation.navigation.LegalAndDisclosureNavigationKt;
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SimplifiedSignUpBottomSheetContentLambda implements Function4 {
    // selects which lambda body invoke() runs
    public final int lambdaId;
    /**
     * Declared as f1 but cast to FullScreenDelegate for id 0 and to LegalAndDisclosureViewModel
     * for any other id, so the stored object must match the id.
     */
    public final f1 viewModel;
    /**
     * Passed as p for id 0 but cast to b0 for any other id.
     */
    public final p navController;
    public final Function0 action;
    /**
     * Cast to x2 for id 0 and to Function1 for any other id.
     */
    public final Object extra;

    public SimplifiedSignUpBottomSheetContentLambda(f1 f1Var, p pVar, Function0 function0, Object obj, int i) {
        this.lambdaId = i;
        this.viewModel = f1Var;
        this.navController = pVar;
        this.action = function0;
        this.extra = obj;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.lambdaId) {
            case 0:
                q scope = (q) obj;
                l entry = (l) obj2;
                // The fourth argument is unboxed with intValue, so it must be a non-null Integer.
                return SimplifiedSignUpBottomSheetKt.showCongratulationsContent((FullScreenDelegate) this.viewModel, this.navController, this.action, (x2) this.extra, scope, entry, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                q scope2 = (q) obj;
                l entry2 = (l) obj2;
                return LegalAndDisclosureNavigationKt.showWebViewScreen((LegalAndDisclosureViewModel) this.viewModel, (b0) this.navController, this.action, (Function1) this.extra, scope2, entry2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
