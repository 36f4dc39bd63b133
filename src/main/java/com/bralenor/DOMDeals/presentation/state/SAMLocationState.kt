/*
 * Tracks a location lookup through Initial, Loading and Success states; Success always carries the
 * address, dispatch type and stored-time info.
 */
package com.bralenor.domdeals.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.StoredTimeType

@ExcludeFromJacocoGeneratedReport
sealed class SAMLocationState {
    object Initial : SAMLocationState()

    object Loading : SAMLocationState()

    /**
     * The store city, state, zip code and delivery fee default to null, so callers may omit them;
     * the String in storedTimeInfo may also be null.
     */
    data class Success(
        val storedTimeInfo: Pair<String?, StoredTimeType>,
        val address: String,
        val storeCity: String? = null,
        val storeState: String? = null,
        val storeZipCode: String? = null,
        val deliveryFee: String? = null,
        val dispatchType: DispatchType
    ) : SAMLocationState()
}
