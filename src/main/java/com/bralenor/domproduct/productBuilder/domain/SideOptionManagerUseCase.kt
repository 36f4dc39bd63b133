package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Group of use cases for managing side options
 */
@ExcludeFromJacocoGeneratedReport
data class SideOptionManagerUseCase(
    val setSideOptionUseCase: SetSideOptionUseCase,
    val updateSideOptionQuantityUseCase: UpdateSideOptionQuantityUseCase,
    val removeSideOptionUseCase: RemoveSideOptionUseCase
)
