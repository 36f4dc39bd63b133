/*
 * Binds a bounce-back action to a no-argument Kotlin function that accepts or declines the offer,
 * with the choice fixed by the constructor id.
 */
package com.bralenor.domtracker.presentation.components.bounceback.offer;

import kotlin.jvm.functions.Function0;

public final class BounceBackActionCallback implements Function0 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final BounceBackAction action;

    public BounceBackActionCallback(BounceBackAction bounceBackAction, int classId) {
        this.classId = classId;
        this.action = bounceBackAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 accepts the offer, and all other ids decline it.
        switch (this.classId) {
            case 0:
                return BounceBackComponentKt.onOfferAccept(this.action);
            default:
                return BounceBackComponentKt.onOfferDecline(this.action);
        }
    }
}
