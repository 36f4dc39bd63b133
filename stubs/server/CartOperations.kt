// Part of the app-server stand-in (AppServerStandIn.kt): the cart operations (create a cart, read it, add a menu product,
// change a line's quantity or remove it, coupon codes and deals, opt-ins, cart-source events, the waterfall upsell). Carts live in memory for
// the run; every CartById answer recomputes the totals from the lines, the store's tax rate and delivery fee (data.json's
// stores) and the menu prices (data.json's menu); the cart's opt-ins and upsell texts come from data.json's "cart" part
// (an opt-in is listed at every store but refused at its unavailableStores), as do the cart's upsell deal (added with
// AddCartUpsellDeal) and a built line's inline upsell, its next larger size (taken with ApplyInlineUpsell).
package stubs.server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToLong

internal object CartOperations {
    // item: the AddToCartInput a built product came with (its size, crust and toppings), null for a menu product
    internal class Line(val id: String, val product: JsonObject, val unitPrice: Double, var quantity: Int, val item: JsonObject? = null)

    private class Cart(
        val id: String,
        var storeId: String,
        var serviceMethod: String,
        var timing: JsonObject,
    ) {
        val lines = mutableListOf<Line>()
        val dealCodes = mutableListOf<String>()
        val optedIn = mutableMapOf<String, Boolean>()
        // a deal's product ("deal/slot/product") -> its quantity, where it is more than one
        val dealQuantities = mutableMapOf<String, Int>()
        // the delivery address the cart was created for (CreateCart's location)
        var location: JsonObject? = null
    }

    private val carts = ConcurrentHashMap<String, Cart>()
    private val ids = AtomicInteger()

    val operations: Map<String, Operation> = mapOf(
        "CreateCart" to ::createCart,
        "CreateCartBasedOnStoreChange" to ::createCartBasedOnStoreChange,
        "CartById" to ::cartById,
        "QuickAddProductMenu" to ::quickAddProductMenu,
        "UpdateProductQuantity" to ::updateProductQuantity,
        "DealValidations" to ::dealValidations,
        "DealSlot" to ::dealSlot,
        "AddDeal" to ::addDeal,
        "RemoveDeal" to ::removeDeal,
        "UpdateCartOptInV2" to ::updateCartOptIn,
        "SendCartSourceEvent" to ::sendCartSourceEvent,
        "UpsellForOrder" to ::upsellForOrder,
        "CheckForIntent" to ::checkForIntent,
        "AddCartUpsellDeal" to { v, d -> json("addCartUpsellDeal" to json("addDeal" to addDeal(v, d).get("addDeal"), "message" to null)) },
        "ApplyInlineUpsell" to ::applyInlineUpsell,
    )

    /** A new cart for the store and service method; the previous cart's lines and deals carry over when it exists. */
    private fun createCart(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val storeId = input.str("storeId")
        val store = data.store(storeId) ?: throw GraphqlError("No store $storeId", "STORE_NOT_FOUND")
        val serviceMethod = input.str("serviceMethod") ?: throw GraphqlError("serviceMethod is required", "BAD_USER_INPUT")
        if (serviceMethod !in store.strings("serviceMethods")) {
            throw GraphqlError("Store $storeId does not offer $serviceMethod", "SERVICE_METHOD_NOT_AVAILABLE")
        }
        val cart = newCart(store.str("id")!!, serviceMethod, input.obj("timing"), input.str("previousCartId")?.let { carts[it] })
        val missing = cart.lines.count { it.product.str("code") in store.strings("unavailableProducts") }
        cart.lines.removeAll { it.product.str("code") in store.strings("unavailableProducts") }
        if (input.get("forceRemoveDeal")?.takeUnless { it.isJsonNull }?.asBoolean == true) cart.dealCodes.clear()
        cart.location = input.obj("location")
        return json("createCart" to json("id" to cart.id, "isMissingProducts" to (missing > 0), "isMissingDeals" to false))
    }

    /** A new cart at another store, keeping the previous cart's service method, lines and deals. */
    private fun createCartBasedOnStoreChange(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val store = data.store(input.str("storeId")) ?: throw GraphqlError("No store ${input.str("storeId")}", "STORE_NOT_FOUND")
        val previous = input.str("previousCartId")?.let { carts[it] }
        val serviceMethod = previous?.serviceMethod?.takeIf { it in store.strings("serviceMethods") } ?: "CARRYOUT"
        val cart = newCart(store.str("id")!!, serviceMethod, input.obj("timing"), previous)
        val missing = cart.lines.removeAll { it.product.str("code") in store.strings("unavailableProducts") }
        return json("createCartBasedOnStoreChange" to json("id" to cart.id, "isMissingProducts" to missing, "isMissingDeals" to false))
    }

    private fun newCart(storeId: String, serviceMethod: String, timing: JsonObject?, previous: Cart?): Cart {
        val cart = Cart("cart-${ids.incrementAndGet()}", storeId, serviceMethod, timing ?: json("type" to "ASAP"))
        previous?.let { old ->
            old.lines.forEach { cart.lines += Line(it.id, it.product, it.unitPrice, it.quantity, it.item) }
            cart.dealCodes += old.dealCodes
            cart.dealQuantities += old.dealQuantities
            cart.location = old.location
            DealsOperations.copyDrafts(old.id, cart.id)
            cart.optedIn += old.optedIn
        }
        carts[cart.id] = cart
        return cart
    }

    /** The deals (and rewards) in the cart [cartId], none for a cart not known. */
    internal fun dealCodes(cartId: String?): List<String> = carts[cartId]?.dealCodes.orEmpty()

    /** The delivery address the cart [cartId] was created for, null for none. */
    internal fun location(cartId: String?): JsonObject? = carts[cartId]?.location

    private fun cart(variables: JsonObject, data: ServerData): Cart {
        val cartId = variables.str("cartId") ?: throw GraphqlError("cartId is required", "BAD_USER_INPUT")
        val cart = carts[cartId] ?: throw GraphqlError("No cart $cartId", "CART_NOT_FOUND")
        variables.str("storeId")?.let { storeId ->
            if (storeId != cart.storeId) throw GraphqlError("Cart $cartId belongs to store ${cart.storeId}", "CART_NOT_FOUND")
        }
        data.store(cart.storeId) ?: throw GraphqlError("No store ${cart.storeId}", "STORE_NOT_FOUND")
        return cart
    }

    /** The cart with its lines, deals, opt-ins and the totals computed now. */
    private fun cartById(variables: JsonObject, data: ServerData): JsonObject {
        val cart = cart(variables, data)
        val store = data.store(cart.storeId)!!
        // a deal with a rate (a member deal) takes that share off the cart's own lines (at menu price) of its category
        val savings = money(cart.dealCodes.sumOf { code ->
            val deal = deals(data).first { it.str("code") == code }
            val rate = deal.get("rate")?.asDouble ?: 0.0
            rate * cart.lines.filter { it.product.str("category") == deal.str("category") }.sumOf { it.unitPrice * it.quantity }
        })
        // a deal counts its price, or once its slots hold products, their prices (its price shared out, each at its quantity)
        val subtotal = money(cart.lines.sumOf { it.unitPrice * it.quantity } - savings + cart.dealCodes.sumOf { code ->
            dealProducts(cart, code, data).takeIf { it.isNotEmpty() }?.sumOf { it.get("price").asDouble }
                ?: deals(data).first { it.str("code") == code }.get("price").asDouble
        })
        val deliveryFee = if (cart.serviceMethod == ServerData.DELIVERY && (cart.lines.isNotEmpty() || cart.dealCodes.isNotEmpty())) store.get("deliveryFee").asDouble else 0.0
        // a donation (the charity round-up) is not taxed
        val donations = cart.lines.filter { it.product.str("category") == "Donation" }.sumOf { it.unitPrice * it.quantity }
        val tax = money((subtotal - donations) * store.get("taxRate").asDouble)
        val total = money(subtotal + deliveryFee + tax)
        val details = listOfNotNull(
            json("name" to "Subtotal", "value" to subtotal),
            deliveryFee.takeIf { it > 0 }?.let { json("name" to "Delivery Fee", "value" to it) },
            json("name" to "Tax", "value" to tax),
        )
        val optIns = data.section("cart")?.objects("optIns").orEmpty().map { optIn ->
            json(
                "type" to optIn.str("type"),
                "heading" to optIn.str("heading"),
                "optedIn" to (cart.optedIn[optIn.str("type")] ?: false),
                "control" to optIn.str("control"),
                "disclaimer" to optIn.str("disclaimer"),
                "imageUrl" to optIn.str("imageUrl"),
                "__typename" to "CartOptIn",
            )
        }
        val minutes = if (cart.serviceMethod == ServerData.DELIVERY) store.get("deliveryMinutes").asInt else store.get("carryoutMinutes").asInt
        return json("getCart" to json(
            "id" to cart.id,
            "products" to cart.lines.map { product(it) } + cart.dealCodes.flatMap { dealProducts(cart, it, data) },
            // The payment types the store takes (data.json's "checkout"), each open to this cart.
            "paymentOptions" to data.section("checkout")?.strings("acceptablePaymentTypes").orEmpty().map { type ->
                json("type" to type, "minimumAmount" to null, "maximumAmount" to null, "enabled" to true, "warningMessage" to null,
                    "isFutureOrderAllowed" to true, "__typename" to "PaymentOption")
            },
            "optIns" to optIns,
            "regularRenderedProducts" to cart.lines.map { product(it).apply { add("tileType", null); add("customerProfileFlagControl", null) } },
            "cartDeals" to cart.dealCodes.mapNotNull { code -> deals(data).firstOrNull { it.str("code") == code } }.map { deal(it, dealProducts(cart, it.str("code")!!, data), addMoreProducts(cart, it, data)) },
            "summaryCharges" to json("total" to total, "details" to details, "youSaved" to savings),
            "charges" to json(
                "total" to total,
                "tax" to tax,
                "subtotal" to subtotal,
                "surcharges" to listOfNotNull(deliveryFee.takeIf { it > 0 }?.let { json("price" to it, "code" to "DELIVERY_FEE") }),
            ),
            "stepUpsell" to null,
            "estimatedWaitMinutes" to "$minutes-${minutes + 10}",
            "isProp65WarningRequired" to false,
            "prop65WarningMessage" to null,
            "allergenWarning" to null,
            "allergenDescription" to null,
            "timing" to json("type" to cart.timing.str("type"), "timeWanted" to cart.timing.str("timeWanted")),
            "disclaimerDescriptions" to emptyList<Any>(),
            "cartUpsellDeal" to upsellDeal(cart, data),
            "cartUpsellProduct" to null,
            "defaultPaymentType" to null,
        ))
    }

    /** A cart line in the shape of CartProductFragment; its price is the line's (unit price times quantity). */
    private fun product(line: Line): JsonObject {
        val size = line.product.objects("sizes").let { sizes -> sizes.firstOrNull { it.str("code") == line.item?.str("size") } ?: sizes.firstOrNull() }
        return json(
            "__typename" to "CartProduct",
            "quantity" to line.quantity,
            "sku" to line.product.str("code"),
            "name" to line.product.str("name"),
            "productCode" to line.product.str("code"),
            "productType" to line.product.str("category"),
            "description" to size?.str("name"),
            "imageUrl" to line.product.str("image"),
            "id" to line.id,
            "price" to money(line.unitPrice * line.quantity),
            "freeProductLabel" to null,
            "specialInstructions" to null,
            "sides" to emptyList<Any>(),
            "nutrition" to null,
            "sodiumWarningEnabled" to false,
            "inlineUpsell" to sizeUpsell(line),
            "disclaimerIcons" to emptyList<Any>(),
        )
    }

    /** The deals a cart takes: data.json's deals and the member deals of its "loyalty" part. */
    private fun deals(data: ServerData): List<JsonObject> = data.deals + data.section("loyalty")?.objects("memberDeals").orEmpty()

    /**
     * The products the deal's slots hold (DealsOperations' draft of the cart), id "deal/slot/product" as the deal's slots
     * answer it, with their quantities; the deal's price shared out over them (a reward's are free, with a free-product label).
     */
    private fun dealProducts(cart: Cart, dealCode: String, data: ServerData): List<JsonObject> {
        val deal = deals(data).first { it.str("code") == dealCode }
        val price = deal.get("price").asDouble
        val picked = DealsOperations.picked(cart.id, deal).entries.toList()
        return picked.mapIndexedNotNull { index, (slot, code) ->
            val product = data.products.firstOrNull { it.str("code") == code } ?: return@mapIndexedNotNull null
            val share = money(price * (index + 1) / picked.size) - money(price * index / picked.size)
            val id = "$dealCode/$slot/$code"
            product(Line(id, product, money(share), cart.dealQuantities[id] ?: 1)).apply {
                if (deal.has("loyaltyPoints")) addProperty("freeProductLabel", "Free")
                val sizes = deal.objects("slots").firstOrNull { it.str("code") == slot }?.strings("sizes").orEmpty()
                addProperty("description", product.objects("sizes").firstOrNull { it.str("code") in sizes }?.str("name"))
                addProperty("tileType", null as String?); addProperty("isEditable", true)
            }
        }
    }

    /**
     * What the cart offers to fill a deal's next open slot (a deal added by its code comes in with its slots empty): the
     * slot's step as the deal's details give it (a product's builder, its category's list, or the category list); null
     * once every slot holds a product.
     */
    private fun addMoreProducts(cart: Cart, deal: JsonObject, data: ServerData): JsonObject? {
        val slots = deal.objects("slots")
        val picked = DealsOperations.picked(cart.id, deal)
        val next = slots.firstOrNull { it.str("code") !in picked } ?: return null
        val (action, actionId, actionLabel) = DealsOperations.slotStep(next, data)
        return json(
            "action" to action, "actionId" to actionId, "actionLabel" to actionLabel,
            "progress" to "Choose item ${slots.indexOf(next) + 1} of ${slots.size}", "slotCode" to next.str("code"),
            "__typename" to "AddMoreProducts",
        )
    }

    /** A deal in the cart with the products its slots hold and what fills its next open slot. */
    private fun deal(deal: JsonObject, products: List<JsonObject>, addMoreProducts: JsonObject?): JsonObject = json(
        "code" to deal.str("code"),
        "image" to null,
        "addMoreProducts" to addMoreProducts,
        "name" to deal.str("name"),
        "description" to deal.str("description"),
        "products" to products,
        "inlineUpsell" to null,
        "isBundle" to false,
        "isEditable" to true,
        "wholeCart" to false,
        "national" to true,
        "style" to null,
        "descriptionMd" to deal.str("description"),
        "shouldShowQuantityText" to false,
        "minSpend" to null,
        "requiredPaymentType" to null,
    )

    /**
     * Sets the menu product's quantity in the cart (its first size); without a quantity, adds one. Zero removes it. With
     * a deal's slot (dealFilter), the product goes into that slot of the cart's deal instead.
     */
    private fun quickAddProductMenu(variables: JsonObject, data: ServerData): JsonObject {
        val cart = cart(variables, data)
        val code = variables.str("productCode")
        val product = data.products.firstOrNull { it.str("code") == code } ?: throw GraphqlError("No product $code", "PRODUCT_NOT_FOUND")
        if (code in data.store(cart.storeId)!!.strings("unavailableProducts")) {
            throw GraphqlError("Product $code is not available at store ${cart.storeId}", "PRODUCT_NOT_AVAILABLE")
        }
        variables.obj("dealFilter")?.let { filter ->
            DealsOperations.fillSlot(data, cart.id, filter.str("dealCode")!!, filter.str("slotCode")!!, code!!)
            return json("quickAddProductMenu" to true)
        }
        val quantity = variables.get("quantity")?.takeUnless { it.isJsonNull }?.asInt
        val line = cart.lines.firstOrNull { it.product.str("code") == code }
        val target = quantity ?: ((line?.quantity ?: 0) + 1)
        if (line == null && target > 0) {
            val price = product.objects("sizes").firstOrNull()?.get("price")?.asDouble ?: 0.0
            addLine(cart.id, product, price, target)
        } else if (line != null) {
            if (target <= 0) cart.lines.remove(line) else line.quantity = target
        }
        return json("quickAddProductMenu" to true)
    }

    /**
     * Adds a new line of [quantity] x [product] (a menu product of data.json) at [unitPrice] to the cart and returns its
     * product instance id; for other areas' add-to-cart operations (e.g. a built product) as well.
     */
    fun addLine(cartId: String, product: JsonObject, unitPrice: Double, quantity: Int, item: JsonObject? = null): String {
        val cart = carts[cartId] ?: throw GraphqlError("No cart $cartId", "CART_NOT_FOUND")
        val id = "line-${ids.incrementAndGet()}"
        cart.lines += Line(id, product, unitPrice, quantity, item)
        return id
    }

    /** The AddToCartInput a cart line was built with (a cart item's edit opens the builder on it), null if none. */
    fun lineItem(cartId: String?, lineId: String?): JsonObject? = carts[cartId]?.lines?.firstOrNull { it.id == lineId }?.item

    /** The lines of the cart [cartId] (the menu's and recent items' tiles show their quantities), none for a cart not known. */
    fun lines(cartId: String?): List<Line> = cartId?.let { carts[it] }?.lines.orEmpty()

    /**
     * Sets a cart line's quantity; zero (or less) removes the line. A deal's product ("deal/slot/product") keeps a larger
     * quantity; at zero it leaves the slot of a deal not yet in the cart; of a deal in the cart, it goes only with its
     * deal: forceRemoveDeal removes the deal, else the answer is a conflict (the app then asks whether to remove the deal).
     */
    private fun updateProductQuantity(variables: JsonObject, data: ServerData): JsonObject {
        val cart = cart(variables, data)
        val id = variables.str("productInstanceId")
        val dealProduct = id?.split("/")?.takeIf { it.size == 3 && data.deals.any { deal -> deal.str("code") == it[0] } }
        val quantity = variables.get("quantity").asInt
        if (dealProduct != null) {
            val (dealCode, slot) = dealProduct
            if (quantity > 0) {
                cart.dealQuantities[id] = quantity
            } else if (dealCode !in cart.dealCodes) {
                DealsOperations.clear(cart.id, dealCode, slot)
                cart.dealQuantities.remove(id)
            } else if (variables.get("forceRemoveDeal")?.takeUnless { it.isJsonNull }?.asBoolean == true) {
                cart.dealCodes.remove(dealCode)
                DealsOperations.clear(cart.id, dealCode, null)
                cart.dealQuantities.keys.removeAll { it.startsWith("$dealCode/") }
            } else {
                throw GraphqlError("Removing this product removes the deal $dealCode from the cart", "conflict")
            }
            return json("updateProductQuantity" to true)
        }
        val line = cart.lines.firstOrNull { it.id == id } ?: throw GraphqlError("No product $id in cart ${cart.id}", "PRODUCT_NOT_FOUND")
        if (quantity <= 0) cart.lines.remove(line) else line.quantity = quantity
        return json("updateProductQuantity" to true)
    }

    private fun findDeal(variables: JsonObject, data: ServerData, cart: Cart): JsonObject? {
        val code = variables.str("dealCode")?.trim()
        // a member deal only for a signed-in rewards member
        return (if (CheckoutOperations.isLoyaltyMember(data)) deals(data) else data.deals).firstOrNull { it.str("code").equals(code, ignoreCase = true) && cart.serviceMethod in it.strings("serviceMethods") }
    }

    /** Whether the coupon code is a deal the store offers for the cart's service method. */
    private fun dealValidations(variables: JsonObject, data: ServerData): JsonObject {
        val cart = cart(variables, data)
        return json("dealValidations" to (findDeal(variables, data, cart) != null))
    }

    private fun dealSlot(variables: JsonObject, data: ServerData): JsonObject {
        val cart = cart(variables, data)
        val deal = findDeal(variables, data, cart) ?: throw GraphqlError("No deal ${variables.str("dealCode")}", "DEAL_NOT_FOUND")
        return json("deal" to json("hasSlots" to deal.objects("slots").isNotEmpty()))
    }

    private fun addDeal(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("dealCartInput") ?: throw GraphqlError("dealCartInput is required", "BAD_USER_INPUT")
        val cart = cart(input, data)
        val deal = findDeal(input, data, cart) ?: throw GraphqlError("No deal ${input.str("dealCode")}", "DEAL_NOT_FOUND")
        LoyaltyOperations.checkRewards(data, cart.id, deal)
        if (deal.str("code") !in cart.dealCodes) cart.dealCodes += deal.str("code")!!
        return json("addDeal" to true)
    }

    private fun removeDeal(variables: JsonObject, data: ServerData): JsonObject {
        val cart = cart(variables, data)
        val removed = cart.dealCodes.remove(variables.str("dealCode"))
        if (!removed) throw GraphqlError("No deal ${variables.str("dealCode")} in cart ${cart.id}", "DEAL_NOT_FOUND")
        return json("removeDeal" to true)
    }

    private fun updateCartOptIn(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("extendedCartOptInInput") ?: throw GraphqlError("extendedCartOptInInput is required", "BAD_USER_INPUT")
        val cart = cart(input, data)
        val type = input.str("type")
        val optIn = data.section("cart")?.objects("optIns").orEmpty().firstOrNull { it.str("type") == type }
            ?: throw GraphqlError("No opt-in $type", "BAD_USER_INPUT")
        // An opt-in the cart's store does not take now (data.json's unavailableStores) is refused with its unavailableMessage.
        if (cart.storeId in optIn.strings("unavailableStores")) throw GraphqlError(optIn.str("unavailableMessage") ?: "No opt-in $type here", "optin.unavailable")
        cart.optedIn[type!!] = input.get("optedIn").asBoolean
        return json("updateCartOptInV2" to true)
    }

    private fun sendCartSourceEvent(variables: JsonObject, data: ServerData): JsonObject {
        cart(variables, data)
        return json("sendCartSourceEvent" to true)
    }

    /** The waterfall upsell before checkout: the menu products of data.json's upsell categories the store sells and the cart lacks. */
    private fun upsellForOrder(variables: JsonObject, data: ServerData): JsonObject {
        val cart = cart(variables, data)
        val upsell = data.section("cart")?.obj("upsell") ?: return json("upsellForOrder" to null)
        val unavailable = data.store(cart.storeId)!!.strings("unavailableProducts")
        val products = data.products.filter { product ->
            product.str("category") in upsell.strings("categories") && product.str("code") !in unavailable &&
                cart.lines.none { it.product.str("code") == product.str("code") }
        }
        if (products.isEmpty()) return json("upsellForOrder" to null)
        return json("upsellForOrder" to json(
            "upsellType" to "WATERFALL",
            "title" to upsell.str("title"),
            "headerTitle" to upsell.str("title"),
            "subTitle" to null,
            "donationDescriptionMd" to null,
            "donationDescriptionBreakdownMd" to null,
            "description" to upsell.str("description"),
            "descriptionMd" to null,
            "callout" to upsell.str("callout"),
            "calloutInProgress" to upsell.str("calloutInProgress"),
            "negativeCallout" to upsell.str("negativeCallout"),
            "tags" to null,
            "componentImagesConfig" to emptyList<Any>(),
            "componentImagesConfigDescriptionMd" to null,
            "upsellProducts" to products.map { product ->
                json(
                    "code" to product.str("code"),
                    "productId" to product.str("code"),
                    "name" to product.str("name"),
                    "imageUrl" to product.str("image"),
                    "callout" to upsell.str("callout"),
                    "calloutInProgress" to upsell.str("calloutInProgress"),
                    "variants" to product.objects("sizes").take(1).map { size ->
                        json("code" to product.str("code"), "price" to "$%.2f".format(size.get("price").asDouble), "shortName" to size.str("name"))
                    },
                    "tags" to null,
                )
            },
            "stJudeDonationTracker" to null,
        ))
    }

    /**
     * The cart's upsell deal (data.json cart.upsellDeal) while the cart has products and not that deal, for its service
     * method; its product is the first menu product its first slot takes, at the deal's price.
     */
    private fun upsellDeal(cart: Cart, data: ServerData): JsonObject? {
        val upsell = data.section("cart")?.obj("upsellDeal") ?: return null
        val deal = data.deals.firstOrNull { it.str("code") == upsell.str("code") } ?: return null
        if (cart.lines.isEmpty() || deal.str("code") in cart.dealCodes || cart.serviceMethod !in deal.strings("serviceMethods")) return null
        val product = deal.objects("slots").firstOrNull()?.let { DealsOperations.fitting(it, data).firstOrNull() } ?: return null
        return json("code" to deal.str("code"), "name" to deal.str("name"), "description" to deal.str("description"),
            "descriptionMd" to deal.str("description"), "ctaLabel" to upsell.str("ctaLabel"), "image" to null, "style" to upsell.str("style"),
            "product" to json("name" to product.str("name"), "price" to deal.get("price").asDouble, "nutrition" to null))
    }

    /** A built line's inline upsell (data.json cart.inlineUpsell): its product's next larger size, at the difference; none at the largest. */
    private fun sizeUpsell(line: Line): JsonObject? {
        val text = AppServerStandIn.data.section("cart")?.obj("inlineUpsell")?.str("message") ?: return null
        val sizes = line.product.objects("sizes")
        val at = sizes.indexOfFirst { it.str("code") == line.item?.str("size") }
        val next = sizes.getOrNull(at + 1)?.takeIf { at >= 0 } ?: return null
        val more = "$%.2f".format(next.get("price").asDouble - sizes[at].get("price").asDouble)
        return json("__typename" to "InlineUpsell", "upsellType" to "SIZE", "messageKey" to null, "message" to text.format(next.str("name"), more),
            "priceInfo" to "+$more", "productId" to line.id, "dealCode" to null, "actionDetails" to json("dealAction" to null,
                "productAction" to json("action" to "SWAP", "productId" to line.id, "newProductSku" to next.str("code"), "name" to next.str("name"))))
    }

    /** Takes a line's inline upsell (its productAction): the line gets the new size, its price the size's difference. */
    private fun applyInlineUpsell(variables: JsonObject, data: ServerData): JsonObject {
        val cart = cart(variables, data)
        val action = variables.obj("actionDetailsInput")?.obj("productAction") ?: throw GraphqlError("No product upsell", "BAD_USER_INPUT")
        val index = cart.lines.indexOfFirst { it.id == action.str("productId") }
        val line = cart.lines.getOrNull(index) ?: throw GraphqlError("No product ${action.str("productId")} in cart ${cart.id}", "PRODUCT_NOT_FOUND")
        val sizes = line.product.objects("sizes")
        val from = sizes.firstOrNull { it.str("code") == line.item?.str("size") }
        val to = sizes.firstOrNull { it.str("code") == action.str("newProductSku") }
        if (from == null || to == null) throw GraphqlError("No size ${action.str("newProductSku")}", "BAD_USER_INPUT")
        val price = money(line.unitPrice + to.get("price").asDouble - from.get("price").asDouble)
        cart.lines[index] = Line(line.id, line.product, price, line.quantity, line.item!!.deepCopy().apply { addProperty("size", to.str("code")) })
        return json("applyUpsell" to true)
    }

    /** The checks an intent on the cart needs before it goes on (the cart's checkout button): none for a cart with products. */
    private fun checkForIntent(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val cart = cart(input, data)
        if (cart.lines.isEmpty() && cart.dealCodes.isEmpty()) throw GraphqlError("The cart is empty", "BAD_USER_INPUT")
        // a signed-in customer redeeming a reward (a deal paid with points) confirms it with a code sent by e-mail
        val reward = cart.dealCodes.any { code -> data.deals.any { it.str("code") == code && it.has("loyaltyPoints") } }
        return json("checksForIntent" to if (reward && ProfileOperations.signedInEmail != null) listOf("VERIFICATION_CODE") else emptyList<Any>())
    }

    private fun money(value: Double): Double = (value * 100).roundToLong() / 100.0
}
