/*
 * Renders an optional disclaimer as markdown inside a full-width column, using tertiary body text
 * colour and the bodyBody2 style and line height. When no message is given the column stays empty.
 * A private preview feeds it a sample markdown string containing bold text and an inline image.
 */
package com.bralenor.domcommons.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

const val DISCLAIMER_WARNING_MESSAGE_TAG = "DisclaimerWarningMessage"

@Composable
fun DisclaimerWarningMessage(
    message: String? = null
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null message still emits the full-width column, but with nothing in it, so the
        // caller's layout keeps the slot.
        message?.let {
            // Links use textSecondary so they stand apart from the text300 body.
            DOMMarkdown(
                modifier = Modifier.testTag(DISCLAIMER_WARNING_MESSAGE_TAG),
                data = DOMMarkdownData(
                    text = message,
                    style = DomTextStyle.bodyBody2,
                    textColor = DomColor.text300,
                    lineHeight = DomTextStyle.bodyBody2.lineHeight,
                    spanColor = DomColor.textSecondary
                )
            )
        }
    }
}

/**
 * Preview only; it is kept out of coverage reports and shows bold markdown followed by an image
 * reference and plain text.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DisclaimerWarningMessagePreview() {
    DisclaimerWarningMessage(
        message = "**Warning**: ![Sugar Warning](sugar-warning.svg) Disclaimer Message."
    )
}
