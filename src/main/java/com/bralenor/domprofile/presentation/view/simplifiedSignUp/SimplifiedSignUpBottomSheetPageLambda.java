/*
 * Holds the full argument list of the simplified sign-up bottom sheet so that it can be re-run as
 * a two-argument composable callback. Both branches pass the same eleven captured values in the
 * same order, followed by the Composer and Integer supplied at call time. The id only picks the
 * target: showSimplifiedSignUpBottomSheet for 0 and renderSimplifiedSignUpBottomSheet for any
 * other id.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp;

import androidx.compose.runtime.Composer;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpData;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel;
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SimplifiedSignUpBottomSheetPageLambda implements Function2 {
    // selects which lambda body invoke() runs
    public final int lambdaId;
    public final Function0 action;
    public final Function2 callback;
    public final TermsAndConditionsViewModel termsAndConditionsViewModel;
    public final TermsOfUseViewModel termsOfUseViewModel;
    public final SignUpViewModel signUpViewModel;
    public final b0 navHostController;
    public final FullScreenDelegate fullScreenDelegate;
    public final SimplifiedSignUpData signUpData;
    public final androidx.navigation.p navController;
    /**
     * changed and defaults are integers captured at construction and passed on unchanged. They are
     * separate from the Integer given to invoke, which is also forwarded, so the helper receives
     * three ints in total.
     */
    public final int changed;
    public final int defaults;

    /**
     * The branch id is the last of three int parameters, after changed and defaults. Mixing these
     * up silently changes which helper runs or which values it receives, because all three are
     * plain ints and nothing checks them.
     */
    public SimplifiedSignUpBottomSheetPageLambda(Function0 function0, Function2 function2, TermsAndConditionsViewModel termsAndConditionsViewModel, TermsOfUseViewModel termsOfUseViewModel, SignUpViewModel signUpViewModel, b0 b0Var, FullScreenDelegate fullScreenDelegate, SimplifiedSignUpData simplifiedSignUpData, androidx.navigation.p pVar2, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.action = function0;
        this.callback = function2;
        this.termsAndConditionsViewModel = termsAndConditionsViewModel;
        this.termsOfUseViewModel = termsOfUseViewModel;
        this.signUpViewModel = signUpViewModel;
        this.navHostController = b0Var;
        this.fullScreenDelegate = fullScreenDelegate;
        this.signUpData = simplifiedSignUpData;
        this.navController = pVar2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                return SimplifiedSignUpBottomSheetKt.showSimplifiedSignUpBottomSheet(this.action, this.callback, this.termsAndConditionsViewModel, this.termsOfUseViewModel, this.signUpViewModel, this.navHostController, this.fullScreenDelegate, this.signUpData, this.navController, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            // Any id other than 0 selects renderSimplifiedSignUpBottomSheet, with arguments
            // identical to the other branch.
            default:
                return SimplifiedSignUpBottomSheetKt.renderSimplifiedSignUpBottomSheet(this.action, this.callback, this.termsAndConditionsViewModel, this.termsOfUseViewModel, this.signUpViewModel, this.navHostController, this.fullScreenDelegate, this.signUpData, this.navController, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
