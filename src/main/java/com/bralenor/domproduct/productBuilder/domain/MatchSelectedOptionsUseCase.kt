/*
 * Single-method contract for merging newly selected options with the current ones.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.SelectedOption

fun interface MatchSelectedOptionsUseCase {
    fun execute(newSelectedOptions: List<SelectedOption>, currentSelectedOptions: List<SelectedOption>): List<SelectedOption>
}
