/*
 * Decides whether a logged-in customer has recent build-your-own pizzas that can still be
 * reordered from the current store menu, and loads a remote A/B config. The numbered steps are
 * called bottom-up from the public isCustomerEligibleForRecentOrders. Step 3 asks step 2 for the
 * customer's historical products, and step 1 keeps those whose variant and every topping or side
 * still exist in the menu. Step 3 then narrows them to build-your-own pizzas, and optionally to a
 * coupon's variants, before storing the result on the session. Loading status for the config fetch
 * is published through loadABTest.
 */
package com.bralenor.product.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.config.ConfigABTestKey
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.manager.impl.Session
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.menu.Menu
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.menu.Side
import com.bralenor.ecommerce.order.models.menu.Topping
import com.bralenor.ecommerce.order.models.order.HistoricalProducts
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.order.ToppingOption
import com.bralenor.factory.Factory
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.ProductUtil

import kotlinx.coroutines.launch

class MenuListViewModel : BaseViewModel() {

    private val _loadABTest = MutableLiveData<LoadingDataStatus>()
    val loadABTest: LiveData<LoadingDataStatus> get() = _loadABTest

    /**
     * Collects the menu-valid historical products under their history keys; the linked map keeps
     * the history's order for the recent-pizza list.
     */
    private val availableProductMap = linkedMapOf<String, OrderProduct>()

    /**
     * Step 1. Load previously ordered items that are still available in the store menu
     */
    private fun isToppingAndIsAvailable(
        toppingsMap: MutableMap<String, Topping>?,
        toppingSideOption: ToppingOption
    ): Boolean {
        // A null or empty map matches nothing. Codes are compared ignoring case, so an option code
        // "abc" matches a key "ABC".
        if (!toppingsMap.isNullOrEmpty()) {
            for (topping in toppingsMap.keys) {
                if (toppingSideOption.code.equals(topping, true)) {
                    return true
                }
            }
        }
        return false
    }

    private fun isSideAndIsAvailable(
        sidesMap: MutableMap<String, Side>?,
        toppingSideOption: ToppingOption
    ): Boolean {
        if (!sidesMap.isNullOrEmpty()) {
            for (side in sidesMap.keys) {
                if (toppingSideOption.code.equals(side, true)) {
                    return true
                }
            }
        }
        return false
    }

    private fun isToppingsSidesMissingInStoreMenu(
        menu: Menu, orderProduct: OrderProduct
    ): Boolean {
        // The menu's topping and side maps are looked up by the product's category code, so an
        // option only counts if it is offered in that same category.
        val categoryCode = orderProduct.categoryCode
        val toppingsMap = menu.getToppingMap()[categoryCode]
        val sidesMap = menu.getSideMap()[categoryCode]
        // An option is present if it matches either a topping or a side. The first option found in
        // neither makes this return true, and the product is dropped.
        orderProduct.toppingOptionList.forEach { toppingOption ->
            if (!isToppingAndIsAvailable(toppingsMap, toppingOption)) {
                if (!isSideAndIsAvailable(sidesMap, toppingOption)) {
                    return true
                }
            }
        }
        return false
    }

    private fun loadEligiblePOIIfAny(menu: Menu, historicalProducts: HistoricalProducts) {
        historicalProducts.products?.let { poiMap ->
            if (!poiMap.isNullOrEmpty()) {
                // Frequencies are only checked for being non-empty; their values don't affect
                // which products are kept.
                historicalProducts.productFrequencies?.let {
                    if (it.isNotEmpty()) {
                        for (key in poiMap.keys) {
                            poiMap[key]?.let { orderProduct ->
                                if (menu.variantMap[orderProduct.variantCode] == null) {
                                    // Product does not exist in the current store menu; skip this orderProduct
                                    return@let
                                }
                                if (orderProduct.toppingOptionList.isNullOrEmpty()) {
                                    // No toppings/sides, add to available products map
                                    availableProductMap[key] = orderProduct
                                } else {
                                    // Check if any toppings/sides are missing from the menu
                                    if (!isToppingsSidesMissingInStoreMenu(menu, orderProduct)) {
                                        // All toppings/sides are available, add to available products map
                                        availableProductMap[key] = orderProduct
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Step 2. Check available POIs for logged in user
     */
    private fun isCustomerEligibleForPreviouslyOrderedItems(session: Session): Boolean {
        // Only an AuthorizedCustomer contributes products; for any other customer type the map is
        // left as it is.
        val loggedInCustomer = CustomerAgent.getCustomer(session)
        if (loggedInCustomer is AuthorizedCustomer) {
            loggedInCustomer.historicalProducts?.let { historicalProducts ->
                loadEligiblePOIIfAny(session.menu, historicalProducts)
            }
        }
        return availableProductMap.isNotEmpty()
    }

    /**
     * Step 3. Check available eligible recent orders for logged in user
     */
    fun isCustomerEligibleForRecentOrders(
        session: MobileAppSession, couponProduct: Product? = null
    ): Boolean {
        // A MobileAppSession is passed here where a Session is expected. On either early return,
        // the session's stored recent pizzas are left untouched.
        if (!isCustomerEligibleForPreviouslyOrderedItems(session)) return false;

        val menuHelper = MenuHelper(session)
        val eligibleBYOP = linkedMapOf<String, OrderProduct>()
        // Keeps only the products whose variant resolves to a build-your-own pizza, in their
        // original order.
        availableProductMap.forEach {
            val product = menuHelper.getProductFromVariantCode(it.value.variantCode)
            if (ProductUtil.isBuildYourOwnPizza(product)) {
                eligibleBYOP[it.key] = it.value
            }
        }

        if (eligibleBYOP.isEmpty()) return false

        var eligibleRecentPOI: LinkedHashMap<String, OrderProduct>? = eligibleBYOP

        // filter recent pizzas if coupon selected
        couponProduct?.let { product ->
            eligibleRecentPOI = linkedMapOf()
            // With a coupon, a pizza is kept only if its variant code is among the coupon
            // product's variants. Without a coupon, every build-your-own pizza is kept.
            eligibleBYOP.forEach {
                if (product.variants.contains(it.value.variantCode)) {
                    eligibleRecentPOI!![it.key] = it.value
                }
            }
        }

        val isEligible = !eligibleRecentPOI.isNullOrEmpty()

        // The list is stored even when empty, so a coupon that filters everything out replaces the
        // session's list with an empty one.
        session.setEligibleRecentBuildYourOwnPizzas(eligibleRecentPOI)

        return isEligible
    }

    /**
     * Load remote config for re Pizza test
     */
    fun loadRePizzaTest(session: MobileAppSession) = bgViewModelScope.launch{
        // postValue can be called from any thread, unlike setValue.
        _loadABTest.postValue(LoadingDataStatus.IN_PROGRESS)
        Factory.remoteConfiguration.fetchTargetLocation(
            listOf(ConfigABTestKey.TEST_RE_PIZZA),
            session
        )
        // SUCCESS is posted only after fetchTargetLocation returns; if that call throws, observers
        // stay at IN_PROGRESS.
        _loadABTest.postValue(LoadingDataStatus.SUCCESS)
    }
}
