package com.bralenor.domproduct.productBuilder.domain

/**
 * Data class grouping all use cases related to options and non-operational aspects
 */
data class ProductBuilderOptionsUseCases(
    val getSelectedOptionsUseCase: GetSelectedOptionsUseCase,
    val changeSelectedOptionUseCase: ChangeSelectedOptionUseCase,
    val updateSideOptionQuantityUseCase: UpdateSideOptionQuantityUseCase,
    val changeCookingInstructionUseCase: ChangeCookingInstructionUseCase,
    val getUpsellProductOptionsUseCase: GetUpsellProductOptionsUseCase
)
