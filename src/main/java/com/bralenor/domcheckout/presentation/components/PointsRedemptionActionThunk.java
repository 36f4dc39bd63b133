/*
 * Zero-argument callback that passes the captured PointsRedemption2FAActionState to one of two
 * PointRedemptionVerificationComponentKt helpers. caseIndex 0 selects the V2 helper and any other
 * value the V1 helper, and the helper's result is returned unchanged.
 */
package com.bralenor.domcheckout.presentation.components;

import com.bralenor.domcheckout.presentation.actions.PointsRedemption2FAActionState;

public final class PointsRedemptionActionThunk implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final PointsRedemption2FAActionState state;

    public PointsRedemptionActionThunk(PointsRedemption2FAActionState pointsRedemption2FAActionState, int i) {
        this.caseIndex = i;
        this.state = pointsRedemption2FAActionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV2BridgeLocked$lambda$61$lambda$59$lambda$56(this.state);
            default:
                return PointRedemptionVerificationComponentKt.PointRedemptionVerificationContentV1BridgeLocked$lambda$18$lambda$15$lambda$12(this.state);
        }
    }
}
