/*
 * Renders a modal alert dialog from a DialogData configuration and routes user input to the
 * callbacks held in a DialogActionsState. Dialog first reports that it is shown, then builds a
 * BasicAlertDialog holding a Surface with a title row and optional close button, the body text,
 * optional caller content, and a right-to-left row of action buttons. The private Set helpers
 * compose each button only when its flag or text is present. CreateActionButton calls the caller's
 * callback before optional click tracking. The preview functions exercise the main combinations of
 * buttons and content.
 */
package com.bralenor.dompiecraftdsm.components.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.extensions.TrackDialog
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Sample texts shared by the preview functions below; nothing outside this file can reach them.
 */
private const val DIALOG_PREVIEW_DIALOG_DESCRIPTION =
    "A dialog is a type of modal window that appears " +
            "in front of app content to provide critical information, or prompt for a decision " +
            "to be made."

private const val DIALOG_PREVIEW_DIALOG_TITLE = "Basic dialog title"

private const val DIALOG_PREVIEW_DIALOG_CONFIRM_TEXT = "Confirm action"

private const val DIALOG_PREVIEW_DIALOG_DISMISS_TEXT = "Dismiss action"

/**
 * Test tag of the alert dialog.
 */
const val ALERT_DIALOG_TAG = "AlertDialog"

/**
 * Test tag of the Dialog positive button.
 */
const val DIALOG_CONFIRM_BUTTON_TAG = "DialogConfirmButton"

/**
 * Test tag of the Dialog negative button.
 */
const val DIALOG_DISMISS_BUTTON_TAG = "DialogDismissButton"

/**
 * Test tag of the Dialog title.
 */
const val DIALOG_TITLE_TAG = "DialogTitle"

/**
 * Test tag of the Dialog text.
 */
const val DIALOG_TEXT_TAG = "DialogText"

/**
 * Test tag of the composable content added to the Dialog composition.
 */
const val DIALOG_CONTENT_TAG = "DialogContent"

/**
 * Test tag of the Dialog positive button text.
 */
const val DIALOG_CONFIRM_TEXT_TAG = "DialogConfirmText"

/**
 * Test tag of the Dialog negative button text.
 */
const val DIALOG_DISMISS_TEXT_TAG = "DialogDismissText"

/**
 * Renders a dynamic UI dialog.
 *
 * @param data The data to configure the Dialog.
 * @param actions The callbacks to handle dialog actions (close, dismiss, positive, etc).
 * @param content The composable content to add to the dialog composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Dialog(
    data: DialogData,
    actions: DialogActionsState,
    content: @Composable (() -> Unit)? = null
) {
    // Track impression and invoke onDialogDisplayed callback as needed
    if (data.shouldAutoTrackDialogDisplayed) {
        // This call is made during composition and only when the flag is true, and it is keyed by
        // the body text, not the title.
        TrackDialog(data.text)
    }
    // With the Unit key the effect starts once, when Dialog enters composition, and does not
    // restart on recomposition, so the callback gets the body text from that first composition. It
    // runs whether or not auto tracking is enabled.
    LaunchedEffect (Unit) {
        actions.onDialogDisplayed.invoke(data.text)
    }

    // onDismissRequest fires on back press or an outside tap only when the matching
    // DialogProperties flag allows it. None of the callbacks here hides the dialog; it stays on
    // screen until the caller stops composing Dialog.
    BasicAlertDialog(
        onDismissRequest = {
            // Invoke callback passed in via parameter
            actions.onDismissRequest?.invoke(data.negativeText.orEmpty())

            if (data.shouldAutoTrackActionButtons) {
                // Dismissal is tracked under the negative button's text, or an empty string when
                // there is no negative button, so it cannot be told apart from a real negative
                // click by label alone.
                ComponentClickedCallback.notifyClick(
                    data.negativeText.orEmpty()
                )
            }
        },
        modifier = Modifier.testTag(data.testTag),
        properties = DialogProperties(dismissOnBackPress = data.isCancelable, dismissOnClickOutside = data.isDismissOnOutsideTouch)
    ) {
        // BasicAlertDialog draws no container of its own, so the Material alert dialog shape,
        // color and tonal elevation are applied here.
        Surface(
            shape = AlertDialogDefaults.shape,
            color = AlertDialogDefaults.containerColor,
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            // All dialog content sits inside this single large padding, so the buttons and title
            // share the same inset.
            Column(
                modifier = Modifier.padding(PaddingValues(DomSize.large))
            ) {
                // SpaceBetween puts the title at the start and the close button at the end; when
                // the close button is hidden, the title stands alone.
                Row(
                    modifier = Modifier
                        .padding(bottom = DomSize.regular)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Title
                    Text(
                        text = data.title,
                        modifier = Modifier.testTag(DIALOG_TITLE_TAG),
                        style = data.titleTextStyle
                    )

                    // Close Button
                    SetCloseButton(data = data, dialogActionsState = actions)
                }

                // Body
                Text(
                    text = data.text,
                    modifier = Modifier
                        .padding(bottom = DomSize.large)
                        .fillMaxWidth()
                        .testTag(DIALOG_TEXT_TAG),
                    style = DomTextStyle.bodyBody2,
                )

                // Optional content
                content?.let {
                    // Wraps the caller content to give it a test tag and small bottom spacing; the
                    // whole block is skipped when content is null.
                    Box(modifier = Modifier
                        .padding(bottom = DomSize.small)
                        .testTag(DIALOG_CONTENT_TAG))
                    {
                        // content is a read-only parameter, so the null check in let smart-casts
                        // it and invoke needs no safe call.
                        content.invoke()
                    }
                }

                // Action Buttons, laid out right to left
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // Under Rtl, the first child is placed at the right edge, so the positive
                    // button sits rightmost with the negative button to its left. The Rtl
                    // direction is inherited by everything inside this provider, including the
                    // button content.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(DomSize.small)
                    ) {
                        // Positive button
                        SetPositiveActionButton(
                            data = data,
                            dialogActionsState = actions,
                        )

                        // Negative button
                        SetNegativeActionButton(
                            data = data,
                            dialogActionsState = actions,
                        )
                    }
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DialogCloseButtonPreview() {
    // Shows the close button next to both action buttons; every callback is a no-op.
    Dialog(
        data = DialogData(
            title = DIALOG_PREVIEW_DIALOG_TITLE,
            text = DIALOG_PREVIEW_DIALOG_DESCRIPTION,
            positiveText = DIALOG_PREVIEW_DIALOG_CONFIRM_TEXT,
            negativeText = DIALOG_PREVIEW_DIALOG_DISMISS_TEXT,
            showCloseButton = true,
        ),
        actions = DialogActionsState(
            onPositiveClicked = { },
            onNegativeClicked = { },
            onCloseClicked = { },
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DialogOneActionNoContentPreview() {
    // Only positiveText is set, so the negative button is not composed even though
    // onNegativeClicked is supplied.
    Dialog(
        data = DialogData(
            title = DIALOG_PREVIEW_DIALOG_TITLE,
            text = DIALOG_PREVIEW_DIALOG_DESCRIPTION,
            positiveText = DIALOG_PREVIEW_DIALOG_CONFIRM_TEXT,
        ),
        actions = DialogActionsState(
            onPositiveClicked = { },
            onNegativeClicked = { },
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DialogOneButtonPreviewNew() {
    // The TextField has a fixed value and a no-op onValueChange, so typing in the preview leaves
    // the text unchanged.
    Dialog(
        data = DialogData(
            title = DIALOG_PREVIEW_DIALOG_TITLE,
            text = DIALOG_PREVIEW_DIALOG_DESCRIPTION,
            positiveText = DIALOG_PREVIEW_DIALOG_CONFIRM_TEXT
        ),
        actions = DialogActionsState(
            onPositiveClicked = { },
            onNegativeClicked = { }
        ),
        content = {
            TextField(
                value = "Text Field", onValueChange = {}
            )
        }
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DialogTwoActionsContentPreview() {
    // Both action buttons plus caller content, showing the content box between the body text and
    // the button row.
    Dialog(
        data = DialogData(
            title = DIALOG_PREVIEW_DIALOG_TITLE,
            text = DIALOG_PREVIEW_DIALOG_DESCRIPTION,
            positiveText = DIALOG_PREVIEW_DIALOG_CONFIRM_TEXT,
            negativeText = DIALOG_PREVIEW_DIALOG_DISMISS_TEXT,
        ),
        actions = DialogActionsState(
            onPositiveClicked = { },
            onNegativeClicked = { }
        ),
        content = {
            TextField(
                value = "Text Field", onValueChange = {}
            )
        }
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun DialogTwoActionsNoContentPreview() {
    // Both action buttons without content, so the button row follows the body text directly.
    Dialog(
        data = DialogData(
            title = DIALOG_PREVIEW_DIALOG_TITLE,
            text = DIALOG_PREVIEW_DIALOG_DESCRIPTION,
            positiveText = DIALOG_PREVIEW_DIALOG_CONFIRM_TEXT,
            negativeText = DIALOG_PREVIEW_DIALOG_DISMISS_TEXT
        ),
        actions = DialogActionsState(
            onPositiveClicked = { },
            onNegativeClicked = { }
        )
    )
}

/**
 * Composes nothing unless showCloseButton is true. A click calls only onCloseClicked: it neither
 * triggers onDismissRequest nor reports through ComponentClickedCallback, unlike the action
 * buttons.
 */
@Composable
private fun SetCloseButton(
    data: DialogData,
    dialogActionsState: DialogActionsState
) {
    if (data.showCloseButton) {
        IconButton(onClick = {
            // Invoke callback passed in via parameter
            dialogActionsState.onCloseClicked.invoke()
        }) {
            // The content description is a fixed English string and is not taken from DialogData.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = "Close icon",
            )
        }
    }
}

/**
 * The negative button exists only when negativeText is non-null; an empty string still produces a
 * button with no label.
 */
@Composable
private fun SetNegativeActionButton(
    data: DialogData,
    dialogActionsState: DialogActionsState,
) {
    // The click passes the button text to onNegativeClicked when that callback is set. Tracking
    // still happens inside CreateActionButton when it is null.
    data.negativeText?.let { text ->
        CreateActionButton(
            text = text,
            testTag = DIALOG_DISMISS_BUTTON_TAG,
            textTag = DIALOG_DISMISS_TEXT_TAG,
            shouldAutoTrackActionButtons = data.shouldAutoTrackActionButtons,
            onClick = {
                // Invoke callback passed in via parameter
                dialogActionsState.onNegativeClicked?.invoke(it)
            }
        )
    }
}

/**
 * Mirrors the negative helper, but for positiveText, the confirm tags and onPositiveClicked.
 */
@Composable
private fun SetPositiveActionButton(
    data: DialogData,
    dialogActionsState: DialogActionsState,
) {
    // A null positiveText leaves the row with at most the negative button, which then sits at the
    // right edge because of the Rtl layout.
    data.positiveText?.let { text ->
        CreateActionButton(
            text = text,
            testTag = DIALOG_CONFIRM_BUTTON_TAG,
            textTag = DIALOG_CONFIRM_TEXT_TAG,
            shouldAutoTrackActionButtons = data.shouldAutoTrackActionButtons,
            onClick = {
                // Invoke callback passed in via parameter
                dialogActionsState.onPositiveClicked?.invoke(it)
            }
        )
    }
}

/**
 * Builds one text button for either action. The two tags let tests find the button and its label
 * separately. onClick defaults to null, and a click is still tracked when the flag is true.
 */
@Composable
private fun CreateActionButton(
    text: String,
    testTag: String,
    textTag: String,
    shouldAutoTrackActionButtons: Boolean,
    onClick: ((String) -> Unit)? = null
) {
    // The caller callback runs before tracking; if it throws, the tracking call below is not
    // reached.
    TextButton(
        modifier = Modifier.testTag(testTag),
        onClick = {
            onClick?.invoke(text)
            if (shouldAutoTrackActionButtons) {
                ComponentClickedCallback.notifyClick(text)
            }
        }
    ) {
        // The label is drawn in the bold body style, while the dialog body text uses the regular
        // body style.
        Text(
            text = text,
            modifier = Modifier.testTag(textTag),
            style = DomTextStyle.bodyBody2Bold
        )
    }
}
