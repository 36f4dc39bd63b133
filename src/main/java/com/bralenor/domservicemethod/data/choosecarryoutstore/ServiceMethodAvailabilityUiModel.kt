/*
 * Holds per-method availability for one store: carryout, carside, deliver-to-me, pickup and
 * hotspot. It is Serializable, so each nested model must be Serializable too. Companion extensions
 * reduce either this model or a FutureStoreAvailability to a single default service method type or
 * to a list of the offered types. deliverToMe and hotspot are never read by them.
 */
package com.bralenor.domservicemethod.data.choosecarryoutstore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import java.io.Serializable

@ExcludeFromJacocoGeneratedReport
data class ServiceMethodAvailabilityUiModel(
    val carryout: CarryoutUiModel,
    val carside: CarsideUiModel,
    val deliverToMe: DeliverToMeUiModel,
    val pickup: PickupUiModel,
    val hotspot: HotspotUiModel
) : Serializable {

    companion object {
        /**
         * Checks the flags in fixed priority order: carryout, then carside, then pickup. It
         * returns the first one set; for example, carryout off with carside and pickup on gives
         * CARSIDE_DELIVERY. With none set it returns EMPTY, not null.
         */
        fun ServiceMethodAvailabilityUiModel.getDefaultServiceMethodType(): ServiceMethodType =
            when {
                (carryout.isAvailable.isTrue()) -> ServiceMethodType.IN_STORE
                (carside.isAvailable.isTrue()) -> ServiceMethodType.CARSIDE_DELIVERY
                (pickup.isAvailable.isTrue()) -> ServiceMethodType.PICKUP_WINDOW
                else -> ServiceMethodType.EMPTY
            }

        /**
         * Uses the same priority, read from the nested carryout object. A null carryout passes a
         * null flag to isTrue in every branch.
         */
        fun FutureStoreAvailability.getFutureDefaultServiceMethodType(): ServiceMethodType {
            return when {
                carryout?.isCarryoutAvailable.isTrue() -> ServiceMethodType.IN_STORE
                carryout?.isCarsideAvailable.isTrue() -> ServiceMethodType.CARSIDE_DELIVERY
                carryout?.isPickUpAvailable.isTrue() -> ServiceMethodType.PICKUP_WINDOW
                else -> ServiceMethodType.EMPTY
            }
        }

        /**
         * Adds the available types in that same priority order. With none available it returns an
         * empty list rather than one holding EMPTY.
         */
        fun FutureStoreAvailability.getFutureServiceMethodTypes(): List<ServiceMethodType> {
            return buildList {
                if (carryout?.isCarryoutAvailable.isTrue()) add(ServiceMethodType.IN_STORE)
                if (carryout?.isCarsideAvailable.isTrue()) add(ServiceMethodType.CARSIDE_DELIVERY)
                if (carryout?.isPickUpAvailable.isTrue()) add(ServiceMethodType.PICKUP_WINDOW)
            }
        }

        /**
         * For carryout off with carside and pickup on, the result is [CARSIDE_DELIVERY,
         * PICKUP_WINDOW].
         */
        fun ServiceMethodAvailabilityUiModel.getServiceMethodTypes(): List<ServiceMethodType> {
            return buildList {
                if (carryout.isAvailable.isTrue()) add(ServiceMethodType.IN_STORE)
                if (carside.isAvailable.isTrue()) add(ServiceMethodType.CARSIDE_DELIVERY)
                if (pickup.isAvailable.isTrue()) add(ServiceMethodType.PICKUP_WINDOW)
            }
        }
    }
}
