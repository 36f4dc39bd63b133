/*
 * Adds the pizza-builder size section to a lazy list as a single keyed item, and only while the
 * state marks it visible. That item stacks an uppercased CMS title, an optional note about
 * unavailable sizes, and then BuilderSizeGridView, which receives the same state and the
 * size-change callback. The note's styling follows isCrustGridViewAvailable: either an info card
 * with an icon, or plain Markdown text.
 */
package com.bralenor.domproduct.presentation.sections.builder.size

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.components.markdown.removeMarkdownDelimiters
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.states.builder.BuilderSizeState
import java.util.Locale

/**
 * Test tag on the section title, so UI tests can find the section.
 */
const val BUILDER_SIZE_TAG: String = "BuilderSizeTag"

/**
 * Test tag on the plain Markdown note used when isCrustGridViewAvailable is false.
 */
const val BUILDER_SIZE_DESCRIPTION_TAG: String = "BuilderSizeDescriptionTag"

/**
 * Test tag on the boxed info card used when isCrustGridViewAvailable is true.
 */
const val BUILDER_SIZE_DESCRIPTION_GRID_TAG: String = "BuilderSizeDescriptionGridTag"

/**
 * The opt-in is needed for invisibleToUser, which hides the card's icon and Markdown from
 * accessibility.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun LazyListScope.builderSizeSection(
    builderSizeState: BuilderSizeState,
    onSizeChanged: (String) -> Unit
) {
    // When the section is not visible, no item is added, so neither the title nor the grid is
    // composed.
    if (builderSizeState.isVisible) {
        // Lazy list item keys must be unique, so no other item in the same list may use this key.
        item(key = "size_section_key") {
            Column {
                // Locale.ROOT makes the title's uppercasing independent of the device language, so
                // every locale uppercases the same CMS text the same way.
                ProductBuilderSectionText(
                    Modifier
                        .testTag(BUILDER_SIZE_TAG)
                        .padding(top = DomSize.large),
                    cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_SIZE_SELECTOR_SECTION_TITLE)
                        .uppercase(Locale.ROOT)
                )
                // The message is copied into a local val so the null check below smart-casts it to
                // a non-null String inside the lambdas. When it is null, the title is followed
                // directly by the grid.
                val unavailableSizesMessage = builderSizeState.unavailableSizesMessage
                if (unavailableSizesMessage != null) {
                    // A when on the Boolean covers both values, so exactly one message style is
                    // shown.
                    when (builderSizeState.isCrustGridViewAvailable) {
                        true -> {
                            Box(
                                modifier = Modifier
                                    .padding(
                                        start = DomSize.medium,
                                        end = DomSize.medium,
                                        bottom = DomSize.regular
                                    )
                                    .testTag(BUILDER_SIZE_DESCRIPTION_GRID_TAG)
                            ) {
                                // The row is read once as plain text; its children are hidden from accessibility.
                                Row(
                                    modifier = Modifier
                                        .semantics(mergeDescendants = true) {
                                            // Markdown delimiters are stripped from the spoken
                                            // description, so screen readers read the plain words
                                            // rather than the markup symbols.
                                            contentDescription = unavailableSizesMessage.removeMarkdownDelimiters()
                                        }
                                        .background(
                                            DomColor.backgroundSecondary,
                                            RoundedCornerShape(DomSize.small)
                                        )
                                        .padding(DomSize.medium)
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The icon has no content description, so the merged row is
                                    // described only by the message text set above.
                                    Icon(
                                        painter = painterResource(R.drawable.dom_ic_toast_info_new),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(DomSize.medium)
                                            .semantics { invisibleToUser() },
                                        tint = DomColor.blue800
                                    )
                                    // Spacer that keeps the icon apart from the message text.
                                    Spacer(Modifier.width(DomSize.small))
                                    // Uses the bold body style with the text300 color, unlike the
                                    // plain variant below. The Markdown is hidden from
                                    // accessibility so that its text is not read a second time
                                    // after the row's description.
                                    DOMMarkdown(
                                        Modifier.semantics { invisibleToUser() },
                                        DOMMarkdownData(
                                            DomTextStyle.bodyBody1Bold,
                                            unavailableSizesMessage,
                                            DomColor.text300,
                                            DomColor.text300,
                                            TextAlign.Start
                                        )
                                    )
                                }
                            }
                        }
                        // Without the grid view, the message is shown as regular Markdown with no
                        // card or icon, and it keeps its default accessibility semantics.
                        false -> {
                            DOMMarkdown(
                                Modifier
                                    .padding(
                                        start = DomSize.medium,
                                        end = DomSize.medium,
                                        bottom = DomSize.regular
                                    )
                                    .testTag(BUILDER_SIZE_DESCRIPTION_TAG),
                                DOMMarkdownData(
                                    DomTextStyle.bodyBody1,
                                    unavailableSizesMessage,
                                    DomColor.text200,
                                    DomColor.text200,
                                    TextAlign.Start
                                )
                            )
                        }
                    }
                }
                // The grid is shown whenever the section is visible, whether or not there is a
                // message, and it is the only place where onSizeChanged is passed on.
                BuilderSizeGridView(builderSizeState, onSizeChanged)
            }
        }
    }
}
