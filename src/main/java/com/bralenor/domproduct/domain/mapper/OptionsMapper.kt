/*
 * Converts the product builder's GraphQL options into domain Options, keeping only values
 * explicitly marked not hidden and dropping any option left with no visible values. A null input
 * list gives null.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domproduct.domain.model.Options
import com.bralenor.domproduct.domain.model.Value

class OptionsMapper : Mapper<List<ProductBuilderQuery.Option1>?,List<Options>?>{
    override fun map(from: List<ProductBuilderQuery.Option1>?): List<Options>? {
        return  from?.mapNotNull {option ->
            val values = option?.values?.filter { it?.isHidden==false }
            option?.let {eachOption ->
                values.takeIf { !values.isNullOrEmpty() }?.let {
                    Options(
                        id = eachOption.id,
                        additional = eachOption.additional,
                        label = eachOption.label,
                        values = it.map { value ->
                            Value(
                                label = value?.label,
                                description = value?.description,
                                image = value?.image,
                                value = value?.value,
                                portions = value?.portions,
                                parts = value?.parts,
                                isHidden = value?.isHidden,
                            )
                        },
                        type = eachOption.type,
                        hasParts = eachOption.hasParts,
                        hasPortions = eachOption.hasPortions,

                        )

                }
            }
        }
    }
}
