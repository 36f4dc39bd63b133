/*
 * Gathers thirty loyalty component functions into one Function1, with the index alone choosing
 * which static function receives the argument. Most branches cast the argument to c0 and call a
 * semantics function from the band jumper, deals, item tile, perks, rewards or soccer shootout
 * components. A few branches take a String, a LoyaltyDealsPerkUiModel.WorldCup, a LoyaltyEvent or
 * a v instead. Because the expected argument type changes with the index, the caller must pair
 * each index with the matching argument, or the cast throws ClassCastException.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper;

import androidx.compose.foundation.lazy.v;
import androidx.compose.ui.semantics.c0;

import com.bralenor.loyalty.presentation.components.loyaltyDeals.LoyaltyDealsSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyItemTile.LoyaltyItemTileKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksCardKt;
import com.bralenor.loyalty.presentation.components.loyaltyPerks.LoyaltyPerksSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersShimmerKt;
import com.bralenor.loyalty.presentation.components.loyaltyRewards.LoyaltyRewardsSectionKt;
import com.bralenor.loyalty.presentation.components.loyaltySoccerShootout.LoyaltySoccerShootoutGuestBannerKt;
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent;
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsPerkUiModel;

import kotlin.jvm.functions.Function1;

public final class LoyaltyComponentsSemanticsFunction implements Function1 {
    // Selects which loyalty component lambda this function calls; the argument type depends on it.
    public final int index;

    /**
     * Only the index is stored, so two instances with the same index behave identically.
     */
    public LoyaltyComponentsSemanticsFunction(final int index) {
        this.index = index;
    }


    @Override
    public final Object invoke(Object value) {
        // Cases 0 to 28 are listed in order and grouped by the file they call: 0 to 3 band jumper,
        // 4 and 5 deals, 6 to 8 item tile, 9 to 17 perks, 18 shimmer, 19 to 26 rewards, and 27, 28
        // and the default soccer shootout.
        switch (this.index) {
            case 0:
                return BandJumperKt.applyTitleSemantics((c0) value);
            case 1:
                return BandJumperKt.applyTitleBoxSemantics((c0) value);
            case 2:
                return BandJumperOrderCardsKt.applyOrderStatusIconSemantics((c0) value);
            case 3:
                return BandJumperOrderCardsKt.applyEmptyCardsSemantics((c0) value);
            case 4:
                return LoyaltyDealsSectionKt.applySemanticsHide((c0) value);
            case 5:
                return LoyaltyDealsSectionKt.applySemanticsHeading((c0) value);
            case 6:
                return LoyaltyItemTileKt.loyaltyItemTileSemanticsEntry((c0) value);
            case 7:
                return LoyaltyItemTileKt.newTagSemanticsEntry((c0) value);
            case 8:
                return LoyaltyItemTileKt.loyaltyItemTileContentSemanticsEntry((c0) value);
            case 9:
                return LoyaltyPerksCardKt.applyFooterTextSemantics((c0) value);
            case 10:
                // Index 10 casts to String rather than c0, so passing a semantics receiver here
                // throws ClassCastException. The same holds for the other non-c0 cases at 13, 14,
                // 15, 18 and 28.
                return LoyaltyPerksCardKt.handlePreviewTextInput((String) value);
            case 11:
                return LoyaltyPerksCardKt.applyHeaderSemantics((c0) value);
            case 12:
                return LoyaltyPerksCardKt.applyLogoSemantics((c0) value);
            case 13:
                return LoyaltyPerksSectionKt.onWorldCupPreviewClicked((LoyaltyDealsPerkUiModel.WorldCup) value);
            case 14:
                return LoyaltyPerksSectionKt.onPreviewTextChanged((String) value);
            case 15:
                return LoyaltyPerksSectionKt.onPreviewEvent((LoyaltyEvent) value);
            case 16:
                return LoyaltyPerksSectionKt.markTitleDecorative((c0) value);
            case 17:
                return LoyaltyPerksSectionKt.markDescriptionDecorative((c0) value);
            case 18:
                return LoyaltyQuestionsAndAnswersShimmerKt.invokeLazyColumnShimmerItems((v) value);
            case 19:
                return LoyaltyRewardsSectionKt.semanticsHideQuestions((c0) value);
            case 20:
                return LoyaltyRewardsSectionKt.semanticsHideHowItWorks((c0) value);
            case 21:
                return LoyaltyRewardsSectionKt.semanticsHideContent((c0) value);
            case 22:
                return LoyaltyRewardsSectionKt.semanticsHideBrowseSection((c0) value);
            case 23:
                return LoyaltyRewardsSectionKt.semanticsHideContentSection((c0) value);
            case 24:
                return LoyaltyRewardsSectionKt.semanticsHideContentTitle((c0) value);
            case 25:
                return LoyaltyRewardsSectionKt.semanticsHideRewardCard((c0) value);
            case 26:
                return LoyaltyRewardsSectionKt.semanticsHideRewardsItem((c0) value);
            case 27:
                return LoyaltySoccerShootoutGuestBannerKt.emptyFooterSemantics((c0) value);
            case 28:
                return LoyaltySoccerShootoutGuestBannerKt.previewTextAction((String) value);
            // Reached by 29 and by any value outside 0 to 28, so every unlisted index hides the
            // soccer shootout background semantics instead of failing.
            default:
                return LoyaltySoccerShootoutGuestBannerKt.hideBackgroundSemantics((c0) value);
        }
    }
}
