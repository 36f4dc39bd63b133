/*
 * Declares filtering selected options down to those sent when adding to the cart.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption

interface GetSelectedOptionsToAddToCartUseCase {
    fun execute(selectedOptions: List<SelectedOption>): List<SelectedOption>
}
