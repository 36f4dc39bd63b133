/*
 * Turns a customer's order history into a reorder list for the menu screen, and keeps the session
 * order and a product count in step with it. isCustomerEligibleForPreviouslyOrderedItems must run
 * first: it fills availableProductMap with past products that the current store menu can still
 * serve. getPOIProductsWithCategory then lays those products out under category headers. When a
 * quantity changes in that list, the product is put into the session order and tracked in
 * listPoiProduct, so removeAddedPOIIfAny can take it back out. Count changes and go-to-cart events
 * reach observers through LiveData.
 */
package com.bralenor.product.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.OrderUtil
import com.bralenor.common.BaseViewModel
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.manager.impl.Session
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.menu.Category
import com.bralenor.ecommerce.order.models.menu.Menu
import com.bralenor.ecommerce.order.models.order.HistoricalProducts
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.product.menu.util.isToppingsSidesMissingInStoreMenu

class MenuViewModel : BaseViewModel() {

    /**
     * Past products keyed by product key, kept only when their variant is in the store menu;
     * nothing in this class removes entries, so they persist for the life of the view model.
     */
    private val availableProductMap = mutableMapOf<String, OrderProduct>()
    private val _productCountLiveData = MutableLiveData<String>()
    private val _goTOCartLiveData = MutableLiveData<Boolean>()

    val goTOCartData: LiveData<Boolean>
        get() = _goTOCartLiveData

    /**
     * Counts every eligible product, whether or not it appears in productFrequencies, so it can
     * differ from poiProductCounts.
     */
    val pOIProductCounts: Int
        get() = availableProductMap.size

    /** How many previously ordered items the last list shows (for the analytics of the tabs and the reorder). */
    var poiProductCounts = 0

    /**
     * Returns one flat list that mixes header values and OrderProduct items, with each header
     * followed by its products, ready for a sectioned list.
     */
    fun getPOIProductsWithCategory(session: MobileAppSession): MutableList<Any> {
        val listPOIProduct = getPOIProductsBasedOnFrequency(session)

        // Maps each category code in the store's food menu to its display name, for labelling
        // headers.
        val menuCategory = DominosSDK.getManagerFactory().getMenuManager(session)
            .getFoodCategory().categories
            .associateBy({ it.code }, { it.name })

        val categories = arrayListOf<String>()
        // Follows the configured category order, and both pizza codes fold into one Pizza section:
        // [BuildYourOwn, Specialty, Sides] becomes [Pizza, Pizza, Sides], and distinct() below
        // leaves [Pizza, Sides].
        session.applicationConfiguration.menuCategoryOrder.forEach { category ->
            if (category.equals(BYO_PIZZA, true) ||
                category.equals(SPECIALTY, true)) {
                categories.add("Pizza")
            } else {
                categories.add(category)
            }
        }

        var poiProducts = mutableListOf<Any>()
        categories.distinct().forEach { category ->
            if (!category.isBlank()) {
                // Matching ignores case, and products keep their frequency order inside each
                // section.
                val categoryProduct = listPOIProduct.filter { it.categoryCode.equals(category, true) }
                if (!categoryProduct.isNullOrEmpty()) {
                    // containsKey is case sensitive, so a configured code that differs in case
                    // from the menu's code falls back to the raw code as its header.
                    if (menuCategory.containsKey(category)) {
                        poiProducts.add(menuCategory[category]!!)
                    } else {
                        poiProducts.add(category)
                    }
                    poiProducts.addAll(categoryProduct)
                }
            }
        }

        // Counts all eligible history products, including ones whose category matched no
        // configured entry and so got no section.
        poiProductCounts = listPOIProduct.size
        return poiProducts
    }

    /**
     * Products added to session.orderProducts from this list, so they can be withdrawn together.
     */
    private val listPoiProduct = mutableListOf<OrderProduct>()

    /**
     * Walks productFrequencies in their order and keeps the products found in availableProductMap.
     * The cast throws ClassCastException for a customer who is not an AuthorizedCustomer, so call
     * this only after eligibility was confirmed.
     */
    private fun getPOIProductsBasedOnFrequency(session: Session): MutableList<OrderProduct> {
        val listPOIProduct = mutableListOf<OrderProduct>()

        val customer = CustomerAgent.getCustomer(session) as AuthorizedCustomer
        val productFrequency = customer.historicalProducts.productFrequencies
        productFrequency.forEach {
            availableProductMap[it.productKey]?.let { orderProduct ->
                //Set quantity to zero...
                orderProduct.quantity = 0
                listPOIProduct.add(orderProduct)
            }
        }
        return listPOIProduct
    }

    private fun loadEligiblePOIIfAny(menu: Menu, historicalProducts: HistoricalProducts) {
        historicalProducts.products?.let { productMap ->
            if (productMap.isNotEmpty() && !historicalProducts.productFrequencies.isNullOrEmpty()) {
                productMap.forEach { (productKey, orderProduct) ->
                    if (menu.variantMap[orderProduct.variantCode] != null) {
                        // A product with no toppings needs only its variant; any other product is
                        // dropped if one of its toppings or sides is missing from this store's
                        // menu.
                        if (orderProduct.toppingOptionList.isNullOrEmpty()) {
                            availableProductMap[productKey] = orderProduct
                        } else {
                            if (!isToppingsSidesMissingInStoreMenu(menu, orderProduct)) {
                                availableProductMap[productKey] = orderProduct
                            }
                        }
                    }
                }
            }
        }
    }

    val productCountData: LiveData<String>
        get() = _productCountLiveData

    /**
     * Loads eligible products as a side effect. Returns false for non-authorized customers or when
     * no history fits the menu (or no store's menu is loaded yet).
     */
    fun isCustomerEligibleForPreviouslyOrderedItems(session: Session): Boolean {
        val customer = CustomerAgent.getCustomer(session)
        if (customer is com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer) {
            customer.historicalProducts?.let { historicalProducts ->
                session.menu?.let { menu -> loadEligiblePOIIfAny(menu, historicalProducts) }
            }
        }
        return availableProductMap.isNotEmpty()
    }

    fun onGoToCartSelected() {
        _goTOCartLiveData.value = true
    }

    /**
     * Removes the product and, for a positive quantity, re-adds it at index 0, so it appears once
     * and most recent first; removal relies on OrderProduct equality. A quantity of zero takes it
     * out of both the order and the tracking list.
     */
    fun onPOIProductQuantityUpdated(orderProduct: OrderProduct, session: Session) {
        val orderProducts = session.orderProducts
        orderProducts.remove(orderProduct)
        listPoiProduct.remove(orderProduct)
        if (orderProduct.quantity > 0) {
            orderProducts.add(0, orderProduct)
            listPoiProduct.add(orderProduct)
        }
        showProductCount(orderProducts)
    }

    /** Takes the previously ordered items added from this list back out of the order (leaving without the cart). */
    fun removeAddedPOIIfAny(session: Session) {
        session.orderProducts.removeAll(listPoiProduct)
        // Clearing afterwards means a later call removes only products added since.
        listPoiProduct.clear()
    }

    fun showProductCount(orderProducts: List<OrderProduct>) {
        // Posts the formatted total from OrderUtil; LiveData.value must be set on the main thread.
        _productCountLiveData.value = OrderUtil.getAddedProductQuantity(orderProducts)
    }

    companion object {
        /**
         * Configured menu category codes merged into the single Pizza section.
         */
        private const val BYO_PIZZA = "BuildYourOwn"
        private const val SPECIALTY = "Specialty"
    }
}
