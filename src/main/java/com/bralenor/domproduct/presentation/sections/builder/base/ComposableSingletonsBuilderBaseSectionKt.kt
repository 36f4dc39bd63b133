package com.bralenor.domproduct.presentation.sections.builder.base

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

// Shows the up-charge text of the base section as markdown
internal val builderBaseUpChargeText: @Composable (String) -> Unit = { upChargeText ->
    DOMMarkdown(
        Modifier
            .padding(start = DomSize.medium, end = DomSize.medium, bottom = DomSize.small)
            .testTag("BuilderBaseUpCharge"),
        DOMMarkdownData(
            DomTextStyle.bodyBody1,
            upChargeText,
            DomColor.text200,
            DomColor.text200,
            TextAlign.Start
        )
    )
}
