/*
 * Renders a fixed-size product card with an image, an uppercase title, up to three lines of text
 * and a cart control at the bottom right, and reports taps through the callbacks in
 * HighlightProductCardActionState. The card is one merged accessibility button whose description
 * is built from the title and text, so the image and texts inside it are hidden from
 * accessibility. The cart control animates between an add-to-cart button and a QuantityEditor,
 * depending on whether the quantity is above zero. Single-quantity products always show the
 * button, which can show a loading spinner. Both controls attach the same remembered
 * FocusRequester, and both send quantity changes to onQuantityChanged as previous and new values.
 */
package com.bralenor.dompiecraftdsm.components.highlightProductCard

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.menuTile.cartAnimation
import com.bralenor.dompiecraftdsm.components.quantityEditor.QuantityEditor
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.dompiecraftdsm.utils.domCustomTag
import java.util.Locale

/**
 * Card to highlight product.
 * @param data The data to be displayed on the card.
 * @param actionState The data with a list of callbacks that identifies an action endured by the component.
 */
@Composable
public fun HighlightProductCard(
    data: HighlightProductCardData,
    actionState: HighlightProductCardActionState,
) {
    // Remembered so the same requester survives recomposition and moves to whichever cart control
    // is currently composed.
    val focusRequester = remember { FocusRequester() }

    // The modifier order matters here. The bottom padding is taken from inside data.size, so the
    // border and shadow wrap the smaller area. The click uses no indication, so no ripple is
    // drawn.
    Box(
        modifier = Modifier
            .size(data.size)
            .padding(
                bottom = DomSize.xSmall,
            )
            .border(CARD_BORDER_SIZE, CARD_BORDER_COLOR, CARD_SHAPE)
            .shadow(CARD_ELEVATION_SIZE, CARD_SHAPE)
            .semantics(mergeDescendants = true) {
                // Makes the card its own traversal group, so screen readers visit its contents
                // together.
                isTraversalGroup = true
                // For example, a title of "DELUXE" and a text of "Pepperoni..." are read as
                // "DELUXE, Pepperoni...". The title is read as given, not uppercased as it is on
                // screen.
                contentDescription = "${data.title}, ${data.text}"
                role = Role.Button
            }
            .clickable(
                label = cmsString(Talkback.generalCustomizeWithParamOnClickLabel, data.title),
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = actionState.onTileClicked,
            )
            .testTag("highlightProductCardTag"),
    ) {
        // Clipping here, inside the bordered Box, keeps the background inside the same rounded
        // corners as the border.
        Column(
            modifier = Modifier
                .clip(CARD_SHAPE)
                .background(DomColor.regularPrimaryBackground),
            verticalArrangement = Arrangement.Center,
        ) {
            // weight(1F) gives the image whatever height is left after the divider and text block,
            // because the outer Box has a fixed size.
            DOMAsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                    .semantics { hideFromAccessibility() }
                    .testTag("imageTag"),
                data = DOMAsyncImageData(
                    imagePath = data.imagePath,
                ),
            )

            // The divider uses the same color as the card border.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = CARD_DIVIDER_THICKNESS,
                color = DomColor.uiBackgroundBorder,
            )
            Spacer(Modifier.height(DomSize.xSmall))

            Column(
                modifier = Modifier
                    .padding(DomSize.medium),
            ) {
                // Locale.ROOT makes the uppercasing the same on every device locale.
                Text(
                    text = data.title.uppercase(Locale.ROOT),
                    modifier = Modifier
                        .padding(bottom = DomSize.tiny)
                        .testTag("titleTag")
                        .semantics { hideFromAccessibility() },
                    color = DomColor.blue,
                    style = DomTextStyle.displayDisplay3,
                )

                // Long descriptions are cut at three lines with an ellipsis, so the card keeps its
                // fixed height.
                Text(
                    text = data.text,
                    modifier = Modifier
                        .testTag("textTag")
                        .semantics { hideFromAccessibility() },
                    color = DomColor.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = DomTextStyle.bodyBody2,
                )

                Spacer(Modifier.height(DomSize.regular))

                // Merging descendants into a separate traversal group lets the cart control be
                // reached and read apart from the rest of the card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(tag = "roundedButtonTag")
                        .semantics(mergeDescendants = true) { isTraversalGroup = true },
                    horizontalArrangement = Arrangement.End,
                ) {
                    // The target state is a Boolean, so the transition runs only when the quantity
                    // crosses zero, not on every increment.
                    AnimatedContent(
                        targetState = data.quantity > ADD_TO_CART_OLD_VALUE,
                        transitionSpec = cartAnimation(),
                        label = EMPTY_LABEL,
                    ) { hasQuantity ->
                        if (data.isSingleQuantity) {
                            // Single-quantity products ignore hasQuantity and always show the
                            // button. Only this path passes the loading flag.
                            AddToCartButton(
                                buttonText = data.buttonText,
                                focusRequester = focusRequester,
                                tag = domCustomTag("roundButton", data.id),
                                loading = data.isLoading,
                                state = actionState,
                            )
                            // Leaving the lambda here stops the quantity branch from also being
                            // composed for single-quantity products.
                            return@AnimatedContent
                        }

                        if (hasQuantity) {
                            // The editor's range runs from 0 to data.maxQuantity. A traversalIndex
                            // of -1 places it ahead of siblings in the row's traversal order.
                            QuantityEditor(
                                modifier = Modifier
                                    .semantics { traversalIndex = -1F }
                                    .focusRequester(focusRequester)
                                    .focusable(),
                                labelName = data.text,
                                quantity = data.quantity,
                                minimum = ADD_TO_CART_OLD_VALUE,
                                maximum = data.maxQuantity,
                                testTag = domCustomTag("quantityEditor", data.id),
                            ) { previousValue, newValue ->
                                actionState.onQuantityChanged(previousValue, newValue)
                            }
                        } else {
                            // This path does not pass loading, so it takes the default of false
                            // and a spinner is never shown here.
                            AddToCartButton(
                                buttonText = data.buttonText,
                                focusRequester = focusRequester,
                                tag = domCustomTag("roundButton", data.id),
                                state = actionState,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the add-to-cart icon, or the spinner when loading is true, never both. A click always
 * reports a change from 0 to 1 through onQuantityChanged.
 */
@Composable
private fun AddToCartButton(
    buttonText: String,
    focusRequester: FocusRequester,
    tag: String,
    loading: Boolean = false,
    state: HighlightProductCardActionState,
) {
    // Width and height are fixed by constants, so long button text must fit 160 by 40 dp.
    RoundedButton(
        states = RoundedButtonStates(
            title = buttonText,
            style = DomTextStyle.labelLabel4,
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            widthButton = ROUNDED_BUTTON_WIDTH,
            height = ROUNDED_BUTTON_HEIGHT,
            buttonIcon = if (!loading) {
                // The icon is cleared while loading, so the spinner takes its place.
                R.drawable.dom_ic_add_to_cart
            } else {
                null
            },
            circularProgressBarIsActive = if (loading) {
                // The spinner is created only while loading. It is white to match the content
                // color on the red button.
                CircularProgressBarState(
                    progressColor = DomColor.white,
                    stroke = CIRCULAR_PROGRESS_STROKE,
                    size = Modifier
                        .size(CIRCULAR_PROGRESS_SIZE),
                )
            } else {
                null
            },
            tagIdentifier = tag,
            onClickLabel = Talkback.generalAddToCartOnClickLabel,
        ),
        state = RoundedButtonActionState { state.onQuantityChanged(ADD_TO_CART_OLD_VALUE, ADD_TO_CART_NEW_VALUE) },
        modifier = Modifier
            .focusRequester(focusRequester)
            .focusable(),
    )
}

/**
 * A design-time preview with no-op callbacks, excluded from coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun PreviewHighlightProductCard() {
    // The callbacks ignore their arguments, so clicks in the preview have no effect.
    val highlightProductCardActionState = HighlightProductCardActionState(
        onQuantityChanged = @ExcludeFromJacocoGeneratedReport { _, _ -> },
        onTileClicked = @ExcludeFromJacocoGeneratedReport {},
    )
    // The preview leaves quantity, size and flags at their defaults and sets only the shown
    // fields.
    HighlightProductCard(
        data = HighlightProductCardData(
            id = "",
            title = "DELUXE",
            text = "Pepperoni, Italian sausage, fresh green peppers...",
            buttonText = "ADD TO DEAL",
            imagePath = "https://cms.example/assets/sample-image",
        ),
        actionState = highlightProductCardActionState,
    )
}

/**
 * Zero serves three roles: the previous value reported on add, the threshold for showing the
 * editor, and the editor's minimum.
 */
private const val ADD_TO_CART_OLD_VALUE = 0
/**
 * The first add always requests a quantity of exactly one.
 */
private const val ADD_TO_CART_NEW_VALUE = 1
/**
 * This constant is public, unlike its neighbors, and serves as the AnimatedContent label.
 */
const val EMPTY_LABEL = ""
private val CARD_SHAPE = RoundedCornerShape(size = 12.dp)
private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
private val CARD_BORDER_SIZE = 1.dp
/**
 * The shadow elevation follows the border width, so changing CARD_BORDER_SIZE also changes the
 * elevation and the divider thickness.
 */
private val CARD_ELEVATION_SIZE = CARD_BORDER_SIZE
private val CARD_DIVIDER_THICKNESS = CARD_ELEVATION_SIZE
private val ROUNDED_BUTTON_WIDTH = 160.dp
private val ROUNDED_BUTTON_HEIGHT = 40.dp
private val CIRCULAR_PROGRESS_STROKE = 2.dp
/**
 * The 32 dp spinner sits inside the 40 dp tall button.
 */
private val CIRCULAR_PROGRESS_SIZE = 32.dp
