/*
 * Shows a two-choice dialog when loyalty deals are not available, with its title and button texts
 * resolved from CMS keys; nothing is composed while enabled is false. Each button passes a Boolean
 * to callback and then calls dismiss, so the caller gets the choice before being told to close. A
 * preview seeds the CMS strings and renders the dialog enabled.
 */
package com.bralenor.domcart.presentation.view.loyalty

import androidx.compose.runtime.Composable
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialog
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData

@Composable
internal fun NonCriticalLoyaltyErrorDialog(
    enabled: Boolean,
    dismiss: () -> Unit,
    callback: (removeItem: Boolean) -> Unit,
) {
    // Showing and hiding depend entirely on the caller recomposing with a different enabled value,
    // because dismiss does not change enabled here.
    if (enabled) {
        val redemptionMessage = cmsString(DOMCMSEnumKeys.REMOVE_REDEMPTION_ONLY)
        val removeItemAndRedemptionMessage =
            cmsString(DOMCMSEnumKeys.REMOVE_ITEM_AND_REDEMPTION)
        // The first button calls callback(true) and the second calls callback(false), and each
        // calls dismiss after callback, so state updated in callback is in place before closing.
        MultiOptionDialog(
            data =
                MultiOptionDialogData(
                    title = cmsString(DOMCMSEnumKeys.LOYALTY_DEALS_NOT_AVAILABLE_MESSAGE),
                    firstActionText = redemptionMessage,
                    secondActionText = removeItemAndRedemptionMessage,
                ),
            action =
                MultiOptionDialogAction(
                    firstAction = {
                        callback(true)
                        dismiss()
                    },
                    secondAction = {
                        callback(false)
                        dismiss()
                    },
                ),
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun NonCriticalLoyaltyErrorDialogPreview() {
    // The preview sets these keys first so that cmsString finds text for the title and both
    // buttons.
    DOMCMSStrings.set(
        DOMCMSEnumKeys.LOYALTY_DEALS_NOT_AVAILABLE_MESSAGE,
        "Slice Club is currently unavailable. If you place your order and use your email address associated with your account, you can still earn points!"
    )
    DOMCMSStrings.set(DOMCMSEnumKeys.REMOVE_REDEMPTION_ONLY, "Remove Redemption Only")
    DOMCMSStrings.set(DOMCMSEnumKeys.REMOVE_ITEM_AND_REDEMPTION, "Remove Item and Redemption")

    // No-op lambdas make both buttons do nothing in the preview.
    NonCriticalLoyaltyErrorDialog(true, {}, {})
}
