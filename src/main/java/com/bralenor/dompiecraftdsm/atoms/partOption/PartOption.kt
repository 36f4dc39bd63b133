/*
 * Draws one part option as a 40dp rounded square with a centred icon; its colours and click
 * behaviour depend on PartOptionState. PartOptionData supplies the id, icon and label, and
 * PartOptionAction receives the id when an unselected option is tapped. The selected flag is read
 * in four places: the TalkBack state text, whether the click modifier is attached, the background
 * colour and the icon tint. The component only reports the click, so the caller must flip
 * state.selected for the look to change. Two previews show the left option deselected and
 * selected.
 */
package com.bralenor.dompiecraftdsm.atoms.partOption

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.utils.Talkback

private val PART_OPTION_BOX_SHAPE = RoundedCornerShape(8.dp)

private val PART_OPTION_BOX_SIZE = 40.dp

@Composable
internal fun PartOption(
    modifier: Modifier = Modifier,
    data: PartOptionData,
    state: PartOptionState,
    action: PartOptionAction,
) {
    // Picks the spoken state word that goes last in the combined description, so TalkBack reads
    // the selection after the part name.
    val stateDescription = if (state.selected) {
        Talkback.generalSelectedContentDescription
    } else {
        Talkback.generalUnselectedContentDescription
    }
    // Plain concatenation with no separator: label, then Talkback.partLabel, then the state text,
    // so any spacing must come from the Talkback strings themselves.
    val combinedContentDescription = data.label.plus(Talkback.partLabel)
        .plus(stateDescription)
    // Only an unselected option can be clicked
    val actionModifier = if (!state.selected) {
        // The click label reuses label plus partLabel but leaves out the state text, and the
        // handler passes data.id so the caller knows which option was chosen.
        Modifier.clickable(
            onClickLabel = cmsString(
                Talkback.generalSelectWithParamOnClickLabel,
                data.label.plus(Talkback.partLabel),
            ),
            role = Role.Button,
            onClick = ({ action.onClick(data.id) }),
        )
    } else {
        Modifier
    }
    // The caller's modifier is applied first, then the fixed 40dp square, the merged semantics,
    // the background and finally the optional click modifier.
    Box(
        modifier = modifier
            .size(PART_OPTION_BOX_SIZE)
            .semantics(
                mergeDescendants = true,
                properties = ({
                    isTraversalGroup = true
                    contentDescription = combinedContentDescription
                }),
            )
            .background(
                color = if (state.selected) {
                    // Background and tint swap between white and blue, so the icon always
                    // contrasts with its box in either state.
                    DomColor.white
                } else {
                    DomColor.blue
                },
                shape = PART_OPTION_BOX_SHAPE,
            )
            .then(
                other = actionModifier,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(
                id = data.iconRes,
            ),
            contentDescription = data.iconContentDescription,
            modifier = Modifier.align(
                alignment = Alignment.Center,
            ),
            tint = if (state.selected) {
                DomColor.blue
            } else {
                DomColor.white
            },
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
internal fun PartOptionLeftDeselectedPreview(
) {
    // Uses the same data as the selected preview; only state.selected differs, and onClick does
    // nothing.
    val data = PartOptionData(
        id = "LEFT",
        iconRes = R.drawable.dom_ic_part_option_left,
        label = "left",
    )

    val state = PartOptionState(
        selected = false,
    )

    val action = PartOptionAction(
        onClick = {},
    )

    PartOption(
        data = data,
        state = state,
        action = action,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
internal fun PartOptionLeftSelectedPreview(
) {
    val data = PartOptionData(
        id = "LEFT",
        iconRes = R.drawable.dom_ic_part_option_left,
        label = "left",
    )

    val state = PartOptionState(
        selected = true,
    )

    val action = PartOptionAction(
        onClick = {},
    )

    PartOption(
        data = data,
        state = state,
        action = action,
    )
}
