/*
 * Routes results back into the page view model through one Function1 type. Each instance holds the
 * view model and a selector. invoke casts the incoming result to the type that selector expects,
 * then passes both to a static handler. Many selectors come in success and error pairs over the
 * same holder class, such as 0 and 1 for a BounceBackOfferTermsAndConditions result or its
 * DOMHandlingError, and 2 and 3 for the bounce-back claim.
 */
package com.bralenor.domtracker.presentation.viewModel;

import com.bralenor.domcommons.domain.models.COTAutoClaimTiles;
import com.bralenor.domcommons.domain.models.StoreProfileInfo;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;
import com.bralenor.domtracker.domain.model.BounceBackOfferClaim;
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility;
import com.bralenor.domtracker.domain.model.BounceBackOfferTermsAndConditions;
import com.bralenor.domtracker.domain.model.OptInSMSNotification;
import com.bralenor.domtracker.domain.model.RatingQuestions;
import com.bralenor.domtracker.domain.model.StJudeTrackerTileData;
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TrackerPageResultDispatcher implements Function1 {
    /**
     * Picks one of twenty-one branches: 0 to 19 by number, and everything else to the default.
     */
    public final int selector;
    public final TrackerPageViewModel viewModel;

    public TrackerPageResultDispatcher(TrackerPageViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result) {
        Object viewModel = this.viewModel;
        switch (selector) {
            case 0:
                return TrackerPageViewModel$bounceBackOfferTermsConditions$2.handleTermsAndConditions(((TrackerPageViewModel) viewModel), (BounceBackOfferTermsAndConditions) result);
            case 1:
                return TrackerPageViewModel$bounceBackOfferTermsConditions$2.handleTermsError(((TrackerPageViewModel) viewModel), (DOMHandlingError) result);
            case 2:
                return TrackerPageViewModel$claimBounceBackOffer$2.handleBounceBackClaim(((TrackerPageViewModel) viewModel), (BounceBackOfferClaim) result);
            case 3:
                return TrackerPageViewModel$claimBounceBackOffer$2.handleBounceBackClaimError(((TrackerPageViewModel) viewModel), (DOMHandlingError) result);
            case 4:
                return TrackerPageViewModel$claimTechTesterPromo$2.handleTechTesterPromo(((TrackerPageViewModel) viewModel), (BounceBackOfferEligibility) result);
            case 5:
                return TrackerPageViewModel$claimTechTesterPromo$2.handleTechTesterPromoError(((TrackerPageViewModel) viewModel), (DOMHandlingError) result);
            case 6:
                return TrackerPageViewModel$enrollRealTimeUpdates$1.handleOptInResult(((TrackerPageViewModel) viewModel), (OptInSMSNotification) result);
            case 7:
                return TrackerPageViewModel$enrollRealTimeUpdates$1.handleEnrollmentError(((TrackerPageViewModel) viewModel), (DOMHandlingError) result);
            // From here the pairing loosens. 8, 9, 10, 11 and 14 handle only a success type, and
            // 17 only a DOMHandlingError, while 12 with 13 and 15 with 16 are success and error
            // pairs again.
            case 8:
                return TrackerPageViewModel$fetchBounceBackOffer$1.handleBounceBackOfferEligibility((TrackerPageViewModel) viewModel, (BounceBackOfferEligibility) result);
            case 9:
                return TrackerPageViewModel$fetchCOTAutoClaimTiles$1.handleCOTAutoClaimTiles((TrackerPageViewModel) viewModel, (COTAutoClaimTiles) result);
            case 10:
                return TrackerPageViewModel$fetchStJudeTrackerTileIfNeeds$1.updateStJudeTile((TrackerPageViewModel) viewModel, (StJudeTrackerTileData) result);
            case 11:
                return TrackerPageViewModel$fetchStoreProfile$1.updateStoreProfile((TrackerPageViewModel) viewModel, (StoreProfileInfo) result);
            case 12:
                // The result is cast to a raw List, so element types are not checked here. A wrong
                // element type surfaces only where the handler reads the items.
                return TrackerPageViewModel$fetchSurveyInfo$1.updateSurveyInfo((TrackerPageViewModel) viewModel, (List) result);
            case 13:
                return TrackerPageViewModel$fetchSurveyInfo$1.showSurveyError((TrackerPageViewModel) viewModel, (DOMHandlingError) result);
            case 14:
                return TrackerPageViewModel$fetchTechTesterOfferEligibility$1.updateEligibility((TrackerPageViewModel) viewModel, (BounceBackOfferEligibility) result);
            case 15:
                return TrackerPageViewModel$getRatingQuestions$2.updateRatingQuestions((TrackerPageViewModel) viewModel, (RatingQuestions) result);
            case 16:
                return TrackerPageViewModel$getRatingQuestions$2.showRatingError((TrackerPageViewModel) viewModel, (DOMHandlingError) result);
            case 17:
                return TrackerPageViewModel$notifyIamHereV2$1.handleNotifyFailure(((TrackerPageViewModel) viewModel), (DOMHandlingError) result);
            case 18:
                return TrackerPageViewModel$showClaimRewardsBannerIfNeeds$1.applyRewardsBannerLogo(((TrackerPageViewModel) viewModel), (ClaimRewardsBannerState) result);
            case 19:
                // The Boolean is unboxed to a primitive before the call, so a null result throws
                // NullPointerException here instead of reaching applyOptInSuccess.
                boolean boolValue = ((Boolean) result);
                return TrackerPageViewModel$subscribePostOrderPush$2.applyOptInSuccess(((TrackerPageViewModel) viewModel), boolValue);
            // Acts as the error partner of 19, but any unlisted selector also lands here and has
            // its result cast to DOMHandlingError.
            default:
                return TrackerPageViewModel$subscribePostOrderPush$2.applyOptInError(((TrackerPageViewModel) viewModel), (DOMHandlingError) result);
        }
    }
}
