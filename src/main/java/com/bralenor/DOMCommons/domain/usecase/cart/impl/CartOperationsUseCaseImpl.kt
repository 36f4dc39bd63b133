/*
 * Handles cart edits one id at a time. Each public call goes through executeOperation, which marks
 * the cart BUSY, keeps one coroutine job per id in cartDebounceJobs and cancels any earlier job
 * for that id, so quick repeated changes come down to the last one after a 2000 ms wait. The
 * operation then runs either directly or through the DOMSemaphore queue. On its result,
 * evaluateEmission refetches the cart and evaluatePromise settles the quantity promise. The cart
 * goes back to IDLE only when the job map is empty, and a refetched cart reaches the quantity flow
 * only in that IDLE state.
 */
package com.bralenor.domcommons.domain.usecase.cart.impl

import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.domain.interactor.CartAnalyticsCallback
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.state.CartState
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.domain.usecase.UpdateCartUseCase
import com.bralenor.domcommons.domain.usecase.cart.AddStJudeToCartUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartOperationsUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartQuantityUseCase
import com.bralenor.domcommons.extensions.getDealFilterInput
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Also acts as a CoroutineScope, on Dispatchers.Default unless another context is given; onQueue
 * builds the scope that launches synchronize from this context.
 */
class CartOperationsUseCaseImpl(
    private val updateCartUseCase: UpdateCartUseCase,
    internal val cartDataUseCase: CartDataUseCase,
    private val cartQuantityUseCase: CartQuantityUseCase,
    private val addStJudeToCartUseCase: AddStJudeToCartUseCase,
    private val storageInteractor: StorageInteractor,
    private val domSemaphore: DOMSemaphore,
    private val cartAnalyticsCallback: CartAnalyticsCallback,
    override val coroutineContext: CoroutineContext = Dispatchers.Default
): CartOperationsUseCase, CoroutineScope {

    /**
     * Holds the job of the latest pending operation for each id; whether it is empty decides the
     * IDLE state and the result of cartOperationInProgress.
     */
    private val cartDebounceJobs : MutableMap<String, Job> = HashMap()

    /**
     * On success it records the cart id's use time and fetches the cart through cartTransform; on
     * any other result nothing is fetched. The job is removed before the state check, so if it was
     * the last one the state turns IDLE and the fresh cart is emitted.
     */
    private suspend fun evaluateEmission(
        result: DomainResult<Unit>,
        id: String,
        cartTransform: (Cart) -> Cart = { it }
    ) {
        val emitCart = when (result) {
            is DomainResult.Success -> {
                storageInteractor.saveCartIdUsedTime()
                cartDataUseCase.fetchAndTransform(cartTransform)
            }

            else -> {
                null
            }
        }

        onJobFinished(id)


       // Example: jobs for A and B are pending and A succeeds; A is removed, B keeps the state
       // BUSY, and A's cart is not emitted, so B's later success emits the cart holding both
       // changes.
       if (emitCart != null && cartDataUseCase.cartState == CartState.IDLE)
            cartQuantityUseCase.updateCartQuantityFlow(emitCart)
    }

    /**
     * Only an Error rejects the promise, passing newValue; Success and any other result resolve
     * it.
     */
    private fun evaluatePromise(
        result: DomainResult<Unit>,
        id: String,
        newValue: Int
    ) {
        when (result) {
            is DomainResult.Error -> cartQuantityUseCase.rejectPromise(id, newValue)
            else -> {
                cartQuantityUseCase.resolvePromise(id)
            }
        }
    }

    companion object {
        /**
         * Milliseconds a debounced operation waits before running; a newer call with the same id
         * inside this window cancels the older one.
         */
        const val DEBOUNCE = 2000L
        const val UPDATE_MENU_PRODUCT_QUANTITY_JOB = "UPDATE_MENU_PRODUCT_QUANTITY_JOB_NAME"
    }


    /**
     * Runs in its own coroutineScope, so coroutineContext.job identifies this call; cancelling the
     * previous entry and storing this job makes the last call per id win. Example: setting A to 2
     * and then 3 within 2000 ms cancels the first job in wait(), and only the update for 3 is
     * sent.
     */
    private suspend fun executeOperation(
        id: String,
        newValue: Int = 0,
        oldValue: Int = 0,
        shouldQueue: Boolean = false,
        shouldWaitForNewOperation: Boolean = true,
        cartTransform: (Cart) -> Cart = { it },
        operation: suspend () -> DomainResult<Unit>
    ): DomainResult<Unit> = coroutineScope{
        cartDataUseCase.cartState = CartState.BUSY
        cartDebounceJobs[id]?.cancel()
        cartDebounceJobs[id] = coroutineContext.job

        try {
        // The promise is made before the debounce, so it exists even if a later call for the same
        // id cancels this one during wait().
        cartQuantityUseCase.promiseQuantity(id, newValue, oldValue)

        if (shouldWaitForNewOperation)
            wait()

        // Emission and promise settling are part of the procedure, so with shouldQueue they run
        // inside the block handed to the semaphore.
        val procedure : suspend () -> DomainResult<Unit> = {
            operation().also {
                evaluateEmission(it, id, cartTransform)
                evaluatePromise(it, id, newValue)
            }
        }


        if (shouldQueue)
            onQueue(coroutineContext.job, procedure)
        else procedure.invoke()
        } finally {
            // Removes the entry only if it still belongs to this call, because a newer call for
            // the same id may have replaced it. This also clears the entry when the call is
            // cancelled or throws before evaluateEmission runs.
            if (cartDebounceJobs[id] === coroutineContext.job) onJobFinished(id)
        }
    }


    /**
     * Drops the id and sets IDLE once no job of any id is left; removing an id that is already
     * gone changes nothing.
     */
    private fun onJobFinished(id: String) {
        cartDebounceJobs.remove(id)
        if (cartDebounceJobs.isEmpty())
            cartDataUseCase.cartState = CartState.IDLE
    }



    /**
     * Runs block through the semaphore as a MULTIPLE acquirer under one shared name, passing the
     * calling job. When the status callback reports AVAILABLE, it launches
     * cartDataUseCase.synchronize in a new scope instead of awaiting it, and BUSY does nothing.
     */
    private suspend fun <T> onQueue(job: Job, block: suspend () -> T) = domSemaphore.acquireAndGet(
        semaphoreAcquirerType = DOMSemaphoreAcquirerType.MULTIPLE,
        acquirerName = UPDATE_MENU_PRODUCT_QUANTITY_JOB,
        currentJob = job,
        {
            when (it) {
                DOMSemaphoreStatus.AVAILABLE -> {
                    CoroutineScope(coroutineContext).launch {
                        cartDataUseCase.synchronize()
                    }
                }
                DOMSemaphoreStatus.BUSY -> { }
            }
        }
    ) { block() }

    private suspend fun wait() = delay(DEBOUNCE)



    /**
     * Promises the new quantity, waits [DEBOUNCE] milliseconds for further changes and then
     * updates the menu product quantity through the semaphore queue.
     *
     * Afterwards the cart is fetched again and the promise is resolved or rejected.
     * An add to cart event is tracked when the quantity grew and neither a deal code nor a slot code is given.
     */
    override suspend fun quickAdd(
        productCode: String,
        newValue: Int,
        oldValue: Int,
        dealCode: String?,
        slotCode: String?
    ): DomainResult<Unit>{
        return executeOperation(id = productCode, newValue = newValue, oldValue = oldValue, shouldQueue = true) {
            // With a deal or slot code, no explicit quantity is sent, only the deal filter built
            // from those codes.
            updateCartUseCase.updateProductMenuQuantity(
                productCode = productCode,
                quantity = if (dealCode.isNullOrEmpty() && slotCode.isNullOrEmpty()) newValue else null,
                dealFilterInput = getDealFilterInput(dealCode, slotCode)
            ).also {
                if (it is DomainResult.Success && newValue > oldValue && dealCode.isNullOrEmpty() && slotCode.isNullOrEmpty()){
                    cartAnalyticsCallback.trackAddToCart()
                }
            }
        }
    }

    override suspend fun quickAddCustomProduct(
        productBuilderInfo: ProductBuilderInfo,
        newValue: Int,
        oldValue: Int
    ): DomainResult<Unit> {
        return executeOperation(id = productBuilderInfo.productCode, newValue = newValue, oldValue = oldValue, shouldQueue = true) {
            updateCartUseCase.updateRecentProductMenuQuantity(productBuilderInfo, newValue)
                .also {
                    if (it is DomainResult.Success && newValue > oldValue){
                        cartAnalyticsCallback.trackAddToCart()
                    }
                }
        }
    }

    override suspend fun quickAddRePizza(
        productKey: String,
        dealCode: String?
    ): DomainResult<Unit> {
        // No quantities are passed, so the promise gets the default 0 for both new and old value.
        return executeOperation(id = productKey, shouldQueue = true) {
            updateCartUseCase.updateRePizzaQuantity(
                productKey = productKey,
                dealCode = dealCode
            ).also { if (it is DomainResult.Success) cartAnalyticsCallback.trackAddToCart() }
        }
    }

    override suspend fun quickAddStJude(code: String, newValue: Int, oldValue: Int): DomainResult<Unit> {
        // Unlike the other quick adds, this one tracks no add-to-cart event.
        return executeOperation(id = code, newValue = newValue, oldValue = oldValue, shouldQueue = true) {
            addStJudeToCartUseCase.add(code)
        }

    }

    /**
     * Reads the first value of the locally stored cart and lets cartQuantityUseCase work out the
     * quantity to send for id from newValue; callers send this result, not newValue.
     */
    suspend fun join(newValue: Int, id: String): Int {
        return cartQuantityUseCase.calculateHowMuchToAdd(id, newValue, cartDataUseCase.cartFromLocal.first())
    }

    override suspend fun removeCartProduct(productModel: ProductModel): DomainResult<Unit> {
        val id = productModel.id.orEmpty()
        // Skips the debounce and the queue, so removal starts at once; a null id becomes the empty
        // string. The transform stamps the refetched cart with the removed product.
        return executeOperation(id = id, newValue = 0, oldValue = productModel.quantity, shouldWaitForNewOperation = false, cartTransform = { cart -> cart.copy(lastProductModelRemoved = productModel) }) {
            updateCartUseCase.updateProductCartQuantity(productModel.id.orEmpty(), join(0, id = productModel.id.orEmpty()))
        }
    }


    override suspend fun updateCartProduct(productInstanceId: String,
                                               newValue: Int,
                                               oldValue: Int,
                                               dealCode: String?,
                                               forceRemoveDeal: Boolean?): DomainResult<Unit> {
        // Debounced but not queued, so it runs outside the semaphore and never triggers
        // synchronize from here.
        return executeOperation(id = productInstanceId, newValue = newValue, oldValue = oldValue) {
            updateCartUseCase.updateProductCartQuantity(productInstanceId,
                join(newValue, id = productInstanceId),
                dealCode,
                forceRemoveDeal)
                .also {
                    if (it is DomainResult.Success && newValue > oldValue)
                        cartAnalyticsCallback.trackAddToCart()
                }
        }
    }

    /**
     * True while any operation is debouncing, queued or running, since jobs leave the map only
     * after their emission or when they end early.
     */
    override fun cartOperationInProgress() = cartDebounceJobs.isNotEmpty()
}
