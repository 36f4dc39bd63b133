package com.bralenor.domtracker.infrastructure.di

import com.bralenor.domtracker.domain.mappers.COTAutoClaimTilesMapper
import com.bralenor.domtracker.domain.mappers.CarsideOrderMapper
import com.bralenor.domtracker.domain.mappers.CarsideOrderMapperV2
import com.bralenor.domtracker.domain.mappers.OrderEventsMapper
import com.bralenor.domtracker.domain.mappers.OrderTrackerDetailsMapper
import com.bralenor.domtracker.domain.mappers.OrderTrackerDetailsV2Mapper
import com.bralenor.domtracker.domain.mappers.OrderTrackerInfoMapper
import com.bralenor.domtracker.domain.mappers.StJudeTrackerTileMapper
import com.bralenor.domtracker.domain.mappers.SurveyInfoMapper
import com.bralenor.domtracker.domain.mappers.bounceBackOffer.BounceBackOfferTermsConditionsMapper
import com.bralenor.domtracker.domain.mappers.bounceBackOffer.CheckBounceBackOfferMapper
import com.bralenor.domtracker.domain.mappers.bounceBackOffer.ClaimBounceBackOfferMapper
import com.bralenor.domtracker.domain.mappers.bounceBackOffer.ClaimOrderConfirmationPageOfferMapper
import com.bralenor.domtracker.domain.mappers.bounceBackOffer.OrderConfirmationPageOffersMapper
import com.bralenor.domtracker.domain.mappers.orderRating.RatingCommentMapper
import com.bralenor.domtracker.domain.mappers.orderRating.RatingQuestionMapper
import com.bralenor.domtracker.domain.mappers.orderRating.RatingQuestionsMapper
import com.bralenor.domtracker.domain.mappers.trackerOrderSummary.IngredientPartMapper
import com.bralenor.domtracker.domain.mappers.trackerOrderSummary.OrderStateProductMapper
import com.bralenor.domtracker.domain.mappers.trackerOrderSummary.TrackerOrderSummaryMapper
import com.bralenor.domtracker.domain.mappers.trackerOrderSummary.TrackerProductPartMapper

/**
 * Each value is the fully qualified class name of a mapper, so it changes whenever that class is
 * renamed or moved to another package. Bindings and lookups that use the same value stay matched;
 * a literal string copied elsewhere would not follow a rename.
 */
val oderTrackerDetailsMapper = OrderTrackerDetailsMapper::class.java.name
/**
 * The V1 and V2 mappers get separate names, so both can be registered at once without one binding
 * overriding the other.
 */
val oderTrackerDetailsV2Mapper = OrderTrackerDetailsV2Mapper::class.java.name
val orderTrackerInfoMapper = OrderTrackerInfoMapper::class.java.name
val carsideOrderMapper = CarsideOrderMapper::class.java.name
val carsideOrderMapperV2 = CarsideOrderMapperV2::class.java.name
/**
 * The "Named" suffix appears on some of these values and not on others, but every value here is
 * built the same way from a class name.
 */
val trackerOrderSummaryMapperNamed = TrackerOrderSummaryMapper::class.java.name
val orderStateMapperNamed = OrderStateProductMapper::class.java.name
val productPartMapperNamed = TrackerProductPartMapper::class.java.name
val ingredientPartMapperNamed = IngredientPartMapper::class.java.name
/**
 * The bounce-back offer names cover terms, check, page offers and the two claim flows. Each has
 * its own key, so each mapper can be swapped on its own.
 */
val bounceBackOfferTermsConditionsMapperNamed = BounceBackOfferTermsConditionsMapper::class.java.name
val checkBounceBackOfferMapperNamed = CheckBounceBackOfferMapper::class.java.name
val orderConfirmationPageOffersMapperNamed = OrderConfirmationPageOffersMapper::class.java.name
val claimBounceBackOfferMapperNamed = ClaimBounceBackOfferMapper::class.java.name
val claimOrderConfirmationPageOfferMapperNamed = ClaimOrderConfirmationPageOfferMapper::class.java.name
val cotAutoClaimTilesMapperNamed = COTAutoClaimTilesMapper::class.java.name
val orderEventsMapper = OrderEventsMapper::class.java.name
val stJudeTrackerTileMapperNamed = StJudeTrackerTileMapper::class.java.name
/**
 * The rating question, comment and questions mappers are separate classes. Their keys differ even
 * though the names are alike, so they must not be merged.
 */
val ratingQuestionMapperNamed = RatingQuestionMapper::class.java.name
val ratingCommentMapperNamed = RatingCommentMapper::class.java.name
val ratingQuestionsMapperNamed = RatingQuestionsMapper::class.java.name
val surveyInfoMapperNamed = SurveyInfoMapper::class.java.name
