/*
 * Draws a full-height separator: a lowercased CMS "or" label sits between two thin vertical lines
 * that share the column's leftover height equally. Unlike the horizontal variant, it takes no
 * modifier, pads itself horizontally by DomSize.small, and lowercases the label. Each line comes
 * from a private ColumnScope extension, so it can only be called inside this Column. Screen
 * readers skip the column.
 */
package com.bralenor.domprofile.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
 * Applied to the whole column, so tests find the separator as one node.
 */
internal const val VERTICAL_OR_LABEL_TAG = "vertical_or_label_tag"

/**
 * A vertical divider with an "OR" label in the middle.
 *
 * This composable displays two vertical dividers and a text "OR" in the center.
 */
@Composable
fun VerticalDividerOrComponent() {
    // fillMaxHeight makes the lines as long as the parent allows, so the result depends on the
    // height the parent gives.
    Column(
        modifier =
            Modifier
                .fillMaxHeight()
                .semantics {
                    // Screen readers skip this node.
                    hideFromAccessibility()
                    // Marks the node as disabled in its semantics.
                    disabled()
                }
                .padding(horizontal = DomSize.small)
                .testTag(VERTICAL_OR_LABEL_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This line and the one after the label both have weight 1f, so they split the height the
        // label leaves equally.
        CreateDivider()
        // The CMS value is lowercased here but not in the horizontal variant, so one key renders
        // differently in the two components.
        Text(
            text = cmsString(DOMCMSEnumKeys.OR).lowercase(),
            modifier = Modifier.padding(vertical = DomSize.xSmall),
            color = DomColor.text200,
            style = DomTextStyle.labelLabel5,
        )
        CreateDivider()
    }
}

/**
 * Creates a vertical Divider for use within a [ColumnScope].
 */
@Composable
private fun ColumnScope.CreateDivider() {
    // weight(1f) sets the length from the remaining column height, and width(DomSize.minimal) sets
    // the thickness.
    Spacer(
        modifier =
            Modifier
                .width(DomSize.minimal)
                .weight(1f)
                .background(
                    color = DomColor.coolGray200,
                    shape = RectangleShape,
                ),
    )
}

/**
 * Kept out of coverage reports because it only renders the component for the IDE preview.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun VerticalDividerOrComponentPreview() {
    VerticalDividerOrComponent()
}
