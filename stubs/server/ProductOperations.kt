// Part of the app-server stand-in (AppServerStandIn.kt): the menu and product operations (a category's products, the
// product builder's sizes, crusts and toppings, adding a built product to the cart or updating a cart line with it, its
// upsells, the customer's previous orders: recent items, the re-order of a past pizza, a recent item's quick add), answered
// from data.json's menu and its "product" part (the builder's topping limit, upsells, re-pizza texts and the member's orders
// from before the run) and the orders CheckoutOperations took in this run; built products go into CartOperations' carts
// priced from their options.
package stubs.server

import com.google.gson.JsonObject

internal object ProductOperations {
    val operations: Map<String, Operation> = mapOf(
        "Products" to ::products,
        "ProductBuilder" to ::productBuilder,
        "AddProductBuilder" to ::addProductBuilder,
        "UpdateCartProduct" to ::updateCartProduct,
        "UpsellProductOptions" to ::upsellProductOptions,
        "PreviousOrderedProductsByCategory" to ::previousOrderedProducts,
        "PreviousOrderPizzaModal" to ::previousOrderPizzaModal,
        "AddPreviousPizzaProductBuilderToCartMenu" to ::addPreviousPizza,
        "QuickAddCustomProduct" to ::quickAddCustomProduct,
    )

    /** The products of one category that the store sells, each priced at its first size, with its line and quantity in the request's cart. */
    private fun products(variables: JsonObject, data: ServerData): JsonObject {
        val categoryId = variables.str("categoryId") ?: throw GraphqlError("categoryId is required", "BAD_USER_INPUT")
        val category = data.categories.firstOrNull { it.str("id") == categoryId }
            ?: throw GraphqlError("No category $categoryId", "CATEGORY_NOT_FOUND")
        val store = data.store(variables.str("storeId"))
        val products = data.products.filter { product ->
            product.str("category") == categoryId && (store == null || product.str("code") !in store.strings("unavailableProducts"))
        }
        // each product's line in the cart, the one its quick add (QuickAddProductMenu) changes; none for a deal's slot, which its quick add fills
        val lines = CartOperations.lines(variables.str("cartId")?.takeIf { variables.obj("dealFilter") == null })
        return json("category" to json(
            "id" to categoryId,
            "name" to category.str("name"),
            "products" to products.map { product ->
                val firstSize = product.objects("sizes").firstOrNull()
                val line = lines.firstOrNull { it.product.str("code") == product.str("code") }
                json(
                    "description" to product.str("name"),
                    "productType" to categoryId,
                    "code" to product.str("code"),
                    "price" to (firstSize?.get("price")?.asDouble ?: 0.0),
                    "size" to firstSize?.str("code"),
                    "id" to product.str("code"),
                    "path" to "$categoryId/${product.str("code")}",
                    "image" to product.str("image"),
                    "isPopular" to false,
                    "name" to product.str("name"),
                    "maxQuantity" to MAX_QUANTITY,
                    "quantity" to line?.quantity,
                    "cartProductId" to line?.id,
                    "isBuildYourOwn" to (product.str("code") == "BUILD_YOUR_OWN"),
                    "tileType" to category.str("tileType"),
                    "optIn" to null,
                    "tags" to null,
                    "upChargePriceLabel" to null,
                    "disclaimerIcons" to null,
                    "cals" to null,
                    "servings" to null,
                )
            },
            "disclaimerDescriptions" to emptyList<JsonObject>(),
        ))
    }

    /**
     * The builder of one product: its sizes, crusts and toppings (by half and amount) with the selection the request
     * carries, or the product's first size, first crust and default toppings.
     */
    private fun productBuilder(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val code = input.str("productCode")
        val product = data.products.firstOrNull { it.str("code") == code }
            ?: throw GraphqlError("No product $code", "PRODUCT_NOT_FOUND")
        // built for a deal's slot, or a deal's product ("deal/slot/product") edited: only the sizes the slot takes
        val dealSlot = input.obj("cartFilter")?.str("productInstanceId")?.split("/")?.takeIf { it.size == 3 }
        val slotSizes = (input.obj("dealFilter")?.let { listOf(it.str("dealCode"), it.str("slotCode")) } ?: dealSlot)?.let { DealsOperations.slotSizes(data, it[0], it[1]) }
        val sizes = product.objects("sizes").filter { slotSizes == null || it.str("code") in slotSizes }
        val crusts = product.objects("crusts")
        val toppings = product.objects("toppings")
        // a cart item's edit (cartFilter) first opens on the line as it stands (its quantity, an accepted upsell's toppings),
        // a deal's product as built into its slot
        val cartLine = input.obj("cartFilter")?.let { filter -> CartOperations.lines(filter.str("cartId")).firstOrNull { it.id == filter.str("productInstanceId") } }
        val fromCart = input.obj("cartFilter")?.let { cartLine?.item ?: dealSlot?.let { (deal, slot) -> DealsOperations.build(it.str("cartId"), deal, slot) } }
            ?.takeIf { input.str("sizeCode").isNullOrEmpty() }
        val size = (fromCart?.str("size") ?: input.str("sizeCode"))?.takeIf { asked -> sizes.any { it.str("code") == asked } } ?: sizes.firstOrNull()?.str("code")
        val base = (fromCart?.str("base") ?: input.str("baseCode"))?.takeIf { asked -> crusts.any { it.str("code") == asked } } ?: crusts.firstOrNull()?.str("code")
        // no option group asked (the first load sends []): the product's own toppings
        val asked = input.get("selectedOptions")?.takeUnless { it.isJsonNull || fromCart != null }?.asJsonArray?.takeIf { it.size() > 0 }?.map { it.asJsonObject }
        val selected = fromCart?.let { if (cartLine != null) builtOptions(it) else it.objects("options") }?.map { json("part" to it.str("part"), "portion" to it.str("portion"), "value" to it.str("code")) }
            ?: asked?.flatMap { group -> group.objects("value").mapNotNull { it.obj("value") } }
            ?.filter { choice -> toppings.any { it.str("code") == choice.str("value") } }
            ?: product.strings("defaultToppings").map { json("part" to WHOLE, "portion" to NORMAL, "value" to it) }
        val limits = data.section("product")
        val amount = selected.map { if (it.str("portion") == EXTRA) 2 else 1 }.sum()
        if (asked != null && limits != null && amount > limits.get("maxToppingAmount").asInt) {
            throw GraphqlError(limits.str("maxToppingsMessage").orEmpty(), "max.options.reached")
        }
        val quantity = input.get("quantity")?.takeUnless { it.isJsonNull }?.asInt ?: cartLine?.quantity ?: 1
        if (quantity !in 1..MAX_QUANTITY) throw GraphqlError("Quantity must be between 1 and $MAX_QUANTITY", "INVALID_QUANTITY")
        return json("product" to json(
            "name" to product.str("name"),
            "toastMessages" to null,
            "selectedBase" to base,
            "selectedSize" to size,
            "unavailableSizesMessage" to null,
            "description" to product.str("name"),
            "maxQuantity" to MAX_QUANTITY,
            "minQuantity" to 1,
            "quantity" to quantity,
            "showBase" to crusts.isNotEmpty(),
            "showSizes" to sizes.isNotEmpty(),
            "tileType" to null,
            "heroType" to null,
            "cals" to null,
            "base" to crusts.takeIf { it.isNotEmpty() }?.let { json("label" to "Crust") },
            "bases" to crusts.map { crust ->
                json(
                    "value" to crust.str("code"), "label" to crust.str("name"), "upChargeDisclaimerLabel" to null,
                    "image" to null, "description" to priceLabel(crust), "disabled" to false, "disabledReason" to null, "tags" to null,
                )
            },
            "sizes" to sizes.map { json("code" to it.str("code"), "label" to it.str("name"), "description" to priceLabel(it), "disabled" to false) },
            "cookingInstructions" to emptyList<JsonObject>(),
            "partOptions" to if (toppings.isEmpty()) null else PARTS.map { json("id" to it, "label" to it.lowercase().replaceFirstChar(Char::uppercase)) },
            "portionOptions" to if (toppings.isEmpty()) null else PORTIONS.map { json("id" to it, "label" to it.lowercase().replaceFirstChar(Char::uppercase)) },
            "options" to if (toppings.isEmpty()) emptyList() else listOf(json(
                "id" to TOPPINGS, "label" to "Toppings", "additional" to false, "hasParts" to true, "hasPortions" to true, "type" to "MULTIPLE",
                "values" to toppings.map { topping ->
                    json(
                        "label" to topping.str("name"), "description" to priceLabel(topping), "image" to null, "value" to topping.str("code"),
                        "portions" to PORTIONS, "parts" to PARTS, "isHidden" to false,
                    )
                },
            )),
            "sideOptions" to emptyList<JsonObject>(),
            "selectedOptions" to if (toppings.isEmpty()) emptyList() else listOf(json(
                "optionGroup" to TOPPINGS, "part" to null, "portion" to null,
                "value" to selected.map { json("option" to it.str("value"), "value" to json("part" to it.str("part"), "customizations" to null, "portion" to it.str("portion"), "value" to it.str("value"))) },
            )),
            "selectedSideOptions" to emptyList<JsonObject>(),
            "selectedCookingInstructions" to emptyList<JsonObject>(),
            "menuOptions" to null,
            "images" to listOf(json("description" to product.str("name"), "src" to product.str("image"))),
            "itemSummary" to null,
            "disclaimerDescriptions" to emptyList<JsonObject>(),
            "allergenDescription" to null,
            "flightProductCode" to product.str("code"),
            "flightOptions" to null,
            "selectedFlightOptions" to null,
            "alsacDisclosure" to null,
            "addMoreToppings" to null,
        ))
    }

    /** Adds the built product (size, crust, toppings by half and amount, quantity) to the cart at the price its options give. */
    private fun addProductBuilder(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val cartId = input.str("cartId") ?: throw GraphqlError("cartId is required", "BAD_USER_INPUT")
        val (product, unitPrice, quantity) = builtProduct(input.obj("addToCartInput"), input.str("storeId"), data)
        // built for a deal: it fills the deal's next open slot (the deal is priced as a whole once added)
        val dealCode = input.str("dealCode")?.takeIf { it.isNotBlank() }
        if (dealCode != null) DealsOperations.fillNextSlot(data, cartId, dealCode, product.str("code")!!, input.obj("addToCartInput")?.str("size"), input.obj("addToCartInput"))
        else CartOperations.addLine(cartId, product, unitPrice, quantity, input.obj("addToCartInput"))
        return json("addProductBuilder" to true)
    }

    /**
     * Replaces a cart line with the product as built again (a cart item's edit): the old line goes, the new one is added;
     * a deal's product ("deal/slot/product") goes back into its slot as built again, its deal kept.
     */
    private fun updateCartProduct(variables: JsonObject, data: ServerData): JsonObject {
        val cartId = variables.str("cartId") ?: throw GraphqlError("cartId is required", "BAD_USER_INPUT")
        val (product, unitPrice, quantity) = builtProduct(variables.obj("addToCartInput"), variables.str("storeId"), data)
        variables.str("cartProductId")?.split("/")?.takeIf { it.size == 3 }?.let { (deal, slot) ->
            DealsOperations.fillSlot(data, cartId, deal, slot, product.str("code")!!, variables.obj("addToCartInput"))
            return json("updateCartProduct" to true)
        }
        val remove = json("storeId" to variables.str("storeId"), "cartId" to cartId, "productInstanceId" to variables.str("cartProductId"), "quantity" to 0)
        CartOperations.operations.getValue("UpdateProductQuantity")(remove, data)
        CartOperations.addLine(cartId, product, unitPrice, quantity, variables.obj("addToCartInput"))
        return json("updateCartProduct" to true)
    }

    /**
     * The menu product an AddToCartInput names, its unit price and quantity: the size's price, the crust's, and each topping
     * beyond the product's own at its price per amount (extra counts two, light and normal one, on a half as on the whole).
     */
    private fun builtProduct(item: JsonObject?, storeId: String?, data: ServerData): Triple<JsonObject, Double, Int> {
        item ?: throw GraphqlError("addToCartInput is required", "BAD_USER_INPUT")
        val code = item.str("productCode")
        val product = data.products.firstOrNull { it.str("code") == code } ?: throw GraphqlError("No product $code", "PRODUCT_NOT_FOUND")
        if (code in data.store(storeId)?.strings("unavailableProducts").orEmpty()) {
            throw GraphqlError("Product $code is not available at store $storeId", "PRODUCT_NOT_AVAILABLE")
        }
        val size = product.objects("sizes").firstOrNull { it.str("code") == item.str("size") }
            ?: throw GraphqlError("No size ${item.str("size")} for $code", "BAD_USER_INPUT")
        val crusts = product.objects("crusts")
        val crust = crusts.firstOrNull { it.str("code") == item.str("base") }
        if (crusts.isNotEmpty() && crust == null) throw GraphqlError("No crust ${item.str("base")} for $code", "BAD_USER_INPUT")
        val quantity = item.get("quantity")?.takeUnless { it.isJsonNull }?.asInt ?: 1
        if (quantity !in 1..MAX_QUANTITY) throw GraphqlError("Quantity must be between 1 and $MAX_QUANTITY", "INVALID_QUANTITY")
        val defaults = product.strings("defaultToppings")
        val toppings = builtOptions(item).sumOf { option ->
            val topping = product.objects("toppings").firstOrNull { it.str("code") == option.str("code") } ?: return@sumOf 0.0
            val amount = when (option.str("portion")) { "NONE" -> 0; EXTRA, "DOUBLE" -> 2; else -> 1 }
            topping.get("price").asDouble * maxOf(0, amount - if (topping.str("code") in defaults) 1 else 0)
        }
        val unitPrice = size.get("price").asDouble + (crust?.get("price")?.asDouble ?: 0.0) + toppings
        return Triple(product, Math.round(unitPrice * 100) / 100.0, quantity)
    }

    /** An AddToCartInput's options: an accepted upsell (upsellProductOptionIds) puts its toppings on the whole at extra. */
    private fun builtOptions(item: JsonObject): List<JsonObject> {
        val upsold = item.get("upsellProductOptionIds")?.takeUnless { it.isJsonNull }?.asJsonArray?.map { it.asString }.orEmpty()
        return item.objects("options").filter { it.str("code") !in upsold } + upsold.map { json("code" to it, "part" to WHOLE, "portion" to EXTRA) }
    }

    private fun priceLabel(item: JsonObject): String? =
        item.get("price")?.asDouble?.takeIf { it > 0 }?.let { "$" + String.format(java.util.Locale.US, "%.2f", it) }

    /**
     * Upsells before adding: data.json's "product" upsells for the product (its toppings at extra) that the item does
     * not already have at extra; none for other products, which the builder then adds straight away.
     */
    private fun upsellProductOptions(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val extra = input.get("selectedOptions")?.takeUnless { it.isJsonNull }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            .flatMap { group -> group.objects("value").mapNotNull { it.obj("value") } }.filter { it.str("portion") == EXTRA }.mapNotNull { it.str("value") }
        val upsells = data.section("product")?.objects("upsells").orEmpty()
            .filter { input.str("productCode") in it.strings("products") && !extra.containsAll(it.strings("upsellIds")) }
        return json("upsellProductOptions" to upsells.map { json(
            "title" to it.str("title"), "message" to it.str("message"), "acceptMessage" to it.str("acceptMessage"),
            "denyMessage" to it.str("denyMessage"), "upsellIds" to it.strings("upsellIds"), "imageBase" to null,
        ) })
    }

    /** One product of the signed-in customer's past orders: its key and the AddToCartInput it was ordered as. */
    private class PastItem(val key: String, val product: JsonObject, val item: JsonObject)

    /**
     * The signed-in customer's past products, newest order first, each build (product, size, crust, toppings) once: the
     * orders PlaceOrder took in this run under the customer's name (read back from the carts they were placed from), then
     * data.json's "product" pastOrders of the customer (orders from before the run). None for a guest.
     */
    private fun pastItems(data: ServerData): List<PastItem> {
        val email = ProfileOperations.signedInEmail ?: return emptyList()
        val account = data.section("profile")?.objects("accounts").orEmpty().firstOrNull { it.str("email").equals(email, ignoreCase = true) }
        val name = "${account?.str("firstName").orEmpty()} ${account?.str("lastName").orEmpty()}".trim()
        // PlaceOrder numbers its orders 1001, 1002, ... (CheckoutOperations.order)
        val placed = generateSequence(1001) { it + 1 }.map { CheckoutOperations.order("$it") }.takeWhile { it != null }.filterNotNull()
            .filter { it.str("orderName") == name }.toList().reversed().map { it.str("orderId")!! to orderItems(it, data) }
        val seeded = data.section("product")?.objects("pastOrders").orEmpty().filter { it.str("email").equals(email, ignoreCase = true) }
            .map { it.str("orderId")!! to it.objects("items") }
        return (placed + seeded).flatMap { (orderId, items) -> items.mapIndexed { index, item -> PastItem("$orderId/$index", data.products.first { it.str("code") == item.str("productCode") }, item) } }
            .distinctBy { build(it.item) }
    }

    /** An AddToCartInput's build: product, size, crust (none when null or "") and toppings by half and amount. */
    private fun build(item: JsonObject) = listOf(item.str("productCode"), item.str("size"), item.str("base").orEmpty(), item.objects("options").map { listOf(it.str("code"), it.str("part"), it.str("portion")) })

    /** The line of the cart [cartId] built as [item] (a recent item's quick add changes it), null for none. */
    private fun lineOf(cartId: String?, item: JsonObject) = CartOperations.lines(cartId).firstOrNull { it.item != null && build(it.item) == build(item) }

    /** A placed order's products as AddToCartInputs: each line of the cart it came from as built, a menu product at its first size and crust. */
    private fun orderItems(order: JsonObject, data: ServerData): List<JsonObject> {
        val storeId = order.str("storeOrderId")!!.substringBefore('#')
        val number = order.str("storeOrderId")!!.substringAfter('#')
        val cartId = order.str("storeOrderGuid")!!.removePrefix("$storeId-").removeSuffix("-$number")
        val cart = CartOperations.operations.getValue("CartById")(json("cartId" to cartId, "storeId" to storeId), data).obj("getCart")!!
        return cart.objects("products").mapNotNull { line ->
            val product = data.products.firstOrNull { it.str("code") == line.str("productCode") } ?: return@mapNotNull null
            val item = CartOperations.lineItem(cartId, line.str("id"))?.deepCopy()
                ?: json("productCode" to product.str("code"), "size" to product.objects("sizes").firstOrNull()?.str("code"), "base" to product.objects("crusts").firstOrNull()?.str("code"), "options" to emptyList<JsonObject>())
            item.apply { addProperty("quantity", line.get("quantity").asInt) }
        }
    }

    /** "Large (14") Hand Tossed, Pepperoni (left), Mushrooms (extra)": a past item's size, crust and toppings. */
    private fun describe(past: PastItem): String {
        val size = past.product.objects("sizes").firstOrNull { it.str("code") == past.item.str("size") }?.str("name")
        val crust = past.product.objects("crusts").firstOrNull { it.str("code") == past.item.str("base") }?.str("name")
        val toppings = past.item.objects("options").mapNotNull { option ->
            val topping = past.product.objects("toppings").firstOrNull { it.str("code") == option.str("code") }?.str("name") ?: return@mapNotNull null
            val how = listOfNotNull(option.str("part")?.takeIf { it != WHOLE }, option.str("portion")?.takeIf { it != NORMAL }).joinToString(", ") { it.lowercase() }
            if (how.isEmpty()) topping else "$topping ($how)"
        }
        return (listOfNotNull(listOfNotNull(size, crust).joinToString(" ").takeIf { it.isNotEmpty() }) + toppings).joinToString(", ")
    }

    /** The customer's previous orders by category (the menu's categories, in the menu's order), each product as last built. */
    private fun previousOrderedProducts(variables: JsonObject, data: ServerData): JsonObject {
        val past = pastItems(data)
        return json("previousOrderCategories" to data.categories.mapNotNull { category ->
            val products = past.filter { it.product.str("category") == category.str("id") }.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            json("categoryName" to category.str("name"), "products" to products.map { item ->
                json(
                    "name" to item.product.str("name"), "sku" to item.product.str("code"), "productCode" to item.product.str("code"),
                    "baseCode" to item.item.str("base"), "sizeCode" to item.item.str("size"), "description" to describe(item),
                    "specialInstructions" to null, "quantity" to (lineOf(variables.str("cartId"), item.item)?.quantity ?: 0), "maxQuantity" to MAX_QUANTITY, "tileType" to category.str("tileType"),
                    "heroType" to null, "missingItemsMessage" to null, "productId" to null, "productKey" to item.key,
                    "image" to json("url" to item.product.str("image"), "focalPointX" to null, "focalPointY" to null, "altText" to item.product.str("name")),
                    "selectedOptions" to if (item.item.objects("options").isEmpty()) emptyList() else listOf(json(
                        "optionGroup" to TOPPINGS, "part" to null, "portion" to null,
                        "value" to item.item.objects("options").map { json("option" to it.str("code"), "value" to json("part" to it.str("part"), "customizations" to null, "portion" to it.str("portion"), "value" to it.str("code"))) },
                    )),
                    "selectedSideOptions" to emptyList<JsonObject>(), "selectedCookingInstructions" to emptyList<JsonObject>(),
                )
            })
        })
    }

    /**
     * The "order your last pizza again?" modal (data.json's "product" rePizza texts) with the customer's past pizzas (the
     * Pizza and Build Your Own categories); none (null) when the customer has ordered no pizza, and the app opens the builder instead.
     */
    private fun previousOrderPizzaModal(variables: JsonObject, data: ServerData): JsonObject {
        val pizzas = pastItems(data).filter { it.product.str("category") in PIZZAS }
        val texts = data.section("product")?.obj("rePizza")
        return json("previousOrderPizzaModal" to if (pizzas.isEmpty() || texts == null) null else json(
            "modalTitle" to texts.str("modalTitle"), "heading" to texts.str("heading"), "description" to texts.str("description"),
            "acceptText" to texts.str("acceptText"), "declineText" to texts.str("declineText"),
            "previousOrderPizzaList" to pizzas.map { json("name" to it.product.str("name"), "description" to describe(it), "image" to json("url" to it.product.str("image")), "productKey" to it.key) },
        ))
    }

    /** Adds a past pizza (by its key) to the cart as it was built, priced from its options; with a deal code, to the deal's next slot. */
    private fun addPreviousPizza(variables: JsonObject, data: ServerData): JsonObject {
        val cartId = variables.str("cartId") ?: throw GraphqlError("cartId is required", "BAD_USER_INPUT")
        val past = pastItems(data).firstOrNull { it.key == variables.str("productKey") }
            ?: throw GraphqlError("No previous product ${variables.str("productKey")}", "PRODUCT_NOT_FOUND")
        val item = past.item.deepCopy().apply { addProperty("quantity", 1) }
        val (product, unitPrice, quantity) = builtProduct(item, variables.str("storeId"), data)
        val dealCode = variables.str("dealCode")?.takeIf { it.isNotBlank() }
        if (dealCode != null) DealsOperations.fillNextSlot(data, cartId, dealCode, product.str("code")!!, item.str("size"), item)
        else CartOperations.addLine(cartId, product, unitPrice, quantity, item)
        return json("addPreviousPizzaProductBuilderToCartMenu" to true)
    }

    /**
     * A recent item's quick add: the cart's line of its build takes the quantity it carries (zero removes it); without
     * one, the AddToCartInput goes into the cart as AddProductBuilder adds it.
     */
    private fun quickAddCustomProduct(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("input") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val item = input.obj("addToCartInput") ?: throw GraphqlError("addToCartInput is required", "BAD_USER_INPUT")
        val line = lineOf(input.str("cartId"), item)
        if (line == null) addProductBuilder(variables, data)
        else CartOperations.operations.getValue("UpdateProductQuantity")(json("storeId" to input.str("storeId"), "cartId" to input.str("cartId"),
            "productInstanceId" to line.id, "quantity" to item.get("quantity")), data)
        return json("quickAddCustomProduct" to true)
    }

    private const val MAX_QUANTITY = 25
    private const val TOPPINGS = "TOPPINGS"
    private val PIZZAS = setOf("Pizza", "BuildYourOwn")
    private const val WHOLE = "WHOLE"
    private const val NORMAL = "NORMAL"
    private const val EXTRA = "EXTRA"
    private val PARTS = listOf("LEFT", WHOLE, "RIGHT")
    private val PORTIONS = listOf("LIGHT", NORMAL, "EXTRA")
}
