/*
 * Combines availability flags with service hour text into the UI model for service methods. The
 * suspending map call builds the model on the injected dispatcher, which is Default unless another
 * is passed, and returns once that work finishes. Only carryout, carside and pickup get hours,
 * while deliver-to-me and hotspot carry just their flag.
 */
package com.bralenor.domservicemethod.mapper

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

internal class ServiceMethodAvailabilityUiModelMapper(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    suspend fun map(
        from: ServiceMethodAvailabilityData,
        serviceHoursData: ServiceHoursData?
    ): ServiceMethodAvailabilityUiModel {
        // Each helper returns an empty string when the hours data or its field is null, so the
        // hour text is never null.
        fun getCarryoutHours(data: ServiceHoursData?) = data?.carryout ?: ""
        fun getCarsideHours(data: ServiceHoursData?) = data?.carside ?: ""
        fun getDeliveryHours(data: ServiceHoursData?) = data?.delivery ?: ""

        // The caller suspends until this block finishes on the dispatcher, and the constructor
        // accepts any other dispatcher in place of Default.
        return withContext(dispatcher) {
            ServiceMethodAvailabilityUiModel(
                carryout = CarryoutUiModel(
                    isAvailable = from.carryout.isAvailable,
                    hours = getCarryoutHours(serviceHoursData)
                ),
                carside = CarsideUiModel(
                    isAvailable = from.carside.isAvailable,
                    hours = getCarsideHours(serviceHoursData)
                ),
                deliverToMe = DeliverToMeUiModel(
                    isAvailable = from.deliverToMe?.isAvailable
                ),
                pickup = PickupUiModel(
                    isAvailable = from.pickup.isAvailable,
                    hours = getDeliveryHours(serviceHoursData)
                ),
                hotspot = HotspotUiModel(
                    isAvailable = from.hotspot?.isAvailable
                )
            )
        }
    }
}
