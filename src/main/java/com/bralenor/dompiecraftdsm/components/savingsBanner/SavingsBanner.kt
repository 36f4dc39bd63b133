/*
 * Renders a full-width blue strip with a deal icon followed by a CMS message about how much the
 * user saves. The caller's modifier is extended, not replaced. The whole row is merged into one
 * accessibility node with the icon hidden, so assistive tools read only the text. A preview stores
 * the CMS string before composing the banner.
 */
package com.bralenor.dompiecraftdsm.components.savingsBanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag set on the row and exported so UI tests can locate the banner.
 */
const val SAVINGS_BANNER_CONTAINER: String = "SavingsBannerContainer"

@Composable
fun SavingsBanner(
    modifier: Modifier = Modifier,
    amountSaved: String
) {
    // Background comes before padding, so the blue also fills the padded area. mergeDescendants
    // turns the row into a single semantics node.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = DomColor.blue300,
                shape = RectangleShape
            )
            .padding(
                horizontal = DomSize.small2,
                vertical = DomSize.xSmall
            )
            .testTag(SAVINGS_BANNER_CONTAINER)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative only: a null description plus hideFromAccessibility keeps it out
        // of the merged node.
        Image(
            painter = painterResource(R.drawable.dom_blue_deal_icon),
            contentDescription = null,
            modifier = Modifier.padding(
                start = DomSize.regular,
                end = DomSize.small
            )
                .size(DomSize.spacing18)
                .semantics { hideFromAccessibility() }
        )
        // amountSaved is passed along with the key, and the preview's template for this key holds
        // an {{ amount }} placeholder.
        Text(
            text = cmsString(DOMCMSEnumKeys.YOU_ARE_SAVING_WITH_DEALS, amountSaved),
            color = DomColor.blue800,
            style = DomTextStyle.labelLabel2,
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun SavingsBannerPreview() {
    // This runs before SavingsBanner so the key already has a template when the text is resolved.
    DOMCMSStrings.set(DOMCMSEnumKeys.YOU_ARE_SAVING_WITH_DEALS, "YOU'RE SAVING {{ amount }} WITH DEALS!")
    SavingsBanner(amountSaved ="\$100")
}
