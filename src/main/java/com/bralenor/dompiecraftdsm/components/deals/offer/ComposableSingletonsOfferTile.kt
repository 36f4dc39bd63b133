/*
 * Supplies the composable that draws an offer tile's legal text in the secondary text colour,
 * indented by a small start padding and tagged for UI tests.
 */
package com.bralenor.dompiecraftdsm.components.deals.offer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Renders the offer tile's legal text as markdown.
 */
@Composable
internal fun LegalTextContent(legalText: String) {
    // The link colour equals the text colour, so links inside the legal text are not set apart by
    // colour. The fixed test tag lets tests find this text.
    RenderMarkDown(
        markDownText = legalText,
        modifier =
            Modifier
                .padding(start = DomSize.small)
                .testTag("offerTileLegalTextTag"),
        style =
            DomTextStyle.labelLabel5.copy(
                color = DomColor.textSecondary,
            ),
        linkColor = DomColor.textSecondary,
    )
}
