/*
 * Shows the top of the order settings screen: a title and a subtitle, both read from CMS keys and
 * stacked in a column. A preview renders it on its own.
 */
package com.bralenor.domservicemethod.view.ordersettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys

/**
 * Header for the order settings screen.
 */
@Composable
internal fun OrderSettingsHeader() {
    Column {
        Text(
            text = cmsString(DOMCMSEnumKeys.YOUR_ORDER_DETAILS),
            style = DomTextStyle.subHeadSubHead1
        )

        // The Column adds no spacing of its own, so this Spacer makes the small gap.
        Spacer(
            modifier = Modifier
                .height(DomSize.xSmall)
        )

        Text(
            text = cmsString(DOMCMSEnumKeys.HOW_DO_YOU_WANT_YOUR_DOMINOS_TODAY),
            style = DomTextStyle.bodyBody1
        )
    }
}

/**
 * Left out of the coverage report; it only calls the header and takes no input.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OrderSettingsHeaderPreview() {
    OrderSettingsHeader()
}
