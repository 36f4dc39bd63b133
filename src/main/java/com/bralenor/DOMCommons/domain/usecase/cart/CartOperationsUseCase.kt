/*
 * Declares the cart changes callers can make: quick adds for plain, coded, custom-built and
 * repeated products, quantity updates by instance id, and removal. Each suspending call returns
 * DomainResult<Unit>, so callers learn only success or failure.
 */
package com.bralenor.domcommons.domain.usecase.cart

import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.state.DomainResult

interface CartOperationsUseCase {

    fun cartOperationInProgress(): Boolean

    suspend fun quickAdd(productCode: String, newValue: Int, oldValue: Int, dealCode: String?, slotCode: String?): DomainResult<Unit>

    suspend fun quickAddStJude(code: String, newValue: Int, oldValue: Int): DomainResult<Unit>

    suspend fun quickAddCustomProduct(productBuilderInfo: ProductBuilderInfo, newValue: Int, oldValue: Int): DomainResult<Unit>

    suspend fun quickAddRePizza(productKey: String, dealCode: String?): DomainResult<Unit>

    /**
     * dealCode and forceRemoveDeal default to null, so callers may pass only the instance id and
     * the two quantities.
     */
    suspend fun updateCartProduct(productInstanceId: String, newValue: Int, oldValue: Int, dealCode: String? = null, forceRemoveDeal: Boolean? = null): DomainResult<Unit>

    suspend fun removeCartProduct(productModel: ProductModel): DomainResult<Unit>

}
