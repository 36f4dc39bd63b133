/*
 * Adapts two content functions for the St. Jude checkout card to one Function3. It captures the
 * card data and action state at construction and takes a scope object, Composer and changed value
 * at call time.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData;
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState;

import kotlin.jvm.functions.Function3;

// Scoped content lambda for the St. Jude checkout card; caseIndex selects the target.
public final class StJudeCardContentLambda implements Function3 {
    public final StJudeCheckoutCardData data;
    public final StJudeCheckoutCardActionState actionState;
    public final int caseIndex;

    /**
     * caseIndex is last; 0 selects outlinedCardContent and any other value selects
     * animatedVisibilityContent.
     */
    public StJudeCardContentLambda(StJudeCheckoutCardData data, StJudeCheckoutCardActionState actionState, int i) {
        this.caseIndex = i;
        this.data = data;
        this.actionState = actionState;
    }

    /**
     * The scope argument is cast to androidx.compose.foundation.layout.b0 for case 0 and to
     * androidx.compose.animation.j0 otherwise, so each instance must be invoked with the scope
     * type that its case expects.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                return StJudeCheckoutCardKt.outlinedCardContent(data, actionState, (androidx.compose.foundation.layout.b0)scope, (Composer)composer, (Integer)changed);
            default:
                return StJudeCheckoutCardKt.animatedVisibilityContent(data, actionState, (androidx.compose.animation.j0)scope, (Composer)composer, (Integer)changed);
        }
    }
}
