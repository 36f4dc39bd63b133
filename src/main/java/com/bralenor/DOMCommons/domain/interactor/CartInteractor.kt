package com.bralenor.domcommons.domain.interactor

import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.state.DomainResult
import kotlinx.coroutines.flow.Flow

/**
 * Cart operations exposed to the UI. Quantity changes take both the new and the old value, so
 * implementations can tell an add from a removal by comparing them, for example 2 then 3 is an
 * addition of one.
 */
interface CartInteractor {

    /**
     * Flow that emits when the cart is updated.
     */
    val cartUpdatedFlow: Flow<Cart?>

    /**
     * Flow that emits the quantity of products in the cart.
     */
    val cartQuantityFlow: Flow<Int>

    /**
     * Flow to observe cart job state.
     */
    fun cartJobInProgress(): Flow<Boolean>

    /**
     * Resets the cart.
     */
    fun resetCart()

    /**
     * Updates the cart.
     */
    suspend fun updateCart()

    /**
     * Updates the quantity of a specific cart item.
     * @param productInstanceId Product identifier.
     * @param newValue New quantity.
     * @param oldValue Previous quantity.
     * @return [DomainResult] with [Unit].
     */
    suspend fun updateProductCartQuantity(
        productInstanceId: String,
        newValue: Int,
        oldValue: Int,
        dealCode: String? = null,
        forceRemoveDeal: Boolean? = null
    ): DomainResult<Unit>

    /**
     * Removes a product from the cart.
     * @param productModel Product to remove.
     * @return [DomainResult] with [Unit].
     */
    suspend fun removeCartProduct(
        productModel: ProductModel
    ): DomainResult<Unit>

    /**
     * Resets the state of the last product removed by [removeCartProduct].
     */
    fun cleanLastProductRemoved()

    /**
     * Updates the quantity of a specific menu item.
     * @param productCode Product code.
     * @param productId Product identifier.
     * @param newValue New quantity.
     * @param oldValue Previous quantity.
     * @return [DomainResult] with [Unit].
     */
    suspend fun updateProductMenuQuantity(
        productCode: String,
        productId: String?= null,
        newValue: Int,
        oldValue: Int,
        dealCode:String?=null,
        slotCode: String? = null
    ): DomainResult<Unit>

    /**
     * Updates a quantity of a recent product to the cart.
     * @param productBuilderInfo The recent product builder info.
     * @param newValue New quantity.
     * @param oldValue Previous quantity.
     * @return [DomainResult] with the updated [Unit].
     */
    suspend fun updateRecentItemMenuQuantity(
        productBuilderInfo: ProductBuilderInfo,
        newValue: Int,
        oldValue: Int
    ): DomainResult<Unit>

    /**
     * Updates the quantity of a specific cart item.
     * @param code Product identifier.
     * @param newValue New quantity.
     * @param oldValue Previous quantity.
     * @return [DomainResult] with [Unit].
     */
    suspend fun updateStJudeQuantity(
        code: String,
        newValue: Int,
        oldValue: Int
    ): DomainResult<Unit>

    /**
     * Updates the quantity of a RePizza product.
     * @param productKey Product identifier.
     * @param dealCode Deal code identifier.
     * @return [DomainResult] with [Unit].
     */
    suspend fun updateRePizzaQuantity(
        productKey: String,
        dealCode: String
    ): DomainResult<Unit>

}
