/*
 * Turns a ProductBuilder's flight options into UI state for a flight options section, and hands
 * the result to a callback instead of returning it. The companion map emits an empty default state
 * when flight options are missing or contain no option groups. Otherwise it emits the title, the
 * description, the mapped groups and the previously selected id/value pairs. shouldShow then lets
 * the UI hide the section when no groups were mapped.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.presentation.extension.assembleUrlFromFragment
import com.bralenor.domproduct.domain.model.FlightOptions
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionUI
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsSectionSelectedFlightOption
import com.bralenor.domproduct.productBuilder.presentation.components.flightOptionsSection.FlightOptionsUIData

data class BuilderFlightState(
    val title: String? = null,
    val description: String? = null,
    val options: List<FlightOptionsUIData> = emptyList(),
    val selectedOptions: List<FlightOptionsSectionSelectedFlightOption> = emptyList(),
) {
    /**
     * True when at least one group exists, even if every value in that group was skipped, so the
     * section can show with no choices.
     */
    fun shouldShow(): Boolean = options.isNotEmpty()

    companion object {
        // Each path calls onStateMapped exactly once and synchronously.
        fun map(
            productBuilder: ProductBuilder,
            onStateMapped: (BuilderFlightState) -> Unit,
        ) {
            val flightOptions: FlightOptions? = productBuilder.flightOptions
            // A null flightOptions yields empty options, so shouldShow returns false.
            if (flightOptions == null) {
                onStateMapped(BuilderFlightState())
                return
            }

            // Only the first componentImagesConfig entry is used for an image, and null is passed
            // to assembleUrlFromFragment when that config is null or empty.
            val flightOptionsUIData: List<FlightOptionsUIData> =
                flightOptions.options.map { option ->
                    FlightOptionsUIData(
                        id = option.id,
                        title = option.label,
                        description = option.description,
                        options =
                            option.values.mapNotNull { value ->
                                // Values without an actual value are skipped
                                value.value?.let { flightValue ->
                                    FlightOptionUI(
                                        label = value.label,
                                        image =
                                            assembleUrlFromFragment(
                                                value.componentImagesConfig?.firstOrNull(),
                                            ),
                                        value = flightValue,
                                        isDisabled = value.isDisabled,
                                    )
                                }
                            },
                    )
                }

            // This is reached only when flightOptions.options is empty, and in that case
            // selections are not mapped.
            if (flightOptionsUIData.isEmpty()) {
                onStateMapped(BuilderFlightState())
                return
            }

            // Pairs missing an id or a value are dropped, and a null list becomes empty. For
            // example, [(a,"1"), (b,null)] gives only (a,"1").
            val selectedOptions: List<FlightOptionsSectionSelectedFlightOption> =
                productBuilder.selectedFlightOptions?.mapNotNull { selected ->
                    val id: String? = selected.id
                    val value: String? = selected.value
                    if (id != null && value != null) {
                        FlightOptionsSectionSelectedFlightOption(
                            id = id,
                            value = value,
                        )
                    } else {
                        null
                    }
                } ?: emptyList()

            // The title and description come straight from flightOptions and may still be null.
            onStateMapped(
                BuilderFlightState(
                    title = flightOptions.title,
                    description = flightOptions.description,
                    options = flightOptionsUIData,
                    selectedOptions = selectedOptions,
                ),
            )
        }
    }
}
