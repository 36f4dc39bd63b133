/*
 * Renders a delivery fee line: a small fee icon, a tiny gap, then the text from cmsString for the
 * delivery-fee label key and the fee, tinted alike and centred vertically in a row. Nothing is
 * emitted when the fee is null or blank.
 */
package com.bralenor.dompiecraftdsm.components.addresscell.info

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

private const val DELIVERY_FEE_ICON_SIZE = 14f

@Composable
fun DeliveryFeeRow(deliveryFee: String?, modifier: Modifier = Modifier) {
    // The early return emits no composable, so a null, empty or whitespace-only fee such as "  "
    // leaves no empty row or gap behind.
    if (deliveryFee.isNullOrBlank()) return
    Row(
        modifier = modifier.testTag("deliveryFeeRowTag"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon and announce only
        // the label.
        Icon(
            painter = painterResource(R.drawable.dom_delivery_fee_ic),
            contentDescription = null,
            modifier = Modifier
                .size(DELIVERY_FEE_ICON_SIZE.dp)
                .testTag("deliveryFeeIconTag"),
            tint = DomColor.text300
        )
        Spacer(modifier = Modifier.width(DomSize.tiny))
        // The fee string goes to cmsString along with the label key, which builds the shown text.
        Text(
            text = cmsString(DOMCMSEnumKeys.DELIVERY_FEE_LABEL, deliveryFee),
            modifier = Modifier.testTag("deliveryFeeTextTag"),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DeliveryFeeRowPreview() {
    // A sample fee lets the preview take the visible branch past the blank check.
    DeliveryFeeRow(deliveryFee = "$2.99")
}
