/*
 * Renders a red rounded call-to-action button with white text, where the caller supplies the
 * title, height and text style, and a tap calls AddButtonCTAAction.onClick. The isLoading flag
 * does three things at once: it adds a white progress indicator, empties the click label, and,
 * when a loadingLabel is supplied, replaces the button's semantics with it. A companion spacer
 * reserves room based on the default button height. Both composables carry public test tags.
 */
package com.bralenor.dompiecraftdsm.components.addButtonCTA

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun AddButtonCTA(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    actionString: String,
    action: AddButtonCTAAction,
    data: AddButtonCTALabelData? = null,
    height: Dp? = null,
    textStyle: TextStyle = DomTextStyle.labelLabel2,
) {
    // Semantics are replaced only while loading with a non-empty loadingLabel.
    // clearAndSetSemantics also drops child semantics such as the title, so accessibility services
    // get just that label. Otherwise only the test tag is added.
    val localModifier = if (isLoading && data != null && !data.loadingLabel.isNullOrEmpty()) {
        modifier
            .testTag(ADD_BUTTON_CTA_TAG)
            .clearAndSetSemantics { contentDescription = data.loadingLabel }
    } else {
        modifier.testTag(ADD_BUTTON_CTA_TAG)
    }

    // This value goes to RoundedButton as circularProgressBarIsActive, so when not loading the
    // button gets null and no progress state.
    val circularProgressBarState = if (isLoading) CircularProgressBarState(
        progressColor = DomColor.White,
        stroke = CIRCULAR_PROGRESS_STROKE,
        size = Modifier.size(CIRCULAR_PROGRESS_SIZE),
    ) else null

    // A null height falls back to 56dp. While loading the click label is empty; otherwise it is
    // data's onClickLabel, or the CMS ADD_ITEM string when data is null.
    val roundedButtonState = RoundedButtonStates(
        title = actionString,
        height = height ?: ADD_BUTTON_HEIGHT,
        containerColor = DomColor.Red,
        contentColor = DomColor.White,
        style = textStyle,
        circularProgressBarIsActive = circularProgressBarState,
        onClickLabel = if (isLoading) "" else data?.onClickLabel ?: cmsString(DOMCMSEnumKeys.ADD_ITEM),
    )

    // remember(action) keeps the same click lambda across recompositions until action changes.
    RoundedButton(
        states = roundedButtonState,
        state = RoundedButtonActionState(
            onClick = remember(action) { { action.onClick() } },
        ),
        modifier = localModifier,
    )
}

@Composable
fun AddButtonCTASpacer() {
    // The bottom padding adds the default 56dp height, not any custom height passed to
    // AddButtonCTA.
    Spacer(
        Modifier
            .padding(top = DomSize.XXLarge, bottom = DomSize.Regular + ADD_BUTTON_HEIGHT)
            .testTag(ADD_BUTTON_CTA_SPACER_TAG),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun AddItemCTAPreview() {
    AddButtonCTA(
        isLoading = false,
        actionString = "ADD ITEM",
        action = AddButtonCTAAction(
            onClick = remember {
                { }
            },
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun AddToCartCTAPreview() {
    AddButtonCTA(
        isLoading = false,
        actionString = "ADD TO CART",
        action = AddButtonCTAAction(
            onClick = remember {
                { }
            },
        ),
    )
}

const val ADD_BUTTON_CTA_TAG = "AddButtonCTA"
const val ADD_BUTTON_CTA_SPACER_TAG = "AddButtonCTASpacer"

val ADD_BUTTON_HEIGHT = 56.dp

private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp
