/*
 * Adapts one-argument callbacks from the sign-up screens onto helpers that also need the
 * SignUpViewModel and x2 value captured at construction. invoke casts its single argument to the
 * type the chosen branch expects (String, ValidationType or Boolean) and passes it after the two
 * captured values.
 */
package com.bralenor.domprofile.presentation.view.signup;

import androidx.compose.runtime.x2;

import com.bralenor.domprofile.presentation.utils.ValidationType;
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpBottomSheetKt;
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel;

import kotlin.jvm.functions.Function1;

public final class SignupViewFunctionLambda implements Function1 {
    // selects which lambda body invoke() runs
    public final int lambdaId;
    public final SignUpViewModel viewModel;
    public final x2 state;

    /**
     * Unlike some sibling lambdas, this one takes the branch id as the last constructor argument.
     */
    public SignupViewFunctionLambda(SignUpViewModel signUpViewModel, x2 x2Var, int i) {
        this.lambdaId = i;
        this.viewModel = signUpViewModel;
        this.state = x2Var;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                String it = (String) obj;
                return SignupViewKt.onPasswordChanged(this.viewModel, this.state, it);
            case 1:
                ValidationType it2 = (ValidationType) obj;
                return SignupViewKt.onValidationTriggered(this.viewModel, this.state, it2);
            case 2:
                ValidationType it3 = (ValidationType) obj;
                return SimplifiedSignUpBottomSheetKt.onValidationRequested(this.viewModel, this.state, it3);
            // Any id other than 0, 1 or 2 takes this branch and unboxes the argument. A null
            // argument throws NullPointerException, and a non-Boolean one throws
            // ClassCastException.
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return SimplifiedSignUpBottomSheetKt.onEmailOptInChanged(this.viewModel, this.state, booleanValue);
        }
    }
}
