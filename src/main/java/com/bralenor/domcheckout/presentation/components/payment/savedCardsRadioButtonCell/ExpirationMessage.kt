/*
 * Shows a saved card's expiry line in regular body text. It joins a CMS label with the caller's
 * date string and tags the Text with the row index for UI tests.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

internal const val EXPIRATION_MESSAGE_TAG = "expirationMessage"

@Composable
internal fun ExpirationMessage(
    expirationDate: String,
    index: Int = 0,
) {
    Text(
        modifier = Modifier.testTag(EXPIRATION_MESSAGE_TAG + index),
        text = cmsString(DOMCMSEnumKeys.EXPIRES) + " " + expirationDate,
        color = DomColor.text300,
        style = DomTextStyle.bodyBody1,
        maxLines = 2,
    )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ExpirationMessagePreview() {
    ExpirationMessage(expirationDate = "02/29", index = 0)
}
