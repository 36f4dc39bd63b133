/*
 * Wraps a VenmoActionState as a no-argument callback; invoke hands that state to one of two
 * VenmoContentKt functions and returns that function's result.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo;

import kotlin.jvm.functions.Function0;

// Runs one of the Venmo button actions, selected by classId.
public final class VenmoActionFunction implements Function0 {
    public final int classId;
    public final VenmoActionState state;

    public VenmoActionFunction(VenmoActionState venmoActionState, int classId) {
        this.classId = classId;
        this.state = venmoActionState;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the first call; every other value reaches the default.
        switch (this.classId) {
            case 0:
                return VenmoContentKt.invokeClickAndReturnTrue(this.state);
            default:
                return VenmoContentKt.invokeVenmoButtonClick(this.state);
        }
    }
}
