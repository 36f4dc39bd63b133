/*
 * Shows a bottom sheet for a post-order offer with three screens switched by a NavHost inside one
 * BottomSheet: the offer panel, a terms-and-conditions page and a claimed-code confirmation. The
 * caller owns the request states in BounceBackBottomSheetData. When the claim request or the terms
 * request becomes Success, an effect here navigates to the matching route, so this code reacts to
 * those requests but does not start them. The current route picks the sheet title and whether a
 * back arrow shows, and back pops the inner stack. Each screen builds its text from CMS content on
 * the eligibility or claim, falling back to cmsString keys.
 */
package com.bralenor.domtracker.presentation.components.bounceback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility
import com.bralenor.domtracker.domain.model.BounceBackOfferType
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationAction
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationComponent
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationData
import com.bralenor.domtracker.presentation.components.bounceback.confirmation.BounceBackConfirmationTextData
import com.bralenor.domtracker.presentation.components.bounceback.offer.BounceBackAction
import com.bralenor.domtracker.presentation.components.bounceback.offer.BounceBackComponent
import com.bralenor.domtracker.presentation.components.bounceback.offer.BounceBackData
import com.bralenor.domtracker.presentation.components.bounceback.offer.BounceBackTextData
import com.bralenor.domtracker.presentation.components.bounceback.tac.BounceBackTCComponent
import com.bralenor.domtracker.presentation.components.bounceback.tac.BounceBackTermsAndConditionsData
import java.util.Locale

/**
 * Composable function representing the BounceBack Bottom Sheet.
 *
 * @param data The data containing information about the BounceBack offer and terms/conditions.
 * @param action The actions to be triggered by the user interface (e.g., button clicks, dismissal of the bottom sheet).
 * @param navController The navigation controller for managing navigation within the bottom sheet.
 */
@Composable
fun BounceBackBottomSheet(
    data: BounceBackBottomSheetData,
    action: BounceBackBottomSheetAction,
    navController: NavHostController = rememberNavController(),
) {
    // Reading the back stack as state makes the title and back arrow recompose each time the inner
    // NavHost changes screen.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // The entry is null before the NavHost places its first destination, so the route falls back
    // to the offer screen, which is also the start destination.
    val currentRoute = currentBackStackEntry?.destination?.route ?: BounceBackBottomSheetRoute.OfferView.route

    // This effect is keyed on the claim state, so it relaunches only when that value changes. A
    // Success navigates to the code screen, while every other state does nothing. Recomposing with
    // an equal state does not relaunch it, so the navigation is not repeated.
    LaunchedEffect(data.bounceBackOfferClaimRequestState) {
        when (data.bounceBackOfferClaimRequestState) {
            is PresentationRequestState.Success -> {
                navController.navigate(BounceBackBottomSheetRoute.GetCodeView.route)
            }

            else -> {
            }
        }
    }

    // This follows the same pattern for the terms request. When no terms came with the
    // eligibility, the click handlers below hand the click to the caller, and a later Success of
    // this state pushes the terms screen.
    LaunchedEffect(data.bounceBackOfferTermsConditionsRequestState) {
        when (data.bounceBackOfferTermsConditionsRequestState) {
            is PresentationRequestState.Success -> {
                navController.navigate(BounceBackBottomSheetRoute.TermsAndConditionsView.route)
            }

            else -> {
            }
        }
    }

    // The offer and code screens share the main title, and the terms screen uses its own. Any
    // other route gives an empty title.
    val title =
        when (currentRoute) {
            BounceBackBottomSheetRoute.OfferView.route -> data.title
            BounceBackBottomSheetRoute.TermsAndConditionsView.route -> data.termAndConditionTitle
            BounceBackBottomSheetRoute.GetCodeView.route -> data.title
            else -> ""
        }

    // The back arrow shows only on the terms screen. The code screen is also pushed, but it offers
    // only close. The sheet takes 0.90 of the available height.
    val bottomSheetDataState =
        BottomSheetDataState(
            title = title,
            showBack = currentRoute == BounceBackBottomSheetRoute.TermsAndConditionsView.route,
            showClose = true,
            heightFraction = 0.90f,
        )
    // Back pops one entry, so terms opened from the code screen return to the code screen.
    // Dismissing the sheet calls the caller's onClose, the same handler the code screen's OK
    // button uses.
    BottomSheet(
        data = bottomSheetDataState,
        action = BottomSheetActionState(
            onBackPressed = {
                navController.popBackStack()
            },
            onDismissed = {
                action.onClose()
            },
        ),
    ) {
        NavHost(
            navController = navController,
            startDestination = BounceBackBottomSheetRoute.OfferView.route,
        ) {
            // On the offer screen, terms open in place only if the eligibility already carries
            // terms text. Otherwise the click goes to the caller, and any result returns through
            // the terms request effect above.
            composable(BounceBackBottomSheetRoute.OfferView.route) {
                BounceBackOfferContent(
                    data = data,
                    action =
                        BounceBackAction(
                            onClickTermsAndConditions = {
                                if (data.bounceBackOfferEligibility?.termsAndConditions != null) {
                                    navController.navigate(BounceBackBottomSheetRoute.TermsAndConditionsView.route)
                                } else {
                                    action.onTermsAndConditionsClicked()
                                }
                            },
                            onGetCodeButtonClicked = {
                                action.onGetCodeButtonClicked()
                            },
                        ),
                )
            }
            // This screen takes its text from whichever terms source is present. The order is set
            // in its content function.
            composable(BounceBackBottomSheetRoute.TermsAndConditionsView.route) {
                BounceBackTermsAndConditionsContent(data = data)
            }
            // On the code screen, terms already fetched through the terms request also count. A
            // click after a successful fetch therefore navigates directly instead of going to the
            // caller again.
            composable(BounceBackBottomSheetRoute.GetCodeView.route) {
                BounceBackGetCodeContent(
                    data = data,
                    action =
                        BounceBackConfirmationAction(
                            onClickTermsAndConditions = {
                                if (data.bounceBackOfferEligibility?.termsAndConditions != null ||
                                    data.bounceBackOfferTermsConditions?.termsAndConditions != null
                                ) {
                                    navController.navigate(BounceBackBottomSheetRoute.TermsAndConditionsView.route)
                                } else {
                                    action.onTermsAndConditionsClicked()
                                }
                            },
                            onOkButtonClicked = {
                                action.onClose()
                            },
                        ),
                )
            }
        }
    }
}

/**
 * Builds the confirmation screen from the claim. Each text uses the claim's CMS content when
 * present, or else a cmsString fallback.
 */
@Composable
private fun BounceBackGetCodeContent(
    data: BounceBackBottomSheetData,
    action: BounceBackConfirmationAction,
) {
    // The content is remembered per claim, so it is re-read only when the claim value changes.
    val content = remember(data.bounceBackOfferClaim) { data.bounceBackOfferClaim?.cmsContent }
    val offer = data.bounceBackOfferEligibility
    val claim = data.bounceBackOfferClaim

    // With no CMS content, the header is the CONGRATULATIONS string plus "!" in upper case. The
    // body fills the one-time-code message with the claim's start and end dates, using empty
    // strings when they are missing. The disclaimer fills the email message with the COBB text, or
    // "" for any other offer, and the claim email. subDisclaimer has no fallback and stays null.
    val bounceBackConfirmationTextData =
        BounceBackConfirmationTextData(
            header = (content?.heading
                ?: "${cmsString(DOMCMSEnumKeys.CONGRATULATIONS)}!").uppercase(Locale.ROOT),
            body = content?.offerConfirmationBody
                ?: cmsString(
                    DOMCMSEnumKeys.BOUNCE_BACK_ONE_TIME_CODE_MESSAGE,
                    data.bounceBackOfferClaim?.startDate.orEmpty(),
                    data.bounceBackOfferClaim?.endDate.orEmpty(),
                ),
            promocode = data.bounceBackOfferClaim?.promoCode.orEmpty().uppercase(Locale.ROOT),
            disclaimer = content?.confirmationDisclaimer
                ?: cmsString(
                    DOMCMSEnumKeys.BOUNCE_BACK_EMAIL_MESSAGE,
                    getBounceBackConfirmationDisclaimerMessage(data.bounceBackOfferEligibility?.bounceBackOfferId),
                    data.bounceBackOfferClaim?.email.orEmpty(),
                ),
            subDisclaimer = content?.minimumAmountWarning,
            buttonText = content?.confirmationCtaText
                ?: cmsString(DOMCMSEnumKeys.GOT_IT_THANKS).uppercase(Locale.ROOT),
        )

    // The offer id comes from the eligibility, while the claim itself is passed whole.
    val bounceBackConfirmationData =
        BounceBackConfirmationData(
            bounceBackOfferId = offer?.bounceBackOfferId,
            bounceBackOfferClaim = claim,
            textData = bounceBackConfirmationTextData,
        )

    BounceBackConfirmationComponent(
        data = bounceBackConfirmationData,
        action = action,
    )
}

/**
 * Builds the offer screen from the eligibility, with CMS content remembered per eligibility value.
 */
@Composable
private fun BounceBackOfferContent(
    data: BounceBackBottomSheetData,
    action: BounceBackAction,
) {
    val content = remember(data.bounceBackOfferEligibility) { data.bounceBackOfferEligibility?.cmsContent }
    val offer = data.bounceBackOfferEligibility
    // A missing email becomes an empty string, and the claim request state is passed through
    // unchanged. The header uses the CMS subHeading, not heading. The body fallback nests a second
    // lookup, inserting the DELIVERY string in lower case into the thank-you message.
    val bounceBackData =
        BounceBackData(
            bounceBackOfferId = offer?.bounceBackOfferId,
            email = data.bounceBackOfferEligibility?.email.orEmpty(),
            bounceBackOfferClaimRequestState = data.bounceBackOfferClaimRequestState,
            textData =
                BounceBackTextData(
                    header = (content?.subHeading
                        ?: cmsString(DOMCMSEnumKeys.YOUR_ORDER_HAS_BEEN_PLACED)).uppercase(Locale.ROOT),
                    description = getOfferDescription(data.bounceBackOfferEligibility),
                    body = content?.offerPanelBody
                        ?: cmsString(
                            DOMCMSEnumKeys.AS_A_THANK_YOU_FOR_YOUR_ORDER_MESSAGE,
                            cmsString(DOMCMSEnumKeys.DELIVERY).lowercase(Locale.ROOT),
                        ),
                    instructions = content?.claimInstructions
                        ?: cmsString(DOMCMSEnumKeys.CLICK_BELOW_TO_GET_YOUR_ONE_TIME_USE_PROMO_CODE),
                    disclaimer = content?.offerDisclaimer
                        ?: cmsString(DOMCMSEnumKeys.BY_CLAIMING_THIS_CODE_MESSAGE),
                    buttonText = content?.claimCtaText
                        ?: cmsString(DOMCMSEnumKeys.GET_CODE),
                ),
        )

    BounceBackComponent(
        data = bounceBackData,
        action = action,
    )
}

@Composable
private fun BounceBackTermsAndConditionsContent(data: BounceBackBottomSheetData) {
    // Terms text is taken in this order: CMS terms on the eligibility, then the eligibility's own
    // terms, then terms from the separate terms request, then "". The value is recomputed only
    // when the eligibility changes.
    val content =
        remember(data.bounceBackOfferEligibility) {
            data.bounceBackOfferEligibility?.cmsContent?.termsAndConditions
                ?: data.bounceBackOfferEligibility?.termsAndConditions
                ?: data.bounceBackOfferTermsConditions?.termsAndConditions
                ?: ""
        }
    val bounceBackTermsAndConditionsData =
        BounceBackTermsAndConditionsData(
            bounceBackOfferId = data.bounceBackOfferEligibility?.bounceBackOfferId,
            content = content,
        )
    BounceBackTCComponent(bounceBackTermsAndConditionsData)
}

/**
 * Determines the display message for bounceback confirmation
 *
 * @param offerType: Type of bounce back offer
 *
 * Behaviour:
 * - If [offerType] == [BounceBackOfferType.COBB] → show specific pizza message(OFF_ALL_MENU_PRIZED_PIZZA)
 * - Otherwise → show nothing
 */
@Composable
private fun getBounceBackConfirmationDisclaimerMessage(
    offerType: BounceBackOfferType?,
): String =
    when (offerType) {
        // The caller passes the eligibility's bounceBackOfferId here, and it is compared directly
        // with the COBB type. This lookup goes through DOMCMSStrings.get rather than cmsString.
        BounceBackOfferType.COBB -> DOMCMSStrings.get(DOMCMSEnumKeys.OFF_ALL_MENU_PRIZED_PIZZA)
        else -> ""
    }

/**
 * Returns an uppercase descriptive body message to be displayed
 * in the panel body for a `BounceBackOfferEligibility`.
 *
 * @param offer: BounceBack offer
 *
 * Behaviour:
 * - If [offer.cmsContent.description] is provided → uses that, otherwise falls back to [offer.description]
 * - If no description is available and offer type == [BounceBackOfferType.COBB] → uses
 * DOMCMSEnumKeys.OFF_ALL_MENU_PRIZED_PIZZA
 * - Otherwise → returns empty string ("")
 * - The final string is always converted to uppercase for display purposes
 */
@Composable
private fun getOfferDescription(offer: BounceBackOfferEligibility?): String {
    // The CMS description wins over the offer's own description. Only null falls through, so an
    // empty string from either source is still used. For example, with no CMS description and an
    // offer description of "2 for 1", the result is "2 FOR 1".
    val description = offer?.cmsContent?.description ?: offer?.description
    return when {
        description != null -> description
        // This branch is reached only when both descriptions are null, including when the offer
        // itself is null.
        offer?.bounceBackOfferId == BounceBackOfferType.COBB -> {
            cmsString(DOMCMSEnumKeys.OFF_ALL_MENU_PRIZED_PIZZA)
        }
        else -> ""
    }.uppercase(Locale.ROOT)
}
