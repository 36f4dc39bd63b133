/*
 * Builds a loyalty-deals card for a band-jumper challenge, deriving its progress bar, button and
 * bottom label from the challenge status string carried in the card state. BandJumperComponent
 * resolves that string to a ChallengeStatus once and passes it to buttonStyle, which gets its text
 * from buttonTitle, and to bottomLabel. isDealLocked compares order counts with the criteria and
 * decides the lock flag, the lock icon and the in-progress title. All pieces are assembled into a
 * LoyaltyDealsCardBandJumper whose data goes to LoyaltyDealsCard along with the caller's action.
 * The helpers that call stringResource are composable, so they can only run during composition.
 */
package com.bralenor.loyalty.presentation.components.loyaltyDeals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bralenor.DOMLoyalty.R
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarData
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarIndicatorData
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCard
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardState
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardBandJumper
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardBandJumperButton
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardBandJumperFooter
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardBandJumperImage
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardBandJumperProgressBar
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults.LoyaltyDealsCardBandJumperTitle
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.DOMCMSStrings
import com.bralenor.loyalty.domain.models.ChallengeStatus
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

@Composable
fun BandJumperComponent(
    modifier: Modifier = Modifier,
    deals: LoyaltyDealsUiModel.BandJumper,
    action: LoyaltyDealsCardAction,
    state: LoyaltyDealsCardState
) {
    // A state string that matches no ChallengeStatus constant maps to null, which the helpers
    // handle through their else branches.
    val challengeStatus = ChallengeStatus.values().firstOrNull { it.name == state.challengeStatus }
    val descriptionIcon = descriptionIcon(deals.showDaysRemainingText)
    val loyaltyDealsCardBandJumperContent = LoyaltyDealsCardBandJumper(
        title = LoyaltyDealsCardBandJumperTitle(
            imageTitle = deals.titleImageBase?.url,
            altTextImageBase = deals.titleImageBase?.altText,
            description = deals.description.orEmpty()
        ),
        image = LoyaltyDealsCardBandJumperImage(
            path = deals.imageBase?.url.orEmpty(),
            description = deals.daysRemainingText.orEmpty(),
            descriptionIcon = descriptionIcon,
            bottomLabel = challengeStatus.bottomLabel(),
        ),
        progressBar = if (challengeStatus == ChallengeStatus.IN_PROGRESS) {
            // A progress bar is built only for IN_PROGRESS, and any missing order count is passed
            // as zero through orZero.
            LoyaltyDealsCardBandJumperProgressBar(
                data = RewardsProgressBarData(
                    deals.ordersCompleted.orZero(),
                    deals.ordersPending.orZero(),
                    deals.ordersCriteria.orZero(),
                    1,
                    RewardsProgressBarIndicatorData(DomColor.blue, false, false),
                ),
                description = deals.footerText
            )
        } else {
            // Every other status, including an unresolved null, shows no progress bar.
            null
        },
        button = buttonStyle(challengeStatus, deals, state.isLoading),
        footer = LoyaltyDealsCardBandJumperFooter()
    )
    // Only the assembled data reaches the shared card, so everything the card shows must already
    // be set in the content built above.
    LoyaltyDealsCard(
        modifier = modifier,
        data = loyaltyDealsCardBandJumperContent.data,
        action = action
    )
}

@Composable
fun buttonStyle(
    challengeStatus: ChallengeStatus?,
    deals: LoyaltyDealsUiModel.BandJumper,
    isLoading: Boolean
): LoyaltyDealsCardBandJumperButton {
    // INITIAL and COMPLETED never show the lock icon. The else branch covers IN_PROGRESS and a
    // null status, and it is the only branch whose first argument and icon depend on isDealLocked.
    return when (challengeStatus) {
        ChallengeStatus.INITIAL -> LoyaltyDealsCardBandJumperButton(
            false,
            buttonTitle(challengeStatus, deals.isDealLocked(), isLoading),
            null,
            DomColor.red,
            DomColor.red,
            DomColor.regularPrimaryBackground,
            isLoading
        )

        // Completed deals always pass false for the lock, and the first colour is white instead of
        // red.
        ChallengeStatus.COMPLETED -> LoyaltyDealsCardBandJumperButton(
            false,
            buttonTitle(challengeStatus, false, isLoading),
            null,
            DomColor.white,
            DomColor.red,
            DomColor.red,
            isLoading
        )

        else -> LoyaltyDealsCardBandJumperButton(
            deals.isDealLocked(),
            buttonTitle(challengeStatus, deals.isDealLocked(), isLoading),
            if (deals.isDealLocked()) {
                // For example, 2 completed plus 1 pending against a criterion of 3 gives 3 >= 3,
                // so the deal is locked and the lock drawable is shown.
                com.bralenor.dompiecraftdsm.R.drawable.dom_lock
            } else null,
            DomColor.red,
            DomColor.red,
            DomColor.regularPrimaryBackground,
            isLoading
        )
    }
}

@Composable
fun buttonTitle(challengeStatus: ChallengeStatus?, isLocked: Boolean, isLoading: Boolean): String {
    // Titles come from CMS strings for some statuses and from Android string resources for others.
    // A null status falls to the else branch and gets an empty title, and that title is used by
    // the else branch of buttonStyle.
    return when (challengeStatus) {
        ChallengeStatus.IN_PROGRESS -> if (isLocked) {
            DOMCMSStrings.get(DOMCMSEnumKeys.OFFER_PENDING)
        } else {
            stringResource(id = R.string.dom_loyalty_band_jumper_order_now)
        }

        // The isLocked and isLoading arguments have no effect here, and the CMS text is
        // uppercased.
        ChallengeStatus.INITIAL -> DOMCMSStrings.get(DOMCMSEnumKeys.LOYALTY_INITIAL_BAND_JUMPER_PRESS_START).uppercase()
        ChallengeStatus.COMPLETED -> {
            // While loading, the completed button shows the adding-deal text instead of the
            // enabled label.
            if (!isLoading) {
                stringResource(id = R.string.dom_my_deals_button_enabled)
            } else {
                stringResource(id = R.string.dom_loyalty_band_jumper_adding_deal)
            }
        }

        else -> ""
    }
}

@Composable
fun ChallengeStatus?.bottomLabel(): String? {
    // Only COMPLETED gets a bottom label. Every other status, including null, returns null, so the
    // image has no bottom label.
    return when (this) {
        ChallengeStatus.COMPLETED -> stringResource(id = R.string.dom_loyalty_band_jumper_completed)
        else -> null
    }
}

// Locked once completed and pending orders together reach the required count.
fun LoyaltyDealsUiModel.BandJumper.isDealLocked() =
    (ordersCompleted.orZero().plus(ordersPending.orZero()) >= ordersCriteria.orZero())
