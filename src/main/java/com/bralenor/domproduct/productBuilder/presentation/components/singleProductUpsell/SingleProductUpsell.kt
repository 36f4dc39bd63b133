/*
 * Shows a single-product upsell offer as a full-height modal bottom sheet with an optional image,
 * a title ribbon, an upper-cased message, a close button and up to two action buttons.
 * SingleProductUpsell reads every piece of content from SingleProductUpsellData and renders a part
 * only when its field is non-null. Each user choice goes straight to a callback in
 * SingleProductUpsellAction. The close button and the sheet's own dismiss gesture both call
 * onDismissBottomSheet. The private helpers each build one styled part and tag it with one of the
 * public test-tag constants so UI tests can find it.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell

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
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fixed height of the image area; the title row and close icon are drawn over this same area, so
 * it stays this tall even when there is no image.
 */
private val SINGLE_PRODUCT_UPSELL_IMAGE_HEIGHT = 312.dp
/**
 * Public so UI tests can locate each part of the sheet by tag.
 */
const val SINGLE_PRODUCT_UPSELL_TAG = "SingleProductUpsell"
const val SINGLE_PRODUCT_UPSELL_IMAGE_TAG = "SingleProductUpsellImage"
const val SINGLE_PRODUCT_UPSELL_MESSAGE_TAG = "SingleProductUpsellMessage"
const val SINGLE_PRODUCT_UPSELL_TITLE_RIBBON_TAG = "SingleProductUpsellTitleRibbon"
const val SINGLE_PRODUCT_UPSELL_TITLE_AND_MESSAGE_COLUMN_TAG =
    "SingleProductUpsellTitleAndMessageColumn"
const val SINGLE_PRODUCT_UPSELL_CONFIRM_BUTTON_TAG = "SingleProductUpsellConfirmButton"
const val SINGLE_PRODUCT_UPSELL_DENY_BUTTON_TAG = "SingleProductUpsellDenyButton"

/**
 * ModalBottomSheet and its state and properties are experimental Material 3 APIs, so this opt-in
 * is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleProductUpsell(
    data: SingleProductUpsellData,
    action: SingleProductUpsellAction
) {
    // Remembered for the life of this composition, so a click that runs after the sheet leaves
    // composition has its coroutine cancelled with the scope.
    val coroutineScope = rememberCoroutineScope()

    // skipPartiallyExpanded makes the sheet open straight to full height, and the empty dragHandle
    // removes the handle. testTagsAsResourceId exposes the tags below as resource IDs to tools
    // outside Compose. Swiping down or tapping outside calls onDismissBottomSheet.
    ModalBottomSheet(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        onDismissRequest = action.onDismissBottomSheet,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = DomColor.BackgroundSecondary,
        dragHandle = {},
        properties = ModalBottomSheetProperties()
    ) {
        Column(modifier = Modifier.navigationBarsPadding().testTag(SINGLE_PRODUCT_UPSELL_TAG)) {
            // Children stack in declaration order: the image is drawn first, then the close icon
            // pinned by TopEnd alignment, then the title row on top of both.
            Box(
                Modifier
                    .fillMaxWidth(1F)
                    .height(SINGLE_PRODUCT_UPSELL_IMAGE_HEIGHT),
                contentAlignment = Alignment.TopEnd
            ) {
                // With a null URL no image is drawn, but the box keeps its full height and shows
                // the sheet's background colour.
                data.imageUrl?.let { url ->
                    CreateImage(url)
                }
                Box(
                    modifier = Modifier
                        .padding(
                            top = DomSize.Medium,
                            end = DomSize.Medium
                        )
                ) {
                    CreateCloseIcon(action, coroutineScope)
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1F)
                        .padding(
                            start = DomSize.Medium,
                            top = DomSize.Medium,
                            end = DomSize.Medium
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The column is hidden only when title and message are both null; if either is
                    // present, it animates in.
                    AnimatedVisibility(visible = data.title != null || data.message != null) {
                        Column(
                            modifier = Modifier
                                .testTag(SINGLE_PRODUCT_UPSELL_TITLE_AND_MESSAGE_COLUMN_TAG)
                                .semantics {
                                    // Joins both texts into one announcement. For example, the
                                    // title "Cheese it up with" and the message "Add ranch dipping
                                    // sauce" give "Cheese it up with. Add ranch dipping sauce".
                                    contentDescription = "${data.title}. ${data.message}"
                                }
                        ) {
                            data.title?.let { title ->
                                AddTag(title)
                            }
                            data.message?.let { message ->
                                CreateMessage(message)
                            }
                        }
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .padding(horizontal = DomSize.Medium, vertical = DomSize.Large),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Deny is placed first, so it sits on the left. Each button has weight 1F: with
                // both present they split the width equally, and a lone button takes the whole
                // row.
                data.denyMessage?.let { denyMsg ->
                    CreateDenyButton(
                        modifier = Modifier.weight(1F),
                        label = denyMsg,
                        onClick = action.denyAction
                    )
                }
                data.acceptMessage?.let { confirmMsg ->
                    CreateConfirmButton(
                        modifier = Modifier.weight(1F),
                        label = confirmMsg,
                        onClick = action.acceptAction
                    )
                }
            }
        }

    }
}

/**
 * Renders the title as a blue tag ribbon.
 */
@Composable
private fun AddTag(title: String) {
    Tag(
        modifier = Modifier.testTag(SINGLE_PRODUCT_UPSELL_TITLE_RIBBON_TAG),
        data = TagDataUI(
            text = title,
            style = TagStyleUI.StyleABlue,
        )
    )
}

@Composable
private fun CreateMessage(message: String) {
    // The message is shown upper-cased. clearAndSetSemantics replaces this node's semantics with
    // only testText, so tests read the message through TestTextKey, and screen readers get the
    // text from the parent column's contentDescription.
    Text(
        modifier = Modifier
            .padding(top = DomSize.Tiny)
            .testTag(SINGLE_PRODUCT_UPSELL_MESSAGE_TAG)
            .clearAndSetSemantics { testText = message.uppercase() },
        text = message.uppercase(),
        style = DomTextStyle.DisplayDisplay3,
        color = DomColor.Red
    )
}

/**
 * Filled red button with white text. It has the same height and text style as the deny button so
 * the two line up.
 */
@Composable
private fun CreateConfirmButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit
) {
    RoundedButton(
        modifier = modifier.testTag(SINGLE_PRODUCT_UPSELL_CONFIRM_BUTTON_TAG),
        states = RoundedButtonStates(
            title = label,
            containerColor = DomColor.Red,
            contentColor = DomColor.White,
            style = DomTextStyle.LabelLabel2,
            height = DomSize.Mega1
        ),
        state = RoundedButtonActionState(
            onClick = onClick
        )
    )
}

/**
 * Outlined variant with a red border and red text. The end padding sits inside the weighted slot
 * and creates the gap between the two buttons.
 */
@Composable
private fun CreateDenyButton(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit
) {
    RoundedButton(
        modifier = modifier
            .padding(end = DomSize.XSmall)
            .testTag(SINGLE_PRODUCT_UPSELL_DENY_BUTTON_TAG),
        states = RoundedButtonStates(
            title = label,
            containerColor = DomColor.RegularPrimaryBackground,
            contentColor = DomColor.Red,
            borderColor = DomColor.Red,
            borderSize = DomSize.XTiny,
            style = DomTextStyle.LabelLabel2,
            height = DomSize.Mega1
        ),
        state = RoundedButtonActionState(
            onClick = onClick
        )
    )
}

@Composable
private fun CreateCloseIcon(
    action: SingleProductUpsellAction,
    coroutineScope: CoroutineScope
) {
    // clip comes before background and border so the touch area and the drawing are both circular.
    // The clickable label comes from the CMS CLOSE string, the same one the icon uses as its
    // description.
    Box(
        modifier = Modifier
            .testTag("CloseButton")
            .size(DomSize.XXLarge)
            .clip(CircleShape)
            .background(DomColor.BackgroundSecondary, CircleShape)
            .border(DomSize.Minimal, DomColor.UiBackgroundBorder, CircleShape)
            .clickable(
                label = cmsString(DOMCMSEnumKeys.CLOSE),
                role = Role.Button,
                onClick = { coroutineScope.launch { action.onDismissBottomSheet() } }),
        contentAlignment = Alignment.Center
    ) {
        // Draws the glyph centred inside the circular button at a smaller size.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = cmsString(DOMCMSEnumKeys.CLOSE),
            modifier = Modifier
                .size(DomSize.Regular)
                .testTag("IconCloseButton"),
            tint = DomColor.ExtraDarkCool
        )
    }
}

@Composable
private fun CreateImage(imageUrl: String) {
    // The image fills the whole fixed-height box. Its accessibility description is a fixed
    // literal, not taken from the data.
    DOMAsyncImage(
        modifier = Modifier
            .fillMaxSize()
            .testTag(SINGLE_PRODUCT_UPSELL_IMAGE_TAG),
        data = DOMAsyncImageData(
            imagePath = imageUrl,
            contentDescription = "Single Product Upsell",
            imageParams = DOMAsyncImageParams(
                section = DOMAsyncImageEnum.PRODUCT_BUILDER,
            )
        )
    )
}

/**
 * Sample content with every field set, so each optional part renders; it is left out of the
 * coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SingleProductUpsellPreview() {
    SingleProductUpsell(
        data = SingleProductUpsellData(
            title = "Cheese it up with",
            message = "Add ranch dipping sauce",
            acceptMessage = "Yes please",
            denyMessage = "No thanks",
            imageUrl = "https://assets.example/cms/assets/df1c47bf-1525-45a4-b7e7-52aeec18296e"
        ),
        action = SingleProductUpsellAction(
            acceptAction = {},
            denyAction = {},
            onDismissBottomSheet = {}
        )
    )
}

// Semantics property exposing the upper-cased message text to tests.
val TestTextKey = SemanticsPropertyKey<String>("TestText")
/**
 * Delegating to TestTextKey lets a semantics block assign testText, and tests read it back with
 * that same key.
 */
var SemanticsPropertyReceiver.testText by TestTextKey
