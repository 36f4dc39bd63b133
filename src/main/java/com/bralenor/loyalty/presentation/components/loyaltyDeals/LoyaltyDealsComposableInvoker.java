/*
 * Wraps Compose preview entry points from several loyalty components behind one two-argument
 * function, so a single class can stand in for any of twelve preview lambdas. The constructor
 * fixes the changed value and a selector. invoke receives the Composer and an Integer from the
 * caller, unboxes the Integer, and forwards all three values to the preview the selector names.
 */
package com.bralenor.loyalty.presentation.components.loyaltyDeals;

import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyPoints.LoyaltyPointsTallySectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersShimmerKt;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerKt;
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewKt;
import com.bralenor.loyalty.presentation.view.LoyaltyNonProfiledContentKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LoyaltyDealsComposableInvoker implements Function2 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int callSwitch;
    /**
     * Passed unchanged as the first argument to whichever preview runs, ahead of the Composer and
     * the unboxed integer from invoke.
     */
    public final int changed;

    public LoyaltyDealsComposableInvoker(int changed, int callSwitch) {
        this.callSwitch = callSwitch;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int changed = this.changed;
        int selected = this.callSwitch;
        // Both casts throw ClassCastException if the caller passes anything other than a Composer
        // and an Integer; a null second argument throws NullPointerException when it is unboxed.
        Composer composer = (Composer) arg1;
        int intValue = ((Integer) arg2).intValue();
        // Values 0 to 10 each pick a distinct preview; 11 and any other value, including
        // negatives, fall to the default branch, so a selector of 42 renders
        // renderEarlyAccessLavaCakesPreview.
        switch (selected) {
            case 0:
                return MemberExclusiveDealsComponentKt.lockedMemberExclusiveUpcomingDealsPreview(changed, composer, intValue);
            case 1:
                return MemberExclusiveDealsComponentKt.lockedMemberExclusiveDealsPreview(changed, composer, intValue);
            case 2:
                return LoyaltyItemTileKt.unlockedPreviewEntry(changed, composer, intValue);
            case 3:
                return LoyaltyItemTileKt.lockedPreviewEntry(changed, composer, intValue);
            case 4:
                return LoyaltyPerksCardKt.showLoyaltyPerksCardPreview(changed, composer, intValue);
            case 5:
                return LoyaltyPerksSectionKt.recomposeLoyaltyPerksPreview(changed, composer, intValue);
            case 6:
                return LoyaltyPointsTallySectionKt.loyaltyPointsTallySectionPreviewComposable(changed, composer, intValue);
            case 7:
                return LoyaltyQuestionsAndAnswersShimmerKt.invokeLoyaltyQuestionsAndAnswersShimmerPreview(changed, composer, intValue);
            case 8:
                return LoyaltySoccerShootoutGuestBannerKt.renderPreview(changed, composer, intValue);
            case 9:
                return LoyaltyWebViewKt.invokeLoyaltyWebViewPreview(changed, composer, intValue);
            case 10:
                return LoyaltyNonProfiledContentKt.renderPreview(changed, composer, intValue);
            default:
                return LoyaltyNonProfiledContentKt.renderEarlyAccessLavaCakesPreview(changed, composer, intValue);
        }
    }
}
