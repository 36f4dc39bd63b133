/*
 * Draws a rounded, elevated card holding a full-width, fixed-height dark-blue strip, with CMS text
 * on the left and a plus icon inside a circle on the right. The text comes from the
 * ADD_MORE_TOPPINGS CMS key and also serves as the strip's accessibility description. The supplied
 * action's onClick runs when the strip is tapped. Public tag constants let UI tests locate the
 * card, strip, label and icon circle. The preview seeds the CMS key before composing the
 * component, which reads that key during composition.
 */
package com.bralenor.dompiecraftdsm.components.builderMoreOptionsSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These four tags go, in order, on the label, icon circle, clickable strip's sibling text and
 * card; they are public so tests outside this file can match them exactly.
 */
const val BUILDER_MORE_OPTION_BOX_TAG = "builderMoreOptionBoxTag"
const val BUILDER_MORE_OPTION_ICON_TAG = "builderMoreOptionIconTag"
const val BUILDER_MORE_OPTION_TEXT_TAG = "builderMoreOptionTextTag"
const val BUILDER_MORE_OPTION_SELECTOR_TAG = "builderMoreOptionSelectorTag"

/**
 * The icon's semantics hide it from accessibility, so screen readers announce the strip's merged
 * CMS description instead of this word.
 */
private const val PLUS_CONTENT_DESCRIPTION = "Plus"
private val CARD_ROUNDED_CORNER_SHAPE = RoundedCornerShape(DomSize.small)
private val ICON_CIRCLE_SIZE = 28.dp
/**
 * Fixed height of the clickable strip, whose width fills the card.
 */
private val BUILDER_MORE_OPTIONS_SIZE = 96.dp
@Composable
fun BuilderMoreOptionsSelector(
    modifier: Modifier = Modifier,
    builderMoreOptionSelectorAction: BuilderMoreOptionsSelectorAction
) {
    // Looked up once per composition and used for both the visible label and the content
    // description, so the two always match.
    val text = cmsString(DOMCMSEnumKeys.ADD_MORE_TOPPINGS)

    Card(
        modifier = modifier.testTag(BUILDER_MORE_OPTION_SELECTOR_TAG),
        shape = CARD_ROUNDED_CORNER_SHAPE,
        elevation = DomElevation.card,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(BUILDER_MORE_OPTIONS_SIZE)
                .semantics(mergeDescendants = true) {
                    contentDescription = text
                    role = Role.RadioButton
                }
                .clickable(
                    role = Role.RadioButton,
                    onClick = builderMoreOptionSelectorAction.onClick
                )
                .background(DomColor.blue800)
                .testTag(BUILDER_MORE_OPTION_BOX_TAG),
        ) {
            Text(
                modifier = Modifier
                    .padding(start = DomSize.large, end = DomSize.small)
                    .align(Alignment.CenterStart)
                    .testTag(BUILDER_MORE_OPTION_TEXT_TAG),
                text = text,
                color = DomColor.white,
                style = DomTextStyle.bodyBody1Bold,
            )

            // Padding comes before background and size, so the circle is exactly 28 dp across and
            // sits the regular token's distance from the right edge.
            Box(
                modifier = Modifier
                    .padding(end = DomSize.regular)
                    .align(Alignment.CenterEnd)
                    .background(DomColor.backgroundPrimary, CircleShape)
                    .size(ICON_CIRCLE_SIZE)
                    .testTag(BUILDER_MORE_OPTION_ICON_TAG),
            ) {
                // The plus is regular-sized inside the 28 dp circle and tinted blue800, the same
                // colour as the strip behind the circle.
                Icon(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(DomSize.regular)
                        .semantics { hideFromAccessibility() },
                    painter = painterResource(R.drawable.dom_plus),
                    contentDescription = PLUS_CONTENT_DESCRIPTION,
                    tint = DomColor.blue800,
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun BuilderMoreOptionsSelectorPreview() {
    // Seeds the key the component reads, so the preview renders readable sample text.
    setCMSString(DOMCMSEnumKeys.ADD_MORE_TOPPINGS, "Add More Toppings")
    Row {
        BuilderMoreOptionsSelector(
            builderMoreOptionSelectorAction = BuilderMoreOptionsSelectorAction(
                onClick = @ExcludeFromJacocoGeneratedReport {},
            )
        )
    }
}
