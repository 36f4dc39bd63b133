/*
 * Draws one selectable portion option as a full-width, fixed-height rounded box with a single
 * centered label, and reports taps through the action callback. The data supplies the id, label
 * and the two accessibility fragments, and the state's `isSelected` alone decides the colors, the
 * spoken checked state and whether the box is clickable. Text that is too wide shrinks step by
 * step before it is ellipsized.
 */
package com.bralenor.dompiecraftdsm.atoms.builderInlinePortionOption

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

// fraction of original text size it can go to when it overflows
internal const val MINIMUM_SCALE_FACTOR_TEXT = 0.6f

internal const val PORTION_BOX_TAG = "portionOptionBox"
internal const val PORTION_OPTION_TEXT_TAG = "portionOptionText"
internal const val PORTION_OPTION_TEXT_MAX_LINES = 1

/**
 * Built once at file level, so every option and every recomposition reuse the same shape.
 */
private val PORTION_OPTION_BOX_SHAPE = RoundedCornerShape(
    DomSize.xSmall
)

/**
 * The caller owns selection: this composable never changes `state` itself, it only passes
 * `data.id` to `action.onClick` and waits for a new state.
 */
@Composable
fun BuilderInlinePortionOption(
    modifier: Modifier = Modifier,
    data: BuilderPortionOptionData,
    state: BuilderPortionOptionState,
    action: BuilderPortionOptionAction
) {
    // Selected and unselected options swap the same two tokens: blue background with white text,
    // or no background with blue text.
    val backgroundColor: Color = if (state.isSelected) DomColor.blue800 else DomColor.transparent
    val textColor: Color = if (state.isSelected) DomColor.white else DomColor.blue800
    val currentStateDesc: String = getCurrentStateDesc(state.isSelected)
    // Joins the four parts with commas in a fixed order; a blank `titleDescription` or
    // `positionDescription` still leaves its comma in the string.
    val contentDesc =
        "${data.titleDescription}, ${data.label}, $currentStateDesc, ${data.positionDescription}"

    Box(
        modifier = modifier
            .height(DomSize.xXLarge)
            .fillMaxWidth()
            .background(color = backgroundColor, shape = PORTION_OPTION_BOX_SHAPE)
            .testTag(PORTION_BOX_TAG)
            .clearAndSetSemantics {
                contentDescription = contentDesc
                role = Role.RadioButton
            }
            .then(
                if (state.isSelected) Modifier
                else Modifier
                    .clickable(role = Role.Button) { action.onClick(data.id) }
            ),
        contentAlignment = Alignment.TopStart,
        content = {
            BasicText(
                text = data.label,
                style = DomTextStyle.bodyBody1Bold,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = DomSize.tiny)
                    .testTag(PORTION_OPTION_TEXT_TAG),
                color = { textColor },
                maxLines = PORTION_OPTION_TEXT_MAX_LINES,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                autoSize = getTextAutoSize()
            )
        }
    )
}

/**
 * Lets the label shrink to 60% of the style's size in 0.25.sp steps. For example, a 16.sp style
 * could go down to 9.6.sp before the single line is ellipsized.
 */
private fun getTextAutoSize(): TextAutoSize {
    val defaultSize = DomTextStyle.bodyBody1Bold.fontSize
    return TextAutoSize.StepBased(
        minFontSize = defaultSize * MINIMUM_SCALE_FACTOR_TEXT,
        maxFontSize = defaultSize,
        stepSize = 0.25.sp
    )
}

/**
 * Turns the selection flag into the spoken checked or not-checked text that goes into the content
 * description.
 */
@Composable
private fun getCurrentStateDesc(isSelected: Boolean) =
    if(isSelected) Talkback.generalCheckedContentDescription else Talkback.generalNotCheckedContentDescription

/**
 * Renders the selected look; its `onClick` does nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun BuilderInlinePortionOptionSelectedPreview() {
    BuilderInlinePortionOption(
        data = BuilderPortionOptionData(
            id = "LIGHT",
            label = "Light"
        ),
        state = BuilderPortionOptionState(
            isSelected = true
        ),
        action = BuilderPortionOptionAction(
            onClick = {}
        )
    )
}

/**
 * Renders the unselected, clickable look with the same data.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun BuilderInlinePortionOptionUnselectedPreview() {
    BuilderInlinePortionOption(
        data = BuilderPortionOptionData(
            id = "LIGHT",
            label = "Light"
        ),
        state = BuilderPortionOptionState(
            isSelected = false
        ),
        action = BuilderPortionOptionAction(
            onClick = {}
        )
    )
}
