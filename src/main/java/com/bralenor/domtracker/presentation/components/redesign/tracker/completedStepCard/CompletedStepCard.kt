/*
 * Draws one full-width card for a tracker step that is already done: a step icon, the step name
 * with a check mark, and on the right either caller-supplied content or a tappable subtitle. The
 * name and subtitle are capitalized and passed through the theme options' textGradient, which also
 * takes each text's laid-out size. Those sizes are remembered state written from onTextLayout, so
 * a measured size reaches textGradient only on a later composition. Colors, the icon gradient and
 * the icon tint all depend on the TrackerThemeOptions chosen; two previews render the same state
 * in the default and the golden theme.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.completedStepCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.completedStepCardContainerColor
import com.bralenor.dompiecraftdsm.theme.tracker.iconGradientModifier
import com.bralenor.dompiecraftdsm.theme.tracker.textGradient
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun CompletedStepCard(
    state: CompletedStepCardState,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
    onClick: () -> Unit = {}
) {
    // Laid-out text sizes, used to size the themed text gradients
    var titleSize: IntSize? by remember { mutableStateOf(value = null) }
    // Both sizes start as null, so the first composition calls textGradient with no size; a new
    // layout size written here triggers recomposition with the real value.
    var subtitleSize: IntSize? by remember { mutableStateOf(value = null) }

    // Each result exposes the text to show and a color; the fallback color argument differs
    // between title and subtitle.
    val titled = options.textGradient(
        state.stepName.capitalizeWords(),
        titleSize,
        DomColor.text200
    )

    // The subtitle is computed even when trailing content replaces it below, in which case
    // subtitleSize stays null.
    val subtitled = options.textGradient(
        state.buttonText.capitalizeWords(),
        subtitleSize,
        DomColor.textTertiary
    )

    // Bottom padding only, so stacked cards are separated by one small gap rather than two.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = DomSize.small, end = DomSize.small, bottom = DomSize.small)
            .semantics(mergeDescendants = false) { }
            .testTag("CompletedStepCard"),
        shape = RoundedCornerShape(DomSize.medium),
        colors = CardDefaults.cardColors(
            containerColor = options.completedStepCardContainerColor(
                DomColor.regularPrimaryBackground
            )
        ),
        elevation = DomElevation.card
    ) {
        // The image has a fixed size; the two weighted children split the rest 2 to 3, so with
        // 250dp left the title row gets 100dp and the right side 150dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.small, vertical = DomSize.regular),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = state.icon),
                contentDescription = "",
                modifier = Modifier
                    .size(DomSize.xLarge)
                    .testTag("CompletedStepCardIcon")
            )

            Row(
                modifier = Modifier.weight(weight = 2f),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Marked as an accessibility heading, with its descendants merged into that node.
                Text(
                    text = titled.text,
                    modifier = Modifier
                        .padding(horizontal = DomSize.xSmall)
                        .testTag("CompletedStepCardTitle")
                        .semantics(mergeDescendants = true) { heading() },
                    color = titled.color,
                    style = DomTextStyle.subHeadSubHead1.fontSize(19.sp),
                    onTextLayout = { textLayoutResult ->
                        titleSize = textLayoutResult.size
                    }
                )

                // With the default theme the check mark is tinted blue; any other option passes
                // Color.Unspecified, which makes Icon apply no tint and leaves the look to the
                // vector and iconGradientModifier.
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = DomSize.xSmall)
                        .size(DomSize.regular)
                        .then(options.iconGradientModifier()),
                    tint = if (options == TrackerThemeOptions.DEFAULT) DomColor.blue else Color.Unspecified
                )
            }

            // Copied to a local so the null check smart-casts the nullable composable lambda
            // before it is invoked.
            val trailingContent = state.headerTrailingContent
            // Supplied content takes the subtitle's place and its weight; onClick is then not
            // attached to anything, since only the subtitle text is clickable.
            if (trailingContent != null) {
                Box(
                    modifier = Modifier.weight(weight = 3f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    trailingContent()
                }
            } else {
                // The whole weighted area of the subtitle is the tap target for onClick, not just
                // the glyphs.
                Text(
                    text = subtitled.text,
                    modifier = Modifier
                        .weight(weight = 3f)
                        .clickable { onClick() }
                        .testTag("CompletedStepCardInfo"),
                    color = subtitled.color,
                    textAlign = TextAlign.Center,
                    style = DomTextStyle.labelLabel5.fontSize(14.sp),
                    onTextLayout = { textLayoutResult ->
                        subtitleSize = textLayoutResult.size
                    }
                )
            }
        }
    }
}

/**
 * Default theme, no trailing content, so the clickable subtitle branch is shown with the CMS
 * store-info string.
 */
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerCompletedStatusCardPreview() {
    Column {
        CompletedStepCard(
            state = CompletedStepCardState(
                stepName = "Pick Up",
                icon = R.drawable.dom_pickup_step,
                buttonText = cmsString(DOMCMSEnumKeys.STORE_INFO)
            )
        )
    }
}

/**
 * Same state as the default preview with the GOLDEN options, to compare container color, text
 * gradients and the untinted check icon.
 */
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerCompletedStatusCardPreviewGolden() {
    Column {
        CompletedStepCard(
            state = CompletedStepCardState(
                stepName = "Pick Up",
                icon = R.drawable.dom_pickup_step,
                buttonText = cmsString(DOMCMSEnumKeys.STORE_INFO)
            ),
            options = TrackerThemeOptions.GOLDEN,
        )
    }
}
