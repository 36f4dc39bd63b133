/*
 * Maps product builder options to Options models, keeping only values whose isHidden is explicitly
 * false and dropping any option left with no such values.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.Options
import com.bralenor.domcommons.domain.models.Value
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class OptionsMapper : Mapper<List<ProductBuilderQuery.Option1?>?, List<Options>?> {
    override fun map(from: List<ProductBuilderQuery.Option1?>?): List<Options>? = from?.mapNotNull { option ->
        // filter is applied first
        val filteredValues = option?.values?.filter { value -> value?.isHidden == false }

        // An option is kept only if it is non-null and at least one value passed the filter. For
        // example, values with isHidden true, true and null are all removed, so that option maps
        // to null and mapNotNull omits it.
        if (option != null && filteredValues != null && filteredValues.isNotEmpty()) {
            Options(
                id = option.id,
                additional = option.additional,
                label = option.label,
                values = filteredValues.map { value ->
                    Value(
                        label = value?.label,
                        description = value?.description,
                        image = value?.image,
                        value = value?.value,
                        portions = value?.portions,
                        parts = value?.parts,
                        isHidden = value?.isHidden
                    )
                },
                type = option.type,
                hasParts = option.hasParts,
                hasPortions = option.hasPortions
            )
        } else {
            null
        }
    }
}
