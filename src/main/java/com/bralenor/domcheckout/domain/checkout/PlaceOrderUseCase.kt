/*
 * Contract for submitting an order. Contact details and the list of payments are required, while
 * delivery info, push notification settings and a verification code may be null. The result is a
 * DomainResult wrapping an OrderInformation.
 */
package com.bralenor.domcheckout.domain.checkout

import com.bralenor.domcheckout.domain.model.ContactInfo
import com.bralenor.domcheckout.domain.model.DeliveryInfo
import com.bralenor.domcheckout.domain.model.PushNotifyInfo
import com.bralenor.domcheckout.domain.model.payment.PaymentInfo
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.state.DomainResult

interface PlaceOrderUseCase {
    suspend fun placeOrder(
        contactInfo: ContactInfo,
        payments: List<PaymentInfo>,
        deliveryInfo: DeliveryInfo?,
        pushNotify: PushNotifyInfo?,
        verificationCode: String?,
    ): DomainResult<OrderInformation>
}
