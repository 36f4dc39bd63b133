/*
 * Wraps one captured int and an id as a two-argument callback. Invoke takes a Composer and an
 * Integer and hands both, after the stored int, to one of thirty render functions covering rating
 * bars, comment and question items, order summaries, the push opt-in, real-time, review and
 * stay-connected tiles, tracker previews and step cards. None of these targets needs other
 * captured data, so a single id field is enough to select any of them. Each id maps to its target
 * by position in the switch, so renumbering a case sends existing instances to a different
 * function.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderRating;

import androidx.compose.runtime.Composer;

import com.bralenor.domtracker.presentation.components.redesign.orderSummary.OrderConfirmationSummaryV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.orderSummary.OrderSummaryItemV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.pushnotification.PushNotificationOptInTileKt;
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewKt;
import com.bralenor.domtracker.presentation.components.redesign.reviewTile.ReviewTileKt;
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTileKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.TrackerOrderComponentV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardKt;

import kotlin.jvm.functions.Function2;

public final class RatingComponentBlock implements Function2 {
    /**
     * Passed unchanged as the first argument to every target; it is distinct from the flags
     * Integer supplied at invoke time.
     */
    public final int changed;
    public final int id;

    public RatingComponentBlock(int changed, int id) {
        this.id = id;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        // Unboxing throws on a null or non-Integer flags before any target is selected.
        int intValue = ((Integer) flags).intValue();
        int id = this.id;
        int changed = this.changed;
        // The cast happens before the switch, so a first argument that is not a Composer fails
        // whatever the id.
        Composer composer = (Composer) obj;
        // Ids group by owning file: 0–2 RatingBarKt, 3–5 RatingCommentItemKt, 6–8
        // RatingQuestionCardItemKt, 9–10 OrderConfirmationSummaryV2Kt, 11–13 OrderSummaryItemV2Kt,
        // 14–17 one tile each, 18–23 TrackerOrderComponentV2Kt, 24–25 CompletedStepCardKt, and 26
        // onward CurrentStepCardKt.
        switch (id) {
            case 0:
                return RatingBarKt.ratingBarPreviewUpdate(changed, composer, intValue);
            case 1:
                return RatingBarKt.ratingBar3StarsPreviewUpdate$lambda$0(changed, composer, intValue);
            case 2:
                return RatingBarKt.ratingBar5StarsPreviewUpdate$lambda$2(changed, composer, intValue);
            case 3:
                // The order inside each group differs: comment items run shimmer, shimmer preview,
                // then preview at 3–5, while question items run shimmer, preview, then shimmer
                // preview at 6–8.
                return RatingCommentItemKt.invokeRatingCommentItemShimmer$lambda$9(changed, composer, intValue);
            case 4:
                return RatingCommentItemKt.invokeRatingCommentItemShimmerPreview$lambda$11(changed, composer, intValue);
            case 5:
                return RatingCommentItemKt.invokeRatingCommentItemPreview$lambda$13(changed, composer, intValue);
            case 6:
                return RatingQuestionCardItemKt.invokeRatingQuestionCardItemShimmer$lambda$9(changed, composer, intValue);
            case 7:
                return RatingQuestionCardItemKt.invokeRatingQuestionCardItemPreview$lambda$11(changed, composer, intValue);
            case 8:
                return RatingQuestionCardItemKt.invokeRatingQuestionCardItemShimmerPreview$lambda$13(changed, composer, intValue);
            case 9:
                return OrderConfirmationSummaryV2Kt.renderOrderConfirmationSummaryV2Preview$lambda$2(changed, composer, intValue);
            case 10:
                return OrderConfirmationSummaryV2Kt.renderOrderConfirmationSummaryWithGiftCardV2Preview$lambda$4(changed, composer, intValue);
            case 11:
                return OrderSummaryItemV2Kt.previewOrderSummaryItemAsTotal$lambda$2(changed, composer, intValue);
            case 12:
                return OrderSummaryItemV2Kt.previewOrderSummaryItemAsHasSaved$lambda$1(changed, composer, intValue);
            case 13:
                return OrderSummaryItemV2Kt.previewOrderSummaryItemV2$lambda$0(changed, composer, intValue);
            case 14:
                return PushNotificationOptInTileKt.previewOptInTile$lambda$6(changed, composer, intValue);
            case 15:
                return RealTimeUpdateViewKt.RealTimeUpdateViewPreviewWithFlags$lambda$3(changed, composer, intValue);
            case 16:
                return ReviewTileKt.reviewTilePreviewContent$lambda$0(changed, composer, intValue);
            case 17:
                return StayConnectedTileKt.previewStayConnectedTileLambda$lambda$3(changed, composer, intValue);
            case 18:
                // Ids 18 to 23 all target TrackerOrderComponentV2Kt, alternating plain and golden
                // variants for the default, carside and delivery previews.
                return TrackerOrderComponentV2Kt.recomposePreview$lambda$3(changed, composer, intValue);
            case 19:
                return TrackerOrderComponentV2Kt.recomposeCarsideV2PreviewGolden$lambda$4(changed, composer, intValue);
            case 20:
                return TrackerOrderComponentV2Kt.recomposeCarsideV2Preview$lambda$3(changed, composer, intValue);
            case 21:
                return TrackerOrderComponentV2Kt.recomposeDeliveryPreview$lambda$1(changed, composer, intValue);
            case 22:
                return TrackerOrderComponentV2Kt.recomposeDeliveryV2PreviewGolden$lambda$2(changed, composer, intValue);
            case 23:
                return TrackerOrderComponentV2Kt.recomposePreviewGolden$lambda$5(changed, composer, intValue);
            case 24:
                return CompletedStepCardKt.invokeTrackerCompletedStatusCardPreviewGolden$lambda$10(changed, composer, intValue);
            case 25:
                return CompletedStepCardKt.invokeTrackerCompletedStatusCardPreview$lambda$8(changed, composer, intValue);
            case 26:
                return CurrentStepCardKt.previewContent$lambda$4(changed, composer, intValue);
            case 27:
                return CurrentStepCardKt.canceledPreviewGoldenContent$lambda$2(changed, composer, intValue);
            case 28:
                return CurrentStepCardKt.canceledPreviewContent$lambda$3(changed, composer, intValue);
            // Any id outside 0 to 28, such as 29 or -1, lands on previewGoldenComposable$lambda$3.
            default:
                return CurrentStepCardKt.previewGoldenComposable$lambda$3(changed, composer, intValue);
        }
    }
}
