/*
 * Groups the inputs for fetching builder data. All fields have defaults, and only productCode and
 * shouldFetchUsingCartFilter are var, so those two can change after construction.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderFetchParams(
    var productCode: String = "",
    val dealCode: String = "",
    val dealSlotCode: String = "",
    val virtualCode: String? = null,
    val productInstanceId: String = "",
    var shouldFetchUsingCartFilter: Boolean = false,
    val shouldFetchWithSelectedFlightOptions: Boolean = true
)
