/*
 * Renders a disclaimer paragraph with its HTML anchor tags stripped, optionally collapsed to a few
 * lines with a toggle that expands it. The public composable returns early on null or blank text,
 * cleans the text once per text value, and chooses between a plain Text and the private expandable
 * variant depending on whether both toggle labels are usable. The expandable variant keeps two
 * flags: whether the user has expanded it, and whether the collapsed text overflows, which the
 * Text's layout callback clears when the text fits. The toggle row shows only while that overflow
 * flag is set, so its visibility follows the outcome of a layout pass.
 */
package com.bralenor.domcommons.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.stripHtmlAnchors
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * [ALSACDisclaimer] — disclaimer for ALSAC campaigns.
 *
 * Displays donation disclaimer with optional expand/collapse when content exceeds [maxLines].
 * When [text] is null or blank, renders nothing.
 *
 * Text: `bodyBody3` · color `textTertiary` · 3 lines collapsed with "Read More/Less" links.
 *
 * ```kotlin
 * ALSACDisclaimer(
 *     text = alsacDescription,
 *     readMore = "Read More",
 *     readLess = "Read Less",
 *     onLinkClick = { label -> trackToggle(label) },
 * )
 * ```
 *
 * @param modifier External [Modifier] applied to the root [Column].
 * @param text Disclaimer text; HTML anchor tags (e.g. `<a href="...">`) are stripped before display.
 * @param readMore CTA label for expanding. Shows expand/collapse UI when provided with [readLess].
 * @param readLess CTA label for collapsing. Shows expand/collapse UI when provided with [readMore].
 * @param maxLines Maximum lines before collapse is triggered. Defaults to 3.
 * @param onLinkClick Callback invoked with the current toggle label when the expand/collapse toggle is clicked.
 */
@Composable
fun ALSACDisclaimer(
    modifier: Modifier = Modifier,
    text: String?,
    readMore: String? = null,
    readLess: String? = null,
    maxLines: Int = COLLAPSED_MAX_LINES,
    onLinkClick: (String) -> Unit = {},
) {
    // Returning here emits no node at all, so the caller's modifier and the root test tag are
    // never applied for null or blank text.
    if (text.isNullOrBlank()) return

    // Keyed on the raw text, so anchor stripping runs again only when the input string changes,
    // not on every recomposition.
    val cleanText = remember(text) { text.stripHtmlAnchors() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(ALSAC_DISCLAIMER_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both labels must be non-null and non-blank; if either fails, the plain branch is used
        // and maxLines is not applied at all.
        if (readMore != null && readMore.isNotBlank() &&
            readLess != null && readLess.isNotBlank()
        ) {
            ExpandableDisclaimer(
                text = cleanText,
                readMore = readMore,
                readLess = readLess,
                maxLines = maxLines,
                onLinkClick = onLinkClick,
            )
        } else {
            // With no maxLines argument, this Text shows every line of the cleaned text.
            Text(
                modifier = Modifier.testTag(ALSAC_DISCLAIMER_TEXT_TAG),
                text = cleanText,
                color = DomColor.textTertiary,
                style = DomTextStyle.bodyBody3,
            )
        }
    }
}

@Composable
private fun ExpandableDisclaimer(
    text: String,
    readMore: String,
    readLess: String,
    maxLines: Int,
    onLinkClick: (String) -> Unit = {},
) {
    // The flag survives configuration changes, and keying it on text makes new content start
    // collapsed again.
    var expanded by rememberSaveable(text) { mutableStateOf(false) }
    // Resets to true when text changes so overflow is re-evaluated.
    var isClipped by remember(text) { mutableStateOf(true) }

    // Merging descendants exposes the paragraph to accessibility services as a single node.
    Text(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .testTag(ALSAC_DISCLAIMER_TEXT_TAG),
        text = text,
        color = DomColor.textTertiary,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (expanded) Int.MAX_VALUE else maxLines,
        onTextLayout = { result ->
            if (!expanded && !result.hasVisualOverflow && result.lineCount <= maxLines) {
                // Runs only while collapsed. With maxLines 3, text that lays out in 2 lines clears
                // the flag and the toggle disappears. Text needing 5 lines reports visual
                // overflow, so the flag stays true and the toggle remains. Nothing here sets it
                // back to true; only a new text value does.
                isClipped = false
            }
        },
        style = DomTextStyle.bodyBody3,
    )

    // Once expanded, the layout check above is skipped, so the toggle stays visible and lets the
    // user collapse again.
    if (isClipped) {
        // Collapsed shows the expand label; expanded shows the collapse label.
        val label = if (expanded) readLess else readMore
        // Animates between 0 and 180 degrees, so the down arrow points up while expanded.
        val rotation by animateFloatAsState(
            targetValue = if (expanded) EXPANDED_ICON_ROTATION else COLLAPSED_ICON_ROTATION,
        )
        // Remembered so the clickable keeps one interaction source across recompositions; with
        // indication set to null, no ripple is drawn.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .padding(top = DomSize.tiny)
                .semantics(mergeDescendants = true) {
                    role = Role.Button
                    contentDescription = label
                    // The accessibility click action only flips the flag and returns true to
                    // report it as handled; it does not call onLinkClick.
                    onClick(label = null, action = {
                        expanded = !expanded
                        true
                    })
                }
                .clickable(interactionSource = interactionSource, indication = null) {
                    expanded = !expanded
                    // label was captured before the flip, so tapping while collapsed reports the
                    // expand label, for example "Read More", not the one shown afterwards.
                    onLinkClick(label)
                }
                .testTag(ALSAC_DISCLAIMER_TOGGLE_TAG),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = label,
                color = DomColor.blue800,
                style = DomTextStyle.bodyBody2Bold,
            )
            // A null description is used because the merged Row already announces the label.
            Icon(
                modifier = Modifier
                    .padding(start = DomSize.xTiny)
                    .size(TOGGLE_ICON_SIZE)
                    .rotate(rotation)
                    .testTag(ALSAC_DISCLAIMER_TOGGLE_ICON_TAG),
                painter = painterResource(R.drawable.dom_arrow_down),
                contentDescription = null,
                tint = DomColor.blue800,
            )
        }
    }
}

/**
 * Public so UI tests can find the root, text, toggle and icon nodes.
 */
const val ALSAC_DISCLAIMER_TAG = "ALSACDisclaimer"
const val ALSAC_DISCLAIMER_TEXT_TAG = "ALSACDisclaimerText"
const val ALSAC_DISCLAIMER_TOGGLE_TAG = "ALSACDisclaimerToggle"
const val ALSAC_DISCLAIMER_TOGGLE_ICON_TAG = "ALSACDisclaimerToggleIcon"
/**
 * Default for how many lines stay visible while collapsed.
 */
private const val COLLAPSED_MAX_LINES = 3
private const val COLLAPSED_ICON_ROTATION = 0f
private const val EXPANDED_ICON_ROTATION = 180f
private val TOGGLE_ICON_SIZE = DomSize.regular

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ALSACDisclaimerExpandablePreview() {
    // Long text containing an anchor tag, which is removed before display; the text overflows
    // three lines, so the toggle appears.
    ALSACDisclaimer(
        modifier = Modifier.padding(DomSize.medium),
        text = "100% of donations go to St. Jude Children's Research Hospital. " +
            "American Lebanese Syrian Associated Charities, Inc. (\"ALSAC\"), the fundraising and " +
            "awareness organization for St. Jude Children's Research Hospital, is a 501(c)3 tax-exempt " +
            "organization. Donation is not tax-deductible. Donations will be remitted to the charity on " +
            "a quarterly basis. Donations may not be made to charity in the event it is not in good " +
            "standing with the IRS, Franchise Tax Board, and/or the state of California. For questions, " +
            "including the amount donated for this quarterly period, visit <a " +
            "href=\"http://contact.example\">http://contact.example</a>.",
        readMore = "Read More",
        readLess = "Read Less",
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ALSACDisclaimerShortTextWithCtasPreview() {
    // Short text with both labels: the layout callback finds no overflow and hides the toggle.
    ALSACDisclaimer(
        modifier = Modifier.padding(DomSize.medium),
        text = "100% of donations go to St. Jude.",
        readMore = "Read More",
        readLess = "Read Less",
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ALSACDisclaimerSingleLinePreview() {
    // Without labels, the plain unlimited Text branch is used.
    ALSACDisclaimer(
        modifier = Modifier.padding(DomSize.medium),
        text = "100% of donations go to St. Jude Children's Research Hospital.",
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ALSACDisclaimerBlankPreview() {
    // Null text hits the early return, so the preview renders nothing.
    ALSACDisclaimer(
        modifier = Modifier.padding(DomSize.medium),
        text = null,
    )
}
