/*
 * Converts a ProductBuilder's cooking instruction groups and current selections into the display
 * types `CookingInstructionsData` and `CookingOptionData`, and hands the result to a callback.
 * `toCookingOptions` converts selected display options back into `CookingOption` values, keeping
 * only name and value.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsData
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingOptionData
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.domproduct.domain.model.ProductBuilder

@ExcludeFromJacocoGeneratedReport
data class BuilderCookingInstructionState(
    val cookingInstructions: List<CookingInstructionsData>? = null,
    val selectedCookingInstructions: List<CookingOptionData>? = null,
    val isVisible: Boolean = false
) {
    companion object {
        /**
         * `onStateMapped` is always invoked exactly once, synchronously, and there is no null
         * result path.
         */
        fun map(
            builder: ProductBuilder,
            onStateMapped: (BuilderCookingInstructionState) -> Unit,
            ) {
            onStateMapped(
                BuilderCookingInstructionState(
                    cookingInstructions = builder.cookingInstructions?.filter { it.options.isNotNullOrEmpty() }?.map {
                        CookingInstructionsData(
                            code = it.code,
                            name = it.name,
                            options = it.options?.map { option ->
                                CookingOptionData(
                                    name = option.name,
                                    value = option.value
                                )
                            }
                        )
                    },
                    selectedCookingInstructions = builder.selectedCookingInstructions?.map {
                        CookingOptionData(
                            name = it.name,
                            value = it.value
                        )
                    },
                    isVisible = builder.cookingInstructions.isNotNullOrEmpty()
                )
            )
        }

        /**
         * Null input returns null, and an empty list returns an empty list.
         */
        fun List<CookingOptionData>?.toCookingOptions(): List<CookingOption>? {
            return this?.map {
                CookingOption(name = it.name, value = it.value)
            }
        }
    }
}
