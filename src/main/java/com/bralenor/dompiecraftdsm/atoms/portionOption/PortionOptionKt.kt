/*
 * Draws one portion chip: a fixed-height rounded box that shows a label from PortionOptionData and
 * reports taps through PortionOptionAction. PortionOptionState's selected flag drives every
 * variation. It swaps the white and blue colours, picks the spoken selected or unselected word,
 * and moves the chip earlier in accessibility traversal. It also removes the click handler when
 * the chip is selected. The box merges semantics and hides its inner Text, so screen readers hear
 * one composed description.
 */
package com.bralenor.dompiecraftdsm.atoms.portionOption

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.utils.Talkback

@Composable
fun PortionOption(
    modifier: Modifier = Modifier,
    data: PortionOptionData,
    state: PortionOptionState,
    action: PortionOptionAction,
) {
    val selectedString = if (state.selected) Talkback.generalSelectedContentDescription else Talkback.generalUnselectedContentDescription
    // For the label Light when not selected, this reads as the portion word, then Light, then the
    // unselected word.
    val contentDescription = "${Talkback.portionLabel} ${data.label} $selectedString"

    val backgroundColor = if (state.selected) DomColor.White else DomColor.Blue
    val textColor = if (state.selected) DomColor.Blue else DomColor.White

    // The caller's modifier comes first, followed by the fixed height, the merged semantics, the
    // rounded background and, only when unselected, the click handler.
    val boxClickSemantics = modifier
        .height(PORTION_OPTION_BOX_HEIGHT)
        .semantics(true) {
            role = Role.Button
            this.contentDescription = contentDescription
            if (state.selected) {
                // A selected option is visited before its siblings by accessibility services
                traversalIndex = -1f
            }
        }
        .background(backgroundColor, PORTION_OPTION_BOX_SHAPE)
        .run {
            // A selected chip gets no clickable, so tapping the current choice does nothing and
            // onClick is never called with the already selected id.
            if (!state.selected) {
                clickable(
                    onClick = { action.onClick(data.id) },
                    onClickLabel = cmsString(
                        Talkback.generalSelectWithParamOnClickLabel,
                        "${data.label} ${Talkback.portionLabel}"
                    ),
                    role = Role.Button,
                )
            } else this
        }

    Box(boxClickSemantics) {
        // The text is hidden from accessibility so the merged box's contentDescription, which
        // already contains the label, is the only thing announced.
        Text(
            text = data.label,
            color = textColor,
            style = DomTextStyle.bodyBody1Bold,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = TEXT_HORIZONTAL_PADDING)
                .semantics { hideFromAccessibility() }
        )
    }
}

private val PORTION_OPTION_BOX_SHAPE = RoundedCornerShape(8.dp)
private val PORTION_OPTION_BOX_HEIGHT = 40.dp
private val TEXT_HORIZONTAL_PADDING = 8.dp

@ExcludeFromJacocoGeneratedReport
@Composable
fun PortionOptionSelectedPreview() {
    val data = PortionOptionData("LIGHT", "Light")
    val state = PortionOptionState(selected = true)
    PortionOption(data = data, state = state, action = PortionOptionAction(onClick = {}))
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun PortionOptionUnselectedPreview() {
    val data = PortionOptionData("LIGHT", "Light")
    val state = PortionOptionState(selected = false)
    PortionOption(data = data, state = state, action = PortionOptionAction(onClick = {}))
}
