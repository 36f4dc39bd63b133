/*
 * Shows a full-width placeholder while payment methods load: a centred spinner in a square
 * jumbo-sized box, above a centred line of text taken from the CMS. The stateIndex argument is
 * appended to both test tags, so each instance gets its own tags. For example, index 2 yields
 * "paymentMethodLoadingTag2" and "paymentMethodLoadingTextTag2".
 */
package com.bralenor.domcheckout.presentation.components.payment.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Base names only; the stateIndex is appended with no separator, so index 0 gives
 * "paymentMethodLoadingTag0" and never the bare name.
 */
const val PAYMENT_METHOD_LOADING_TAG = "paymentMethodLoadingTag"
const val PAYMENT_METHOD_LOADING_TEXT_TAG = "paymentMethodLoadingTextTag"

@Composable
@ExcludeFromJacocoGeneratedReport
fun PaymentMethodLoading(stateIndex: Int = 0) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(DomColor.regularSecondaryBackground, RectangleShape),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Spinner inside a jumbo-sized box
        Box(
            contentAlignment = Alignment.Center,
            modifier =
                Modifier.size(DomSize.jumbo, DomSize.jumbo).testTag(
                    "$PAYMENT_METHOD_LOADING_TAG$stateIndex",
                ),
        ) {
            // A fresh default CircularProgressBarState is built on each composition, so the
            // spinner takes no outside state.
            CircularProgressBar(CircularProgressBarState())
        }

        // The text is looked up by CMS key when this composes, in the same centred column as the
        // spinner.
        Text(
            text = cmsString(DOMCMSEnumKeys.LOADING_YOUR_PAYMENT_METHODS),
            style = DomTextStyle.bodyBody2,
            textAlign = TextAlign.Center,
            color = DomColor.text300,
            modifier = Modifier.testTag("$PAYMENT_METHOD_LOADING_TEXT_TAG$stateIndex"),
        )
    }
}
