/*
 * Single suspending query for whether the product list tag is on.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface ProductListTagUseCase {

    suspend fun isEnabled(): Boolean
}
