/*
 * Shows caller-supplied special instructions as one text line below a small top gap, prefixed by a
 * bold label fetched from the CMS.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.bralenor.dompiecraftdsm.utils.DevicePreviews
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Preview with a sample instruction string, left out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@DevicePreviews
@Composable
private fun CaloriesPreview() {
    ProductSpecialInstructions(text = "Well Done, Square Cut, Test")
}

@Composable
fun ProductSpecialInstructions(text: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            Modifier.height(DomSize.xSmall),
        )
        // Label and text share one AnnotatedString, so they wrap as one paragraph. The spans
        // change the base bodyBody2 style only where needed, making the label bold.
        Text(
            text = buildAnnotatedString {
                withStyle(style = DomTextStyle.bodyBody2Bold.toSpanStyle()) {
                    // If the CMS label were Notes, the preview would read: Notes: Well Done,
                    // Square Cut, Test.
                    append(cmsString(DOMCMSEnumKeys.SPECIAL_INSTRUCTIONS) + ": ")
                }
                withStyle(style = DomTextStyle.bodyBody2.toSpanStyle()) {
                    // An empty text still shows the label and colon.
                    append(text)
                }
            },
            modifier = Modifier.testTag("specialInstructionTag"),
            style = DomTextStyle.bodyBody2,
            color = DomColor.textSecondary,
        )
    }
}
