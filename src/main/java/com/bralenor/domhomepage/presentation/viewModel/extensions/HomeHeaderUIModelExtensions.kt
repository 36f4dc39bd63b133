package com.bralenor.domhomepage.presentation.viewModel.extensions

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints
import com.bralenor.domhomepage.DOMCMSEnumKeys
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.domhomepage.presentation.viewModel.models.HomeHeaderUIModel

/**
 * Header of a customer who is not signed in: the rewards pitch with the sign-in card.
 */
fun getHomeNonProfiledHeaderUIModel(
    totalCartQuantity: Int = 0,
    imageUrl: String? = null,
): HomeHeaderUIModel =
    HomeHeaderUIModel(
        isSigned = false,
        nonProfiledTitle = DOMCMSEnumKeys.EARN_FREE_DOMINOS_EVERY_2_ORDERS,
        imagePath = imageUrl,
        cartQuantity = totalCartQuantity,
        cardUIModel = CardUIModel.SignInHeader(),
    )

/**
 * Header of a signed-in customer: the points tally of the loyalty account.
 */
fun LoyaltyPoints.toHomeProfiledHeaderUIModel(
    totalCartQuantity: Int = 0,
    imageUrl: String? = null,
): HomeHeaderUIModel =
    HomeHeaderUIModel(
        isSigned = true,
        imagePath = imageUrl,
        profiledTitle = DOMCMSEnumKeys.EARN_FREE_DOMINOS_EVERY_2_ORDERS,
        profiledCTALabel = DOMCMSEnumKeys.SEE_MY_DEALS,
        profiledCTATalkback = DOMCMSEnumKeys.SEE_MY_DEALS,
        profiledPointsTitle = title,
        profiledPointsMessage = message,
        currentPoints = vestedPointBalance,
        pendingPoints = pendingPointBalance,
        cartQuantity = totalCartQuantity,
    )

/**
 * Header once the order-online card is known: signed in unless the header showed the sign-in
 * card, with the order type label of a located customer.
 */
fun getOrderOnlineHeaderUIModel(
    isLocated: Boolean,
    isSignInCard: Boolean,
    totalCartQuantity: Int,
    isCartNavBarEnabled: Boolean,
    orderLabel: String?,
): HomeHeaderUIModel =
    if (isSignInCard) {
        getHomeNonProfiledHeaderUIModel(totalCartQuantity = totalCartQuantity)
    } else {
        HomeHeaderUIModel(
            isSigned = true,
            profiledTitle = DOMCMSEnumKeys.ONLINE,
            profiledCTALabel = DOMCMSEnumKeys.SEE_MY_DEALS,
            profiledCTATalkback = DOMCMSEnumKeys.SEE_MY_DEALS,
            cartQuantity = totalCartQuantity,
        )
    }.copy(
        isLocated = isLocated,
        isCartNavBarEnabled = isCartNavBarEnabled,
        orderLabel = orderLabel,
    )
