package com.bralenor.domcheckout.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcheckout.presentation.view.checkout.ALLERGEN_WARNING_TEXT_TAG
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * The cart's allergen warning, shown under the order at checkout; nothing is drawn while the cart
 * carries none (the screens pass an empty string for a missing warning).
 */
@Composable
fun AllergenWarning(
    modifier: Modifier = Modifier,
    allergenWarning: String,
) {
    if (allergenWarning.isBlank()) return
    Text(
        text = allergenWarning,
        modifier = modifier.testTag(ALLERGEN_WARNING_TEXT_TAG),
        color = DomColor.text300,
        style = DomTextStyle.bodyBody2,
    )
}
