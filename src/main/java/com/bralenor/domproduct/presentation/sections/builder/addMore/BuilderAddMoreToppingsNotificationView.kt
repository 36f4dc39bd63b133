/*
 * Shows error dialogs for the add-more-toppings flow, driven by a notification state. A fetch
 * failure uses fixed CMS texts. The max-toppings error splits its message at the first dot into a
 * dialog title and body. Each dialog's confirm button sends a clear-notification event, and the
 * Initial state draws nothing. The split falls back to a CMS message when the given text is null
 * or cannot be split.
 */
package com.bralenor.domproduct.presentation.sections.builder.addMore

import androidx.compose.runtime.Composable
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsNotificationState
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsEvent

@Composable
fun BuilderAddMoreToppingsNotificationView(
    notificationState: BuilderAddMoreToppingsNotificationState,
    onAddMoreToppingsEvent: (BuilderAddMoreToppingsEvent) -> Unit,
) {
    when (notificationState) {
        BuilderAddMoreToppingsNotificationState.Initial ->
            Unit
        is BuilderAddMoreToppingsNotificationState.OnErrorFetchBuilder ->
            Dialog(
                data =
                    DialogData(
                        title = cmsString(DOMCMSEnumKeys.HEADS_UP),
                        text = cmsString(DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE),
                        positiveText = cmsString(DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT),
                    ),
                actions =
                    DialogActionsState(
                        onPositiveClicked = {
                            onAddMoreToppingsEvent(BuilderAddMoreToppingsEvent.ClearNotificationState)
                        },
                    ),
            )
        is BuilderAddMoreToppingsNotificationState.OnErrorMaxToppings -> {
            // Title and body come from the given text when it splits, otherwise from the CMS
            // fallback.
            val (title, message) = splitMaxToppingsErrorMessage(notificationState.errorMessage)

            Dialog(
                data =
                    DialogData(
                        title = title,
                        text = message,
                        positiveText = cmsString(DOMCMSEnumKeys.GENERIC_DIALOG_CONFIRM_TEXT),
                    ),
                actions =
                    DialogActionsState(
                        onPositiveClicked = {
                            onAddMoreToppingsEvent(BuilderAddMoreToppingsEvent.ClearNotificationState)
                        },
                    ),
            )
        }
    }
}

/**
 * Splits at the first dot and keeps the dot on the title: "Limit reached. Remove one first." gives
 * "Limit reached." and "Remove one first.". Returns null if there is no dot, or if either side is
 * blank after trimming.
 */
private fun splitErrorMessage(message: String): Pair<String, String>? {
    val firstDotIndex = message.indexOf(DOT_STRING)

    return if (firstDotIndex >= 0) {
        val title = message.substring(startIndex = 0, endIndex = firstDotIndex + 1).trim()
        val body = message.substring(startIndex = firstDotIndex + 1).trim()

        // A message whose only dot is at its end, such as "Too many.", leaves a blank body and so
        // returns null.
        if (title.isNotBlank() && body.isNotBlank()) {
            title to body
        } else {
            null
        }
    } else {
        null
    }
}

@Composable
private fun splitMaxToppingsErrorMessage(errorMessage: String?): Pair<String, String> {
    if (errorMessage != null) {
        splitErrorMessage(errorMessage)?.let { return it }
    }

    // The details message may not exist, so we have to get the cms localized string for the error.
    val fallbackMessage = cmsString(DOMCMSEnumKeys.MAX_OPTIONS_REACHED_MESSAGE)
    // If the CMS text cannot be split either, the whole text becomes the title and the body is
    // empty.
    return splitErrorMessage(fallbackMessage) ?: (fallbackMessage to EMPTY_STRING)
}

private const val DOT_STRING = "."
private const val EMPTY_STRING = ""
