/*
 * Maps cart-sheet navigation routes to the sheet's top bar look: a title from the CMS, an optional
 * back label, and whether the back and close buttons show. Every lookup takes the nullable current
 * destination route. A route that is not listed gives an empty or absent value, so
 * CartNavigationContentCollector can pass entry.destination.route straight in.
 */
package com.bralenor.dommain.presentation.view.cart

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys as CheckoutDomEnumKeys
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys as PieCraftEnumKeys
import com.bralenor.domprofile.DOMCMSEnumKeys as ProfileEnumKeys

internal class CartBottomSheetAppearance {

    /**
     * The CMS strings are read once, when the instance is built, so each title reflects the CMS
     * values at construction time.
     */
    private val titleRouteMap = buildMap {
        put(CartNavigationScreens.Cart.route, DOMCMSStrings.getValue(DOMCMSEnumKeys.CART.key))
        put(CartNavigationScreens.Checkout.route, DOMCMSStrings.getValue(DOMCMSEnumKeys.CHECKOUT.key))
        put(CartNavigationScreens.OrderConfirmation.route, DOMCMSStrings.getValue(CheckoutDomEnumKeys.ORDER_INFORMATION.key))
        put(CartNavigationScreens.CVVInformation.route, DOMCMSStrings.getValue(CheckoutDomEnumKeys.CREDIT_CARD_SECURITY_CODE.key))
        put(CartNavigationScreens.GiftCardInformation.route, DOMCMSStrings.getValue(CheckoutDomEnumKeys.GIFT_CARD_INFO.key))
        put(CartNavigationScreens.TermsOfUse.route, DOMCMSStrings.getValue(CheckoutDomEnumKeys.TERMS_OF_USE_MODAL_TITLE.key))
        put(CartNavigationScreens.TermsAndConditions.route, stringFromCMS(CheckoutDomEnumKeys.TERMS_AND_CONDITIONS_MODAL_TITLE))
        put(CartNavigationScreens.BillingZipCodeInformation.route, DOMCMSStrings.getValue(CheckoutDomEnumKeys.BILLING_ZIP_CODE.key))
        put(CartNavigationScreens.StoreInformation.route, DOMCMSStrings.getValue(PieCraftEnumKeys.STORE_INFO.key))
        put(CartNavigationScreens.VerifyAccount.route, DOMCMSStrings.getValue(CheckoutDomEnumKeys.VERIFY_ACCOUNT.key))
        put(CartNavigationScreens.SendResetPassword.route, DOMCMSStrings.getValue(ProfileEnumKeys.RESET_PASSWORD.key))
    }

    /**
     * Checkout is the only route with a back label, and it reuses the CART key.
     */
    private val backTextRouteMap = buildMap {
        put(CartNavigationScreens.Checkout.route, DOMCMSStrings.getValue(DOMCMSEnumKeys.CART.key))
    }

    /**
     * Checkout is also in the close list, so it shows both buttons.
     */
    private val showBackButtonOnRoutes = listOf(
        CartNavigationScreens.Checkout.route,
        CartNavigationScreens.CVVInformation.route,
        CartNavigationScreens.BillingZipCodeInformation.route,
        CartNavigationScreens.StoreInformation.route,
        CartNavigationScreens.VerifyAccount.route,
        CartNavigationScreens.SendResetPassword.route,
        CartNavigationScreens.GiftCardInformation.route,
        CartNavigationScreens.TermsOfUse.route,
        CartNavigationScreens.TermsAndConditions.route,
    )

    /**
     * Cart and OrderConfirmation show only a close button, since they are missing from the back
     * list.
     */
    private val showCloseButtonOnRoutes = listOf(
        CartNavigationScreens.Cart.route,
        CartNavigationScreens.Checkout.route,
        CartNavigationScreens.OrderConfirmation.route,
    )

    /**
     * Returns null for every route except Checkout, including a null key.
     */
    fun getBackTextForRoute(key: String?) = backTextRouteMap[key]
    /**
     * For example, getTitleForRoute(null) or the unlisted ProfileNavigation route returns the
     * default, which is "" unless the caller passes one.
     */
    fun getTitleForRoute(key: String?, default: String = "") = titleRouteMap.getOrDefault(key, default)
    /**
     * Routes are non-null strings, so a null key is never contained and gives false.
     */
    fun showBackButtonForRoute(key: String?): Boolean = showBackButtonOnRoutes.contains(key)
    fun showCloseButtonForRoute(key: String?): Boolean = showCloseButtonOnRoutes.contains(key)
}
