/*
 * Wraps thirty static semantics functions behind one Function1, so any of them can be passed where
 * a one-argument function is expected. The constructor fixes an integer id. Each invoke call casts
 * its argument to c0 and switches on that id to reach a function in HighlightProductCardKt,
 * LoyaltyDealsCardKt, DropsImageKt or LoyaltyDropsCardKt. It returns whatever that function
 * returns. The id is the only state and never changes after construction, so one instance always
 * calls the same target.
 */
package com.bralenor.dompiecraftdsm.components.highlightProductCard;

import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.DropsImageKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardKt;

import kotlin.jvm.functions.Function1;

public final class HighlightProductCardSemanticsLambda implements Function1 {
    /**
     * Selects the target function. Ids 0 through 28 each have their own case; every other value,
     * including negatives and numbers above 28, falls to the default branch.
     */
    public final int lambdaId;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        // The cast to c0 happens inside each branch, so a receiver of another type throws
        // ClassCastException only when invoke runs, never at construction. A null receiver passes
        // the cast and reaches the target function as null.
        switch (this.lambdaId) {
            case 0:
                return HighlightProductCardKt.applyClickableSemantics((c0) receiver);
            case 1:
                return HighlightProductCardKt.onCardSemanticsHidden((c0) receiver);
            case 2:
                return LoyaltyDealsCardKt.headerTitleSemantics((c0) receiver);
            case 3:
                return LoyaltyDealsCardKt.cardSemantics((c0) receiver);
            case 4:
                return LoyaltyDealsCardKt.buttonSemantics((c0) receiver);
            case 5:
                return LoyaltyDealsCardKt.buttonSemanticsCleared((c0) receiver);
            case 6:
                return LoyaltyDealsCardKt.headerSemantics((c0) receiver);
            case 7:
                return LoyaltyDealsCardKt.headerBackgroundSemantics((c0) receiver);
            case 8:
                return LoyaltyDealsCardKt.imageSectionSemantics((c0) receiver);
            case 9:
                return LoyaltyDealsCardKt.imageTitleSemantics((c0) receiver);
            case 10:
                return LoyaltyDealsCardKt.imageBadgeSemantics((c0) receiver);
            case 11:
                return LoyaltyDealsCardKt.titleSectionCleared((c0) receiver);
            case 12:
                return LoyaltyDealsCardKt.titleSectionDescriptionSemantics((c0) receiver);
            case 13:
                return LoyaltyDealsCardKt.imageSemantics((c0) receiver);
            case 14:
                return LoyaltyDealsCardKt.titleSectionSemantics((c0) receiver);
            case 15:
                return LoyaltyDealsCardKt.titleBadgeSemantics((c0) receiver);
            case 16:
                return LoyaltyDealsCardKt.progressBarSemantics((c0) receiver);
            case 17:
                return LoyaltyDealsCardKt.labelSemantics((c0) receiver);
            case 18:
                return LoyaltyDealsCardKt.labelTextSemantics((c0) receiver);
            case 19:
                return LoyaltyDealsCardKt.labelBadgeSemantics((c0) receiver);
            case 20:
                return DropsImageKt.semanticsStateEnabled((c0) receiver);
            case 21:
                return DropsImageKt.semanticsRoleButton((c0) receiver);
            case 22:
                return DropsImageKt.semanticsClearCheck((c0) receiver);
            case 23:
                return DropsImageKt.semanticsHeading((c0) receiver);
            case 24:
                return LoyaltyDropsCardKt.dropsCardHeaderSemantics((c0) receiver);
            case 25:
                return LoyaltyDropsCardKt.dropsCardTitleSemantics((c0) receiver);
            case 26:
                return LoyaltyDropsCardKt.dropsCardButtonSemantics((c0) receiver);
            case 27:
                return LoyaltyDropsCardKt.dropsCardImageSemantics((c0) receiver);
            case 28:
                return LoyaltyDropsCardKt.dropsCardTextSemantics((c0) receiver);
            // Reached for id 29 and for every id outside 0 to 28. An id of 40 or -1 therefore also
            // yields dropsCardDescriptionSemantics rather than an error.
            default:
                return LoyaltyDropsCardKt.dropsCardDescriptionSemantics((c0) receiver);
        }
    }

    /**
     * The id is stored without a range check; the default branch decides what an out-of-range
     * value does.
     */
    public HighlightProductCardSemanticsLambda(int i) {
        this.lambdaId = i;
    }
}
