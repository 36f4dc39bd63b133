/*
 * Asks the shared intent checker which checks a payment triggers. It converts the PaymentInfo to
 * the network PaymentInput, receives a list of CheckIntent values, and reports true when any of
 * them equals CheckIntent.CVV.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcheckout.domain.checkout.toCreditCardInput
import com.bralenor.domcheckout.domain.checkout.toWalletInfoInput
import com.bralenor.domcheckout.domain.model.payment.PaymentInfo
import com.bralenor.domcheckout.domain.usecase.CheckPaymentIntentUseCase
import com.bralenor.domcommons.domain.intent.CheckIntentUseCase
import com.bralenor.domcommons.domain.models.Intent
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType

class CheckPaymentIntentUseCaseImpl(
    private val checkIntentUseCase: CheckIntentUseCase
) : CheckPaymentIntentUseCase {

    /**
     * When card or wallet data is null, that field becomes Optional.Absent, so it is left out of
     * the input rather than sent as null. The payment type is carried across by its enum name.
     */
    private fun toPaymentInput(paymentInfo: PaymentInfo) = PaymentInput(
        amount = paymentInfo.amount,
        tipAmount = paymentInfo.tipAmount.presentIfNonNull(),
        creditCardInfo = paymentInfo.creditCardInfo?.toCreditCardInput() ?: Optional.Absent,
        paymentType = PaymentType.safeValueOf(paymentInfo.paymentType.name),
        walletInfo = paymentInfo.walletInfo?.toWalletInfoInput(paymentInfo.paymentType) ?: Optional.Absent
    )

    override suspend operator fun invoke(intent: Intent, paymentInfo: PaymentInfo): DomainResult<Boolean> {
        // An empty intent list yields false; if any entry has the CVV check value, the result is
        // true.
        return checkIntentUseCase.checkIntentList(intent, toPaymentInput(paymentInfo)).toDomainResult { intentList: List<CheckIntent> ->
            intentList.any { checkIntent ->
                checkIntent.check == CheckIntent.CVV.check
            }
        }
    }
}
