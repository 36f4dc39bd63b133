/*
 * Places an order and returns the mapped result. If any payment is a COPY_AND_PAY card, it first
 * sends that card's transaction through copyAndPayProvider. The domain models are then converted
 * to network inputs by the extension functions in PlaceOrderUseCaseImplKt and submitted through
 * paymentProvider.placeOrder. When the order succeeds and the customer opted in to email offers,
 * the email opt-in is updated and tracked. The response's placeOrder payload is mapped with
 * orderMapper and filled with the caller's contact details.
 */
package com.bralenor.domcheckout.domain.checkout

import com.apollographql.apollo.api.Optional
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcheckout.data.providers.PaymentProvider
import com.bralenor.domcheckout.domain.model.ContactInfo
import com.bralenor.domcheckout.domain.model.DeliveryInfo
import com.bralenor.domcheckout.domain.model.PushNotifyInfo
import com.bralenor.domcheckout.domain.model.payment.PaymentInfo
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * Default implementation of [PlaceOrderUseCase].
 *
 * @param paymentProvider The payment provider to initiate the [placeOrder] request.
 * @param customerInfoInteractor The customer info interactor to update information on successful order made.
 * @param orderMapper The mapper class to map order response to domain [OrderInformation].
 */
class PlaceOrderUseCaseImpl(
    private val paymentProvider: PaymentProvider,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val orderMapper: Mapper<PlaceOrderMutation.PlaceOrder, OrderInformation>,
    private val copyAndPayProvider: CopyAndPayProvider,
) : PlaceOrderUseCase {

    override suspend fun placeOrder(
        contactInfo: ContactInfo,
        payments: List<PaymentInfo>,
        deliveryInfo: DeliveryInfo?,
        pushNotify: PushNotifyInfo?,
        verificationCode: String?,
    ): DomainResult<OrderInformation> {

        // Only the first COPY_AND_PAY payment's card is used; a result of null skips this step
        // entirely.
        val copyAndPayPayment = payments.findCopyAndPayPayment()
        copyAndPayPayment?.let {
            val copyAndPayResponse = copyAndPayProvider.sendTransaction(it)
            // Returning here means the order mutation is never sent when the transaction call
            // fails.
            if (copyAndPayResponse is NetworkResult.Error) return DomainResult.Error(copyAndPayResponse.error)
        }

        val contactInfoInput = contactInfo.toContactInfoInput()
        val paymentInputs = payments.map { it.toPaymentInput() }
        // A null delivery or push-notify model is sent as Optional.Absent, so that field is left
        // out of the mutation input.
        val deliveryInfoInput = deliveryInfo?.toDeliveryInfo() ?: Optional.Absent
        val pushNotifyInput = pushNotify?.toPushNotifyInput() ?: Optional.Absent
        val networkResult = contactInfoInput.let {
            paymentProvider.placeOrder(
                contactInfo = it,
                payments = paymentInputs,
                deliveryInfo = deliveryInfoInput,
                pushNotify = pushNotifyInput,
                verificationCode = verificationCode,
            )
        }
        // Both side effects depend on the order call succeeding, so a failed order never changes
        // the stored opt-in.
        if (networkResult.isSuccess() && contactInfo.emailOfferOptInAndOut.isTrue()) {
            customerInfoInteractor.updateEmailOptIn()
            analyticsInteractor.trackSubscribeToEmail()
        }
        // The lambda yields null when the response carries no placeOrder object; otherwise the
        // caller's name, phone and email replace those in the mapped order.
        return networkResult.toDomainResult { it.placeOrder?.let { order -> orderMapper.map(order) }?.addContactInfo(contactInfo) }
    }
}
