/*
 * Maps domain cooking options to design-system CookingOptionData by copying value and name. A null
 * list stays null rather than becoming empty.
 */
package com.bralenor.domproduct.productBuilder.extensions

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingOptionData

internal fun List<CookingOption>?.toCookingOptions() = this?.map { cookingOption ->
    CookingOptionData(
        value = cookingOption.value,
        name = cookingOption.name
    )
}
