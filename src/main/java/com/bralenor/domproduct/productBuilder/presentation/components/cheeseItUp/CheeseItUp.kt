/*
 * Shows a modal bottom sheet that offers an add-on. It reads its optional texts and image URL from
 * CheeseItUpData and its callbacks from CheeseItUpAction. CheeseItUp stacks three parts: a
 * fixed-height image band, a header row with a title tag, an uppercase message and a close icon,
 * and a row of deny and confirm buttons. A null field leaves its piece out, and every user action
 * goes straight to the matching callback. The test tags defined at the end mark each part for UI
 * tests.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cheeseItUp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.DOMCMSStrings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the sheet fully expanded because skipPartiallyExpanded is true, and the empty dragHandle
 * lambda means no handle is drawn. The sheet state and coroutine scope are remembered in
 * composition, so they survive recomposition while the sheet is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Stable
@Composable
internal fun CheeseItUp(
    data: CheeseItUpData,
    action: CheeseItUpAction
) {
    // Only the close icon uses this scope, to run the dismiss callback.
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = action.onDismissBottomSheet,
        modifier = Modifier.semantics {
            // Exposes every testTag below as a resource id, so UI Automator-style tests outside
            // Compose can find the nodes.
            testTagsAsResourceId = true
        },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = DomColor.BackgroundSecondary,
        dragHandle = { },
        properties = ModalBottomSheetProperties()
    ) {
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .testTag(CHEESE_IT_UP_TAG)
        ) {
            // The height is fixed rather than sized to the image, so when imageUrl is null the
            // 312dp band is still reserved and stays blank.
            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .height(height = CHEESE_IT_UP_IMAGE_HEIGHT)
            ) {
                data.imageUrl?.let { CreateImage(imageUrl = it) }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(
                        start = DomSize.Medium,
                        top = DomSize.Medium,
                        end = DomSize.Medium
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The column is shown when at least one of title or message is non-null. For
                // example, a null title with the message "Extra cheese" still shows the column,
                // holding only the message.
                AnimatedVisibility(
                    visible = !(data.title == null && data.message == null)
                ) {
                    Column(
                        modifier = Modifier.testTag(tag = CHEESE_IT_UP_TITLE_AND_MESSAGE_COLUMN_TAG)
                            .semantics {
                                // Joins title and message with ". " into one spoken label. With
                                // the preview data this reads "Cheese it up with. Extra cheese".
                                contentDescription = "${data.title}. ${data.message}"
                            }
                    ) {
                        data.title?.let { AddTag(message = it) }
                        data.message?.let { CreateMessage(message = it) }
                    }
                }
                // Arrangement.SpaceBetween pushes the icon to the end edge, whether or not the
                // text column is visible.
                CreateCloseIcon(action = action, scope = scope)
            }

            // Each button gets weight(1f), so two buttons split the width equally and a single one
            // takes the whole row. With both texts null, the row stays empty but keeps its
            // padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth(fraction = 1f)
                    .padding(
                        horizontal = DomSize.Medium,
                        vertical = DomSize.Large
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Deny is placed first, so it sits at the start side, left of confirm.
                data.denyMessage?.let { message ->
                    CreateDenyButton(Modifier.weight(1f), message, action.denyAction)
                }
                data.acceptMessage?.let { message ->
                    CreateConfirmButton(Modifier.weight(1f), message, action.acceptAction)
                }
            }
        }
    }
}

/**
 * Fills the fixed-height Box from CheeseItUp. The product builder section is passed to the image
 * component in its params.
 */
@Composable
private fun CreateImage(imageUrl: String) {
    DOMAsyncImage(
        modifier = Modifier.fillMaxSize().testTag(CHEESE_IT_UP_IMAGE_TAG),
        data = DOMAsyncImageData(
            imagePath = imageUrl,
            contentDescription = "Cheese it up",
            imageParams = DOMAsyncImageParams(
                section = DOMAsyncImageEnum.PRODUCT_BUILDER
            )
        )
    )
}

/**
 * The clip runs before background, border and clickable, so the press feedback and touch area
 * follow the circle rather than a square. The click label and the icon description share the same
 * localized close string.
 */
@Composable
private fun CreateCloseIcon(
    action: CheeseItUpAction,
    scope: CoroutineScope
) {
    Box(
        modifier = Modifier
            .testTag(tag = "CloseButton")
            .size(size = DomSize.XXLarge)
            .clip(shape = CircleShape)
            .background(color = DomColor.BackgroundSecondary, shape = CircleShape)
            .border(
                width = DomSize.Minimal,
                color = DomColor.UiBackgroundBorder,
                shape = CircleShape
            )
            .clickable(
                label = DOMCMSStrings.get(DOMCMSEnumKeys.CLOSE),
                role = Role.Button
            ) {
                // Wraps the non-suspending dismiss callback in a launch on the remembered scope,
                // so it runs in a coroutine and not inline in the click handler.
                scope.launch { action.onDismissBottomSheet() }
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            modifier = Modifier.size(size = DomSize.Regular).testTag(tag = "IconCloseButton"),
            imageVector = Icons.Filled.Close,
            contentDescription = DOMCMSStrings.get(DOMCMSEnumKeys.CLOSE),
            tint = DomColor.ExtraDarkCool
        )
    }
}

/**
 * Custom semantics key that lets tests read the exact text set by CreateMessage, because
 * clearAndSetSemantics removes the Text's own text semantics.
 */
val TestTextKey = SemanticsPropertyKey<String>(name = "TestText")
/**
 * Delegated extension property, so a semantics block can write testText = value and store it under
 * TestTextKey.
 */
var SemanticsPropertyReceiver.testText by TestTextKey

/**
 * Outlined style with a red border and red text on the primary background. The end padding leaves
 * a gap between it and the confirm button.
 */
@Composable
private fun CreateDenyButton(
    modifier: Modifier = Modifier,
    message: String,
    action: () -> Unit
) {
    RoundedButton(
        modifier = modifier
            .padding(end = DomSize.XSmall)
            .testTag(CHEESE_IT_UP_DENY_BUTTON_TAG),
        states = RoundedButtonStates(
            title = message,
            containerColor = DomColor.RegularPrimaryBackground,
            borderColor = DomColor.Red,
            borderSize = DomSize.XTiny,
            style = DomTextStyle.LabelLabel2,
            contentColor = DomColor.Red
        ),
        state = RoundedButtonActionState(onClick = action)
    )
}

/**
 * Filled red button with white text. Its only padding comes from the gap that the deny button
 * adds.
 */
@Composable
private fun CreateConfirmButton(
    modifier: Modifier = Modifier,
    message: String,
    action: () -> Unit
) {
    RoundedButton(
        modifier = modifier
            .testTag(CHEESE_IT_UP_CONFIRM_BUTTON_TAG),
        states = RoundedButtonStates(
            title = message,
            containerColor = DomColor.Red,
            style = DomTextStyle.LabelLabel2,
            contentColor = DomColor.White
        ),
        state = RoundedButtonActionState(onClick = action)
    )
}

/**
 * Shows the message in uppercase. Its semantics are replaced with testText only, so screen readers
 * get the readable text from the parent column's contentDescription and not from this node.
 */
@Composable
private fun CreateMessage(message: String) {
    Text(
        modifier = Modifier.padding(top = DomSize.Tiny)
            .testTag(tag = CHEESE_IT_UP_MESSAGE_TAG)
            .clearAndSetSemantics {
                // Uses the same uppercase transform as the displayed text, so tests can match the
                // text exactly as it appears on screen.
                testText = message.uppercase()
            },
        text = message.uppercase(),
        color = DomColor.Red,
        style = DomTextStyle.DisplayDisplay3
    )
}

/**
 * Shows the title as a blue tag above the message.
 */
@Composable
private fun AddTag(message: String) {
    Tag(
        modifier = Modifier.testTag(CHEESE_IT_UP_TITLE_RIBBON_TAG),
        data = TagDataUI(
            text = message,
            style = TagStyleUI.StyleABlue
        )
    )
}

/**
 * Fills every field, so the image, tag, message and both buttons all appear in the preview. The
 * callbacks do nothing.
 */
@Preview(showBackground = true)
@Composable
fun CheeseItUpPreview() {
    CheeseItUp(
        data = CheeseItUpData(
            title = "Cheese it up with",
            message = "Extra cheese",
            imageUrl = "https://assets.example/cms/assets/df1c47bf-1525-45a4-b7e7-52aeec18296e",
            acceptMessage = "Yes please",
            denyMessage = "No thanks"
        ),
        action = CheeseItUpAction(
            onDismissBottomSheet = {},
            acceptAction = {},
            denyAction = {}
        )
    )
}

/**
 * Height of the image band, kept even when no image URL is given.
 */
private val CHEESE_IT_UP_IMAGE_HEIGHT = 312.dp

/**
 * Internal tag names shared with tests in the same module. They must stay in step with the testTag
 * calls above.
 */
internal const val CHEESE_IT_UP_TAG = "CheeseItUp"
internal const val CHEESE_IT_UP_IMAGE_TAG = "CheeseItUpImage"
internal const val CHEESE_IT_UP_DENY_BUTTON_TAG = "CheeseItUpDenyButton"
internal const val CHEESE_IT_UP_TITLE_AND_MESSAGE_COLUMN_TAG = "CheeseItUpTitleAndMessageColumn"
internal const val CHEESE_IT_UP_TITLE_RIBBON_TAG = "CheeseItUpTitleRibbon"
internal const val CHEESE_IT_UP_CONFIRM_BUTTON_TAG = "CheeseItUpConfirmButton"
internal const val CHEESE_IT_UP_MESSAGE_TAG = "CheeseItUpMessage"
