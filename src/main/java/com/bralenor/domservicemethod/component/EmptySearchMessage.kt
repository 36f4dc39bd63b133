/*
 * Draws a top-aligned, horizontally centred column holding the magnifying-glass image and a
 * caller-supplied caption, spaced with design-system size tokens. A private preview renders it
 * with sample text.
 */
package com.bralenor.domservicemethod.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R

@Composable
fun EmptySearchMessage(modifier: Modifier = Modifier, text: String) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pushes the content down from the top edge so it doesn't sit flush against whatever is
        // above.
        Spacer(Modifier.height(DomSize.XXLarge))
        // The image has a null contentDescription, so accessibility services skip it and the
        // caption alone carries the message.
        Image(
            painter = painterResource(R.drawable.dom_magnifying_glass),
            contentDescription = null,
            modifier = Modifier.size(DomSize.XLarge),
        )
        // Spacing between icon and text.
        Spacer(Modifier.height(DomSize.Medium))
        // A fixed width wraps long messages into centred lines instead of letting them span the
        // full column width.
        Text(
            modifier = Modifier.width(DomSize.spacing300),
            color = DomColor.text100,
            style = DomTextStyle.bodyBody1,
            text = text,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * This preview is for the IDE only and is excluded from the coverage report by the annotation.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun EmptySearchMessagePreview() {
    EmptySearchMessage(text = "EmptySearchMessage")
}
