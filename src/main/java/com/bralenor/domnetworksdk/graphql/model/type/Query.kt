/*
 * Holds schema metadata for the GraphQL root query type: one ObjectType descriptor named "Query"
 * and one argument definition for each argument of each root field. Each constant is built once,
 * when the companion object is first used, and is then shared by every caller. Every argument
 * constant is named __<field>_<argument>, and the string passed to its builder is the argument
 * name as the schema spells it. Apollo's compiled selections can refer to these constants to
 * attach argument values to root fields, so changing a builder string changes the argument name
 * that is used.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Has no instance state; callers reach everything as Query.type or Query.__field_argument without
 * creating an instance.
 */
class Query {
    companion object {
        /**
         * The descriptor carries only its name, which must equal the schema's root type name; no
         * interfaces or key fields are set through the builder.
         */
        val type: ObjectType = ObjectType.Builder(name = "Query").build()

        /**
         * The category field has four arguments: cartId, storeId, categoryId and dealFilter. Only
         * the name is set on each builder, so each definition holds nothing but that name.
         */
        val __category_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __category_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __category_categoryId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "categoryId").build()

        val __category_dealFilter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealFilter").build()

        /**
         * categories takes two of category's four arguments, storeId and dealFilter, but gets its
         * own instances; constants belong to one field, so the same argument name under two fields
         * never shares an object.
         */
        val __categories_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __categories_dealFilter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealFilter").build()

        /**
         * validatePaymentTypeForCart takes three arguments: storeId, cartId and paymentType.
         */
        val __validatePaymentTypeForCart_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __validatePaymentTypeForCart_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __validatePaymentTypeForCart_paymentType: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "paymentType").build()

        /**
         * getCart is keyed by the same pair, storeId and cartId, that many cart-related fields
         * below also take.
         */
        val __getCart_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __getCart_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        /**
         * product takes one argument named input, so all of its request values arrive as a single
         * object under that one name.
         */
        val __product_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "input").build()

        /**
         * deal takes four arguments: storeId, dealCode, cartId and componentImagesType.
         */
        val __deal_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __deal_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        val __deal_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __deal_componentImagesType: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "componentImagesType").build()

        /**
         * checksForIntent has a single argument, checksIntent.
         */
        val __checksForIntent_checksIntent: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "checksIntent").build()

        /**
         * termV2 takes one argument named type; the separate __term_type near the end of the
         * object serves the term field.
         */
        val __termV2_type: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "type").build()

        /**
         * dealValidations uses three of deal's argument names in a different order; declaration
         * order does not matter, because each constant is looked up by its own property name.
         */
        val __dealValidations_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __dealValidations_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __dealValidations_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        /**
         * dealsList takes four arguments, and it shares serviceMethod with storesByPlaceId, deals
         * and campaignTilesByLocation.
         */
        val __dealsList_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __dealsList_serviceMethod: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "serviceMethod").build()

        val __dealsList_tilesComponent: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "tilesComponent").build()

        val __dealsList_componentImagesType: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "componentImagesType").build()

        /**
         * cotAutoClaimTiles is selected by a single userEmail argument.
         */
        val __cotAutoClaimTiles_userEmail: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "userEmail").build()

        /**
         * upsellProductOptions also has an argument called input, but it is a distinct constant
         * from __product_input.
         */
        val __upsellProductOptions_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "input").build()

        /**
         * bundle takes storeId and dealCode.
         */
        val __bundle_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __bundle_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        /**
         * getRatingQuestions takes four arguments, and these are also field names of
         * RatingAnswerInput (storeOrderId, phoneNumber and phoneExtension, along with storeId).
         */
        val __getRatingQuestions_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __getRatingQuestions_storeOrderId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeOrderId").build()

        val __getRatingQuestions_phoneNumber: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "phoneNumber").build()

        val __getRatingQuestions_phoneExtension: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "phoneExtension").build()

        /**
         * getOtcMaskedPhone takes an email and a recaptcha argument; giftCardBalanceInquiry also
         * takes a recaptcha argument, with its own constant.
         */
        val __getOtcMaskedPhone_email: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "email").build()

        val __getOtcMaskedPhone_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        /**
         * bounceBackOfferTermsAndConditions has a single argument, bounceBackOfferId.
         */
        val __bounceBackOfferTermsAndConditions_bounceBackOfferId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "bounceBackOfferId").build()

        /**
         * From here through giftCardBalanceApplySuggestion, most fields take one input-object
         * argument whose name ends in Input. giftCardBalanceInquiry is the exception, since it
         * also takes recaptcha.
         */
        val __checkBounceBackOfferEligibility_bounceBackOfferInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "bounceBackOfferInput").build()

        val __orderConfirmationPageOffers_orderConfirmationPageInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "orderConfirmationPageInput").build()

        val __giftCardBalanceInquiry_giftCardInquiryInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "giftCardInquiryInput").build()

        val __giftCardBalanceInquiry_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        val __giftCardBalanceApplySuggestion_giftCardBalanceApplySuggestionInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "giftCardBalanceApplySuggestionInput").build()

        /**
         * The loyalty fields all take storeId and cartId. Of these, loyaltyNextStep also takes
         * couponCode, and it lists cartId first.
         */
        val __loyaltyRewards_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __loyaltyRewards_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __loyaltyPoints_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __loyaltyPoints_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __loyaltyDeals_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __loyaltyDeals_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __loyaltyNextStep_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __loyaltyNextStep_couponCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "couponCode").build()

        val __loyaltyNextStep_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        /**
         * rewardValidations takes the same three argument names as dealValidations: storeId,
         * dealCode and cartId.
         */
        val __rewardValidations_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __rewardValidations_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        val __rewardValidations_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __loyaltyAvailabilityCounters_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __loyaltyAvailabilityCounters_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        /**
         * actionTrack is an argument of orderEvents, orderSummary, orderTrackerDetails,
         * orderTrackerDetailsV2 and surveyInfo, and each of these fields has its own constant.
         */
        val __orderEvents_actionTrack: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "actionTrack").build()

        val __orderSummary_actionTrack: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "actionTrack").build()

        /**
         * paymentTokenizeTemplate and braintreeToken each take one input-object argument.
         */
        val __paymentTokenizeTemplate_tokenizeInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "tokenizeInput").build()

        val __braintreeToken_braintreeInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "braintreeInput").build()

        /**
         * previousOrderCategories takes storeId and cartId, and previousOrderPizzaModal adds
         * dealCode to that pair.
         */
        val __previousOrderCategories_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __previousOrderCategories_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __previousOrderPizzaModal_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __previousOrderPizzaModal_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __previousOrderPizzaModal_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        /**
         * store, storesV2 and stores each take one argument named filter. __stores_filter is the
         * last constant in the object.
         */
        val __store_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "filter").build()

        val __storesV2_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "filter").build()

        /**
         * storesByPlaceId takes placeId and serviceMethod.
         */
        val __storesByPlaceId_placeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "placeId").build()

        val __storesByPlaceId_serviceMethod: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "serviceMethod").build()

        /**
         * storeAvailabilityByDate takes date and time as two separate arguments, alongside
         * storeId.
         */
        val __storeAvailabilityByDate_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __storeAvailabilityByDate_date: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "date").build()

        val __storeAvailabilityByDate_time: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "time").build()

        /**
         * campusSites takes regionId, and campusSitesByRegion takes an argument of the same name;
         * in the same way, campusBuildings and campusBuildingsBySite both take siteId.
         */
        val __campusSites_regionId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "regionId").build()

        val __campusBuildings_siteId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "siteId").build()

        /**
         * orderTrackerDetails takes six arguments. Two of them, locale and market, are also taken
         * by orderTrackerInfo but not by orderTrackerDetailsV2.
         */
        val __orderTrackerDetails_locale: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "locale").build()

        val __orderTrackerDetails_market: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "market").build()

        val __orderTrackerDetails_storeOrderId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeOrderId").build()

        val __orderTrackerDetails_phoneNumber: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "phoneNumber").build()

        val __orderTrackerDetails_phoneExtension: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "phoneExtension").build()

        val __orderTrackerDetails_actionTrack: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "actionTrack").build()

        /**
         * orderTrackerDetailsV2 keeps four of the six arguments, dropping locale and market.
         */
        val __orderTrackerDetailsV2_storeOrderId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeOrderId").build()

        val __orderTrackerDetailsV2_phoneNumber: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "phoneNumber").build()

        val __orderTrackerDetailsV2_phoneExtension: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "phoneExtension").build()

        val __orderTrackerDetailsV2_actionTrack: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "actionTrack").build()

        /**
         * orderTrackerInfo takes locale, market, phoneNumber and phoneExtension, but not
         * storeOrderId or actionTrack.
         */
        val __orderTrackerInfo_locale: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "locale").build()

        val __orderTrackerInfo_market: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "market").build()

        val __orderTrackerInfo_phoneNumber: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "phoneNumber").build()

        val __orderTrackerInfo_phoneExtension: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "phoneExtension").build()

        /**
         * upsellForOrder takes storeId and cartId.
         */
        val __upsellForOrder_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __upsellForOrder_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        /**
         * stJudeThanksAndGivingOcpAndTrackerTile takes storeOrderId and storeId.
         */
        val __stJudeThanksAndGivingOcpAndTrackerTile_storeOrderId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeOrderId").build()

        val __stJudeThanksAndGivingOcpAndTrackerTile_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        /**
         * campaignTilesByLocation has four arguments in total; serviceMethod and storeOrderGuid
         * are declared further down, after the deals group.
         */
        val __campaignTilesByLocation_locationInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "locationInput").build()

        val __campaignTilesByLocation_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        /**
         * surveyInfo has a single argument, actionTrack.
         */
        val __surveyInfo_actionTrack: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "actionTrack").build()
    

        /**
         * deals takes isFeatured together with serviceMethod and storeId.
         */
        val __deals_isFeatured: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "isFeatured").build()

        val __deals_serviceMethod: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "serviceMethod").build()

        val __deals_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()


        /**
         * These two constants complete campaignTilesByLocation's arguments, joining locationInput
         * and storeId above.
         */
        val __campaignTilesByLocation_serviceMethod: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "serviceMethod").build()

        val __campaignTilesByLocation_storeOrderGuid: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeOrderGuid").build()

        /**
         * campusBuildingDeliveryInfo takes both buildingId and siteId.
         */
        val __campusBuildingDeliveryInfo_buildingId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "buildingId").build()

        val __campusBuildingDeliveryInfo_siteId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "siteId").build()

        val __campusBuildingsBySite_siteId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "siteId").build()

        val __campusSitesByRegion_regionId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "regionId").build()

        /**
         * getRewardsTile takes only storeOrderGuid, an argument name it shares with
         * campaignTilesByLocation.
         */
        val __getRewardsTile_storeOrderGuid: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeOrderGuid").build()
    

        /**
         * The term field's type argument; termV2 has its own constant for an argument with the
         * same name.
         */
        val __term_type: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "type").build()
    

        val __stores_filter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "filter").build()
    }
}
