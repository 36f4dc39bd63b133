/*
 * Wraps a modifier, a click handler and two int values in a Kotlin two-argument function object,
 * so they can be handed on as one value and later run against a Composer. On invoke() it casts its
 * two arguments and forwards them, with the captured values unchanged, to one of four static
 * button functions. The final variant field chooses the function, so an instance always calls the
 * same target.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.orderonline.OrderOnlineButtonKt;
import com.bralenor.domservicemethod.component.EnterAddressManuallyButtonKt;
import com.bralenor.loyalty.presentation.components.loyaltyBandJumper.BandJumperKt;

public final class ActionButtonRenderer implements kotlin.jvm.functions.Function2 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    /**
     * Stores the arguments as given with no checks, so any variant int is accepted.
     */
    public ActionButtonRenderer(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return LegalDisclaimerMinimumAgeComponentKt.LegalDisclaimerMinimumAgeButtonLambda(this.modifier, this.onClick, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return OrderOnlineButtonKt.OrderOnlineButtonLambda(this.modifier, this.onClick, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return EnterAddressManuallyButtonKt.EnterAddressManuallyButtonLambda(this.modifier, this.onClick, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            // Every value other than 0, 1 or 2 lands here; for example, variant 3, 9 or -1 all
            // call BandJumperKt.FooterSectionContentLambda.
            default:
                return BandJumperKt.FooterSectionContentLambda(this.modifier, this.onClick, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
