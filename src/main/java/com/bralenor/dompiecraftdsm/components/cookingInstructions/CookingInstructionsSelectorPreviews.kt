/*
 * Two composables lay out fixed placeholder text. One stacks three identical "Content" lines in a
 * full-width column inside a row. The other lists three section labels on the primary background,
 * padded horizontally.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun contentTextsPreview(scope: ColumnScope) {
    Row {
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            Text(text = "Content")
            Text(text = "Content")
            Text(text = "Content")
        }
    }
}

@Composable
private fun sectionLabelsPreview(scope: ColumnScope) {

    // Background comes before padding in the chain, so the coloured area also covers the
    // horizontal padding, stretched to full width.
    Column(
        modifier = Modifier
            .background(DomColor.regularPrimaryBackground)
            .padding(horizontal = DomSize.medium)
            .fillMaxWidth()
    ) {
        Text(text = "Bake Section")
        Text(text = "Cut Section")
        Text(text = "Seasoning Section")
    }
}
