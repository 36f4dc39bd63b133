/*
 * Draws a clickable row that pairs a blue icon with a label taken from CMS strings, and reports
 * taps through the caller's onClick. A preview renders it with a no-op handler.
 */
package com.bralenor.domservicemethod.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.R

/**
 * The row carries this tag so UI tests can find it.
 */
const val ENTER_ADDRESS_MANUALLY_TAG = "enterAddressManuallyTag"

@Composable
fun EnterAddressManuallyButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Order matters here: clickable comes before padding, so the padded area also takes taps and
    // shows the ripple. The semantics block gives the row the button role, so accessibility
    // services announce it as a button.
    Row(
        modifier = modifier
            .testTag(ENTER_ADDRESS_MANUALLY_TAG)
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = false) { role = Role.Button }
            .padding(horizontal = DomSize.tiny, vertical = DomSize.xSmall),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description marks the icon as decorative, so the text label beside it
        // is what accessibility services read.
        Icon(
            painter = painterResource(R.drawable.dom_manual_location),
            contentDescription = null,
            tint = DomColor.blue,
            modifier = Modifier.size(DomSize.regular),
        )
        // The label text comes from the CMS key at composition and uses the same blue as the icon.
        Text(
            text = cmsString(DOMCMSEnumKeys.ENTER_ADDRESS_MANUALLY),
            style = DomTextStyle.labelLabel4,
            color = DomColor.blue,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun EnterAddressManuallyButtonPreview() {
    // An empty lambda is enough because the preview never reacts to clicks.
    EnterAddressManuallyButton(onClick = {})
}
