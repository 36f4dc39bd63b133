/*
 * Draws an error message as a row holding a red icon next to red text, both taken from an
 * ErrorLabelState. The index parameter is appended to three tag prefixes so that several labels on
 * one screen get distinct test tags. The row merges its children's semantics and the icon is
 * hidden from accessibility, so the text alone is announced, as a polite live region. The previews
 * show single-line, wrapped top-aligned and wrapped centered layouts.
 */
package com.bralenor.dompiecraftdsm.atoms.errorLabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These are tag prefixes: index 2 gives "errorLabel2", "errorLabelTitle2" and "errorLabelIcon2".
 */
const val ERROR_LABEL: String = "errorLabel"
const val ERROR_LABEL_TITLE : String = "errorLabelTitle"
const val ERROR_LABEL_ICON : String = "errorLabelIcon"

/**
 * index defaults to 0, so a label with no index passed is tagged "errorLabel0".
 */
@Composable
fun ErrorLabel(
    modifier: Modifier = Modifier,
    state: ErrorLabelState,
    index: Int = 0,
) {
    // When iconCentered is false, the icon stays level with the first line of wrapped text; when
    // it is true, the icon is centered on the whole text block.
    Row(
        modifier = modifier.testTag(ERROR_LABEL + index)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(DomSize.tiny),
        verticalAlignment = if (state.iconCentered) Alignment.CenterVertically else Alignment.Top
    ) {
        // The empty description and hideFromAccessibility keep this decorative icon out of the
        // merged announcement.
        Icon(
            painter = painterResource(id = R.drawable.dom_ic_toast_danger),
            contentDescription = "",
            modifier = Modifier.size(DomSize.regular).testTag(ERROR_LABEL_ICON + index)
                .semantics { hideFromAccessibility() },
            tint = DomColor.red800
        )
        // The text uses the same index as the row and icon, so the tags of one label stay paired.
        Text(
            text = state.label,
            modifier = Modifier.testTag(ERROR_LABEL_TITLE + index)
                .semantics { liveRegion = LiveRegionMode.Polite },
            color = DomColor.red800,
            style = DomTextStyle.labelLabel5
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ErrorLabelPreview() {
    ErrorLabel(
        state = ErrorLabelState(label = "Error Label supportive")
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ErrorLabelMultilinePreview() {
    ErrorLabel(
        state = ErrorLabelState(
            label = "This is a very long error message that demonstrates how the ErrorLabel component handles multi-line text. The icon should remain aligned with the top of the text when it wraps to multiple lines."
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ErrorLabelMultilineCenteredPreview() {
    // This uses the same long text as the previous preview, with the icon centered against the
    // wrapped lines.
    ErrorLabel(
        state = ErrorLabelState(
            label = "This is a very long error message that demonstrates how the ErrorLabel component handles multi-line text. The icon should remain aligned with the top of the text when it wraps to multiple lines.",
            iconCentered = true
        )
    )
}
