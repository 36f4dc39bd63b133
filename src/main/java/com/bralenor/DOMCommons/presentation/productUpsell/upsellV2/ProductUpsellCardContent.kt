/*
 * Builds the heading of the version-two product upsell card. It is a padded column holding a title
 * and a subtitle, both read from CMS strings and tagged for UI tests. As a ColumnScope extension,
 * it can only be called inside another Column's content.
 */
package com.bralenor.domcommons.presentation.productUpsell.upsellV2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Consts.PRODUCT_UPSELL_SUBTITLE_TAG_V2
import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2Consts.PRODUCT_UPSELL_TITLE_TAG_V2
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun ColumnScope.ProductUpsellCardContent() {
    Column(
        modifier = Modifier.padding(DomSize.regular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title takes half the available width, for example 160dp out of 320dp. Its text
        // aligns to the start of that half, while the column centres the half itself.
        Text(
            text = stringFromCMS(DOMCMSEnumKeys.WATERFALL_RECOMMENDED_ADD_ONS),
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .testTag(PRODUCT_UPSELL_TITLE_TAG_V2),
            color = DomColor.regularTextBlue,
            textAlign = TextAlign.Start,
            style = DomTextStyle.mobileHeadLine2
        )
        // With no width modifier, the subtitle is only as wide as its text and sits centred.
        Text(
            text = stringFromCMS(DOMCMSEnumKeys.WATERFALL_WE_THINK_THESE_WOULD_GO_GREAT),
            modifier = Modifier
                .testTag(PRODUCT_UPSELL_SUBTITLE_TAG_V2),
            color = DomColor.textPrimary,
            style = DomTextStyle.labelLabel5
        )
    }
}
