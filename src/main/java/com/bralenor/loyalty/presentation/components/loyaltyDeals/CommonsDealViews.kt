/*
 * Derives the shared decorations for loyalty deal cards. It returns the lock icon when a deal is
 * locked or shows availability text, and the clock icon when the days-remaining flag is set. It
 * also picks the button label from the deal variant and its flags.
 */
package com.bralenor.loyalty.presentation.components.loyaltyDeals

import androidx.compose.runtime.Composable
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.R
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.loyalty.presentation.viewModel.models.deals.LoyaltyDealsUiModel

@Composable
fun buttonIcon(locked: Boolean, showAvailabilityText: Boolean) : Int? {
    if (locked || showAvailabilityText) {
        return R.drawable.dom_lock
    }
    return null
}

@Composable
fun buttonTitle(deals: LoyaltyDealsUiModel): String? {
    return when (deals) {
        is LoyaltyDealsUiModel.MemberExclusive,
        is LoyaltyDealsUiModel.Default -> {
            // INFO Default deals are checked before any flag: they use their own buttonLabel, else
            // the BROWSE_MENU CMS string. The safe cast sends MemberExclusive deals on to the
            // later checks.
            if ((deals as? LoyaltyDealsUiModel.Default)?.type == LoyaltyType.INFO) {
                deals.buttonLabel ?: stringFromCMS(DOMCMSEnumKeys.BROWSE_MENU)
            } else if (deals.showAvailabilityText) {
                // Falls back to an empty string when the matching variant's availabilityText is
                // null.
                return (deals as? LoyaltyDealsUiModel.MemberExclusive)?.availabilityText
                    ?: (deals as? LoyaltyDealsUiModel.Default)?.availabilityText
                    ?: ""
            } else if (deals.locked) {
                return stringFromCMS(DOMCMSEnumKeys.ADD_DEAL)
            } else {
                return stringFromCMS(DOMCMSEnumKeys.ADD_DEAL)
            }
        }
        is LoyaltyDealsUiModel.Drops -> {
            if (deals.showAvailabilityText) {
                deals.availabilityText
            } else stringFromCMS(DOMCMSEnumKeys.ADD_DEAL)
        }
        else -> stringFromCMS(DOMCMSEnumKeys.ADD_DEAL)
    }
}

fun descriptionIcon(showDaysRemainingText: Boolean): Int? {
    if (showDaysRemainingText) {
        return R.drawable.dom_clock
    }
    return null
}
