/*
 * Captures every argument of a points-redemption verification composable and replays them when
 * invoked with a Composer and an Integer. caseIndex 0 calls the V1 content function, and any other
 * value calls the V2 one. Both receive the same seven captured values in the same order, followed
 * by the Composer and the unboxed Integer.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.g2;

import com.bralenor.domcheckout.presentation.actions.PointsRedemption2FAActionState;
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState;

public final class PointRedemptionContentLambda implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final androidx.compose.ui.s modifier;
    public final PointsRedemption2FAFormState formState;
    public final PointsRedemption2FAActionState actionState;
    public final androidx.compose.ui.focus.k focusManager;
    public final g2 platformHost;
    public final int changedBits;
    public final int flagBits;

    /**
     * The trailing int becomes caseIndex, not a third flag value. changedBits and flagBits are
     * stored in the order given and passed on as is.
     */
    public PointRedemptionContentLambda(androidx.compose.ui.s modifier, PointsRedemption2FAFormState pointsRedemption2FAFormState, PointsRedemption2FAActionState pointsRedemption2FAActionState, androidx.compose.ui.focus.k focusManager, g2 platformHost, int changedBits, int flagBits, int i) {
        this.caseIndex = i;
        this.modifier = modifier;
        this.formState = pointsRedemption2FAFormState;
        this.actionState = pointsRedemption2FAActionState;
        this.focusManager = focusManager;
        this.platformHost = platformHost;
        this.changedBits = changedBits;
        this.flagBits = flagBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException on unboxing. A first argument
                // that is not a Composer throws ClassCastException.
                int intValue = ((Integer) obj2).intValue();
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV1(this.modifier, this.formState, this.actionState, this.focusManager, this.platformHost, this.changedBits, this.flagBits, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV2(this.modifier, this.formState, this.actionState, this.focusManager, this.platformHost, this.changedBits, this.flagBits, composer2, intValue2);
        }
    }
}
