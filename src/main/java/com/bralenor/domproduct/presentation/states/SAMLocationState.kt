/*
 * Models loading of SAM location details; Success carries the address, dispatch type, stored time
 * information and optional store and fee data.
 */
package com.bralenor.domproduct.presentation.states

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.StoredTimeType

sealed class SAMLocationState {
    object Initial: SAMLocationState()

    object Loading: SAMLocationState()

    /**
     * storedTimeInfo pairs a nullable string with its StoredTimeType; store city, state, zip code
     * and delivery fee default to null.
     */
    data class Success(
        val storedTimeInfo: Pair<String?, StoredTimeType>,
        val address: String,
        val storeCity: String? = null,
        val storeState: String? = null,
        val storeZipCode: String? = null,
        val deliveryFee: String? = null,
        val dispatchType: DispatchType
    ): SAMLocationState()
}
