/*
 * Turns one DispatchTypeData into a DispatchTypeUiModel, switching to the injected dispatcher,
 * which is Dispatchers.Default unless the caller passes another.
 */
package com.bralenor.domservicemethod.data.choosedispatchtype

import com.bralenor.domcommons.domain.models.DispatchType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchTypeToUiModelMapper (private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default)
{
    suspend fun map(dispatchTypeData: DispatchTypeData): DispatchTypeUiModel =
        withContext(defaultDispatcher) {
        // Throws IllegalArgumentException if dispatchType names no DispatchType constant or any
        // option string is unknown.
        DispatchTypeUiModel(
            dispatchType = DispatchType.valueOf(dispatchTypeData.dispatchType),
            dispatchTitle = dispatchTypeData.dispatchTitle,
            dispatchDescription = dispatchTypeData.dispatchDescription,
            dispatchTypeOptionsList = dispatchTypeData.toDispatchTypeOptionEnum()
        )
    }
}
