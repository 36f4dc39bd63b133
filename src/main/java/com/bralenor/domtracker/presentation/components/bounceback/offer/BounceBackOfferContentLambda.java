/*
 * Captures a button label, an enabled flag, a click callback and flags. On invoke, it passes them
 * with the Composer and change mask to one of two button recomposition helpers, chosen by the id.
 */
package com.bralenor.domtracker.presentation.components.bounceback.offer;

import androidx.compose.runtime.Composer;

import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BounceBackOfferContentLambda implements Function2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    public BounceBackOfferContentLambda(String str, boolean enabled, Function0 onClick, int flags, int classId) {
        this.classId = classId;
        this.label = str;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Id 0 recomposes the bounce-back offer button, and any other id recomposes the loyalty
        // perks card button. Both helpers take the same argument list in the same order.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The casts run inside each branch, so for any id a first argument that is not a
                // Composer, or a second that is not a boxed Integer, throws when invoked.
                int intValue = ((Integer) changedArg).intValue();
                return BounceBackComponentKt.offerButtonRecompose(this.label, this.enabled, this.onClick, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return LoyaltyPerksCardKt.perksCardButtonRecompose(this.label, this.enabled, this.onClick, this.flags, composer2, intValue2);
        }
    }
}
