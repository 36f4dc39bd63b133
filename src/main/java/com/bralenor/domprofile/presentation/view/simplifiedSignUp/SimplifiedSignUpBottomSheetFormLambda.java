/*
 * Captures everything showSignUpNavHost needs and replays it when called as a two-argument
 * function with a Composer and an Integer. This class has a single body and no branch id. invoke
 * always forwards the nine captured values in constructor order, followed by the two call-time
 * arguments. Every captured field is final, so repeated calls pass the same objects each time.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel;
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel;
import com.bralenor.domprofile.presentation.viewModel.TermsAndConditionsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SimplifiedSignUpBottomSheetFormLambda implements Function2 {
    public final b0 navHostController;
    /**
     * The constructor accepts b1 values for both states and stores them in x2 fields. firstState
     * and secondState reach showSignUpNavHost in this order, so swapping them at the call site
     * swaps their roles.
     */
    public final x2 firstState;
    public final x2 secondState;
    public final SignUpViewModel signUpViewModel;
    public final Function0 action;
    public final FullScreenDelegate fullScreenDelegate;
    /**
     * Kept separate from navHostController: one is a b0 and the other a p, and each goes into its
     * own parameter slot of the helper.
     */
    public final androidx.navigation.p navController;
    public final TermsOfUseViewModel termsOfUseViewModel;
    public final TermsAndConditionsViewModel termsAndConditionsViewModel;

    public SimplifiedSignUpBottomSheetFormLambda(b0 b0Var, b1 state, b1 state2, SignUpViewModel signUpViewModel, Function0 function0, FullScreenDelegate fullScreenDelegate, androidx.navigation.p pVar, TermsOfUseViewModel termsOfUseViewModel, TermsAndConditionsViewModel termsAndConditionsViewModel) {
        this.navHostController = b0Var;
        this.firstState = state;
        this.secondState = state2;
        this.signUpViewModel = signUpViewModel;
        this.action = function0;
        this.fullScreenDelegate = fullScreenDelegate;
        this.navController = pVar;
        this.termsOfUseViewModel = termsOfUseViewModel;
        this.termsAndConditionsViewModel = termsAndConditionsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument, or a null or non-Integer second argument, fails at the
        // cast or at intValue before the helper runs.
        return SimplifiedSignUpBottomSheetKt.showSignUpNavHost(this.navHostController, this.firstState, this.secondState, this.signUpViewModel, this.action, this.fullScreenDelegate, this.navController, this.termsOfUseViewModel, this.termsAndConditionsViewModel, (Composer) obj, ((Integer) obj2).intValue());
    }
}
