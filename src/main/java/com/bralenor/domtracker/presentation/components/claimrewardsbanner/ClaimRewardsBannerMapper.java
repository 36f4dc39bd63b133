/*
 * Packs thirty one-argument handlers from the claim rewards banner and several tracker tiles into
 * a single Kotlin function class selected by id. Each branch casts the argument to the type its
 * target expects: String, c0, Integer, Boolean or PhoneInfoFormState. A caller passing the wrong
 * type gets a ClassCastException at invoke time, not at construction. Ids above 28 or below 0 all
 * go to stayConnectedSemantics.
 */
package com.bralenor.domtracker.presentation.components.claimrewardsbanner;

import androidx.compose.ui.semantics.c0;

import com.bralenor.domtracker.presentation.components.eaPacksTile.EAPacksTileKt;
import com.bralenor.domtracker.presentation.components.redesign.dcd.ComposableSingletons$CarsideDeliveryViewKt;
import com.bralenor.domtracker.presentation.components.redesign.dig.DigTileKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingBarKt;
import com.bralenor.domtracker.presentation.components.redesign.orderSummary.OrderConfirmationSummaryV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.orderSummary.OrderSummaryItemV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.realtime.PhoneInfoFormState;
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewKt;
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTileKt;

import kotlin.jvm.functions.Function1;

public final class ClaimRewardsBannerMapper implements Function1 {
    // Selects which lambda body this instance runs.
    public final int classId;

    public ClaimRewardsBannerMapper(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.classId) {
            // Ids 0 and 1 hand a String to ClaimRewardsBannerActionState's callbacks. Casting null
            // to String does not throw, so a null reaches them unchanged.
            case 0:
                return ClaimRewardsBannerActionState.defaultStateCallback((String) arg);
            case 1:
                return ClaimRewardsBannerActionState.unmodifiableStateCallback((String) arg);
            // Ids 2 to 10 apply the banner's semantics blocks, each receiving the argument cast to
            // c0.
            case 2:
                return ClaimRewardsBannerKt.bannerSectionSemantics((c0) arg);
            case 3:
                return ClaimRewardsBannerKt.bannerLoadingSemantics((c0) arg);
            case 4:
                return ClaimRewardsBannerKt.footerButtonSemantics((c0) arg);
            case 5:
                return ClaimRewardsBannerKt.footerButtonTextSemantics((c0) arg);
            case 6:
                return ClaimRewardsBannerKt.footerButtonContainerSemantics((c0) arg);
            case 7:
                return ClaimRewardsBannerKt.footerButtonIconSemantics((c0) arg);
            case 8:
                return ClaimRewardsBannerKt.footerButtonLoadingSemantics((c0) arg);
            case 9:
                return ClaimRewardsBannerKt.footerButtonErrorSemantics((c0) arg);
            case 10:
                return ClaimRewardsBannerKt.bannerLoadedCardSemantics((c0) arg);
            // Ids 11 and 12 take a String for the EAPacks tile containers, while 13 and 14 take a
            // c0 for the same containers' semantics.
            case 11:
                return EAPacksTileKt.onLargeContainerText((String) arg);
            case 12:
                return EAPacksTileKt.onSmallContainerText((String) arg);
            case 13:
                return EAPacksTileKt.largeContainerSemantics((c0) arg);
            case 14:
                return EAPacksTileKt.smallContainerSemantics((c0) arg);
            case 15:
                return ComposableSingletons$CarsideDeliveryViewKt.carsideContentSemantics((c0) arg);
            case 16:
                return ComposableSingletons$CarsideDeliveryViewKt.carsideActionSemantics((c0) arg);
            case 17:
                return DigTileKt.digButtonSemantics((c0) arg);
            case 18:
                return DigTileKt.tileContentSemantics((c0) arg);
            // Ids 19 to 21 cast to Integer for the rating bar callbacks. A null passes the cast
            // and reaches the helper, while a non-Integer such as a Long throws.
            case 19:
                return RatingBarKt.onRatingSelected((Integer) arg);
            case 20:
                return RatingBarKt.onRatingChanged((Integer) arg);
            case 21:
                return RatingBarKt.onRatingPreviewChanged((Integer) arg);
            case 22:
                return OrderConfirmationSummaryV2Kt.confirmationSummarySemantics((c0) arg);
            case 23:
                return OrderSummaryItemV2Kt.orderedItemSemantics((c0) arg);
            // Id 24 expects a PhoneInfoFormState, and id 28 below expects a Boolean. The remaining
            // RealTimeUpdateViewKt ids take c0.
            case 24:
                return RealTimeUpdateViewKt.phoneNumberFormStateChange((PhoneInfoFormState) arg);
            case 25:
                return RealTimeUpdateViewKt.toggleComponentSemantics((c0) arg);
            case 26:
                return RealTimeUpdateViewKt.cardComponentSemantics((c0) arg);
            case 27:
                return RealTimeUpdateViewKt.realTimeUpdateCardSemantics((c0) arg);
            case 28:
                return RealTimeUpdateViewKt.phoneNumberFormToggle((Boolean) arg);
            // Everything not matched above is treated as a c0 for the stay-connected tile, so a
            // bad id with a non-c0 argument throws ClassCastException here.
            default:
                return StayConnectedTileKt.stayConnectedSemantics((c0) arg);
        }
    }
}
