package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.OptInSMSNotificationMutation
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domtracker.data.RealTimeUpdatesProvider
import com.bralenor.domtracker.domain.model.OptInSMSNotification
import com.bralenor.domtracker.domain.usecase.EnrollRealTimeUpdatesUseCase

internal class EnrollRealTimeUpdatesUseCaseImpl(private val realTimeUpdatesProvider: RealTimeUpdatesProvider) :
    EnrollRealTimeUpdatesUseCase {

    /**
     * phoneExtension is the only nullable input and is forwarded as given, including null.
     */
    override suspend fun enrollRealTimeUpdates(
        phoneNumber: String,
        phoneExtension: String?,
        orderId: String,
        storeId: String,
        storeOrderId: String,
        pulseOrderGuid: String
    ): DomainResult<OptInSMSNotification> =
        realTimeUpdatesProvider.enrollOptInOffer(
            phoneNumber = phoneNumber,
            phoneExtension = phoneExtension,
            orderId = orderId,
            storeId = storeId,
            storeOrderId = storeOrderId,
            pulseOrderGuid = pulseOrderGuid
        ).toDomainResult(::mapOptInSmsNotification)

    /**
     * The response flag is reduced with isTrue() to the one field of OptInSMSNotification.
     */
    private fun mapOptInSmsNotification(data: OptInSMSNotificationMutation.Data) =
        OptInSMSNotification(optInSMSNotification = data.optInSMSNotification.isTrue())
}
