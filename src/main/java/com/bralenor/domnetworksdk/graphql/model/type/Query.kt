package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.i

/**
 * Holds one shared type value and one field per argument of the root query fields. Nothing here
 * builds or runs a query.
 */
class Query {
    companion object {
        /**
         * The string must match the type name in the server schema exactly. Renaming this class
         * does not change the name sent.
         */
        val type: com.apollographql.apollo.api.c0 = com.apollographql.apollo.api.c0("Query")

        /**
         * Fields are named "__" + query field + "_" + argument. For example, __category_cartId is
         * the cartId argument of category. Keep this pattern when adding arguments.
         */
        val __category_cartId: i = i()

        val __category_storeId: i = i()

        val __category_categoryId: i = i()

        val __category_dealFilter: i = i()

        /**
         * A field with the same argument name as another field still gets its own value.
         * categories and category each have their own storeId.
         */
        val __categories_storeId: i = i()

        val __categories_dealFilter: i = i()

        val __validatePaymentTypeForCart_storeId: i = i()

        val __validatePaymentTypeForCart_cartId: i = i()

        val __validatePaymentTypeForCart_paymentType: i = i()

        val __getCart_storeId: i = i()

        val __getCart_cartId: i = i()

        val __product_input: i = i()

        val __deal_storeId: i = i()

        val __deal_dealCode: i = i()

        val __deal_cartId: i = i()

        val __deal_componentImagesType: i = i()

        /**
         * A query field with a single argument gets exactly one entry, as with checksForIntent
         * here.
         */
        val __checksForIntent_checksIntent: i = i()

        val __termV2_type: i = i()

        val __dealValidations_storeId: i = i()

        val __dealValidations_cartId: i = i()

        val __dealValidations_dealCode: i = i()

        val __dealsList_storeId: i = i()

        val __dealsList_serviceMethod: i = i()

        val __dealsList_tilesComponent: i = i()

        val __dealsList_componentImagesType: i = i()

        val __cotAutoClaimTiles_userEmail: i = i()

        val __upsellProductOptions_input: i = i()

        val __bundle_storeId: i = i()

        val __bundle_dealCode: i = i()

        val __getRatingQuestions_storeId: i = i()

        val __getRatingQuestions_storeOrderId: i = i()

        val __getRatingQuestions_phoneNumber: i = i()

        val __getRatingQuestions_phoneExtension: i = i()

        val __getOtcMaskedPhone_email: i = i()

        val __getOtcMaskedPhone_recaptcha: i = i()

        val __bounceBackOfferTermsAndConditions_bounceBackOfferId: i = i()

        val __checkBounceBackOfferEligibility_bounceBackOfferInput: i = i()

        val __orderConfirmationPageOffers_orderConfirmationPageInput: i = i()

        val __giftCardBalanceInquiry_giftCardInquiryInput: i = i()

        val __giftCardBalanceInquiry_recaptcha: i = i()

        val __giftCardBalanceApplySuggestion_giftCardBalanceApplySuggestionInput: i = i()

        val __loyaltyRewards_storeId: i = i()

        val __loyaltyRewards_cartId: i = i()

        val __loyaltyPoints_storeId: i = i()

        val __loyaltyPoints_cartId: i = i()

        val __loyaltyDeals_storeId: i = i()

        val __loyaltyDeals_cartId: i = i()

        val __loyaltyNextStep_cartId: i = i()

        val __loyaltyNextStep_couponCode: i = i()

        val __loyaltyNextStep_storeId: i = i()

        val __rewardValidations_storeId: i = i()

        val __rewardValidations_dealCode: i = i()

        val __rewardValidations_cartId: i = i()

        val __loyaltyAvailabilityCounters_storeId: i = i()

        val __loyaltyAvailabilityCounters_cartId: i = i()

        /**
         * The actionTrack argument appears on orderEvents, orderSummary, orderTrackerDetails,
         * orderTrackerDetailsV2 and surveyInfo. Each one is declared separately.
         */
        val __orderEvents_actionTrack: i = i()

        val __orderSummary_actionTrack: i = i()

        val __paymentTokenizeTemplate_tokenizeInput: i = i()

        val __braintreeToken_braintreeInput: i = i()

        val __previousOrderCategories_storeId: i = i()

        val __previousOrderCategories_cartId: i = i()

        val __previousOrderPizzaModal_storeId: i = i()

        val __previousOrderPizzaModal_cartId: i = i()

        val __previousOrderPizzaModal_dealCode: i = i()

        val __store_filter: i = i()

        val __storesV2_filter: i = i()

        val __storesByPlaceId_placeId: i = i()

        val __storesByPlaceId_serviceMethod: i = i()

        val __storeAvailabilityByDate_storeId: i = i()

        val __storeAvailabilityByDate_date: i = i()

        val __storeAvailabilityByDate_time: i = i()

        val __campusSites_regionId: i = i()

        val __campusBuildings_siteId: i = i()

        val __orderTrackerDetails_locale: i = i()

        val __orderTrackerDetails_market: i = i()

        val __orderTrackerDetails_storeOrderId: i = i()

        val __orderTrackerDetails_phoneNumber: i = i()

        val __orderTrackerDetails_phoneExtension: i = i()

        val __orderTrackerDetails_actionTrack: i = i()

        /**
         * The V2 field takes no locale or market argument, unlike orderTrackerDetails. Do not copy
         * the locale or market entries across.
         */
        val __orderTrackerDetailsV2_storeOrderId: i = i()

        val __orderTrackerDetailsV2_phoneNumber: i = i()

        val __orderTrackerDetailsV2_phoneExtension: i = i()

        val __orderTrackerDetailsV2_actionTrack: i = i()

        val __orderTrackerInfo_locale: i = i()

        val __orderTrackerInfo_market: i = i()

        val __orderTrackerInfo_phoneNumber: i = i()

        val __orderTrackerInfo_phoneExtension: i = i()

        val __upsellForOrder_storeId: i = i()

        val __upsellForOrder_cartId: i = i()

        val __stJudeThanksAndGivingOcpAndTrackerTile_storeOrderId: i = i()

        val __stJudeThanksAndGivingOcpAndTrackerTile_storeId: i = i()

        val __campaignTilesByLocation_locationInput: i = i()

        val __campaignTilesByLocation_storeId: i = i()

        /**
         * Removing an entry breaks any code that refers to it by name. Add new ones in the same
         * "__field_argument" form.
         */
        val __surveyInfo_actionTrack: i = i()
    }
}
