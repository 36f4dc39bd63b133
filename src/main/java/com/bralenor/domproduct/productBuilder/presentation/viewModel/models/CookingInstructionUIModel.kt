package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

import com.bralenor.domcommons.data.builder.models.CookingInstruction
import com.bralenor.domcommons.data.builder.models.CookingOption

//<editor-fold desc="Cooking Instructions UI Model">

data class CookingInstructionUIModel(
    val availableCookingInstructions: List<CookingInstruction>,
    val selectedCookingInstructions: List<CookingOption>
)
//</editor-fold>
