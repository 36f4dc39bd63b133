/*
 * Draws a product's secondary description: a column that starts with an extra-small spacer, then
 * shows the text in the secondary text colour and body style, tagged for tests. A private preview
 * renders it with sample text.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@ExcludeFromJacocoGeneratedReport
@Composable
private fun CaloriesPreview() {
    ProductDescription("Medium 12\" Hand Tossed CrustPeppers")
}

@Composable
fun ProductDescription(text: String) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sets an XSmall gap above the description so it sits apart from the content drawn before
        // it in the cell.
        Spacer(modifier = Modifier.height(DomSize.XSmall))
        // No maxLines is set, so long text wraps, and the ellipsis appears only when the parent
        // limits the height.
        Text(
            text = text,
            modifier = Modifier.testTag(ProductCellTestTag.DESCRIPTION_TAG),
            color = DomColor.textSecondary,
            overflow = TextOverflow.Ellipsis,
            style = DomTextStyle.bodyBody2,
        )
    }
}
