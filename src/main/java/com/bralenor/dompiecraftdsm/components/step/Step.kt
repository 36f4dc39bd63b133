/*
 * Renders a numbered step header: a blue tag with the step label beside a title, or a shimmering
 * placeholder row while isShimmer is true. Step picks the branch, and StepShimmer draws the
 * placeholder. In the real row, accessibility services read one heading node, and the test tags
 * append the title so that several steps on one screen get distinct tags. The two previews show
 * each state through Step.
 */
package com.bralenor.dompiecraftdsm.components.step

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

const val STEP_TEST_TAG = "StepTest"
const val STEP_SHIMMER_TAG = "StepShimmer"
const val STEP_WITH_TITLE_WITH_TAG = "titleWithStep"
const val STEP_TITLE_TAG = "stepTitle"
/**
 * Kept as a Float and turned into dp where used, so both placeholder boxes share one 26 dp height.
 */
private val SHIMMER_HEIGHT = 26f
/**
 * Width of the left placeholder box, where the step tag would sit.
 */
private val SHIMMER_TAG_WIDTH = DomSize.mega1_1
@Composable
fun Step(
    modifier: Modifier = Modifier,
    step: String,
    title: String,
    isShimmer: Boolean = false
) {
    // In shimmer mode, step and title are ignored and only the modifier is passed on.
    if (isShimmer) {
        StepShimmer(modifier = modifier)
    } else {
        // The row is read as one node; the children are hidden from accessibility services.
        Row(
            modifier = modifier
                .semantics(mergeDescendants = true) { contentDescription = "$step $title" }
                .semantics { heading() }
                .testTag(STEP_WITH_TITLE_WITH_TAG),
            horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The row's description already holds the tag text, so the tag is hidden to avoid a
            // repeat. Its test tag is "StepTest" followed by the title, e.g. "StepTestCONFIRM YOUR
            // SELECTIONS". Two steps with the same title would share this tag.
            Tag(
                modifier = Modifier
                    .semantics { hideFromAccessibility() }
                    .testTag(STEP_TEST_TAG + title),
                data = TagDataUI(
                    text = step,
                    style = TagStyleUI.StyleABlue
                )
            )
            // The title is hidden for the same reason, and its test tag is "stepTitle" plus the
            // title.
            Text(
                text = title,
                modifier = Modifier
                    .semantics { hideFromAccessibility() }
                    .testTag(STEP_TITLE_TAG + title),
                color = DomColor.text300,
                style = DomTextStyle.subHeadSubHead2
            )
        }
    }
}

/**
 * Sample of the loaded state; the merged description reads "STEP 1 CONFIRM YOUR SELECTIONS".
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun StepPreview() {
    Box(
        modifier = Modifier.padding(2.dp)
    ) {
        Step(
            step = "STEP 1",
            title = "CONFIRM YOUR SELECTIONS",
        )
    }
}

/**
 * Uses the same spacing and vertical centring as the loaded row, so the layout keeps its shape
 * when loading ends.
 */
@Composable
private fun StepShimmer(
     modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag(STEP_SHIMMER_TAG),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .height(SHIMMER_HEIGHT.dp)
                .width(SHIMMER_TAG_WIDTH)
                .shimmer()
        )
        // fillMaxWidth inside the Row takes the width left after the fixed box and the xSmall gap.
        Box(
            modifier = Modifier
                .height(SHIMMER_HEIGHT.dp)
                .fillMaxWidth()
                .shimmer()
        )
    }
}

/**
 * Goes through Step with isShimmer set, so it also exercises the branch choice.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun StepShimmerPreview() {
    Box(
        modifier = Modifier.padding(2.dp)
    ) {
        Step(
            step = "STEP 1",
            title = "CONFIRM YOUR SELECTIONS",
            isShimmer = true
        )
    }
}
