/*
 * Captures a points-redemption action state in a Kotlin one-argument function and forwards the
 * single argument to one of four callbacks. Variants 0 and 2 treat the argument as a String;
 * variant 1 and the default branch treat it as a Boolean.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.actions.PointsRedemption2FAActionState;

public final class PointRedemptionCallback implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    public final PointsRedemption2FAActionState actionState;

    /**
     * No range check: variant 3, or any value outside 0 to 2, ends in the default toggle callback
     * and so expects a Boolean.
     */
    public PointRedemptionCallback(PointsRedemption2FAActionState pointsRedemption2FAActionState, int variant) {
        this.variant = variant;
        this.actionState = pointsRedemption2FAActionState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                return PointRedemptionVerificationComponentKt.PointsRedemptionVerificationComponentV2TextCallback(this.actionState, (String) p1);
            case 1:
                return PointRedemptionVerificationComponentKt.PointsRedemptionVerificationComponentV2ToggleCallback(this.actionState, ((Boolean) p1).booleanValue());
            case 2:
                return PointRedemptionVerificationComponentKt.PointsRedemptionVerificationComponentTextCallback(this.actionState, (String) p1);
            default:
                return PointRedemptionVerificationComponentKt.PointsRedemptionVerificationComponentToggleCallback(this.actionState, ((Boolean) p1).booleanValue());
        }
    }
}
