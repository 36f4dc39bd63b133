/*
 * Draws the warning for an expired saved card: a red warning icon next to red text built from a
 * CMS label, a bullet separator and the expiry date. The icon and the text each get a test tag
 * suffixed with the row index, so each card's warning can be found on its own in a list.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal const val EXPIRED_CARDS_WARNING_BUTTON_CELL_ICON_TAG = "expiredCardsWarningButtonCellIcon"
internal const val EXPIRED_CARDS_WARNING_SUBTITLE_TAG = "expiredCardsWarningButtonSubtitle"
/**
 * Unicode bullet placed between the expired label and the date, with one space on each side.
 */
private const val SEPARATOR = "\u2022"

@Composable
internal fun ExpiredCardWarning(
    expirationDate: String,
    index: Int = 0,
) {
    Row {
        Icon(
            painter = painterResource(id = R.drawable.dom_ic_warning),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    top = DomSize.xTiny,
                    end = DomSize.tiny,
                )
                .testTag(EXPIRED_CARDS_WARNING_BUTTON_CELL_ICON_TAG + index),
            tint = DomColor.red800,
        )
        Text(
            text = cmsString(DOMCMSEnumKeys.EXPIRED) + " " + SEPARATOR + " " + expirationDate,
            modifier = Modifier.testTag(EXPIRED_CARDS_WARNING_SUBTITLE_TAG + index),
            color = DomColor.red800,
            style = DomTextStyle.bodyBody1,
            maxLines = 2,
        )
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun ExpiredCardWarningPreview() {
    ExpiredCardWarning(expirationDate = "02/29", index = 0)
}
