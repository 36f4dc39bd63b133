/*
 * Groups the deal-list, add-to-cart, validation and conflict-removal use cases into one value that
 * can be passed around as a single argument.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.domain.usecase.deal.AddDealToCartUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domdeals.domain.usecase.GetDealsListUseCase

/**
 * As a data class, equality relies on each use case's own equals, and copy() reuses the same
 * use-case instances.
 */
data class DealsOperationsUseCases(
    val getDealsListUseCase: GetDealsListUseCase,
    val addDealToCartUseCase: AddDealToCartUseCase,
    val dealValidationsUseCase: DealValidationsUseCase,
    val removeConflictingDealsFromCartUseCase: RemoveConflictingDealsFromCartUseCase
)
