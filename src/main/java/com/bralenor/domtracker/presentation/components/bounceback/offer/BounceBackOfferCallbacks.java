/*
 * Lets a single no-argument function class stand in for thirty handlers spread across many tracker
 * components, so callers need no captured state, only an id. Ids 0 through 28 each map to one
 * fixed static helper, and any other id goes to defaultTileAction. The id is the only field, so
 * two instances with the same id behave identically.
 */
package com.bralenor.domtracker.presentation.components.bounceback.offer;

import com.bralenor.domtracker.presentation.components.redesign.dig.DigTileKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheetKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingCommentItemKt;
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingQuestionCardItemKt;
import com.bralenor.domtracker.presentation.components.redesign.pushnotification.PushNotificationOptInTileKt;
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateViewKt;
import com.bralenor.domtracker.presentation.components.redesign.reviewTile.ReviewTileKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.TrackerOrderComponentV2Kt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard.CompletedStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.CurrentStepCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.StepContentKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard.SurveyCardKt;
import com.bralenor.domtracker.presentation.components.redesign.tracker.tileViews.CarsideDeliveryButtonsKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayKt;
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta.CallToActionCardKt;
import com.bralenor.domtracker.presentation.components.techTesterTile.TechTesterTileKt;
import com.bralenor.domtracker.presentation.components.textYourDriver.TextYourDriverCtaKt;
import com.bralenor.domtracker.presentation.view.TrackerViewPageAction;

import kotlin.jvm.functions.Function0;

public final class BounceBackOfferCallbacks implements Function0 {
    // Selects which lambda body this instance runs.
    public final int classId;

    /**
     * Only the id is stored, and it is not range-checked here. An out-of-range value is accepted
     * and later resolves to the default branch.
     */
    public BounceBackOfferCallbacks(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // Ids 0 and 1 are the empty-offer click and dismiss handlers of the bounce-back
            // component. Unlike BounceBackActionCallback, they receive no action object.
            case 0:
                return BounceBackComponentKt.emptyOfferClick();
            case 1:
                return BounceBackComponentKt.emptyOfferDismiss();
            // Ids 2 to 24 reach into other components such as the dig tile, order rating, tracker
            // steps, help tray and tech tester tile. Renumbering any case silently changes the
            // handler that every caller built with that number receives, so each case must stay in
            // step with the constructor calls that use it.
            case 2:
                return DigTileKt.digTileClick();
            case 3:
                return OrderRatingBottomSheetKt.ratingSheetDismiss();
            case 4:
                return RatingCommentItemKt.commentItemClick();
            case 5:
                return RatingCommentItemKt.commentItemDone();
            case 6:
                return RatingQuestionCardItemKt.questionCardClick();
            case 7:
                return PushNotificationOptInTileKt.optInTileClick();
            case 8:
                return RealTimeUpdateViewKt.realTimeUpdateClick();
            case 9:
                return ReviewTileKt.reviewTileClick();
            case 10:
                return TrackerOrderComponentV2Kt.trackerOrderClick();
            case 11:
                return CompletedStepCardKt.completedStepClick();
            case 12:
                return CurrentStepCardKt.currentStepClick();
            // Ids 13, 14 and 15 all target StepContentKt: a main click, a secondary click and a
            // dismiss.
            case 13:
                return StepContentKt.stepContentClick();
            case 14:
                return StepContentKt.stepContentSecondaryClick();
            case 15:
                return StepContentKt.stepContentDismiss();
            case 16:
                return SurveyCardKt.surveyCardClick();
            case 17:
                return SurveyCardKt.surveyCardDismiss();
            case 18:
                return CarsideDeliveryButtonsKt.carsideButtonClick();
            case 19:
                return HelpTrayKt.helpTrayClick();
            case 20:
                return CallToActionCardKt.callToActionClick();
            case 21:
                return CallToActionCardKt.callToActionDismiss();
            case 22:
                return TechTesterTileKt.techTesterClick();
            case 23:
                return TechTesterTileKt.techTesterDismiss();
            case 24:
                return TextYourDriverCtaKt.textDriverClick();
            // Ids 25 to 28 and the default branch return TrackerViewPageAction's default actions.
            // The default branch catches every id below 0 or above 28, so a mistyped id yields
            // defaultTileAction instead of failing.
            case 25:
                return TrackerViewPageAction.defaultPageAction();
            case 26:
                return TrackerViewPageAction.defaultNavigationAction();
            case 27:
                return TrackerViewPageAction.defaultTrayAction();
            case 28:
                return TrackerViewPageAction.defaultCardAction();
            default:
                return TrackerViewPageAction.defaultTileAction();
        }
    }
}
