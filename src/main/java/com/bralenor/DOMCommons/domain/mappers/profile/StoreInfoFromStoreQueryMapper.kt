/*
 * Builds a StoreInfo domain model from the store inside a GraphQL store query result, adding the
 * service method and dispatch type the caller picks. Coordinates go through an injected mapper and
 * the minimum delivery amount through an injected price formatter, while missing text becomes
 * empty and missing flags become false.
 */
package com.bralenor.domcommons.domain.mappers.profile

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.usecase.FormatPriceUseCase
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domnetworksdk.graphql.model.StoreQuery
import com.bralenor.dompiecraftdsm.extensions.isTrue

class StoreInfoFromStoreQueryMapper(
    private val storeCoordinateMapper: Mapper<in StoreQuery.StoreCoordinates?, LatLng?>,
    private val formatPriceUseCase: FormatPriceUseCase,
) {
    /**
     * Returns null when the data or its store is null. An eta or wait value from the caller
     * overrides the store's own value: etaMinutes "25" yields "25" whatever the store reports,
     * while null with a store value of 40 yields "40".
     */
    fun map(
        from: StoreQuery.Data?,
        serviceMethodType: ServiceMethodType,
        dispatchType: DispatchType,
        etaMinutes: String? = null,
        estimatedWaitMinutes: String? = null,
    ): StoreInfo? =
        from?.store?.let {
            // The raw minimum amount stays nullable, but its formatted text treats null as zero.
            // Each hours field is empty if storeAvailability or serviceHoursDescription is
            // missing.
            StoreInfo(
                id = it.id,
                address = it.address.orEmpty(),
                eta = etaMinutes ?: it.etaMinutes?.toString().orEmpty(),
                estimatedWaitMinutes = estimatedWaitMinutes ?: it.estimatedWaitMinutes.orEmpty(),
                city = it.city.orEmpty(),
                street = it.streetName.orEmpty(),
                region = it.region.orEmpty(),
                postalCode = it.postalCode,
                openLabel = it.openLabel,
                isOpen = it.isOpen.isTrue(),
                minimumDeliveryOrderAmount = it.minimumDeliveryOrderAmount,
                minimumDeliveryOrderAmountFormated = formatPriceUseCase(it.minimumDeliveryOrderAmount.orZero()),
                coordinate = storeCoordinateMapper.map(it.storeCoordinates),
                serviceMethodType = serviceMethodType,
                dispatchType = dispatchType,
                phone = it.phone.orEmpty(),
                isSaltWarningEnabled = it.isSaltWarningEnabled.isTrue(),
                carryoutHours = it.storeAvailability?.serviceHoursDescription?.carryout.orEmpty(),
                deliveryHours = it.storeAvailability?.serviceHoursDescription?.delivery.orEmpty(),
                carsideHours = it.storeAvailability?.serviceHoursDescription?.carside.orEmpty(),
                deliveryFeeNotice = it.deliveryFeeNotice
            )
        }
}
