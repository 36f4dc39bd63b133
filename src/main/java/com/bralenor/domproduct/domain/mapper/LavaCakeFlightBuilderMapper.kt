/*
 * Produces the lava cake flight section of a product, gated by a release-flag use case. map is the
 * only public entry point. When the product exists and the flag check passes, it fills the result
 * through the two private helpers; otherwise it returns an empty result. The helpers replace
 * missing ids with empty strings and missing lists with empty lists, so downstream code gets
 * non-null lists at every level.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.domproduct.domain.model.FlightOption
import com.bralenor.domproduct.domain.model.FlightOptions
import com.bralenor.domproduct.domain.model.FlightValue
import com.bralenor.domproduct.domain.model.LavaCakeFlightBuilderResult
import com.bralenor.domproduct.domain.model.SelectedFlightOption
import com.bralenor.domproduct.domain.usecase.releaseFlag.LavaCakeFlightBuilderUseCase

class LavaCakeFlightBuilderMapper(private val lavaCakeFlightBuilderUseCase: LavaCakeFlightBuilderUseCase) {

    /**
     * Null options, values or image configs collapse to empty lists, and a null isDisabled counts
     * as false. Null entries in options or values still become items, with an empty id or null
     * fields.
     */
    private fun mapFlightOptions(flightOptions: ProductBuilderQuery.FlightOptions?): FlightOptions? {
        return flightOptions?.let {
            FlightOptions(
                id = it.id ?: "",
                title = it.title,
                description = it.description,
                options = it.options?.map { option ->
                    FlightOption(
                        id = option?.id ?: "",
                        label = option?.label,
                        type = option?.type,
                        description = option?.description,
                        values = option?.values?.map { value ->
                            FlightValue(
                                label = value?.label,
                                value = value?.value,
                                description = value?.description,
                                isDisabled = value?.isDisabled == true,
                                componentImagesConfig = value?.componentImagesConfig?.mapNotNull { config ->
                                    config?.let {
                                        // Image configs are rebuilt field by field from the nested
                                        // fragment, and mapNotNull drops null configs.
                                        ComponentImagesConfigFragment(
                                            sm = it.componentImagesConfigFragment.sm,
                                            componentId = it.componentImagesConfigFragment.componentId,
                                            componentName = it.componentImagesConfigFragment.componentName
                                        )
                                    }
                                } ?: emptyList()
                            )
                        } ?: emptyList()
                    )
                } ?: emptyList()
            )
        }
    }

    /**
     * A null list gives an empty list, and null entries become options with null id and value.
     */
    private fun mapSelectedFlightOptions(selectedFlightOptions: List<ProductBuilderQuery.SelectedFlightOption>?): List<SelectedFlightOption> {
        return selectedFlightOptions?.map {
            SelectedFlightOption(
                id = it?.id,
                value = it?.value
            )
        } ?: emptyList()
    }

    suspend fun map(
        from: ProductBuilderQuery.Product?
    ): LavaCakeFlightBuilderResult {

        // A null product skips the flag check entirely.
        if (from == null) {
            return LavaCakeFlightBuilderResult(
                flightProductCode = null,
                flightOptions = null,
                selectedFlightOptions = emptyList()
            )
        }

        // With the flag off, product data is ignored and the result matches the null-product case.
        // For example, a product that has its code set still yields a null code and empty
        // selections.
        return if (lavaCakeFlightBuilderUseCase.isEnabled()) {
            LavaCakeFlightBuilderResult(
                flightProductCode = from.flightProductCode,
                flightOptions = mapFlightOptions(from.flightOptions),
                selectedFlightOptions = mapSelectedFlightOptions(from.selectedFlightOptions)
            )
        } else {
            LavaCakeFlightBuilderResult(
                flightProductCode = null,
                flightOptions = null,
                selectedFlightOptions = emptyList()
            )
        }
    }
}
