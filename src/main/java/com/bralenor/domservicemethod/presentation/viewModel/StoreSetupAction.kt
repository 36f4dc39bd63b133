/*
 * Loads a store's details and, on success, fills the order-settings UI state with them and with
 * the store's service methods. The date used is the store's next open date-time, or the current
 * UTC time when none is given. That date is kept as MM/dd/yyyy for the view model and reformatted
 * to yyyy-MM-dd for the service-method lookup. The follow-up work runs in a coroutine on
 * viewModelScope: open/closed handling, an availability fetch for closed stores, the state update
 * and finally updateEditServiceMethodState. A failed store request only records the error in the
 * preparation request state.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.data.formatDate
import com.bralenor.domservicemethod.data.getCurrentUTCString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class StoreSetupAction(
    private val viewModel: OrderSettingsViewModel,
    private val storeInfo: StoreInfo
) {

    suspend fun run(scope: CoroutineScope) {
        val request = viewModel.getStoreUseCase.execute(storeId = storeInfo.id)
        toPresentationState(
            actionResponse = request,
            onSuccess = { storeDetails ->

                val storeOpen = storeDetails.isOpen
                val date = viewModel.getDate(
                    null,
                    dateTime = storeDetails.storeAvailability?.nextOpenDateTime
                        ?: getCurrentUTCString()
                )
                val dateApi =
                    formatDate(date, wantedPattern = "yyyy-MM-dd", currentPattern = "MM/dd/yyyy")
                viewModel.viewModelScope.launch(scope.coroutineContext) {
                    // The caller scope's context, including its Job, is passed to launch, so this
                    // coroutine is a child of that scope and is cancelled along with it. The
                    // success callback returns without waiting for it.
                    val serviceMethods =
                        viewModel.getAvailableServiceMethods(
                            storeId = storeInfo.id,
                            date = dateApi
                        )
                    viewModel.handleStoreOpenOrClosed(
                        storeOpen = storeOpen,
                        allowFutureOrder = storeDetails.storeAvailability?.allowFutureOrder.isTrue
                    )
                    // Only a closed store triggers the time-option fetch for the date. That fetch
                    // receives the MM/dd/yyyy date and reformats it itself.
                    if (!storeOpen) {
                        viewModel.fetchStoreAvailabilityByDate(
                            storeId = storeInfo.id,
                            date = date
                        )
                    }
                    // The storeOpen value from the response overrides the flag on the passed
                    // StoreInfo before it is stored.
                    viewModel._uiState.update {
                        it.copy(
                            storeInfo = storeInfo.copy(
                                storeOpen = storeOpen
                            ),
                            timeWanted = viewModel.getTimeWantedUseCase.get(),
                            storeData = storeDetails,
                            serviceMethods = serviceMethods,
                            selectedServiceMethodType = storeInfo.serviceMethodType,
                            dispatchType = storeInfo.dispatchType,
                            orderPreparedStepPresentationRequestState = PresentationRequestState.Success(
                                Unit
                            )
                        )
                    }
                    // Runs after the state update, with the same service-method list that was just
                    // stored.
                    viewModel.updateEditServiceMethodState(serviceMethods)
                }
            },
            onError = { error ->
                viewModel._uiState.update {
                    // Only the preparation request state changes here, so store data from earlier
                    // loads stays in the state.
                    it.copy(orderPreparedStepPresentationRequestState = PresentationRequestState.Error(error))
                }
            }
        )
    }
}
