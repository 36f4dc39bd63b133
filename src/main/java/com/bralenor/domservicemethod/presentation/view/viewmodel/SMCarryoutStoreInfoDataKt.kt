@file:JvmName("SMCarryoutStoreInfoDataKt")

package com.bralenor.domservicemethod.presentation.view.viewmodel

import com.bralenor.domcommons.domain.models.ServiceMethodType

/**
 * Returns the default service method type to use when entering this carryout store.
 *
 * Preference order is:
 * 1. In-Store
 * 2. Carside Delivery
 * 3. Pickup Window
 */
val SMCarryoutStoreInfoData.defaultServiceMethodType: ServiceMethodType
    get() = when {
        // Prefer explicit in-store carryout when it is available
        isInStoreAvailable -> ServiceMethodType.IN_STORE

        // Otherwise, choose carside delivery when available
        isCarSideAvailable -> ServiceMethodType.CARSIDE_DELIVERY

        // If neither of the above are available but pickup window is,
        // select the pickup window as the default
        isPickUpWindowAvailable -> ServiceMethodType.PICKUP_WINDOW

        // Fallback for cases where no carryout options are available
        else -> ServiceMethodType.EMPTY
    }

/**
 * Returns the list of [ServiceMethodType]s that are available for this carryout store.
 *
 * The order is:
 * 1. In-Store
 * 2. Carside Delivery
 * 3. Pickup Window
 *
 * Only service methods marked as available flags set to `true` will be included in the result.
 * If none are available, an empty list is returned.
 */
val SMCarryoutStoreInfoData.serviceMethodTypes: List<ServiceMethodType>
    get() = buildList {
        // The checks follow the same In-Store, Carside, Pickup Window order as
        // defaultServiceMethodType, so the first entry matches the default whenever the list is
        // non-empty.
        if (isInStoreAvailable) add(ServiceMethodType.IN_STORE)
        if (isCarSideAvailable) add(ServiceMethodType.CARSIDE_DELIVERY)
        // When no flag is set the list is empty, while defaultServiceMethodType gives EMPTY
        // instead.
        if (isPickUpWindowAvailable) add(ServiceMethodType.PICKUP_WINDOW)
    }
