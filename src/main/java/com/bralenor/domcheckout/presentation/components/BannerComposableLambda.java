/*
 * Captures a modifier, a text and two ints so that one of six banner-style composables can later
 * run as a two-argument Kotlin function. The case index is fixed at construction and picks the
 * target in invoke. The first invoke argument is cast to Composer and the second is unboxed from
 * Integer. Both are passed after the captured values in the same order every time.
 */
package com.bralenor.domcheckout.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bralenor.dompiecraftdsm.atoms.dividerWithText.DividerWithTextKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.savingsBanner.SavingsBannerKt;
import com.bralenor.dompiecraftdsm.components.techTesterBanner.TechTesterBannerKt;
import com.bralenor.domservicemethod.component.EmptySearchMessageKt;

public final class BannerComposableLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0 to 4 select the explicit cases. Every other value, negatives included, falls
     * through to the empty-search message.
     */
    public final int caseIndex;
    public final Modifier modifier;
    public final String text;
    public final int firstValue;
    public final int secondValue;

    /**
     * The last int is the case index, so new BannerComposableLambda(m, s, a, b, 3) calls the
     * savings banner with a and b as its two ints.
     */
    public BannerComposableLambda(Modifier modifier, String str, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.modifier = modifier;
        this.text = str;
        this.firstValue = i;
        this.secondValue = i2;
    }

    /**
     * Fixes caseIndex at 1, so invoke always reaches the divider-with-text adapter. Here the text
     * comes before the modifier, the reverse of the general constructor.
     */
    public BannerComposableLambda(String str, Modifier modifier, int i, int i2) {
        this.caseIndex = 1;
        this.text = str;
        this.modifier = modifier;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Every branch forwards the same four captured values plus the Composer and
                // unboxed Integer, so each target must accept that exact parameter shape.
                return AllergenWarningComponentKt.invokeAllergenWarning(this.modifier, this.text, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return DividerWithTextKt.dividerWithTextAdapter(this.modifier, this.text, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return NonProfiledRewardsPointsTallyKt.invokeOrLabel(this.modifier, this.text, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SavingsBannerKt.recomposeSavingsBanner(this.modifier, this.text, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return TechTesterBannerKt.recomposeTechTesterBanner(this.modifier, this.text, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return EmptySearchMessageKt.invokeEmptySearchMessage(this.modifier, this.text, this.firstValue, this.secondValue, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
