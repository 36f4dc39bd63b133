/*
 * Wraps caller content in a flat rounded card whose border shows whether the address cell is
 * enabled. When enabled, the border is blue at DomSize.xTiny and the content gets extra horizontal
 * inset; when disabled, the border is DomSize.minimal in the background-border color. The content
 * lambda runs with a BoxScope receiver, so it can use Box alignment.
 */
package com.bralenor.dompiecraftdsm.atoms.boxSelector

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

const val ADDRESS_SELECTOR_BOX_TAG = "addressSelectorBox"

private val ROUND_CORNER_SIZE = DomSize.small
private val BORDER_STROKE_SELECTED = DomSize.xTiny
private val BORDER_COLOR_SELECTED = DomColor.blue

@Composable
fun AddressCellSelector(
    enabled: Boolean,
    boxScope: @Composable BoxScope.() -> Unit,
) {
    val border: BorderStroke = if (enabled) {
        BorderStroke(BORDER_STROKE_SELECTED, BORDER_COLOR_SELECTED)
    } else {
        BorderStroke(DomSize.minimal, DomColor.uiBackgroundBorder)
    }
    Card(
        modifier = Modifier.border(border, RoundedCornerShape(ROUND_CORNER_SIZE)),
        shape = RoundedCornerShape(ROUND_CORNER_SIZE),
        elevation = CardDefaults.cardElevation(DomSize.zero),
        content = {
            Box(
                modifier = Modifier
                    .background(DomColor.regularPrimaryBackground)
                    .padding(start = DomSize.small, end = DomSize.small)
                    .testTag(ADDRESS_SELECTOR_BOX_TAG)
                    .then(if (enabled) Modifier.padding(horizontal = DomSize.small) else Modifier),
            ) {
                boxScope()
            }
        },
    )
}
