/*
 * Loads the order times a customer can pick for one date at one store and passes them to the view
 * model through updateTimeOptions. The date arrives as MM/dd/yyyy and is reformatted to yyyy-MM-dd
 * for the availability use case. If the reformatting gives an empty string, or the request fails,
 * the generated 24-hour slot list is used instead. On success, the dispatch type in the current UI
 * state decides whether delivery or carryout availability is read. The resulting list then goes
 * through getFutureOrderAvailableTimeList before it is stored.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domservicemethod.data.formatDate
import com.bralenor.domservicemethod.data.futureTime.generateTimeSlotsFor24HrsWindow
import com.bralenor.domservicemethod.presentation.extFun.getFutureOrderAvailableTimeList

internal class FetchStoreAvailabilityByDateAction(
    private val date: String,
    private val viewModel: OrderSettingsViewModel,
    private val storeId: String
) {

    suspend fun run() {
        val formattedDate =
            formatDate(date, currentPattern = "MM/dd/yyyy", wantedPattern = "yyyy-MM-dd")

        if (formattedDate.isEmpty()) {
            viewModel.updateTimeOptions(
                date = date,
                availableTimeList = generateTimeSlotsFor24HrsWindow()
            )
            return
        }

        val request = viewModel.storeAvailabilityByDateUseCase.storeAvailabilityByDate(
            storeId = storeId,
            date = formattedDate
        )
        // A successful response whose availability is null leads to no update at all.
        toPresentationState(
            actionResponse = request,
            onSuccess = { availability ->
                if (availability != null) {
                    // A null dispatch type is handled like any other non-DELIVERY value and
                    // selects carryout availability.
                    val dispatchType = viewModel._uiState.value.storeInfo?.dispatchType
                    val availableTimeList = when (dispatchType) {
                        DispatchType.DELIVERY -> {
                            viewModel.storeAvailabilityByDateUseCase.getDeliveryAvailability(
                                availability
                            )
                        }

                        else -> {
                            viewModel.storeAvailabilityByDateUseCase.getCarryoutAvailability(
                                availability
                            )
                        }
                    }.run {
                        // An empty availability list is replaced by the generated 24-hour slots
                        // before the future-time filtering below.
                        if (isEmpty())
                            generateTimeSlotsFor24HrsWindow()
                        else this
                    }
                    // The original MM/dd/yyyy string, not the reformatted one, is passed both as
                    // the stored date and as the selected date.
                    viewModel.updateTimeOptions(
                        date = date,
                        availableTimeList = getFutureOrderAvailableTimeList(
                            selectedDate = date,
                            allAvailableTimeList = availableTimeList
                        )
                    )
                }

            },
            onError = {
                viewModel.updateTimeOptions(
                    date = date,
                    availableTimeList = generateTimeSlotsFor24HrsWindow()
                )
            }
        )
    }

}
