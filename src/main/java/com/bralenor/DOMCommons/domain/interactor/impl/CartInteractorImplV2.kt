/*
 * Exposes cart reading and editing to callers by delegating to three cart use cases, keeping its
 * own code to wiring and small state checks. Edits such as quantity changes, quick adds and
 * removals go straight to the operations use case and return its DomainResult. Cart contents and
 * the busy flag come from the data use case, while the item count comes from the quantity use
 * case's StateFlow. Fresh cart data reaches that count only through updateCart or resetCart, which
 * feed the cart into the quantity use case.
 */
package com.bralenor.domcommons.domain.interactor.impl

import androidx.annotation.VisibleForTesting
import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.state.CartState
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartOperationsUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartQuantityUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope over the given context, which defaults to Dispatchers.IO, so
 * every launch below runs there and the calling function returns before the work ends.
 */
class CartInteractorImplV2 constructor(
    @get:VisibleForTesting val cartDataUseCase: CartDataUseCase,
    private val userLocationUseCase: UserLocationUseCase,
    private val cartQuantityUseCase: CartQuantityUseCase,
    private val cartOperationsUseCase: CartOperationsUseCase,
    private val storageInteractor: StorageInteractor,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : CartInteractor, CoroutineScope {
    init {
        // Syncs with the stored cart once at creation, but only when the user has a location;
        // otherwise nothing is loaded until updateCart is called.
        launch {
            if (userLocationUseCase.userIsLocated()) {
                updateCart()
            }
        }
    }

    override val cartQuantityFlow: StateFlow<Int> get() = cartQuantityUseCase.cartQuantityState

    /**
     * Any cart state other than BUSY maps to false, so idle and other states all read as no job
     * running.
     */
    override fun cartJobInProgress(): Flow<Boolean> =
        cartDataUseCase.cartStateFlow.map { it == CartState.BUSY }

    override fun cleanLastProductRemoved() {
        launch {
            // Clears the last removed product from the locally stored cart
            cartDataUseCase.forceChangeOnLocalCart { cart -> cart.copy(lastProductModelRemoved = null) }
        }
    }

    /**
     * Can emit null when the data use case has no local cart.
     */
    override val cartUpdatedFlow: Flow<Cart?> get() = cartDataUseCase.cartFromLocal

    override suspend fun updateProductCartQuantity(
        productInstanceId: String,
        newValue: Int,
        oldValue: Int,
        dealCode: String?,
        forceRemoveDeal: Boolean?
    ): DomainResult<Unit> =
        cartOperationsUseCase.updateCartProduct(
            productInstanceId,
            newValue,
            oldValue,
            dealCode,
            forceRemoveDeal
        )

    override suspend fun updateProductMenuQuantity(productCode: String, productId: String?, newValue: Int, oldValue: Int, dealCode: String?, slotCode: String?): DomainResult<Unit> =
        cartOperationsUseCase.quickAdd(productCode, newValue, oldValue, dealCode, slotCode)

    override suspend fun updateStJudeQuantity(
        code: String,
        newValue: Int,
        oldValue: Int
    ): DomainResult<Unit> =
        cartOperationsUseCase.quickAddStJude(code, newValue, oldValue)

    override suspend fun updateRePizzaQuantity(
        productKey: String,
        dealCode: String
    ): DomainResult<Unit> =
        cartOperationsUseCase.quickAddRePizza(productKey, dealCode)

    override suspend fun updateRecentItemMenuQuantity(
        productBuilderInfo: ProductBuilderInfo,
        newValue: Int,
        oldValue: Int
    ): DomainResult<Unit> =
        cartOperationsUseCase.quickAddCustomProduct(productBuilderInfo, newValue, oldValue)

    override fun resetCart() {
        // The empty cart is stored locally first and then fed to the quantity flow, so the count
        // drops to the new cart's quantity after the local cart is replaced.
        launch {
            val cart = Cart()
            cartDataUseCase.setLocalCart(cart)
            cartQuantityUseCase.updateCartQuantityFlow(cart)
        }
    }

    override suspend fun removeCartProduct(productModel: ProductModel): DomainResult<Unit> =
        cartOperationsUseCase.removeCartProduct(productModel)

    /**
     * The quantity flow changes only when synchronize returns a cart and the state is IDLE; with a
     * null result or a BUSY state the last count stays unchanged.
     */
    override suspend fun updateCart() {
        val cart = cartDataUseCase.synchronize()
        if (cart != null && cartDataUseCase.cartState == CartState.IDLE) {
            cartQuantityUseCase.updateCartQuantityFlow(cart)
        }
    }
}
