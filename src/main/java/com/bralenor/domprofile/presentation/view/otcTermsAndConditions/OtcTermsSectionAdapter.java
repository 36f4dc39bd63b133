/*
 * Captures a TermsAndConditionsUIState, an action callback and an int so a terms and conditions
 * content composable can be supplied as a Kotlin Function2 of a Composer and an Integer. invoke
 * puts the three captured values in front of those two arguments.
 */
package com.bralenor.domprofile.presentation.view.otcTermsAndConditions;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.domain.state.TermsAndConditionsUIState;
import com.bralenor.domprofile.presentation.view.termsAndConditions.TermsAndConditionsViewKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable terms and conditions content with an action; kind selects which view renders it
public final class OtcTermsSectionAdapter implements Function2 {
    public final TermsAndConditionsUIState state;
    public final Function0 onAction;
    /**
     * Forwarded unchanged as the int argument just before the Composer; nothing here reads it.
     */
    public final int index;
    public final int kind;
    public OtcTermsSectionAdapter(TermsAndConditionsUIState state, Function0 onAction, int index, int kind) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
        this.index = index;
    }
    @Override
	public final Object invoke(Object arg1, Object arg2) {
        // Kind 0 selects the OTC terms content; any other value selects the general terms content.
        switch (kind) {
            case 0:
                return OTCTermsAndConditionsViewKt.termsAndConditionsContentLambda(state, onAction, index, (Composer) arg1, (Integer) arg2);
            default:
                return TermsAndConditionsViewKt.invokeTermsAndConditionsContent(state, onAction, index, (Composer) arg1, (Integer) arg2);
		}
	}
}
