package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.c0
import com.apollographql.apollo.api.i

/**
 * Every companion value follows the pattern __<mutation>_<argument>, one per argument of each
 * mutation, so a mutation with several arguments gets several entries, such as
 * __removeProductFromCart_storeId through __removeProductFromCart_dealCode. Adding an argument
 * means adding a matching entry with the same naming.
 */
class Mutation {
    companion object {
        /**
         * Each entry is a separate i() instance, so two arguments never share one object even when
         * their names match, as with the several storeId and cartId entries.
         */
        val __placeOrder_placeOrderInput = i()

        val __placeOrder_recaptcha = i()

        val __createCart_cart = i()

        val __createCartBasedOnStoreChange_input = i()

        val __addProductBuilder_addProductBuilderToCartInput = i()

        val __updateCartProduct_updateCartProductInput = i()

        val __removeProductFromCart_storeId = i()

        val __removeProductFromCart_cartId = i()

        val __removeProductFromCart_productInstanceId = i()

        val __removeProductFromCart_forceRemoveDeal = i()

        val __removeProductFromCart_dealCode = i()

        val __updateProductQuantity_storeId = i()

        val __updateProductQuantity_cartId = i()

        val __updateProductQuantity_productInstanceId = i()

        val __updateProductQuantity_quantity = i()

        val __updateProductQuantity_dealCode = i()

        val __updateProductQuantity_forceRemoveDeal = i()

        val __addDeal_dealCart = i()

        val __addCartUpsellDeal_dealCart = i()

        val __removeDeal_storeId = i()

        val __removeDeal_cartId = i()

        val __removeDeal_dealCode = i()

        val __notifyStore_notifyStoreInput = i()

        val __notifyStoreV2_notifyStoreInputV2 = i()

        val __removeConflictingDealsFromCart_storeId = i()

        val __removeConflictingDealsFromCart_cartId = i()

        val __removeConflictingDealsFromCart_dealCode = i()

        val __clearDraftDeals_cartId = i()

        val __clearDraftDeals_dealCode = i()

        val __clearDraftDeals_storeId = i()

        val __updateCartOptInV2_extendedCartOptInInput = i()

        val __checkDraftDeal_storeId = i()

        val __checkDraftDeal_cartId = i()

        val __checkDraftDeal_autoAddFulfilledDeal = i()

        val __addPreviousPizzaProductBuilderToCartMenu_storeId = i()

        val __addPreviousPizzaProductBuilderToCartMenu_cartId = i()

        val __addPreviousPizzaProductBuilderToCartMenu_productKey = i()

        val __addPreviousPizzaProductBuilderToCartMenu_dealCode = i()

        /**
         * Login, one-time-code, signup, contact, card, address, privacy and order mutations each
         * carry a separate recaptcha entry next to their main input.
         */
        val __login_loginInput = i()

        val __login_recaptcha = i()

        val __loginOneTimeCode_loginOneTimeCode = i()

        val __loginOneTimeCode_recaptcha = i()

        val __loginRefreshToken_refreshToken = i()

        val __requestOneTimeCode_email = i()

        val __requestOneTimeCode_type = i()

        val __requestOneTimeCode_recaptcha = i()

        val __claimBounceBackOffer_bounceBackOfferClaimInput = i()

        val __claimOrderConfirmationPageOffer_ocpOfferClaimInput = i()

        val __quickAddProductMenu_quickAddProductMenuInput = i()

        val __quickAddProducts_quickAddProductsInput = i()

        val __validateWallet_placeOrderInput = i()

        val __quickAddCouponToCart_storeId = i()

        val __quickAddCouponToCart_cartId = i()

        val __quickAddCouponToCart_couponCode = i()

        val __quickAddCouponToCart_slotCode = i()

        val __quickAddCouponToCart_productCode = i()

        val __updateContactInfo_updateContactInfoInput = i()

        val __updateContactInfo_recaptcha = i()

        val __addCouponToCart_storeId = i()

        val __addCouponToCart_cartId = i()

        val __addCouponToCart_couponCode = i()

        val __addCouponToCart_addToCartInput = i()

        val __quickAddCustomProduct_addProductBuilderToCartInput = i()

        val __signup_input = i()

        val __signup_recaptcha = i()

        val __sendResetPasswordLink_email = i()

        val __resetPassword_password = i()

        val __resetPassword_token = i()

        val __validateResetPasswordToken_token = i()

        val __optInOffers_input = i()

        val __optInSMSNotification_input = i()

        val __deleteCard_cardId = i()

        val __updateCard_cardId = i()

        val __updateCard_updateCardInput = i()

        val __updateCard_recaptcha = i()

        val __sendCartSourceEvent_storeId = i()

        val __sendCartSourceEvent_cartId = i()

        val __sendCartSourceEvent_input = i()

        val __applyUpsell_market = i()

        val __applyUpsell_locale = i()

        val __applyUpsell_storeId = i()

        val __applyUpsell_cartId = i()

        val __applyUpsell_actionDetailsInput = i()

        val __addStJudeRoundUpToCartUpdateProfile_storeId = i()

        val __addStJudeRoundUpToCartUpdateProfile_cartId = i()

        val __addStJudeRoundUpToCartUpdateProfile_setStJudeRoundUpTrueInProfile = i()

        val __updateCustomerStJudeRoundUp_stJudeRoundUp = i()

        val __addStJudeVariantToCart_cartId = i()

        val __addStJudeVariantToCart_storeId = i()

        val __addStJudeVariantToCart_code = i()

        val __autoAddOrPromptForStJudeRoundUpAtCheckout_storeId = i()

        val __autoAddOrPromptForStJudeRoundUpAtCheckout_cartId = i()

        val __submitRatingAnswer_ratingAnswerInput = i()

        val __requestDataPrivacyDeletion_dataPrivacyInput = i()

        val __requestDataPrivacyDeletion_recaptcha = i()

        val __authenticateDataPrivacyRequest_dataPrivacyAuthenticationInput = i()

        val __authenticateDataPrivacyRequest_recaptcha = i()

        val __subscribePostOrderPushNotifications_input = i()

        val __saveAddress_addressInput = i()

        val __saveAddress_recaptcha = i()

        val __addPendingDealUpsell_cartId = i()

        val __addPendingDealUpsell_parentDealCode = i()

        val __addPendingDealUpsell_upsellDealCode = i()

        val __generateHandoffCode_input = i()

        val __createCopyAndPaySession_cartId = i()

        val __createCopyAndPaySession_storeId = i()

        val __createCopyAndPaySession_placeOrderInput = i()

        /**
         * This name string is "Mutation", the same as the class name; renaming either one leaves
         * the other unchanged.
         */
        val type = c0("Mutation")
    }
}
