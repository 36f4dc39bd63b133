package com.bralenor.domcart.presentation.component.stepupsell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Base names for test tags; the Tag and Text append the title, so each step row gets distinct tags
 * when several are shown together.
 */
const val STEP_TAG = "step"
const val STEP_TITLE_TAG = "stepTitle"

const val STEP_WITH_TITLE_WITH_TAG = "titleWithStep"
const val STEP_TEST_TAG = "StepTestTag"

/**
 * Composable function to render a Step Upsell component.
 *
 * @param modifier Modifier to be applied to the component.
 * @param step The step number to be displayed as a tag.
 * @param title The title of the step to be displayed.
 *
 * This composable displays a step number tag and the title text of a step in the upsell flow.
 * It provides accessibility semantics for screen readers by merging step and title descriptions.
 */
@Composable
fun StepUpsellComponent(
    modifier: Modifier = Modifier,
    step: String,
    title: String
) {
    // The merged description is set on this row, so a screen reader reads the step and title as
    // one item rather than the Tag and Text separately.
    Row(
        horizontalArrangement = Arrangement.spacedBy(DomSize.XSmall),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(bottom = DomSize.Large)
            .padding(horizontal = DomSize.Large)
            .semantics(mergeDescendants = true) {
                // With step "STEP 1" and title "CONFIRM YOUR SELECTIONS" this reads "STEP 1
                // CONFIRM YOUR SELECTIONS"; an empty step leaves a leading space.
                contentDescription = "$step $title"
            }
            .testTag("$STEP_WITH_TITLE_WITH_TAG")
    ) {
        Tag(
            modifier = Modifier.testTag("$STEP_TEST_TAG$title").padding(DomSize.XTiny),
            data = TagDataUI(
                text = step, // e.g., "STEP 1"
                style = TagStyleUI.StyleABlue,
            )
        )

        // The test tag repeats the title, so two steps with the same title produce the same tag
        // and tests cannot tell them apart.
        Text(
            modifier = Modifier.testTag("$STEP_TITLE_TAG$title"),
            text = title,
            color = DomColor.text300,
            style = DomTextStyle.subHeadSubHead2,
        )
    }
}

/**
 * Preview function for the StepUpsellComponent.
 *
 * This function demonstrates how the StepUpsellComponent looks with sample data.
 */
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun StepUpsellComponentPreview() {
    // The small outer padding only keeps the preview off the canvas edge; it is not part of the
    // component.
    Box(modifier = Modifier.padding(2.dp)) {
        StepUpsellComponent(
            step = "STEP 1",
            title = "CONFIRM YOUR SELECTIONS"
        )
    }
}
