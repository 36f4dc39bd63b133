/*
 * Binds a modifier and a text to one of three animated warning composables, for allergen, card
 * charge date or payment method, behind a three-argument Kotlin function. invoke casts the first
 * argument to j0 and the second to Composer, unboxes the third, and passes them after the modifier
 * and text.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.domcheckout.presentation.components.payment.CardChargeDateDisclaimerKt;
import com.bralenor.domcheckout.presentation.components.payment.warnings.PaymentMethodWarningsKt;

public final class WarningComposableLambda implements kotlin.jvm.functions.Function3 {
    public final int caseIndex;
    public final Modifier modifier;
    public final String text;

    /**
     * Case index first, then modifier and text.
     */
    public WarningComposableLambda(int i, Modifier modifier, String str) {
        this.caseIndex = i;
        this.modifier = modifier;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        androidx.compose.animation.j0 j0Var = (androidx.compose.animation.j0) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // 0 and 1 select the allergen warning and the charge-date disclaimer. Any other value
        // renders the payment-method warning.
        switch (i) {
            case 0:
                return AllergenWarningComponentKt.invokeAnimatedWarning(this.modifier, this.text, j0Var, composer, intValue);
            case 1:
                return CardChargeDateDisclaimerKt.invokeCardChargeDateDisclaimer(this.modifier, this.text, j0Var, composer, intValue);
            default:
                return PaymentMethodWarningsKt.warningMessageAnimatedContent(this.modifier, this.text, j0Var, composer, intValue);
        }
    }
}
