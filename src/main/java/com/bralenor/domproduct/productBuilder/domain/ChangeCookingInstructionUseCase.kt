/*
 * Declares how the chosen value of one cooking-instruction group is changed within a selection
 * list.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.CookingOption

interface ChangeCookingInstructionUseCase {
    fun execute(selectedCookingInstructions: List<CookingOption>?, value: String, group: String): List<CookingOption>?
}
