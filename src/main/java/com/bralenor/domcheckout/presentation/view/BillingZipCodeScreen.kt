/*
 * Shows a static help panel explaining why a billing ZIP code is asked for, built entirely from
 * CMS strings. A subheading sits above one body paragraph. The body is assembled in three pieces:
 * joined help sentences, a bold note label, then joined note sentences. Each visible node carries
 * a public test tag so UI tests can find the subheading and body separately.
 */
package com.bralenor.domcheckout.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.BILLING_ZIP_CODE_HELP_1
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.BILLING_ZIP_CODE_HELP_2
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.BILLING_ZIP_CODE_HELP_3
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.BILLING_ZIP_CODE_NOTE_1
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.BILLING_ZIP_CODE_NOTE_2
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.PLEASE_NOTE
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.WHY_NEED_ZIP_CODE
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so UI tests can locate the panel, subheading and body; renaming any of these breaks those
 * lookups.
 */
const val BILLING_ZIPCODE_TEST_TAG = "BillingZipCodeScreenTag"
const val BILLING_ZIPCODE_WHY_SUBHEAD_TEST_TAG = "BillingZipCodeWhySubHeadTag"
const val BILLING_ZIPCODE_WHY_BODY_TEST_TAG = "BillingZipCodeWhyBodyTag"

/**
 * Ends the help paragraph so the bold note label starts on a new paragraph after a blank line.
 */
private const val DOUBLE_LINE_BREAK = "\n\n"
/**
 * Private to this file, so the CVV screen can declare its own SPACE without a clash.
 */
private const val SPACE = " "

@Composable
fun BillingZipCodeInformationScreen() {
    // Joins the three help strings with single spaces, e.g. "A" + " " + "B" + " " + "C" + "\n\n".
    val whyBodyPartOne = "${cmsString(BILLING_ZIP_CODE_HELP_1)}${SPACE}" +
            "${cmsString(BILLING_ZIP_CODE_HELP_2)}${SPACE}" +
            "${cmsString(BILLING_ZIP_CODE_HELP_3)}${DOUBLE_LINE_BREAK}"

    // Starts with the first note string itself, so the bold label and note text are joined with no
    // separator added here.
    val whyBodyPartTwo = "${cmsString(BILLING_ZIP_CODE_NOTE_1)}" +
            "${SPACE}${cmsString(BILLING_ZIP_CODE_NOTE_2)}"

    // The tag is applied before padding, so the tagged node spans the padded area.
    Column(
        modifier = Modifier
            .testTag(BILLING_ZIPCODE_TEST_TAG)
            .padding(DomSize.large)
    ) {
        Text(
            text = cmsString(WHY_NEED_ZIP_CODE),
            modifier = Modifier.testTag(BILLING_ZIPCODE_WHY_SUBHEAD_TEST_TAG),
            color = DomColor.text300,
            style = DomTextStyle.subHeadSubHead1,
        )
        Spacer(modifier = Modifier.height(DomSize.regular))
        Text(
            text = buildAnnotatedString {
                append(text = whyBodyPartOne)
                // withStyle applies bold only inside its block, so the following append returns to
                // normal weight.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(text = cmsString(PLEASE_NOTE))
                }
                append(text = whyBodyPartTwo)
            },
            modifier = Modifier.testTag(BILLING_ZIPCODE_WHY_BODY_TEST_TAG),
            color = DomColor.textSecondary,
            style = DomTextStyle.bodyBody2,
        )
    }
}
