/*
 * Lets one Function1 type stand in for eight query-result mappers: kind picks the static mapper,
 * and the use case held since construction is cast to that mapper's class and passed with the
 * query Data. Because kind is final, an instance always maps the same query, and both the use case
 * and the value must match the classes that kind expects.
 */
package com.bralenor.domtracker.domain.usecase.impl;

import com.bralenor.domnetworksdk.graphql.model.BounceBackOfferTermsAndConditionsQuery;
import com.bralenor.domnetworksdk.graphql.model.CheckBounceBackOfferEligibilityQuery;
import com.bralenor.domnetworksdk.graphql.model.GetRatingQuestionsQuery;
import com.bralenor.domnetworksdk.graphql.model.OrderEventsQuery;
import com.bralenor.domnetworksdk.graphql.model.OrderTrackerInfoQuery;
import com.bralenor.domnetworksdk.graphql.model.StJudeThanksAndGivingOcpAndTrackerTileQuery;
import com.bralenor.domnetworksdk.graphql.model.SurveyInfoQuery;
import com.bralenor.domnetworksdk.graphql.model.TrackerOrderSummaryQuery;

import kotlin.jvm.functions.Function1;

// Maps a query result with the use case selected by kind.
public final class QueryResultMapper implements Function1 {
    public final int kind;
    /**
     * Typed Object since each kind casts it to a different use case class; a mismatch with kind
     * throws ClassCastException on the first invoke, not at construction.
     */
    public final Object useCase;

    public QueryResultMapper(Object useCase, int kind) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public final Object invoke(Object value) {
        // For example, kind 3 casts to GetRatingQuestionsUseCaseImpl and
        // GetRatingQuestionsQuery.Data and returns the result of mapRatingQuestions.
        switch (kind) {
            case 0: return SurveyInfoUseCaseImpl$getSurveyInfo$2.mapSurveyInfo((SurveyInfoUseCaseImpl) useCase, (SurveyInfoQuery.Data) value);
            case 1: return BounceBackOfferTermsAndConditionsUseCaseImpl.mapTermsAndConditions((BounceBackOfferTermsAndConditionsUseCaseImpl) useCase, (BounceBackOfferTermsAndConditionsQuery.Data) value);
            case 2: return CheckBounceBackOfferEligibilityUseCaseImpl.mapBounceBackOfferEligibility((CheckBounceBackOfferEligibilityUseCaseImpl) useCase, (CheckBounceBackOfferEligibilityQuery.Data) value);
            case 3: return GetRatingQuestionsUseCaseImpl.mapRatingQuestions((GetRatingQuestionsUseCaseImpl) useCase, (GetRatingQuestionsQuery.Data) value);
            case 4: return OrderEventsUseCaseImpl.mapOrderEvents((OrderEventsUseCaseImpl) useCase, (OrderEventsQuery.Data) value);
            case 5: return StJudeTrackerTileDataUseCaseImpl.mapStJudeTrackerTile((StJudeTrackerTileDataUseCaseImpl) useCase, (StJudeThanksAndGivingOcpAndTrackerTileQuery.Data) value);
            case 6: return TrackerInfoUseCaseImpl.mapOrderTrackerInfo((TrackerInfoUseCaseImpl) useCase, (OrderTrackerInfoQuery.Data) value);
            // Kinds 7 and up, and negative kinds, all reach this tracker order summary mapper.
            default: return TrackerOrderSummaryUseCaseImpl.mapTrackerOrderSummary((TrackerOrderSummaryUseCaseImpl) useCase, (TrackerOrderSummaryQuery.Data) value);
        }
    }
}
