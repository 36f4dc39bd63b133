/*
 * Supplies header-row content for two card layouts through one Function3. The header section and
 * text are captured at construction, and each invoke places them before the b0 scope, Composer and
 * unboxed Integer it receives. Id 0 forwards to LoyaltyDealsCardKt.headerRowContent; any other id
 * forwards to LoyaltyDropsCardKt.dropsHeaderRowContent.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard;

import androidx.compose.foundation.layout.b0;
import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardKt;

import kotlin.jvm.functions.Function3;

public final class LoyaltyDealsCardHeaderLambda implements Function3 {
    public final int lambdaId;
    public final LoyaltyDealsCardHeaderSection headerSection;
    public final String text;

    public LoyaltyDealsCardHeaderLambda(LoyaltyDealsCardHeaderSection loyaltyDealsCardHeaderSection, String str, int i) {
        this.lambdaId = i;
        this.headerSection = loyaltyDealsCardHeaderSection;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        // Both branches receive the same captured section and text; only the target function
        // differs. The third argument must be a non-null Integer, or unboxing throws
        // NullPointerException.
        int i = this.lambdaId;
        String str = this.text;
        LoyaltyDealsCardHeaderSection loyaltyDealsCardHeaderSection = this.headerSection;
        switch (i) {
            case 0:
                return LoyaltyDealsCardKt.headerRowContent(loyaltyDealsCardHeaderSection, str, (b0) first, (Composer) second, ((Integer) third).intValue());
            default:
                return LoyaltyDropsCardKt.dropsHeaderRowContent(loyaltyDealsCardHeaderSection, str, (b0) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
