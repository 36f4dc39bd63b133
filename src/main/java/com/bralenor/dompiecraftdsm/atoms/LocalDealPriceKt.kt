/*
 * Shows a price string in the large display style and blue color, tagged so UI tests can find it,
 * with a preview of a sample price.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * UI tests locate the price Text by this tag.
 */
const val LOCAL_DEAL_PRICE_TEST_TAG = "LOCAL_DEAL_PRICE_TEST_TAG"

@Composable
fun LocalDealPrice(value: String) {
    Text(
        text = value,
        style = DomTextStyle.displayDisplay3,
        color = DomColor.blue,
        modifier = Modifier.testTag(LOCAL_DEAL_PRICE_TEST_TAG),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun LocalDealPricePreview() {
    // The price arrives as a ready-made string; the composable shows it as given, with no currency
    // formatting.
    LocalDealPrice(value = "$11.99")
}
