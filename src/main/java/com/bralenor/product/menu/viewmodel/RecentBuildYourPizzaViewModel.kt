/*
 * Loads the signed-in customer's recent build-your-own pizzas on a background thread and ranks
 * them by order frequency, then by recency. The session's eligible pizzas are wrapped with a
 * recency rank, frequencies come from the customer's order history, and the sorted products are
 * stored in a public list. A LiveData status reports IN_PROGRESS and then SUCCESS, so callers
 * should read the list only after SUCCESS.
 */
package com.bralenor.product.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.order.OrderProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.comparisons.compareBy

/**
 * Holds the recent build your own pizza list.
 */
class RecentBuildYourPizzaViewModel: BaseViewModel() {

    /**
     * Written from the IO coroutine in loadRecentBuildYourOwnPizzas, so it holds the empty list
     * until the first load finishes.
     */
    var recentBuildYourOwnPizzas: List<OrderProduct> = emptyList()

    private val _loadingRecentPizzas = MutableLiveData<LoadingDataStatus>()

    /**
     * Sort order is:
     * 1. Product frequency descending
     * 2. Most recently ordered descending
     */
    private fun getRecentPizzasBasedOnFrequencyAndThenRecency(session: MobileAppSession): List<OrderProduct> {
        // Keyed by product key, so each product appears once however many times it was ordered.
        val productKeysToComparableOrderProducts: MutableMap<Any, ComparableOrderProductByFrequencyAndRecency> = mutableMapOf()

        // Counts down, so the first session entry gets the highest value. With three entries the
        // ranks are 3, 2 and 1.
        var recency = session.eligibleRecentBuildYourOwnPizzas.size
        session.eligibleRecentBuildYourOwnPizzas.forEach { (productKey, orderProduct) ->
            productKeysToComparableOrderProducts[productKey] = ComparableOrderProductByFrequencyAndRecency(orderProduct, recency = recency--)
        }

        // The session's customer must be an AuthorizedCustomer, or this cast throws.
        val customer = CustomerAgent.getCustomer(session) as AuthorizedCustomer
        customer.historicalProducts.productFrequencies.forEach {
            // History entries for products not in the session list are ignored. Pizzas with no
            // history entry keep frequency -1.
            if (productKeysToComparableOrderProducts.contains(it.productKey)) {
                productKeysToComparableOrderProducts[it.productKey]?.frequency = it.frequency
            }
        }

        // Sorts ascending by frequency and then recency, and reversing makes both descending. For
        // A(2,3), B(5,1) and C(2,2) the result is B, A, C.
        return productKeysToComparableOrderProducts.values.toList().sortedWith(compareBy(
                { it.frequency },
                { it.recency }
        )).asReversed().map {
            val orderProduct = it.orderProduct
            // Changes the same OrderProduct objects the session holds.
            orderProduct.quantity = 1
            orderProduct
        }
    }

    /**
     * Frequency is a var because it is filled in after construction.
     */
    class ComparableOrderProductByFrequencyAndRecency(
            val orderProduct: OrderProduct,
            var frequency: Int = -1,
            val recency: Int = -1)

    fun getLoadingRecentPizzas(): LiveData<LoadingDataStatus> {
        return _loadingRecentPizzas
    }

    /**
     * Creates a single list of the logged in user's recent build your own pizzas.
     */
    fun loadRecentBuildYourOwnPizzas(session: MobileAppSession) {
        bgViewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread.
            _loadingRecentPizzas.postValue(LoadingDataStatus.IN_PROGRESS)
            // Assigned before SUCCESS is posted, so observers reacting to SUCCESS see the new
            // list.
            recentBuildYourOwnPizzas = getRecentPizzasBasedOnFrequencyAndThenRecency(session)
            _loadingRecentPizzas.postValue(LoadingDataStatus.SUCCESS)
        }
    }
}
