/*
 * Manages a drink-upsell coupon bundle inside a MobileAppSession. Each bundle gets a hash: drink
 * lines are tagged with it, their quantities are stored under it in session.cokeUpsellQtyMap, and
 * an OrderCoupon carries it as a tag. A Coupon in session.couponMap holds one product group per
 * bundle. The removal and update functions find a bundle's pieces only through that shared hash.
 * isNoCombine is turned on when the first bundle's Coupon is registered and turned off once no
 * bundle remains. getProductsFromCart pulls untagged qualifying drinks out of a product list to
 * build a qty map for a new bundle.
 */
package com.bralenor.cokeupsell

import com.bralenor.MobileAppSession
import com.bralenor.android.sdk.common.CouponUtil
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.CartManager
import com.bralenor.ecommerce.order.models.coupon.Coupon
import com.bralenor.ecommerce.order.models.coupon.CouponProductGroup
import com.bralenor.ecommerce.order.models.order.HistoricalOrder
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.MenuHelper
import com.bralenor.utils.ProductUtil

object CokeUpsellUtil {
    /**
     * Both codes are treated as the same upsell coupon everywhere below, so every check tests the
     * pair.
     */
    const val COKE_UPSELL_COUPON_CODE = "8223"
    const val COKE_UPSELL_COUPON_CODE_CA = "5191"
    // To differentiate between the coke upsell coupons and add different products in different coupon group
    const val KEY_COUPON_HASH = "Hash"

    /**
     * The match ignores case, and a null code gives false.
     */
    fun isCokeUpsellCoupon(couponCode: String?): Boolean =
        couponCode.equals(COKE_UPSELL_COUPON_CODE, true) ||
            couponCode.equals(COKE_UPSELL_COUPON_CODE_CA, true)

    /**
     * Creates one order line per variant code with its quantity. With a non-null hash each line is
     * tagged under KEY_COUPON_HASH, which isCokeUpsellProduct and the removal functions match on
     * later. With a null hash the lines are plain products.
     */
    fun addProductsToSession(
        session: MobileAppSession,
        menuHelper: MenuHelper,
        qtyMap: Map<String, Int>,
        hash: String?
    ) {
        qtyMap.forEach { (productCode, qty) ->
            val orderProduct = menuHelper.createProductLineFromVariantCode(productCode)
            orderProduct.quantity = qty
            hash?.let {
                // A freshly created line may have null tags, so a map is created before writing.
                if (orderProduct.tags == null) orderProduct.tags = java.util.HashMap()
                orderProduct.tags[KEY_COUPON_HASH] = it
            }
            session.orderProducts.add(orderProduct)
        }
    }

    /**
     * Stores qtyMap under hash before adding the lines, then returns a group listing the same
     * variant codes for the coupon's productGroups.
     */
    private fun addOrderProducts(
        qtyMap: Map<String, Int>,
        session: MobileAppSession,
        menuHelper: MenuHelper,
        hash: String
    ): CouponProductGroup {
        session.cokeUpsellQtyMap[hash] = qtyMap

        addProductsToSession(session, menuHelper, qtyMap, hash)

        val group = CouponProductGroup()
        group.productCodes = ArrayList(qtyMap.keys)
        return group
    }

    fun addCokeUpsellBundleToOrder(
        session: MobileAppSession,
        coupon: Coupon,
        qtyMap: Map<String, Int>
    ) {
        // Any other coupon code, or an empty or null qty map, makes this a silent no-op.
        if (!isCokeUpsellCoupon(coupon.code) || qtyMap.isNullOrEmpty()) return

        val menuHelper = MenuHelper(session)

        // The timestamp string becomes the bundle's hash, tying the coupon tag, the product tags
        // and the qty map entry together.
        val hash = System.currentTimeMillis().toString()
        val group = addOrderProducts(qtyMap, session, menuHelper, hash)

        val cartManager = DominosSDK.getManagerFactory().getCartManager(session)
        val orderCoupon = OrderCoupon()
        orderCoupon.name = coupon.name
        orderCoupon.couponCode = coupon.code
        // The coupon carries the same hash so removeCokeUpsellCoupon can match it to its drinks.
        orderCoupon.tags = mapOf(KEY_COUPON_HASH to hash)
        cartManager.addCoupon(orderCoupon)

        // A later bundle with the same code appends its group to the existing Coupon, so
        // productGroups keeps one group per bundle in the order they were added. Only the first
        // bundle creates the Coupon copy and sets isNoCombine.
        if (session.couponMap.containsKey(coupon.code)) {
            val existingCoupon = session.couponMap[coupon.code]!!
            val productGroups = existingCoupon.productGroups as MutableList<CouponProductGroup>
            productGroups.add(group)
            existingCoupon.productGroups = productGroups
        } else {
            session.couponMap[coupon.code] =
                Coupon().apply {
                    price = coupon.price
                    name = coupon.name
                    code = coupon.code
                    productGroups = mutableListOf(group)
                }
            session.isNoCombine = true
        }
    }

    /**
     * Resets only the two flags; the qty map, the coupon map and the product tags are left
     * untouched.
     */
    fun clear(session: MobileAppSession) {
        session.isNoCombine = false
        session.isCokeUpsellReorder = false
    }

    /**
     * A line counts only if it is a drink and its hash tag still has an entry in cokeUpsellQtyMap.
     * A line whose hash was dropped from the map no longer counts.
     */
    fun isCokeUpsellProduct(session: MobileAppSession, orderProduct: OrderProduct): Boolean =
        ProductUtil.isDrink(orderProduct) &&
            session.cokeUpsellQtyMap.containsKey(orderProduct.tags?.get(KEY_COUPON_HASH))

    fun removeCokeUpsellCoupons(session: MobileAppSession) {
        // Do not remove the Coke Upsell coupon if the mix and match/MOREflation coupon still exists
        if (CouponUtil.getMixMatchOrMOREflationCoupon(session.orderCoupons) != null) {
            return
        }

        // Each upsell order coupon is removed by its hash, which also strips that tag from its
        // drinks, because removeDrinks defaults to false. The filter works on a copy, so removals
        // from orderCoupons don't disturb this loop. A coupon without a hash tag throws at the !!.
        if (session.couponMap.containsKey(COKE_UPSELL_COUPON_CODE) ||
            session.couponMap.containsKey(COKE_UPSELL_COUPON_CODE_CA)
        ) {
            session.orderCoupons
                .filter { it.couponCode == COKE_UPSELL_COUPON_CODE ||
                    it.couponCode == COKE_UPSELL_COUPON_CODE_CA
                }
                .forEach { removeCokeUpsellCoupon(session, it.tags[KEY_COUPON_HASH]!!) }
        }
    }

    /**
     * Removes the coke upsell coupon from the order with given [hash]
     * @param session stores the current instance of the order session
     * @param hash identifies specific coke upsell coupon's product group
     * @param removeDrinks identifies if the drinks that were added with this coupon,
     * should be removed from the order as well
     */
    fun removeCokeUpsellCoupon(
        session: MobileAppSession,
        hash: String,
        removeDrinks: Boolean = false
    ) {
        // Only the first matching coupon is removed, and the break stops iterating the list right
        // after it is modified.
        for (orderCoupon in session.orderCoupons) {
            if ((orderCoupon.couponCode == COKE_UPSELL_COUPON_CODE ||
                orderCoupon.couponCode == COKE_UPSELL_COUPON_CODE_CA) &&
                orderCoupon.tags[KEY_COUPON_HASH] == hash
            ) {
                session.orderCoupons.remove(orderCoupon)
                break
            }
        }

        // With removeDrinks the tagged lines leave the order. Otherwise they stay as ordinary
        // products with only the hash tag removed.
        if (removeDrinks) {
            session.orderProducts.removeAll { it.tags?.get(KEY_COUPON_HASH) == hash }
        } else {
            session.orderProducts
                .filter { it.tags?.get(KEY_COUPON_HASH) == hash }
                .map { it.tags.remove(KEY_COUPON_HASH) }
        }

        // No more coke upsell items then remove the cokeUpsellCoupon and cokeUpsellQtyList too
        session.cokeUpsellQtyMap.remove(hash)
        // Coupon entries and isNoCombine are cleared only once the last bundle's qty entry is
        // gone.
        if (session.cokeUpsellQtyMap.isEmpty()) {
            session.couponMap.remove(COKE_UPSELL_COUPON_CODE)
            session.couponMap.remove(COKE_UPSELL_COUPON_CODE_CA)
            session.isNoCombine = false
        }
    }

    /**
     * Removed variant codes are deleted from every bundle's qty map, matched by code. Example:
     * removing a line of variant X drops X from each inner map that has it. Nothing happens when
     * either collection is null or empty.
     */
    fun removeProductsFromUpsellList(
        session: MobileAppSession,
        removedOrderProducts: List<OrderProduct>?
    ) {
        if (removedOrderProducts?.isNotEmpty() == true &&
            session.cokeUpsellQtyMap?.isNotEmpty() == true
        ) {
            session.cokeUpsellQtyMap = session.cokeUpsellQtyMap?.apply {
                val removedProductsCode = removedOrderProducts.map { it.variantCode }.toSet()
                for (qtyMap in values) {
                    qtyMap.keys.removeAll(removedProductsCode)
                }
            }
        }
    }

    /**
     * The tags must be stripped before the qty map is cleared, because isCokeUpsellProduct reads
     * that map.
     */
    fun removeProductsTags(session: MobileAppSession) {
        session.orderProducts.forEach {
            if (isCokeUpsellProduct(session, it)) {
                it.tags.remove(KEY_COUPON_HASH)
            }
        }
        session.cokeUpsellQtyMap.clear()
        session.isNoCombine = false
    }

    fun updateCokeUpsellProducts(
        session: MobileAppSession,
        menuHelper: MenuHelper,
        hash: String,
        drinksQtyMap: Map<String, Int>
    ) {
        // Drops this bundle's current lines, then re-adds them from drinksQtyMap under the same
        // hash, which also overwrites its qty map entry.
        session.orderProducts.removeAll(
            session.orderProducts.filter { it.tags?.get(KEY_COUPON_HASH) == hash }
        )

        val group = addOrderProducts(drinksQtyMap, session, menuHelper, hash)

        // The hash's position among the qty map entries picks the group to replace. Example:
        // entries h1, h2, h3 with hash h2 give 1, so productGroups[1] is replaced; if the list is
        // shorter, the group is appended instead.
        val index = session.cokeUpsellQtyMap.entries
            .takeWhile { it.key != hash }.count()

        // The first code's Coupon is preferred; the CA one is used only when the first is absent,
        // and nothing changes if neither exists.
        if (session.couponMap.containsKey(COKE_UPSELL_COUPON_CODE)) {
            session.couponMap[COKE_UPSELL_COUPON_CODE]!!.productGroups?.let {
                if (index < it.size) {
                    it[index] = group
                } else {
                    it.add(group)
                }
            }
        } else {
            session.couponMap[COKE_UPSELL_COUPON_CODE_CA]?.productGroups?.let {
                if (index < it.size) {
                    it[index] = group
                } else {
                    it.add(group)
                }
            }
        }
    }

    /**
     * Only the first upsell coupon in the past order triggers the work, because of the break. It
     * sets the reorder, dialog-shown and no-combine flags, then sums the quantities of hash-tagged
     * products per hash and variant code. Example: two lines of V with quantities 1 and 2 under
     * hash h give {V: 3}.
     */
    fun createQtyMapForReorder(session: MobileAppSession, order: HistoricalOrder) {
        for (coupon in order.coupons) {
            if (!isCokeUpsellCoupon(coupon.couponCode)) continue

            session.isCokeUpsellReorder = true
            session.isCokeUpsellDialogShown = true
            session.isNoCombine = true
            for (orderProduct in order.products) {
                val tags = orderProduct.tags ?: continue
                val hash = tags[KEY_COUPON_HASH] ?: continue
                var qtyMap = session.cokeUpsellQtyMap[hash] ?: HashMap()

                // Copies the stored map into a mutable one before adding, then writes it back
                // under the hash.
                qtyMap = qtyMap.toMutableMap()
                qtyMap[orderProduct.variantCode] = (qtyMap[orderProduct.variantCode] ?: 0) +
                    orderProduct.quantity
                session.cokeUpsellQtyMap[hash] = qtyMap
            }
            break
        }
    }

    /**
     * Moves the drinks added inside the {@param orderProducts} and adds them to the upsell qty map
     * return the qty map hashMap containing productCode with quantity
     */
    fun getProductsFromCart(
        menuHelper: MenuHelper,
        orderProducts: ArrayList<OrderProduct>,
        coupon: Coupon
    ): HashMap<String, Int> {
        // LinkedHashMap keeps cart order, so drinks earlier in the list fill the required quantity
        // first.
        val cokeUpsellProductsMap = LinkedHashMap<String, Int>()
        // Only the first product group is read; its requiredQty is how many drinks the bundle
        // takes.
        var quantityLeft = coupon.productGroups[0].requiredQty
        // Removing all the upsell drinks from the orderProduct List
        orderProducts.filter {
            // Exclude the drinks product which has the hash
            coupon.productGroups[0].productCodes.contains(it.variantCode) &&
                it.tags?.get(KEY_COUPON_HASH) == null
        }.forEach {
            cokeUpsellProductsMap[it.variantCode] = (cokeUpsellProductsMap[it.variantCode] ?: 0) +
                it.quantity
            // Iteration runs over the filtered copy, so removing from orderProducts here does not
            // disturb it.
            orderProducts.remove(it)
        }

        // Example: requiredQty 3 with A:2, B:2, C:1. A keeps 2, leaving 1. B is capped at 1, and a
        // new line of 1 B goes back to orderProducts, leaving 0. C goes back whole and leaves the
        // map, so the result is {A:2, B:1}. Lines put back are new, untagged lines.
        val iterator = cokeUpsellProductsMap.iterator()
        // updating the qty list
        while (iterator.hasNext()) {
            val (key, qty) = iterator.next()
            if (quantityLeft == 0) {
                // Nothing left to fill, so move the product back to orderProducts
                val drinkProduct = menuHelper.createProductLineFromVariantCode(key)
                drinkProduct.quantity = qty
                orderProducts.add(drinkProduct)
                iterator.remove()
            } else if (qty >= quantityLeft) {
                val diff = qty - quantityLeft
                cokeUpsellProductsMap[key] = quantityLeft
                // Cap at the remaining quantity and put the excess back in orderProducts
                if (diff != 0) {
                    val drinkProduct = menuHelper.createProductLineFromVariantCode(key)
                    drinkProduct.quantity = diff
                    orderProducts.add(drinkProduct)
                }
                quantityLeft = 0
            } else {
                quantityLeft -= qty
            }
        }
        return cokeUpsellProductsMap
    }
}
