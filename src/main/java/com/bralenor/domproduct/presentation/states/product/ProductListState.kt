/*
 * Sealed list-loading state: Initial, Loading, Error, or Success holding products and nullable
 * disclaimers; the annotation keeps it out of coverage reports.
 */
package com.bralenor.domproduct.presentation.states.product

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.domproduct.domain.model.Product

@ExcludeFromJacocoGeneratedReport
sealed class ProductListState {
    data class Success(val productList: List<Product> = emptyList(), val disclaimerMessages: List<DisclaimerDescriptions>?) : ProductListState()
    data object Error : ProductListState()
    data object Loading : ProductListState()
    data object Initial : ProductListState()

    /**
     * Declared as a member extension, so it is callable only within ProductListState scope; the
     * safe cast returns null for every non-Success state instead of throwing.
     */
    fun ProductListState.asSuccess(): Success? = this as? Success
}
