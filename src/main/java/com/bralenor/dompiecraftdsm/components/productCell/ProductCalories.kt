/*
 * Shows a caller-supplied calorie string as secondary-colored italic body text, set after a small
 * leading gap in a row that centers both vertically.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
private fun CaloriesPreview() {
    ProductCalories(text = "260 Calories/4 pieces")
}

@Composable
fun ProductCalories(
    text: String
) {
    Row (verticalAlignment = Alignment.CenterVertically){
        // A fixed XSmall square, so the text is always inset by that amount.
        Spacer(modifier = Modifier.size(DomSize.XSmall))
        // Text past three lines is cut with an ellipsis; the test tag lets UI tests find it.
        Text(
            text = text,
            modifier = Modifier.testTag("caloriesTag"),
            color = DomColor.TextSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = DomTextStyle.BodyBody2Italic
        )
    }
}
