/*
 * Shows a static help panel for the card security code as two heading-and-body sections, all text
 * taken from CMS strings. The first body joins two help strings with a space. The second body is a
 * single CMS string. Each text node and the outer column carry public test tags for UI tests.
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

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.CREDIT_CARD_SECURITY_CODE_HELP_1
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.CREDIT_CARD_SECURITY_CODE_HELP_2
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.CREDIT_CARD_SECURITY_CODE_SAFETY_MEASURE
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.WHERE_IS_MY_CREDIT_CARD_SECURITY_CODE
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys.WHY_DO_WE_NEED_CREDIT_CARD_SECURITY_CODE
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These tags are plain vals, not const vals, and are referenced by tests to find each node;
 * changing a value breaks those lookups.
 */
val CVV_INFO_TEST_TAG = "CVVInfoScreenTag"
val CVV_WHERE_SUBHEAD_TEST_TAG = "CVVWhereSubHeadTag"
val CVV_WHERE_BODY_TEST_TAG = "CVVWhereBodyTag"
val CVV_WHY_SUBHEAD_TEST_TAG = "CVVWhySubHeadTag"
val CVV_WHY_BODY_TEST_TAG = "CVVWhyBodyTag"


/**
 * File-private, so it does not collide with the SPACE declared in the billing ZIP code screen.
 */
private const val SPACE = " "

@Composable
@Suppress("LongMethod")
fun CVVInformationScreen() {
    // Concatenates the two help strings with one space between them, e.g. "X" + " " + "Y".
    val cvvWhereBody = "${cmsString(CREDIT_CARD_SECURITY_CODE_HELP_1)}${SPACE}" +
            cmsString(CREDIT_CARD_SECURITY_CODE_HELP_2)

    Column(
        modifier = Modifier
            .testTag(CVV_INFO_TEST_TAG)
            .padding(DomSize.large)
    ) {
        Text(
            text = cmsString(WHERE_IS_MY_CREDIT_CARD_SECURITY_CODE),
            modifier = Modifier.testTag(CVV_WHERE_SUBHEAD_TEST_TAG),
            color = DomColor.text300,
            style = DomTextStyle.subHeadSubHead1,
        )
        Spacer(modifier = Modifier.height(DomSize.regular))
        Text(
            text = cvvWhereBody,
            modifier = Modifier.testTag(CVV_WHERE_BODY_TEST_TAG),
            color = DomColor.textSecondary,
            style = DomTextStyle.bodyBody2,
        )
        // The same regular height as the spacers inside each section, so the gap between sections
        // is no wider than the gap under a heading.
        Spacer(modifier = Modifier.height(DomSize.regular))
        Text(
            text = cmsString(WHY_DO_WE_NEED_CREDIT_CARD_SECURITY_CODE),
            modifier = Modifier.testTag(CVV_WHY_SUBHEAD_TEST_TAG),
            color = DomColor.text300,
            style = DomTextStyle.subHeadSubHead1,
        )
        Spacer(modifier = Modifier.height(DomSize.regular))
        // Shows one CMS string as-is, with no joining.
        Text(
            text = cmsString(CREDIT_CARD_SECURITY_CODE_SAFETY_MEASURE),
            modifier = Modifier.testTag(CVV_WHY_BODY_TEST_TAG),
            color = DomColor.textSecondary,
            style = DomTextStyle.bodyBody2,
        )
    }
}
