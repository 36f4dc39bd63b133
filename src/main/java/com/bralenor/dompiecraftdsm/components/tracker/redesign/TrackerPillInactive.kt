/*
 * Draws a static tracker card in its inactive state. An outlined card holds a column that stacks,
 * from top to bottom, a row of pill pieces, a right-aligned patent notice fetched from the CMS, a
 * divider, and an optional caller-supplied slot. The pill row is built by a private helper that
 * creates one empty tracker step and hands it to every piece, so nothing in the row reflects real
 * progress. No state is kept between recompositions beyond what the child composables hold
 * themselves.
 */
package com.bralenor.dompiecraftdsm.components.tracker.redesign

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

// ──────────────────────────────────────────────────────────────────────────────
// Constants
// ──────────────────────────────────────────────────────────────────────────────

private val CARD_SHAPE = RoundedCornerShape(12)
/**
 * This border token is also used for the divider below, so the card outline and the divider share
 * one colour.
 */
private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder
private val CARD_BORDER_SIZE = 1.dp

// ──────────────────────────────────────────────────────────────────────────────
// Outlined card with inactive tracker pills and the patent notice
// ──────────────────────────────────────────────────────────────────────────────
@Composable
fun TrackerPillInactive(
    paddingWithCircleBackground: (@Composable ColumnScope.() -> Unit)? = null
) {
    // The string is looked up once and reused both as the visible text and as the accessibility
    // description, so screen readers announce exactly what is shown.
    val trackerPatentString = cmsString(DOMCMSEnumKeys.TRACKER_PATENT)

    // A bare Modifier is passed and the function takes no modifier parameter, so callers cannot
    // size or position the card from outside.
    OutlinedCard(
        modifier = Modifier,
        shape = CARD_SHAPE,
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularPrimaryBackground
        ),
        elevation = DomElevation.card,
        border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR)
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = DomSize.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InactivePills()
            Text(
                modifier = Modifier
                    .testTag("TrackerPillPatentTextV2")
                    .fillMaxWidth()
                    .padding(
                        top = DomSize.small,
                        end = DomSize.xLarge
                    )
                    .semantics(mergeDescendants = true) {
                        contentDescription = trackerPatentString
                    },
                text = trackerPatentString,
                style = DomTextStyle.labelLabel5,
                color = DomColor.textSecondary,
                textAlign = TextAlign.End,
            )
            // The top padding separates the divider from the notice, and the divider marks where
            // any slot content starts.
            HorizontalDivider(
                modifier = Modifier.padding(top = DomSize.small),
                color = DomColor.uiBackgroundBorder,
            )
            // The slot runs with this Column as its receiver, so caller content can use
            // ColumnScope modifiers and is placed under the divider with the column's horizontal
            // centring. When the slot is null, nothing is added and the card ends at the divider.
            paddingWithCircleBackground?.invoke(this)
        }
    }
}

@Composable
private fun InactivePills() {
    // A single step instance is shared by the bullets and inner pieces, so all four draw from the
    // same empty state.
    val step = TrackerStep.EmptyStep()
    Card(
        modifier = Modifier.padding(horizontal = DomSize.small),
        shape = RoundedCornerShape(DomSize.jumbo),
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularPrimaryBackground
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.minimal)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DomSize.small),
            horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left bullet (start of tracker)
            LeftBulletSideV2(step = step)

            // Inner pieces between the bullets (always shown inactive)
            InnerPieceV2(step = step)
            // The row has a fixed count of two inner pieces between the bullets, and no input
            // changes it.
            InnerPieceV2(step = step)

            // Right bullet (end of tracker)
            RightBulletSideV2(step = step)
        }
    }
}

/**
 * The preview calls the component with no slot, so it shows only the pills, notice and divider.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun TrackerPillInactivePreview() {
    TrackerPillInactive()
}
