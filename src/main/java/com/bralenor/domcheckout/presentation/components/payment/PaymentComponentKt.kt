package com.bralenor.domcheckout.presentation.components.payment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal const val PAYMENT_SHIMMER_TAG = "PaymentShimmerTag"

/** Placeholder rows the payment shimmer draws, one per payment method it stands in for. */
private const val PAYMENT_SHIMMER_ROWS = 3

/**
 * Stands in for the payment section while the checkout data loads: a title bar and one bar per
 * payment method row.
 */
@Composable
fun CreatePaymentShimmer(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().testTag(PAYMENT_SHIMMER_TAG)) {
        Box(modifier = Modifier.width(DomSize.mega10).height(DomSize.large).shimmer())
        repeat(PAYMENT_SHIMMER_ROWS) {
            Spacer(Modifier.height(DomSize.regular))
            Box(modifier = Modifier.fillMaxWidth().height(DomSize.xXLarge).shimmer())
        }
    }
}
