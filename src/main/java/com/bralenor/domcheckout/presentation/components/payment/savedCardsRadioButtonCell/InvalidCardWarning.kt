/*
 * Shows the CMS string for the STORE_DOES_NOT_ACCEPT_THIS_CARD_TYPE key in yellow body text. It
 * takes no card data, only the row index used to build its test tag.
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

internal const val INVALID_CARDS_WARNING_SUBTITLE_TAG = "invalidCardsWarningButtonSubtitle"

@Composable
internal fun InvalidCardWarning(index: Int = 0) {
    Text(
        modifier = Modifier.testTag(INVALID_CARDS_WARNING_SUBTITLE_TAG + index),
        text = cmsString(DOMCMSEnumKeys.STORE_DOES_NOT_ACCEPT_THIS_CARD_TYPE),
        color = DomColor.yellow700,
        style = DomTextStyle.bodyBody1,
        maxLines = 2,
    )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun InvalidCardWarningPreview() {
    InvalidCardWarning(index = 0)
}
