/*
 * Re-runs one of two sign-up form composables using a captured form state, password state, action
 * state and integer. The branch is set by which constructor is used, not by an id argument. The
 * overload that takes StrictPasswordState second sets id 0 and calls
 * renderSimplifiedSignUpContent. The overload that takes SimplifiedSignUpActionState second sets
 * id 1 and calls formContent$lambda$13.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState;
import com.bralenor.domprofile.presentation.state.SignUpFormState;

import kotlin.jvm.functions.Function2;

public final class SimplifiedSignUpContentFormLambda implements Function2 {
    // selects which lambda body invoke() runs; set by the constructor overload used
    public final int lambdaId;
    public final SignUpFormState formState;
    public final StrictPasswordState passwordState;
    public final SimplifiedSignUpActionState actionState;
    public final int changed;

    public SimplifiedSignUpContentFormLambda(SignUpFormState signUpFormState, StrictPasswordState strictPasswordState, SimplifiedSignUpActionState simplifiedSignUpActionState, int i) {
        this.lambdaId = 0;
        this.formState = signUpFormState;
        this.passwordState = strictPasswordState;
        this.actionState = simplifiedSignUpActionState;
        this.changed = i;
    }

    /**
     * The parameter order differs from the other constructor, but the fields end up holding the
     * same kinds of value. Both branches of invoke pass them as form state, password state and
     * then action state.
     */
    public SimplifiedSignUpContentFormLambda(SignUpFormState signUpFormState, SimplifiedSignUpActionState simplifiedSignUpActionState, StrictPasswordState strictPasswordState, int i) {
        this.lambdaId = 1;
        this.formState = signUpFormState;
        this.actionState = simplifiedSignUpActionState;
        this.passwordState = strictPasswordState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                // changed was fixed at construction, while the Integer after the Composer comes
                // from the caller at each invocation.
                return SimplifiedSignUpContentKt.renderSimplifiedSignUpContent(this.formState, this.passwordState, this.actionState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SimplifiedSignUpFormKt.formContent$lambda$13(this.formState, this.passwordState, this.actionState, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
