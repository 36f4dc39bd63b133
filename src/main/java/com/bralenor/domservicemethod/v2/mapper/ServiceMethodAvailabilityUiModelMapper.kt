/*
 * Builds the UI model for a store's service methods by pairing each method's availability flag
 * with an hours text. The three private helpers turn missing hours into empty strings, and map
 * runs the whole build on the injected dispatcher.
 */
package com.bralenor.domservicemethod.v2.mapper

import com.bralenor.domcommons.domain.models.servicemethod.v2.ServiceHoursData
import com.bralenor.domcommons.domain.models.servicemethod.v2.ServiceMethodAvailabilityData
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.CarryoutUiModel
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.CarsideUiModel
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.DeliverToMeUiModel
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.HotspotUiModel
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.PickupUiModel
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ServiceMethodAvailabilityUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any CoroutineDispatcher can be passed in place of the Dispatchers.Default default.
 */
class ServiceMethodAvailabilityUiModelMapper(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Falls back to an empty string when either the hours data or its carryout field is null, so
     * the UI model never holds a null hours text.
     */
    private fun carryoutHours(data: ServiceHoursData?): String =
        data?.carryout ?: ""

    private fun carsideHours(data: ServiceHoursData?): String =
        data?.carside ?: ""

    private fun deliveryHours(data: ServiceHoursData?): String =
        data?.delivery ?: ""

    /**
     * Suspends while switching to the dispatcher and returns the finished model to the caller's
     * context.
     */
    suspend fun map(
        from: ServiceMethodAvailabilityData,
        serviceHoursData: ServiceHoursData?
    ): ServiceMethodAvailabilityUiModel = withContext(dispatcher) {
        // deliverToMe and hotspot are read with safe calls and get no hours, so their UI models
        // carry only a possibly null flag.
        ServiceMethodAvailabilityUiModel(
            carryout = CarryoutUiModel(
                isAvailable = from.carryout.isAvailable,
                hours = carryoutHours(serviceHoursData)
            ),
            carside = CarsideUiModel(
                isAvailable = from.carside.isAvailable,
                hours = carsideHours(serviceHoursData)

            ),
            deliverToMe = DeliverToMeUiModel(
                isAvailable = from.deliverToMe?.isAvailable
            ),
            pickup = PickupUiModel(
                isAvailable = from.pickup.isAvailable,
                hours = deliveryHours(serviceHoursData)

            ),
            hotspot = HotspotUiModel(
                isAvailable = from.hotspot?.isAvailable
            )
        )
    }
}
