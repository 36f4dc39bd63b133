/*
 * Captures a modifier, a form state, an action state and two ints in a Kotlin two-argument
 * function. invoke() passes them, with a Composer and an Integer, to either the V2 or the original
 * points-redemption verification component, selected by variant.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.domcheckout.presentation.actions.PointsRedemption2FAActionState;
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState;

public final class PointRedemptionRenderer implements kotlin.jvm.functions.Function2 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final PointsRedemption2FAFormState formState;
    public final PointsRedemption2FAActionState actionState;
    public final int changed;
    public final int defaults;

    /**
     * Stores the arguments as given: variant 0 picks the V2 target and any other value picks the
     * original.
     */
    public PointRedemptionRenderer(androidx.compose.ui.Modifier modifier, PointsRedemption2FAFormState pointsRedemption2FAFormState, PointsRedemption2FAActionState pointsRedemption2FAActionState, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.formState = pointsRedemption2FAFormState;
        this.actionState = pointsRedemption2FAActionState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return PointRedemptionVerificationComponentKt.PointsRedemptionVerificationComponentV2Lambda(this.modifier, this.formState, this.actionState, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            // Reached for variant 1 and for any other value besides 0, such as 2 or -1.
            default:
                return PointRedemptionVerificationComponentKt.PointsRedemptionVerificationComponentLambda(this.modifier, this.formState, this.actionState, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
