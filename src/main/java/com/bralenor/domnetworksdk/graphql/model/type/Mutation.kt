/*
 * Collects, in one companion object, a fixed set of argument definitions for the operation type
 * named "Mutation", plus an ObjectType with that name. Each property name joins a field name and
 * an argument name with an underscore, after a leading double underscore. Each value is built once
 * through CompiledArgumentDefinition.Builder with nothing set but its name. Nothing in this class
 * ties an argument to the object type or to a field; that link exists only in the property name.
 * All members are read-only vals, so there is no mutable state and no order of calls to keep.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * Mutation has no instance members, so an instance carries nothing; every value is reached through
 * the companion, as in Mutation.type or Mutation.__login_email.
 */
class Mutation {
    /**
     * Kotlin runs these initializers once, in the order written, when the companion is first used.
     * No property reads another, so moving or adding a line changes no value.
     */
    companion object {
        /**
         * Each entry is a separate CompiledArgumentDefinition instance, so two arguments never share
         * one object even when their names match, as with the several storeId and cartId entries.
         */
        val __placeOrder_placeOrderInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "placeOrderInput").build()

        /**
         * The string given to the Builder is the argument's exact name, case included. Renaming
         * the Kotlin property leaves the definition the same, but editing the string changes which
         * argument it names.
         */
        val __placeOrder_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        val __createCart_cart: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cart").build()

        /**
         * Seven fields here take an argument named "input": createCartBasedOnStoreChange, signup,
         * optInOffers, optInSMSNotification, sendCartSourceEvent,
         * subscribePostOrderPushNotifications and generateHandoffCode. Only the property prefix
         * tells them apart, since their name strings are identical.
         */
        val __createCartBasedOnStoreChange_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "input").build()

        /**
         * The same "addProductBuilderToCartInput" name is used again by quickAddCustomProduct, as
         * a separate object.
         */
        val __addProductBuilder_addProductBuilderToCartInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "addProductBuilderToCartInput").build()

        /**
         * updateCartProduct has this single-input entry and, after type, six more entries named
         * cartId, cartProduct, cartProductId, dealFilter, forceRemoveDeal and storeId. Both sets
         * sit side by side, and nothing here picks one over the other.
         */
        val __updateCartProduct_updateCartProductInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "updateCartProductInput").build()

        /**
         * removeProductFromCart has five entries: storeId, cartId, productInstanceId,
         * forceRemoveDeal and dealCode.
         */
        val __removeProductFromCart_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __removeProductFromCart_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __removeProductFromCart_productInstanceId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "productInstanceId").build()

        val __removeProductFromCart_forceRemoveDeal: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "forceRemoveDeal").build()

        val __removeProductFromCart_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        /**
         * updateProductQuantity reuses removeProductFromCart's names and adds quantity, with
         * dealCode written before forceRemoveDeal. Each entry is its own object, so this order is
         * only textual and ties nothing to the other field.
         */
        val __updateProductQuantity_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __updateProductQuantity_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __updateProductQuantity_productInstanceId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "productInstanceId").build()

        val __updateProductQuantity_quantity: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "quantity").build()

        val __updateProductQuantity_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        val __updateProductQuantity_forceRemoveDeal: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "forceRemoveDeal").build()

        /**
         * addDeal and addCartUpsellDeal both take an argument named "dealCart", held in two
         * separate definitions.
         */
        val __addDeal_dealCart: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCart").build()

        val __addCartUpsellDeal_dealCart: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCart").build()

        /**
         * removeDeal, removeConflictingDealsFromCart and clearDraftDeals all take the same three
         * names: storeId, cartId and dealCode. clearDraftDeals lists them in the order cartId,
         * dealCode, storeId.
         */
        val __removeDeal_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __removeDeal_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __removeDeal_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        /**
         * notifyStore and notifyStoreV2 use different argument names, "notifyStoreInput" and
         * "notifyStoreInputV2", so a match by name can't mix them up.
         */
        val __notifyStore_notifyStoreInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "notifyStoreInput").build()

        val __notifyStoreV2_notifyStoreInputV2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "notifyStoreInputV2").build()

        val __removeConflictingDealsFromCart_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __removeConflictingDealsFromCart_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __removeConflictingDealsFromCart_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        val __clearDraftDeals_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __clearDraftDeals_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        val __clearDraftDeals_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __updateCartOptInV2_extendedCartOptInInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "extendedCartOptInInput").build()

        /**
         * checkDraftDeal takes the usual storeId and cartId plus autoAddFulfilledDeal, which
         * appears nowhere else in this object.
         */
        val __checkDraftDeal_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __checkDraftDeal_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __checkDraftDeal_autoAddFulfilledDeal: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "autoAddFulfilledDeal").build()

        /**
         * addPreviousPizzaProductBuilderToCartMenu takes storeId, cartId, productKey and dealCode;
         * productKey is used by no other field here.
         */
        val __addPreviousPizzaProductBuilderToCartMenu_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __addPreviousPizzaProductBuilderToCartMenu_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __addPreviousPizzaProductBuilderToCartMenu_productKey: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "productKey").build()

        val __addPreviousPizzaProductBuilderToCartMenu_dealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealCode").build()

        /**
         * login has two sets of entries. Here are loginInput and recaptcha; after type come email,
         * password and rememberMe, built the same way.
         */
        val __login_loginInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "loginInput").build()

        /**
         * Ten fields here have a "recaptcha" argument: placeOrder, login, loginOneTimeCode,
         * requestOneTimeCode, updateContactInfo, signup, updateCard, requestDataPrivacyDeletion,
         * authenticateDataPrivacyRequest and saveAddress.
         */
        val __login_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        /**
         * This argument's name, "loginOneTimeCode", is the same as its field's name. The property
         * reads __loginOneTimeCode_loginOneTimeCode, and four more loginOneTimeCode entries follow
         * type.
         */
        val __loginOneTimeCode_loginOneTimeCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "loginOneTimeCode").build()

        val __loginOneTimeCode_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        /**
         * loginRefreshToken has a single argument, "refreshToken".
         */
        val __loginRefreshToken_refreshToken: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "refreshToken").build()

        /**
         * requestOneTimeCode takes email, type and recaptcha. Its "type" is an argument definition
         * held in __requestOneTimeCode_type, not to be confused with the companion's own type
         * property, which holds the ObjectType.
         */
        val __requestOneTimeCode_email: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "email").build()

        val __requestOneTimeCode_type: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "type").build()

        val __requestOneTimeCode_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        val __claimBounceBackOffer_bounceBackOfferClaimInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "bounceBackOfferClaimInput").build()

        val __claimOrderConfirmationPageOffer_ocpOfferClaimInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ocpOfferClaimInput").build()

        val __quickAddProductMenu_quickAddProductMenuInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "quickAddProductMenuInput").build()

        val __quickAddProducts_quickAddProductsInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "quickAddProductsInput").build()

        /**
         * validateWallet takes an argument named "placeOrderInput", as do placeOrder and
         * createCopyAndPaySession, each with its own definition.
         */
        val __validateWallet_placeOrderInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "placeOrderInput").build()

        /**
         * quickAddCouponToCart takes storeId, cartId, couponCode, slotCode and productCode.
         * addCouponToCart, further down, shares the first three names and takes addToCartInput
         * instead of the last two.
         */
        val __quickAddCouponToCart_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __quickAddCouponToCart_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __quickAddCouponToCart_couponCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "couponCode").build()

        val __quickAddCouponToCart_slotCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "slotCode").build()

        val __quickAddCouponToCart_productCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "productCode").build()

        /**
         * updateContactInfo pairs its input object with a recaptcha argument, like placeOrder and
         * signup.
         */
        val __updateContactInfo_updateContactInfoInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "updateContactInfoInput").build()

        val __updateContactInfo_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        val __addCouponToCart_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __addCouponToCart_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __addCouponToCart_couponCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "couponCode").build()

        val __addCouponToCart_addToCartInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "addToCartInput").build()

        val __quickAddCustomProduct_addProductBuilderToCartInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "addProductBuilderToCartInput").build()

        val __signup_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "input").build()

        val __signup_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        /**
         * sendResetPasswordLink takes email alone; resetPassword and validateResetPasswordToken
         * both take "token", and only resetPassword also takes password.
         */
        val __sendResetPasswordLink_email: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "email").build()

        val __resetPassword_password: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "password").build()

        val __resetPassword_token: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "token").build()

        val __validateResetPasswordToken_token: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "token").build()

        val __optInOffers_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "input").build()

        val __optInSMSNotification_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "input").build()

        /**
         * deleteCard takes cardId alone, while updateCard takes cardId, updateCardInput and
         * recaptcha.
         */
        val __deleteCard_cardId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cardId").build()

        val __updateCard_cardId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cardId").build()

        val __updateCard_updateCardInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "updateCardInput").build()

        val __updateCard_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        /**
         * sendCartSourceEvent takes storeId and cartId apart from its input object, unlike
         * createCart, which passes one "cart" argument.
         */
        val __sendCartSourceEvent_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __sendCartSourceEvent_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __sendCartSourceEvent_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "input").build()

        /**
         * applyUpsell takes five arguments. market and locale occur only here among these
         * definitions.
         */
        val __applyUpsell_market: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "market").build()

        val __applyUpsell_locale: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "locale").build()

        val __applyUpsell_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __applyUpsell_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __applyUpsell_actionDetailsInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "actionDetailsInput").build()

        /**
         * Four fields carry StJude in their names: addStJudeRoundUpToCartUpdateProfile (storeId,
         * cartId, setStJudeRoundUpTrueInProfile), updateCustomerStJudeRoundUp (stJudeRoundUp),
         * addStJudeVariantToCart (cartId, storeId, code) and
         * autoAddOrPromptForStJudeRoundUpAtCheckout (storeId, cartId).
         */
        val __addStJudeRoundUpToCartUpdateProfile_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __addStJudeRoundUpToCartUpdateProfile_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __addStJudeRoundUpToCartUpdateProfile_setStJudeRoundUpTrueInProfile: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "setStJudeRoundUpTrueInProfile").build()

        val __updateCustomerStJudeRoundUp_stJudeRoundUp: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "stJudeRoundUp").build()

        val __addStJudeVariantToCart_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __addStJudeVariantToCart_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __addStJudeVariantToCart_code: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "code").build()

        val __autoAddOrPromptForStJudeRoundUpAtCheckout_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __autoAddOrPromptForStJudeRoundUpAtCheckout_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        /**
         * submitRatingAnswer takes a single input object.
         */
        val __submitRatingAnswer_ratingAnswerInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ratingAnswerInput").build()

        /**
         * Both data-privacy fields pair one input object with recaptcha.
         */
        val __requestDataPrivacyDeletion_dataPrivacyInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dataPrivacyInput").build()

        val __requestDataPrivacyDeletion_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        val __authenticateDataPrivacyRequest_dataPrivacyAuthenticationInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dataPrivacyAuthenticationInput").build()

        val __authenticateDataPrivacyRequest_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        val __subscribePostOrderPushNotifications_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "input").build()

        val __saveAddress_addressInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "addressInput").build()

        val __saveAddress_recaptcha: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "recaptcha").build()

        /**
         * addPendingDealUpsell takes cartId with no storeId, plus two deal codes, parentDealCode
         * and upsellDealCode.
         */
        val __addPendingDealUpsell_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __addPendingDealUpsell_parentDealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "parentDealCode").build()

        val __addPendingDealUpsell_upsellDealCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "upsellDealCode").build()

        val __generateHandoffCode_input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "input").build()

        /**
         * createCopyAndPaySession lists cartId before storeId, then placeOrderInput.
         */
        val __createCopyAndPaySession_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __createCopyAndPaySession_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()

        val __createCopyAndPaySession_placeOrderInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "placeOrderInput").build()

        /**
         * The ObjectType is built with only the name "Mutation"; no fields, interfaces or keys are
         * set, so it carries the name alone. Entries declared after it still belong to the same
         * companion and are built in the same pass.
         */
        val type = ObjectType.Builder(name = "Mutation").build()
    

        /**
         * The remaining loginOneTimeCode entries: email, oneTimeCode, rememberMe and a second
         * argument named "type", separate from requestOneTimeCode's.
         */
        val __loginOneTimeCode_email: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "email").build()

        val __loginOneTimeCode_oneTimeCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "oneTimeCode").build()

        val __loginOneTimeCode_rememberMe: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "rememberMe").build()

        val __loginOneTimeCode_type: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "type").build()

        /**
         * The remaining login entries: email, password and rememberMe, alongside loginInput and
         * recaptcha above.
         */
        val __login_email: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "email").build()

        val __login_password: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "password").build()

        val __login_rememberMe: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "rememberMe").build()

        /**
         * The six further updateCartProduct entries, next to
         * __updateCartProduct_updateCartProductInput above.
         */
        val __updateCartProduct_cartId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartId").build()

        val __updateCartProduct_cartProduct: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartProduct").build()

        val __updateCartProduct_cartProductId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "cartProductId").build()

        val __updateCartProduct_dealFilter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "dealFilter").build()

        val __updateCartProduct_forceRemoveDeal: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "forceRemoveDeal").build()

        val __updateCartProduct_storeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "storeId").build()
    }
}
