/*
 * Draws a product-builder section as a header, an optional secondary-coloured description and a
 * bottom spacer, each with a test tag. The pieces are emitted directly into the caller's layout
 * with no container of their own, so the caller's Column stacks them.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.extensions.TakeIfNotBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * UI tests use these tags to find each piece; changing a value breaks any test that looks it up.
 */
const val PDP_SECTION_HEADER_TEXT_TAG = "PDPSectionHeaderText"
const val PDP_SECTION_DESCRIPTION_TEXT_TAG = "PDPSectionDescriptionText"
const val PDP_SECTION_SPACER_TAG = "PDPSectionSpacer"

/**
 * The caller's modifier reaches only the header; the description and spacer start from a fresh
 * Modifier.
 */
@Composable
fun ProductBuilderSectionText(
    modifier: Modifier = Modifier,
    headerTitle: String,
    description: String? = null,
) {
    headerTitle.TakeIfNotBlank {
        HeaderText(
            modifier = modifier
                .padding(bottom = DomSize.tiny, start = DomSize.medium)
                .testTag(PDP_SECTION_HEADER_TEXT_TAG),
            text = it
        )
    }

    // Null and "" both skip the description, but whitespace-only text such as " " is still drawn.
    if (!description.isNullOrEmpty()) {
        Text(
            modifier = Modifier
                .padding(horizontal = DomSize.medium)
                .testTag(PDP_SECTION_DESCRIPTION_TEXT_TAG),
            text = description,
            style = DomTextStyle.bodyBody2,
            color = DomColor.textSecondary
        )
    }

    // Spacer is hidden from accessibility services
    Spacer(
        modifier = Modifier
            .padding(top = DomSize.large)
            .semantics { this.invisibleToUser() }
            .testTag(PDP_SECTION_SPACER_TAG)
    )
}

@Preview
@Composable
private fun ProductBuilderSectionTextPreview() {
    // A Column is needed because the section emits siblings with no container.
    Column(
        modifier = Modifier.background(DomColor.white)
    ) {
        ProductBuilderSectionText(
            headerTitle = "Choose your crust",
            description = "All our pizzas are made with fresh, never frozen dough."
        )
    }
}

@Preview
@Composable
private fun ProductBuilderSectionTextWithoutTitlePreview() {
    Column(
        modifier = Modifier.background(DomColor.white)
    ) {
        // An empty headerTitle shows the layout with only the description and spacer.
        ProductBuilderSectionText(
            headerTitle = "",
            description = "All our pizzas are made with fresh, never frozen dough."
        )
    }
}
