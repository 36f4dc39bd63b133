package com.bralenor.domdeals.presentation.components.dealDetails.headerSection

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Shows the deal description with small top spacing. The test tag lets UI tests find this text, so
 * renaming it breaks those lookups.
 */
@Composable
fun dealDescriptionText(dealDescription: String) {
    Text(
        modifier =
            Modifier
                .padding(top = DomSize.xSmall)
                .testTag("DealDetailHeaderDescriptionTag"),
        text = dealDescription,
        color = DomColor.text200,
        style = DomTextStyle.bodyBody1,
    )
}
