/*
 * Sets one cooking-instruction group to a new value and keeps the group's position in the list,
 * returning null when the value is unchanged.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.CookingOption

class ChangeCookingInstructionUseCaseImpl : ChangeCookingInstructionUseCase {
    override fun execute(selectedCookingInstructions: List<CookingOption>?, value: String, group: String): List<CookingOption>? {
        val cookingInstructions: MutableList<CookingOption> = selectedCookingInstructions?.toMutableList() ?: listOf<CookingOption>().toMutableList()
        val previousCookingIns = cookingInstructions.find { it.name == group }
        // A group with no previous entry never returns null here, because value is non-null.
        if (value == previousCookingIns?.value) return null
        val newCookingIns = previousCookingIns?.copy(value = value) ?: CookingOption(group, value)
        // For example, when B is replaced in [A, B, C], the index is 1, so the result is [A, B',
        // C]; a new group gets index -1.
        val index = cookingInstructions.indexOf(previousCookingIns)
        cookingInstructions.remove(previousCookingIns)
        // A group not selected before is appended at the end
        if (index >= 0) {
            cookingInstructions.add(index, newCookingIns)
        } else {
            cookingInstructions.add(newCookingIns)
        }
        return cookingInstructions
    }
}
