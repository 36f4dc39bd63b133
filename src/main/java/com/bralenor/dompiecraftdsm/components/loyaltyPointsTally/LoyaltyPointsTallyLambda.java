/*
 * Holds a modifier, text, click callback and two ints, and on invoke forwards them in that fixed
 * order, together with the Composer and the unboxed int, to one of four composables chosen by
 * selector. The targets live in different modules but share this parameter shape, which lets one
 * class serve them all. The fields are set once in the constructor and only read afterwards.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsTally;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell.SingleProductUpsellKt;
import com.bralenor.loyalty.presentation.components.loyaltyRewards.LoyaltyRewardsSectionKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoyaltyPointsTallyLambda implements Function2 {
    public final int extraInt;
    public final int extraIntSecond;
    public final Modifier modifier;
    public final Function0 onClick;
    // Chooses which composable the shared lambda class forwards to
    public final int selector;
    public final String text;

    /**
     * The last int is the selector, not a payload value; the first two ints become extraInt and
     * extraIntSecond, so (m, s, a, 3, 7, 1) passes 3 and 7 to createConfirmButtonComposable.
     */
    public LoyaltyPointsTallyLambda(Modifier modifier, String str, Function0 action, int i, int i2,int i3) {
        this.selector = i3;
        this.modifier = modifier;
        this.text = str;
        this.onClick = action;
        this.extraInt = i;
        this.extraIntSecond = i2;
    }

    

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                {
                    // Each case does its own casting, so a bad argument fails only once a branch
                    // is chosen; all branches cast in the same way.
                    Composer composer = (Composer) p0;
                    int changed = ((Integer) p1).intValue();
                    return LoyaltyPointsTallyKt.renderLinkText(this.modifier, this.text, this.onClick, this.extraInt, this.extraIntSecond, composer, changed);
                }
            case 1:
                {
                    Composer composer = (Composer) p0;
                    int changed = ((Integer) p1).intValue();
                    return SingleProductUpsellKt.createConfirmButtonComposable(this.modifier, this.text, this.onClick, this.extraInt, this.extraIntSecond, composer, changed);
                }
            case 2:
                {
                    Composer composer = (Composer) p0;
                    int changed = ((Integer) p1).intValue();
                    return SingleProductUpsellKt.createDenyButtonComposable(this.modifier, this.text, this.onClick, this.extraInt, this.extraIntSecond, composer, changed);
                }
            // Any selector other than 0, 1 or 2 reaches linkTextComposable.
            default:
                {
                    Composer composer = (Composer) p0;
                    int changed = ((Integer) p1).intValue();
                    return LoyaltyRewardsSectionKt.linkTextComposable(this.modifier, this.text, this.onClick, this.extraInt, this.extraIntSecond, composer, changed);
                }
        }
    }
}
