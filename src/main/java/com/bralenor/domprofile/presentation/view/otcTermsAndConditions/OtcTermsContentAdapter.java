/*
 * Holds one TermsAndConditionsUIState and passes it, ahead of the three call arguments, to one of
 * two animated terms and conditions renderers, so either can be used as a Kotlin Function3.
 */
package com.bralenor.domprofile.presentation.view.otcTermsAndConditions;

import androidx.compose.animation.j0;
import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.domain.state.TermsAndConditionsUIState;
import com.bralenor.domprofile.presentation.view.termsAndConditions.TermsAndConditionsViewKt;

import kotlin.jvm.functions.Function3;

// Animated terms and conditions content for a UI state; kind selects which view renders it
public final class OtcTermsContentAdapter implements Function3 {
    public final TermsAndConditionsUIState state;
    public final int kind;
    public OtcTermsContentAdapter(TermsAndConditionsUIState state, int kind) {
		this.kind = kind;
        this.state = state;
    }
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Both branches cast the arguments the same way, to j0, Composer and Integer; kind 0
        // targets the OTC terms view and any other value the general terms view.
        switch (kind) {
            case 0:
                return OTCTermsAndConditionsViewKt.termsAndConditionsVisibilityLambda(state, (j0) arg1, (Composer) arg2, (Integer) arg3);
            default:
                return TermsAndConditionsViewKt.invokeAnimatedContent(state, (j0) arg1, (Composer) arg2, (Integer) arg3);
        }
    }
}
