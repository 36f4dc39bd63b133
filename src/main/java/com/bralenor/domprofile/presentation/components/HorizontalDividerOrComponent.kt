/*
 * Draws a full-width separator: a CMS-provided "or" label sits between two thin gray lines that
 * split the row's leftover width equally. The label keeps its natural width plus horizontal
 * padding. Each line is a weighted Spacer built by a private RowScope extension, so it can only be
 * called inside this Row. Screen readers skip the row, and a test tag marks the whole component.
 */
package com.bralenor.domprofile.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domprofile.DOMCMSEnumKeys

/**
 * Applied to the whole row rather than to the text, so tests find the component as a single node.
 */
internal const val HORIZONTAL_OR_LABEL_TAG = "horizontal_or_label_tag"

/**
 * A horizontal divider with an "OR" label in the middle.
 *
 * This composable displays two dividers and a text "OR" in the center.
 *
 * @param modifier The [Modifier] to be applied to the row layout.
 */
@Composable
fun HorizontalDividerOrComponent(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so fillMaxWidth, the semantics and the test
    // tag are added after anything the caller set.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .semantics {
                    // Screen readers skip this node.
                    hideFromAccessibility()
                    // Marks the node as disabled in its semantics.
                    disabled()
                }
                .testTag(HORIZONTAL_OR_LABEL_TAG),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CreateDivider()
        // The label is not weighted, so the Row measures it at its natural size before sharing the
        // rest.
        Text(
            text = cmsString(DOMCMSEnumKeys.OR),
            modifier = Modifier.padding(horizontal = DomSize.xSmall),
            color = DomColor.text200,
            style = DomTextStyle.labelLabel5,
        )
        CreateDivider()
    }
}

/**
 * Creates a horizontal divider for use within a [RowScope].
 */
@Composable
private fun RowScope.CreateDivider() {
    // weight(1f) sets the length from the remaining row width, height(DomSize.minimal) sets the
    // thickness, and the rectangular background paints the otherwise empty Spacer.
    Spacer(
        modifier =
            Modifier
                .height(DomSize.minimal)
                .weight(1f)
                .background(
                    color = DomColor.coolGray200,
                    shape = RectangleShape,
                ),
    )
}

/**
 * Kept out of coverage reports because it only renders the default component for the IDE preview.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun DividerOrComponentPreview() {
    HorizontalDividerOrComponent()
}
