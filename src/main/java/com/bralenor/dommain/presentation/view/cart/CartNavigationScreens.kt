/*
 * Lists the cart navigation destinations. Each one takes its route string from the shared
 * ScreenTags, so routes match the ones used elsewhere. CartBottomSheetAppearance and
 * CartNavigationContentCollector compare destination routes against these values.
 */
package com.bralenor.dommain.presentation.view.cart

import com.bralenor.domcommons.presentation.navigation.ScreenTags

sealed class CartNavigationScreens(val route: String) {
    object Cart: CartNavigationScreens(ScreenTags.Cart.route)
    object Checkout: CartNavigationScreens(ScreenTags.Checkout.route)
    object OrderConfirmation: CartNavigationScreens(ScreenTags.OrderConfirmation.route)
    object CVVInformation : CartNavigationScreens(ScreenTags.CVVInformation.route)
    object BillingZipCodeInformation : CartNavigationScreens(ScreenTags.BillingZipCodeInformation.route)
    object StoreInformation : CartNavigationScreens(ScreenTags.StoreInformation.route)
    object VerifyAccount : CartNavigationScreens(ScreenTags.VerifyAccount.route)
    object SendResetPassword : CartNavigationScreens(ScreenTags.SendResetPassword.route)
    /**
     * ProfileNavigation is missing from every CartBottomSheetAppearance map and list, so it gets
     * an empty title and no buttons.
     */
    data object ProfileNavigation : CartNavigationScreens(ScreenTags.ProfileFullScreen.route)
    data object GiftCardInformation : CartNavigationScreens(ScreenTags.GiftCardInformation.route)
    data object TermsOfUse : CartNavigationScreens(ScreenTags.TermsOfUse.route)
    data object TermsAndConditions : CartNavigationScreens(ScreenTags.TermsAndConditions.route)
}
