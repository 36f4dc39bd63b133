/*
 * Forwards a Composer and an Integer to one of four composables picked by kind. Each composable
 * gets two captured flags, the changed and defaults values, and a content object whose type
 * depends on kind. Kinds 0 and 1 pass content before the flags, while kind 2 and the default pass
 * the flags before it.
 */
package com.bralenor.domcart.presentation.component;

import androidx.compose.runtime.Composer;

import com.bralenor.domcart.presentation.component.stepupsell.StepUpsellSubtotalComponentKt;
import com.bralenor.domcommons.domain.models.cart.OrderSummary;
import com.bralenor.dommain.presentation.theme.ThemeKt;
import com.bralenor.dompiecraftdsm.atoms.boxSelector.BoxSelectorKt;

import kotlin.jvm.functions.Function2;

public final class SummaryRenderFunction implements Function2 {
    // Selects which composable invoke recomposes.
    public final int kind;
    /**
     * Holds an OrderSummary for kind 0, a String for kind 1, a Function2 for kind 2 and a
     * kotlin.jvm.functions.q otherwise; a mismatch with kind fails with ClassCastException in
     * invoke.
     */
    public final Object content;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    public final int defaults;

    public SummaryRenderFunction(Object content, boolean firstFlag, boolean secondFlag, int changed, int defaults, int kind) {
        this.kind = kind;
        this.content = content;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores the same fields as the first constructor; only the parameter order and the
     * kotlin.Function type of content differ, which suits kind 2 and the default.
     */
    public SummaryRenderFunction(boolean firstFlag, boolean secondFlag, kotlin.Function content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    OrderSummary orderSummary = (OrderSummary) content;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // firstFlag and secondFlag are passed in the order stored, so swapping them at
                    // construction swaps them in the composable.
                    return OrderSummaryKt.recomposeOrderSummary(orderSummary, firstFlag, secondFlag, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    String text = (String) content;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return StepUpsellSubtotalComponentKt.recomposeStepUpsellSubtotal(text, firstFlag, secondFlag, changed, defaults, composer, intValue);
                }
            case 2:
                {
                    Function2 body = (Function2) content;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Unlike kinds 0 and 1, the content lambda goes after the flags here, matching
                    // the second constructor's parameter order.
                    return ThemeKt.recomposeTheme(firstFlag, secondFlag, body, changed, defaults, composer, intValue);
                }
            default:
                {
                    kotlin.jvm.functions.q body = (kotlin.jvm.functions.q) content;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return BoxSelectorKt.recomposeBoxSelector(firstFlag, secondFlag, body, changed, defaults, composer, intValue);
                }
        }
    }
}
