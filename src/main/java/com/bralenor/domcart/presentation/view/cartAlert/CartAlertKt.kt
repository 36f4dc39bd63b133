/*
 * Renders a full-width outlined cart alert card, styled by the alert's type, with an optional
 * icon, a title, an optional description and underlined text links. CartAlert places the icon
 * beside a column of title, description and links, and each helper reads the same CartAlertState
 * for what to show. The icon appears when the type is ERROR, while the description and the
 * browse-menu link follow state.isErrorType. The remove-deal link is shown in every case, and its
 * callbacks come from CartAlertActionState. Two previews render an info alert and an error alert.
 */
package com.bralenor.domcart.presentation.view.cartAlert

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Side length of the square reserved for the icon; it is internal, so it is visible across the
 * module.
 */
internal val ICON_SIZE = 16.dp
/**
 * Each tag is attached with testTag so the node can be found in the Compose semantics tree. Both
 * text links share CART_ALERT_TEXT_LINK_TAG, so a lookup by that tag matches two nodes when the
 * browse link is visible.
 */
const val CART_ALERT_ICON_TAG = "cartAlertIcon"
const val CART_ALERT_TITLE_TAG = "cartAlertTitle"
const val CART_ALERT_DESCRIPTION_TAG = "cartAlertDescription"
const val CART_ALERT_TEXT_LINK_TAG = "cartAlertTextLink"

private val CARD_SHAPE = RoundedCornerShape(12.dp)

@Composable
fun CartAlert(
    state: CartAlertState,
    action: CartAlertActionState
) {
    // Elevation and border width both take the type's borderSize, so a type with a thicker border
    // also gets a higher shadow.
    OutlinedCard(
        modifier = Modifier.fillMaxWidth(),
        shape = CARD_SHAPE,
        colors = CardDefaults.outlinedCardColors(
            containerColor = DomColor.regularSecondaryBackground
        ),
        elevation = CardDefaults.outlinedCardElevation(
            defaultElevation = state.type.borderSize
        ),
        border = BorderStroke(
            width = state.type.borderSize,
            color = state.type.borderColor
        )
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = DomSize.medium, vertical = DomSize.large)
        ) {
            // The xSmall gap separates the icon from the text column.
            Row(horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall)) {
                CreateIcon(state = state)
                Column {
                    CreateTitle(state = state)
                    CreateDescription(state = state)
                    CreateActionButtons(
                        isError = state.isErrorType,
                        state = action
                    )
                }
            }
        }
    }
}

@Composable
private fun RowScope.CreateIcon(state: CartAlertState) {
    // The icon is only shown for error alerts
    AnimatedVisibility(visible = state.type == CartAlertType.ERROR) {
        // Reserves an ICON_SIZE square carrying the icon tag.
        Box(
            modifier = Modifier
                .size(ICON_SIZE)
                .testTag(CART_ALERT_ICON_TAG)
        )
    }
}

@Composable
private fun CreateTitle(state: CartAlertState) {
    Text(
        text = state.title,
        color = state.type.titleColor,
        style = DomTextStyle.bodyBody1Bold,
        modifier = Modifier.testTag(CART_ALERT_TITLE_TAG)
    )
}

@Composable
private fun ColumnScope.CreateDescription(state: CartAlertState) {
    // The null check also guards the toString call below, which would otherwise show the literal
    // text null for a missing description.
    AnimatedVisibility(visible = state.isErrorType && state.description != null) {
        Text(
            text = state.description.toString(),
            style = DomTextStyle.bodyBody2,
            modifier = Modifier
                .padding(top = DomSize.small)
                .testTag(CART_ALERT_DESCRIPTION_TAG)
        )
    }
}

@Composable
private fun CreateActionButtons(
    isError: Boolean,
    state: CartAlertActionState
) {
    // Top padding separates the links from the title or description above them.
    Row(
        modifier = Modifier.padding(top = DomSize.small),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular)
    ) {
        // onBrowseMenuClicked is nullable, so when it is null, tapping the browse link does
        // nothing.
        AnimatedVisibility(visible = isError) {
            CreateTextLink(
                text = cmsString(DOMCMSEnumKeys.BROWSE_MENU),
                onClick = { state.onBrowseMenuClicked?.invoke() }
            )
        }
        // Unlike the browse link, this link is not wrapped in AnimatedVisibility, so it shows for
        // every alert type.
        CreateTextLink(
            text = cmsString(DOMCMSEnumKeys.REMOVE_DEAL),
            onClick = { state.onRemoveDealClicked() }
        )
    }
}

@Composable
private fun CreateTextLink(text: String, onClick: () -> Unit) {
    // The clickable modifier covers the whole Text bounds, not only the underlined glyphs.
    Text(
        text = text,
        color = DomColor.blue,
        style = DomTextStyle.bodyBody1Bold.copy(textDecoration = TextDecoration.Underline),
        modifier = Modifier
            .clickable { onClick() }
            .testTag(CART_ALERT_TEXT_LINK_TAG)
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun CartAlertInfoPreview() {
    // This preview passes no description and uses the INFO type, so the title and links are shown
    // without the error icon.
    CartAlert(
        state = CartAlertState(
            type = CartAlertType.INFO,
            title = "$5 off when you spend $20 or more."
        ),
        action = CartAlertActionState(
            onRemoveDealClicked = {},
            onBrowseMenuClicked = {}
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun CartAlertErrorPreview() {
    // This preview passes a description, so the description branch has text to show alongside the
    // ERROR icon.
    CartAlert(
        state = CartAlertState(
            type = CartAlertType.ERROR,
            title = "$5 off when you spend $20 or more.",
            description = "This deal is incomplete. Add items to your order to complete this deal."
        ),
        action = CartAlertActionState(
            onRemoveDealClicked = {},
            onBrowseMenuClicked = {}
        )
    )
}
