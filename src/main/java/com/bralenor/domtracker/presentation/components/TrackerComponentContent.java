/*
 * Acts as a shared Compose recomposition callback that re-runs one of thirty composables from the
 * tracker component files, chosen by arity. Each call passes the stored index plus the incoming
 * Composer and change flags. Cases 0 to 28 each name one function, and every value outside that
 * range, including negatives, runs recomposeOrderRatingBottomSheetHeader. Most targets are
 * previews, but content, header and button functions share the same table. The case number is the
 * only link between a construction site and its composable, so renumbering or inserting a case
 * changes what existing instances draw.
 */
package com.bralenor.domtracker.presentation.components;

import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationComponentKt;
import com.bralenor.domtracker.presentation.components.bounceback.offer.BounceBackComponentKt;
import com.bralenor.domtracker.presentation.components.bounceback.tac.BounceBackTCComponentKt;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerKt;
import com.bralenor.domtracker.presentation.components.eaPacksTile.EAPacksTileKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.ConfirmationCardViewV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.celebrationTile.CelebrationTileKt;
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile.EstimatedTimeTileKt;
import com.bralenor.domtracker.presentation.components.redesign.dcd.CarsideDeliveryInstructionViewKt;
import com.bralenor.domtracker.presentation.components.redesign.dcd.CarsideDeliveryViewKt;
import com.bralenor.domtracker.presentation.components.redesign.dig.DigTileKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheetKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TrackerComponentContent implements Function2 {
    /**
     * Passed unchanged as each target's first argument; this class gives it no meaning of its own.
     */
    public final int index;
    // Selects which composable this instance recomposes.
    public final int arity;

    /**
     * Nothing checks the range of arity here; an out-of-range value is resolved only at invoke
     * time, by the default branch.
     */
    public TrackerComponentContent(int index, int arity) {
        this.arity = arity;
        this.index = index;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Unboxed once up front because every branch passes the same int flag on.
        int intValue = ((Integer) changed).intValue();
        switch (this.arity) {
            case 0:
                return CreateCOT3OfferViewKt.recomposeCreateCOT3OfferViewPreview(this.index, (Composer) composer, intValue);
            case 1:
                return FAQBannerKt.recomposeFAQBannerPreview(this.index, (Composer) composer, intValue);
            case 2:
                return OrderSettingsComponentKt.recomposeOrderSettingsComponentPreview(this.index, (Composer) composer, intValue);
            case 3:
                return PaymentMessageKt.recomposePaymentMessagePreview(this.index, (Composer) composer, intValue);
            // Cases 3 and 4 both target PaymentMessageKt, one as a preview and one as content, so
            // the two numbers are not interchangeable.
            case 4:
                return PaymentMessageKt.recomposePaymentMessageContent(this.index, (Composer) composer, intValue);
            case 5:
                return TrackSearchOrderComponentKt.recomposeTrackSearchOrderPreview(this.index, (Composer) composer, intValue);
            // Cases 6 to 8 each call the preview of a different bounce-back component file.
            case 6:
                return BounceBackConfirmationComponentKt.recomposeBounceBackConfirmationPreview(this.index, (Composer) composer, intValue);
            case 7:
                return BounceBackComponentKt.recomposeBounceBackComponentPreview(this.index, (Composer) composer, intValue);
            case 8:
                return BounceBackTCComponentKt.recomposeBounceBackTCPreview(this.index, (Composer) composer, intValue);
            // Cases 9 through 12 all target ClaimRewardsBannerKt, and each number maps to a
            // different function in it.
            case 9:
                return ClaimRewardsBannerKt.recomposeClaimRewardsBannerPreview(this.index, (Composer) composer, intValue);
            case 10:
                return ClaimRewardsBannerKt.recomposeClaimRewardsBannerContent(this.index, (Composer) composer, intValue);
            case 11:
                return ClaimRewardsBannerKt.recomposeClaimRewardsBannerButton(this.index, (Composer) composer, intValue);
            case 12:
                return ClaimRewardsBannerKt.recomposeClaimRewardsBannerLoadingPreview(this.index, (Composer) composer, intValue);
            case 13:
                return EAPacksTileKt.recomposeEAPacksTilePreview(this.index, (Composer) composer, intValue);
            // Cases 14 to 16 share ConfirmationCardViewV2Kt, and 17 to 22 cover its tiles. Preview
            // and content order differs between tiles: CelebrationTile puts content first at 19,
            // while the address and estimated-time tiles put preview first.
            case 14:
                return ConfirmationCardViewV2Kt.recomposeConfirmationCardViewV2Preview(this.index, (Composer) composer, intValue);
            case 15:
                return ConfirmationCardViewV2Kt.recomposeConfirmationCardViewV2Content(this.index, (Composer) composer, intValue);
            case 16:
                return ConfirmationCardViewV2Kt.recomposeConfirmationCardViewV2Header(this.index, (Composer) composer, intValue);
            case 17:
                return AddressTileKt.recomposeAddressTilePreview(this.index, (Composer) composer, intValue);
            case 18:
                return AddressTileKt.recomposeAddressTileContent(this.index, (Composer) composer, intValue);
            case 19:
                return CelebrationTileKt.recomposeCelebrationTileContent(this.index, (Composer) composer, intValue);
            case 20:
                return CelebrationTileKt.recomposeCelebrationTilePreview(this.index, (Composer) composer, intValue);
            case 21:
                return EstimatedTimeTileKt.recomposeEstimatedTimeTilePreview(this.index, (Composer) composer, intValue);
            case 22:
                return EstimatedTimeTileKt.recomposeEstimatedTimeTileContent(this.index, (Composer) composer, intValue);
            case 23:
                return CarsideDeliveryInstructionViewKt.recomposeCarsideDeliveryInstructionViewPreview(this.index, (Composer) composer, intValue);
            // Cases 23 to 25 cover the carside delivery views; only CarsideDeliveryViewKt has both
            // a preview and a content entry.
            case 24:
                return CarsideDeliveryViewKt.recomposeCarsideDeliveryViewPreview(this.index, (Composer) composer, intValue);
            case 25:
                return CarsideDeliveryViewKt.recomposeCarsideDeliveryViewContent(this.index, (Composer) composer, intValue);
            case 26:
                return DigTileKt.recomposeDigTilePreview(this.index, (Composer) composer, intValue);
            // Cases 27, 28 and default all go to OrderRatingBottomSheetKt, so an unknown arity
            // still draws the sheet header instead of failing.
            case 27:
                return OrderRatingBottomSheetKt.recomposeOrderRatingBottomSheetPreview(this.index, (Composer) composer, intValue);
            case 28:
                return OrderRatingBottomSheetKt.recomposeOrderRatingBottomSheetContent(this.index, (Composer) composer, intValue);
            default:
                return OrderRatingBottomSheetKt.recomposeOrderRatingBottomSheetHeader(this.index, (Composer) composer, intValue);
        }
    }
}
