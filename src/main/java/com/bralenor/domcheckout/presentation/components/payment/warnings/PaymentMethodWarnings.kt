/*
 * Renders the inline messages shown under checkout payment-method choices: a car-side pay-now
 * notice, a "select a payment method" error and a payment-limit warning. PaymentMethodMessages
 * reads two flags from SelectableCardsListState, derives spacing from them and stacks the notice,
 * the error and a trailing spacer in that order. The error text is also passed to
 * TrackInLineError. The limit warning is a separate entry point driven only by PaymentMethodState.
 */
package com.bralenor.domcheckout.presentation.components.payment.warnings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabel
import com.bralenor.dompiecraftdsm.atoms.warningLabel.WarningLabelState
import com.bralenor.dompiecraftdsm.extensions.TrackInLineError
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
private fun PaymentMethodErrorMessage(
    showError: Boolean,
) {
    val message = cmsString(DOMCMSEnumKeys.PLEASE_SELECT_A_PAYMENT_METHOD)
    // The message is passed only while showError is true and null otherwise, so tracking follows
    // the error's visibility.
    TrackInLineError("payment_type", errorMessage = if (showError) message else null)
    AnimatedVisibility(visible = showError) {
        ErrorLabel(
            modifier = Modifier.testTag("PaymentMethodErrorMessage"),
            state = ErrorLabelState(
                label = message,
            ),
        )
    }
}

/**
 * Displays the payment limit warning when the payment method's limit has been reached.
 */
@Composable
fun PaymentMethodLimitWarning(
    paymentMethod: PaymentMethodState,
    labelId: Int = 0,
) {
    val context = LocalContext.current
    // The safe cast leaves null for any other limit state, and then nothing is drawn.
    val limitReached = paymentMethod.paymentLimitState as? PaymentLimitState.LimitReached
    if (limitReached != null) {
        // The fallback is invoked with the context only when the state has no message; if it also
        // gives null, no label is shown.
        val message = limitReached.message ?: limitReached.fallback.invoke(context)
        if (message != null) {
            // labelId defaults to 0 and is passed through as the label's test tag definition.
            WarningLabel(state = WarningLabelState(message, R.drawable.dom_ic_warning), testTagDefinition = labelId)
        }
    }
}

@Composable
fun PaymentMethodMessages(
    data: SelectableCardsListState,
) {
    // This value becomes the notice's bottom padding, the gap above the error, so it is regular
    // only when both are visible; a car-side notice with no error gets the minimal gap.
    val topPadding = when {
        data.isCarSide && data.shouldShowErrorMessage -> DomSize.regular
        else -> DomSize.minimal
    }
    // The trailing spacer is large when either message is visible and minimal when neither is.
    val bottomPadding = when {
        data.isCarSide || data.shouldShowErrorMessage -> DomSize.large
        else -> DomSize.minimal
    }

    PaymentMethodWarningMessage(
        text = cmsString(DOMCMSEnumKeys.PAY_NOW_CARSIDE),
        isVisible = data.isCarSide,
        modifier = Modifier
            .padding(bottom = topPadding)
            .testTag("PaymentWarningMessage"),
    )
    PaymentMethodErrorMessage(showError = data.shouldShowErrorMessage)
    Spacer(modifier = Modifier.height(bottomPadding))
}

@Composable
fun PaymentMethodWarningMessage(
    text: String,
    isVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(visible = isVisible) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                modifier = modifier.semantics(mergeDescendants = true) {},
                color = DomColor.textSecondary,
                style = DomTextStyle.bodyBody2,
            )
        }
    }
}
