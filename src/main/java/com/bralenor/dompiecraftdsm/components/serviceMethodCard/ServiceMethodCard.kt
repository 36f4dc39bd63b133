/*
 * Renders one service method as a white, clickable card. Border width and color come from
 * ServiceMethodCardStyle, keyed by isSelected, so selection changes only the border. Inside the
 * card, a row holds the title and an arrow icon, followed by the description. Each entry of
 * serviceMethodTypeList then becomes a row with its own icon and string-resource title.
 */
package com.bralenor.dompiecraftdsm.components.serviceMethodCard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The type icons below also use this size, in addition to the arrow.
 */
internal val ARROW_ICON_SIZE = 24.dp
const val SERVICE_METHOD_CARD_TAG = "serviceMethodCard"

/**
 * Clickable card for one service method: title with an arrow, description, then its types.
 */
@Composable
fun ServiceMethodCard(
    states: ServiceMethodCardStates,
    actionState: ServiceMethodCardActionState,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
) {
    // A new style object is created on each composition; its border values are read through .value
    // for the current isSelected.
    val style = ServiceMethodCardStyle()
    // The clickable modifier covers the whole card, and a tap calls onClick with no arguments. The
    // caller's modifier comes first, so its size and padding apply outside the tag and the click
    // area.
    Card(
        modifier = modifier.fillMaxWidth().testTag(SERVICE_METHOD_CARD_TAG).clickable { actionState.onClick() },
        shape = RoundedCornerShape(DomSize.Small),
        border = BorderStroke(style.borderSize(isSelected).value, style.borderColor(isSelected).value),
        colors = CardDefaults.cardColors(containerColor = DomColor.White),
    ) {
        Column(Modifier.padding(DomSize.Regular), verticalArrangement = Arrangement.spacedBy(DomSize.XSmall)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(states.title, style = DomTextStyle.labelLabel3, color = DomColor.TextPrimary)
                ComposableSingletons.arrowIcon()
            }
            Text(states.description, style = DomTextStyle.bodyBody2, color = DomColor.TextSecondary)
            states.serviceMethodTypeList.forEach { type ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The type icon is decorative (null contentDescription), so only the title
                    // text beside it is read by screen readers.
                    Icon(painterResource(type.icon), contentDescription = null, modifier = Modifier.size(ARROW_ICON_SIZE))
                    // type.title is a string resource id, resolved here for the current locale.
                    Text(
                        stringResource(type.title),
                        modifier = Modifier.padding(start = DomSize.XSmall),
                        style = DomTextStyle.bodyBody2,
                        color = DomColor.TextPrimary,
                    )
                }
            }
        }
    }
}
