/*
 * Shows a draft-deal error dialog that offers to remove the deal or browse the menu, with cancel
 * and outside-touch dismissal turned off; a null or blank message shows nothing. Each caller
 * callback is wrapped in a remembered lambda and passed, with onDialogDisplayed, to the shared
 * Dialog through DialogActionsState.
 */
package com.bralenor.domcart.presentation.view.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData

@Composable
fun IncompleteOfferErrorDialog(
    message: String?,
    onClose: (String) -> Unit,
    onBrowseMenu: (String) -> Unit,
    onRemoveDeal: (String) -> Unit,
    onDialogDisplayed: (String) -> Unit,
) {
    // Nothing to show without a message
    if (message.isNullOrBlank()) return

    // Read once, this label is both the value reported on cancel and a remember key.
    val cancel = cmsString(DOMCMSEnumKeys.CANCEL)

    val dialogData = DialogData(
        title = cmsString(DOMCMSEnumKeys.DRAFT_DEAL_MESSAGE_TITLE),
        text = message,
        positiveText = cmsString(DOMCMSEnumKeys.REMOVE_DEAL),
        negativeText = cmsString(DOMCMSEnumKeys.BROWSE_MENU),
        showCloseButton = true,
        isCancelable = false,
        isDismissOnOutsideTouch = false,
    )

    // The wrapper is rebuilt only when the caller passes a new callback, so recompositions reuse
    // the same lambda.
    val closeAction: (String) -> Unit = remember(onClose) {
        { onClose(it) }
    }

    val browseMenuAction: (String) -> Unit = remember(onBrowseMenu) {
        { onBrowseMenu(it) }
    }

    val removeDealAction: (String) -> Unit = remember(onRemoveDeal) {
        { onRemoveDeal(it) }
    }

    // Dismissing the dialog reports the cancel label to onClose
    val cancelAction = remember(onClose, cancel) {
        { onClose(cancel) }
    }

    // Actions are passed by position, so their order decides which dialog action each callback
    // fills; the three (String) -> Unit wrappers would still compile if swapped.
    Dialog(
        dialogData,
        DialogActionsState(
            closeAction,
            browseMenuAction,
            removeDealAction,
            cancelAction,
            onDialogDisplayed,
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun IncompleteOfferErrorDialogPreview() {
    // Only three keys are seeded, so the title and cancel label show whatever DOMCMSStrings
    // already holds.
    DOMCMSStrings.apply {
        set(DOMCMSEnumKeys.WARNING, "Warning")
        set(DOMCMSEnumKeys.REMOVE_DEAL, "Remove Deal")
        set(DOMCMSEnumKeys.BROWSE_MENU, "Browse Menu")
    }

    IncompleteOfferErrorDialog(
        message = "Your order does not currently meet the minimum spend amount of 15.00 " +
            "for this deal.",
        onClose = { _ -> },
        onBrowseMenu = { _ -> },
        onRemoveDeal = { _ -> },
        onDialogDisplayed = { _ -> },
    )
}
