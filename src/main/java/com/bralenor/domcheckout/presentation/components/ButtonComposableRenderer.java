/*
 * Packages a modifier, a click handler and an enabled flag with two int values into a Kotlin
 * two-argument function object. invoke() casts its arguments to a Composer and an Integer and
 * passes them, after the captured values in a fixed order, to one of three static button
 * functions. The final variant field picks that function.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.atoms.RoundedBackArrowKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsContinueButtonKt;

public final class ButtonComposableRenderer implements kotlin.jvm.functions.Function2 {
    // Selects which lambda body invoke() forwards to.
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * General form, where the caller picks the target through variant. Only 0 and 1 have their own
     * branch.
     */
    public ButtonComposableRenderer(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, boolean enabled, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Always sets variant 1, the RoundedBackArrowKt target. It takes enabled before onClick, the
     * reverse of the other constructor; the two have different types, so a mix-up fails to
     * compile.
     */
    public ButtonComposableRenderer(androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return LegalDisclaimerMinimumAgeComponentKt.LegalDisclaimerMinimumAgeConfirmButtonLambda(this.modifier, this.onClick, this.enabled, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return RoundedBackArrowKt.RoundedBackArrowLambda(this.modifier, this.onClick, this.enabled, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            // Reached by variant 2 and by any other value outside 0 and 1, such as 5 or -1.
            default:
                return OrderSettingsContinueButtonKt.OrderSettingsContinueButtonLambda(this.modifier, this.onClick, this.enabled, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
