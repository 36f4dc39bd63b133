/*
 * Bundles the builder view model and the add-more-toppings view model into one value that can be
 * passed around together.
 */
package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel

/**
 * Both properties are required, so an instance exists only once both view models are available.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderViewModels(
    val builderViewModel: BuilderViewModel,
    val builderAddMoreToppingsViewModel: BuilderAddMoreToppingsViewModel
)
