/*
 * Holds reusable composable lambdas, each with an AnimatedVisibilityScope receiver so it can be
 * passed as AnimatedVisibility content. The first two each show an ErrorLabel tagged
 * "InsufficientBalanceError", with text from cmsString for
 * GIFT_CARD_CHOOSE_ADDITIONAL_PAYMENT_METHOD. The third shows GiftCardDisabledMessage. Because the
 * object's vals are initialised once, each lambda instance is reused wherever it is passed.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState

object ComposableSingletonsGiftCardsComponentKt {

    /**
     * The test tag lets UI tests find this label while it is visible.
     */
    internal val insufficientBalanceErrorLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorLabel(
            Modifier.testTag("InsufficientBalanceError"),
            ErrorLabelState(
                cmsString(DOMCMSEnumKeys.GIFT_CARD_CHOOSE_ADDITIONAL_PAYMENT_METHOD)
            )
        )
    }

    internal val chooseAdditionalPaymentErrorLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorLabel(
            Modifier.testTag("InsufficientBalanceError"),
            ErrorLabelState(
                cmsString(DOMCMSEnumKeys.GIFT_CARD_CHOOSE_ADDITIONAL_PAYMENT_METHOD)
            )
        )
    }

    internal val giftCardDisabledMessage: @Composable AnimatedVisibilityScope.() -> Unit = {
        GiftCardDisabledMessage()
    }
}
