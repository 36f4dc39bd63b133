/*
 * Builds a ServiceMethodAvailabilityUiModel from availability data and optional service hours, on
 * a coroutine dispatcher. Each service's availability flag is copied from the data. The hours for
 * carside, carryout and pickup come from the hours data, and deliverToMe and hotspot carry no
 * hours.
 */
package com.bralenor.domservicemethod.presentation.mapper

import com.bralenor.domservicemethod.data.models.CarryoutUiModel
import com.bralenor.domservicemethod.data.models.CarsideUiModel
import com.bralenor.domservicemethod.data.models.DeliverToMeUiModel
import com.bralenor.domservicemethod.data.models.HotspotUiModel
import com.bralenor.domservicemethod.data.models.PickupUiModel
import com.bralenor.domservicemethod.data.models.ServiceMethodAvailabilityUiModel
import com.bralenor.domservicemethod.domain.model.ServiceHoursData
import com.bralenor.domservicemethod.domain.model.ServiceMethodAvailabilityData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.Default and can be swapped, for example in tests.
 */
class ServiceMethodAvailabilityUiModelMapper(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Each hours helper returns an empty string when the hours data or its field is null, so the
     * UI models never receive null hours.
     */
    companion object {
        private fun getCarryoutHours(serviceHoursData: ServiceHoursData?) = serviceHoursData?.carryout ?: ""
        private fun getCarsideHours(serviceHoursData: ServiceHoursData?) = serviceHoursData?.carside ?: ""
        private fun getDeliveryHours(serviceHoursData: ServiceHoursData?) = serviceHoursData?.delivery ?: ""
    }

    /**
     * Runs under withContext, so the caller suspends until the model is built on the dispatcher.
     * The pickup model takes its hours from the delivery entry of the hours data, not from a
     * pickup entry. Because deliverToMe and hotspot are nullable in the data, their isAvailable
     * may be null, unlike the other three.
     */
    suspend fun map(
        from: ServiceMethodAvailabilityData,
        serviceHoursData: ServiceHoursData?
    ): ServiceMethodAvailabilityUiModel = withContext(dispatcher) {
        return@withContext ServiceMethodAvailabilityUiModel(
            carside = CarsideUiModel(
                isAvailable = from.carside.isAvailable,
                availableHours = getCarsideHours(serviceHoursData)
            ),
            carryout = CarryoutUiModel(
                isAvailable = from.carryout.isAvailable,
                availableHours = getCarryoutHours(serviceHoursData)
            ),
            deliverToMe = DeliverToMeUiModel(
                isAvailable = from.deliverToMe?.isAvailable
            ),
            pickup = PickupUiModel(
                isAvailable = from.pickup.isAvailable,
                availableHours = getDeliveryHours(serviceHoursData)
            ),
            hotspot = HotspotUiModel(
                isAvailable = from.hotspot?.isAvailable
            )
        )
    }
}
