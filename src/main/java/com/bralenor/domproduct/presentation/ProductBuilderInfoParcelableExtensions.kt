package com.bralenor.domproduct.presentation

import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.data.builder.models.ProductBuilderV2Info
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable

@Suppress("TopLevelPropertyNaming")
internal fun ProductBuilderInfoParcelable.toDomain(): ProductBuilderInfo {
    return ProductBuilderInfo(
        productCode = productCode,
        baseCode = baseCode,
        sizeCode = sizeCode,
        selectedOptions = selectedOptionsParcelable?.map { it.toDomain() },
        selectedSideOptions = selectedSideOptionsParcelable?.map { option ->
            // Result is not used
            option.values?.mapNotNull { it?.value }
            // Each side option is converted whole, so its group, part, portion and values stay
            // together.
            option.toDomain()
        },
        selectedCookingInstructions = selectedCookingInstructionsParcelable?.map { it.toDomain() },
    )
}

@Suppress("TopLevelPropertyNaming")
internal fun ProductBuilderInfo.toParcelable(): ProductBuilderInfoParcelable {
    return ProductBuilderInfoParcelable(
        productCode = productCode,
        baseCode = baseCode,
        sizeCode = sizeCode,
        selectedOptionsParcelable = selectedOptions?.map { it.toParcelable() },
        selectedSideOptionsParcelable = selectedSideOptions?.map { it.toParcelable() },
        selectedCookingInstructionsParcelable = selectedCookingInstructions
            ?.map { it.toParcelable() },
    )
}

/**
 * Side options are flattened: two side options whose values are [x, null] and [y] give a list of
 * the converted values of x and y. A side option with null values adds nothing, because orEmpty
 * yields an empty list, and null items or null values are dropped.
 */
@Suppress("TopLevelPropertyNaming")
internal fun ProductBuilderInfoParcelable.toV2Domain(): ProductBuilderV2Info {
    return ProductBuilderV2Info(
        productCode = productCode,
        baseCode = baseCode,
        sizeCode = sizeCode,
        selectedOptions = selectedOptionsParcelable?.map { it.toDomain() },
        selectedSideOptions = selectedSideOptionsParcelable?.flatMap { option ->
            option.values.orEmpty()
                .map { it?.value?.toDomain() }
                .mapNotNull { it }
        },
        selectedCookingInstructions = selectedCookingInstructionsParcelable
            ?.map { it.toDomain() },
    )
}
