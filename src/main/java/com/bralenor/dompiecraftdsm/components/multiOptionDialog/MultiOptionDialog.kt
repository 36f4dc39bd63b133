/*
 * Shows a modal dialog with a title and up to three stacked, full-width text-button actions,
 * wiring each tap to a callback in MultiOptionDialogAction. The first action is always drawn in
 * red. The second is drawn only when TakeIfNotNullOrBlank runs its block with secondActionText and
 * a secondAction callback exists. The third needs showThirdAction and a non-null thirdActionText,
 * and it reuses onCancel, the same callback fired when the dialog is dismissed. Each button runs
 * its callback and then reports its text through ComponentClickedCallback.
 */
package com.bralenor.dompiecraftdsm.components.multiOptionDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.extensions.TrackDialog
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so UI tests can find nodes; every action button shares the same two item tags, so tests
 * tell buttons apart by index or text.
 */
const val MULTI_OPTION_DIALOG_TAG = "multiOptionDialog"
const val MULTI_OPTION_DIALOG_TITLE_TAG = "multiOptionDialogTitle"
const val MULTI_OPTION_DIALOG_ITEM_BUTTON_TAG = "multiOptionDialogItemButton"
const val MULTI_OPTION_DIALOG_ITEM_BUTTON_TEXT_TAG = "multiOptionDialogItemButtonText"

/**
 * Used only for clipping; the background below uses MaterialTheme.shapes.medium, so the two shapes
 * can differ.
 */
private val ROUNDED_CORNER_SHAPE = RoundedCornerShape(12.dp)
private val DIALOG_PADDING = 16.dp

@Composable
fun MultiOptionDialog(
    data: MultiOptionDialogData,
    action: MultiOptionDialogAction,
    showThirdAction: Boolean = true,
) {
    // Read from the CMS and set as the container's content description for accessibility services.
    val dismissText =
        cmsString(key = DOMCMSEnumKeys.DIALOG)
    TrackDialog(data.title)
    // Back press or a tap outside calls onCancel, the same callback as the third button, so both
    // paths must be handled alike.
    Dialog(onDismissRequest = action.onCancel) {
        // Padding comes before background, so the outer 16dp margin stays transparent; clip comes
        // after background, so it clips the children drawn inside rather than the background
        // itself.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DIALOG_PADDING)
                .background(
                    color = DomColor.white,
                    shape = MaterialTheme.shapes.medium,
                )
                .clip(shape = ROUNDED_CORNER_SHAPE)
                .testTag(MULTI_OPTION_DIALOG_TAG)
                .semantics { contentDescription = dismissText },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(modifier = Modifier.padding(DomSize.regular)) {
                Text(
                    modifier = Modifier.testTag(MULTI_OPTION_DIALOG_TITLE_TAG),
                    text = data.title,
                    style = DomTextStyle.bodyBody1,
                    color = DomColor.warmGray900,
                )
            }

            // The divider at the next HorizontalDivider is drawn even when no second action
            // follows.
            HorizontalDivider()

            DialogItemButton(
                text = data.firstActionText,
                color = DomColor.red,
                onClick = action.firstAction,
            )

            HorizontalDivider()

            // Both the text and the callback are required; if either is missing, the second button
            // is skipped entirely.
            data.secondActionText.TakeIfNotNullOrBlank { optionalData ->
                action.secondAction?.let {
                    DialogItemButton(
                        text = optionalData,
                        color = DomColor.blue,
                        onClick = it,
                    )
                }
            }

            // With showThirdAction false, the third button is hidden even when its text is set,
            // and dismissal then works only through onDismissRequest.
            if (showThirdAction && data.thirdActionText != null) {
                HorizontalDivider()

                DialogItemButton(
                    text = data.thirdActionText,
                    color = DomColor.text100,
                    onClick = action.onCancel,
                )
            }
        }
    }
}

/**
 * onClick runs before notifyClick, so the caller's callback sees the tap before the click is
 * reported with the visible label.
 */
@Composable
private fun DialogItemButton(
    text: String,
    color: Color,
    onClick: () -> Unit
) {
    // A transparent container lets the dialog's white background show through, and only the label
    // takes the given color.
    val buttonColors = ButtonDefaults.textButtonColors(
        containerColor = Color.Transparent,
        contentColor = color
    )
    TextButton(
        onClick = {
            onClick()
            ComponentClickedCallback.notifyClick(text)
        },
        modifier = Modifier
            .fillMaxWidth()
            .testTag(MULTI_OPTION_DIALOG_ITEM_BUTTON_TAG),
        colors = buttonColors,
        contentPadding = PaddingValues(
            horizontal = DomSize.regular,
            vertical = DomSize.regular,
        ),
    ) {
        Text(
            modifier = Modifier.testTag(MULTI_OPTION_DIALOG_ITEM_BUTTON_TEXT_TAG),
            text = text,
            style = DomTextStyle.bodyBody1Bold,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun MultiOptionDialogPreview() {
    // All three texts are set, so this preview shows the full three-button layout.
    val sampleData = MultiOptionDialogData(
        title = "Conflict in Deals",
        firstActionText = "Remove changes",
        secondActionText = "Force update",
        thirdActionText = "Cancel",
    )
    MultiOptionDialog(
        data = sampleData,
        action = MultiOptionDialogAction(
            firstAction = { },
            secondAction = { },
            onCancel = { },
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun MultiTwoOptionDialogPreview() {
    // secondActionText is left at its default while a secondAction callback is still passed,
    // showing that the text alone decides whether the second button appears.
    val sampleData = MultiOptionDialogData(
        title = "Conflict in Deals",
        firstActionText = "Remove changes",
        thirdActionText = "Cancel",
    )
    MultiOptionDialog(
        data = sampleData,
        action = MultiOptionDialogAction(
            firstAction = { },
            secondAction = { },
            onCancel = { },
        ),
    )
}
