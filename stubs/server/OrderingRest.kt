// Part of the app-server stand-in (AppServerStandIn.kt): the ordering REST service ("power") that the older generation's
// ordering SDK (com.bralenor.ecommerce.order, SpringPowerDataSource) posts to under <app.server.url>/power/:
// GET store/{id}/profile and store/{id}/menu (the store's answer in the service's shape, built from data.json's store and
// menu products: variant code "<product code>_<size code>"), POST price-order, validate-order and place-order (the Braintree client token: OlderStoreRest), POST gift-card-balance-inquiry (data.json checkout's gift card balances). Each answer is computed from the posted order and data.json (stores with their taxRate,
// menu products and sizes/toppings): product lines priced (size price + toppings not among the defaults, times
// the quantity), the order's coupons at their price (the store's deals), the delivery fee of a delivery order, tax, total, an order id (at a store that takesRewards, whose profile
// says so in "Pop": the order's "Loyalty" with the points it can earn, a rewards member's placed order with those it earns); place-order also takes the payments
// (all but those paid at the door decline unless AppServerStandIn.paymentsApproved) and answers the store's order id and times.
// Also: GET store-locator?s=&c= (the stores near the located address, nearest first), GET store/{id}/coupon/{code}
// (data.json's deal of that code, or the digital wallet offer's deal of that promo code), POST token.oauth2 (an OAuth token for a profile account's e-mail and password, or
// for its refresh token), POST login (the account of the bearer token, with its saved addresses), GET customer/{id}/card/ | order | loyalty
// (its saved cards and past orders (OlderAccountRest); a rewards member of data.json "loyalty" gets its points, reward coupons and auto-enrolled mark, others 404:
// not enrolled), POST customer/{id} (the signed-in customer's profile saved;
// another account's e-mail refused), GET v2/orders?phonenumber= and the order's Track link (the
// orders placed here and OlderTrackerRest's seed orders for that phone, their status following the minutes since they were placed), these two under
// <app.server.url>/tracker-presentation-service/; POST auth-proxy-service/login (the sign-in proxy: the same grants behind
// a reCAPTCHA token, locking an account after profile.maxFailedAttempts wrong passwords).
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

internal object OrderingRest {
    private const val PREFIX = "/power/"
    /** The sign-in proxy (SDKSetup: <auth proxy root>/auth-proxy-service/). */
    private const val AUTH_PROXY_PREFIX = "/auth-proxy-service/"
    /** The tracker service (SDKSetup: <tracker root>/tracker-presentation-service/). */
    private const val TRACKER_PREFIX = "/tracker-presentation-service/"
    private val gson = GsonBuilder().serializeNulls().create()
    private val storeOrderNumbers = AtomicInteger()
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
    /** The tracker's times (Gsons.TRACKER_TIME_FORMAT of the SDK). */
    private val TRACKER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    fun handles(path: String): Boolean =
        (path.startsWith(PREFIX) && !OlderTrackerRest.handles(path)) || path.startsWith(TRACKER_PREFIX + "v2/orders") || path == AUTH_PROXY_PREFIX + "login"

    /** Access tokens and refresh tokens issued by token.oauth2, each to the account's customer id (a refresh token also signs in
     *  the current app, ProfileOperations, and ends with the older logout, OlderAccountRest). */
    private val accessTokens = ConcurrentHashMap<String, String>()
    val refreshTokens = ConcurrentHashMap<String, String>()

    /** The orders placed here, for the tracker. */
    private val placedOrders = CopyOnWriteArrayList<JsonObject>()

    /** The order placed here with that PulseOrderGuid, StoreOrderID or OrderID (OlderTrackerRest's check-in and feedback). */
    fun placedOrder(id: String): JsonObject? = placedOrders.firstOrNull { id == it.str("PulseOrderGuid") || id == it.str("StoreOrderID") || id == it.str("OrderID") }

    fun answer(method: String, path: String, body: String, query: Map<String, String> = emptyMap(), header: (String) -> String? = { null }): Response {
        val authorization = header("Authorization")
        if (path == AUTH_PROXY_PREFIX + "login" && method == "POST") return proxyLogin(form(body), header("X-DPZ-CAPTCHA"))
        val operation = path.removePrefix(PREFIX).removePrefix(TRACKER_PREFIX)
        val notFound = Response(404, """{"error":"no ordering service at $path"}""")
        when {
            method == "GET" && operation == "store-locator" -> return Response(200, gson.toJson(locateStores(query)))
            method == "GET" && operation.startsWith("customer/") -> return customerAnswer(operation, authorization) ?: notFound
            method == "GET" && operation.startsWith("v2/orders") -> return trackerAnswer(operation, query) ?: notFound
            method == "POST" && operation == "token.oauth2" -> return token(form(body))
            method == "POST" && operation == "gift-card-balance-inquiry" -> return Response(200, gson.toJson(giftCardBalances(body)))
            method == "POST" && operation == "login" -> return login(authorization)
            method == "POST" && Regex("customer/[^/]+").matches(operation) -> return saveProfile(operation.substringAfter('/'), body, authorization)
        }
        if (method == "GET") return storeAnswer(operation) ?: notFound
        if (method != "POST") return notFound
        val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return Response(400, """{"error":"the body is not a JSON object"}""")
        val order = request.obj("Order") ?: return Response(400, """{"error":"no Order"}""")
        return when (operation) {
            // a reward coupon spends the points of the order's customer: while pricing, the one the order names; when placing, the bearer's
            "price-order", "validate-order" -> Response(200, gson.toJson(price(order, placing = false, accounts().firstOrNull { it.str("customerID") == order.str("CustomerID") })))
            "place-order" -> Response(200, gson.toJson(price(order, placing = true, bearer(authorization))))
            else -> Response(404, """{"error":"no ordering service at $path"}""")
        }
    }

    /** POST gift-card-balance-inquiry ({"GiftCards":[{"Number","SecurityCode"}]}): each card with the balance data.json's "checkout"
     *  gift cards hold for that number and PIN; a pair it does not know has no balance. */
    private fun giftCardBalances(body: String): JsonObject {
        val known = AppServerStandIn.data.section("checkout")?.objects("giftCards").orEmpty()
        val cards = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()?.objects("GiftCards").orEmpty().map { card ->
            val match = known.firstOrNull { it.str("number") == card.str("Number") && it.str("pin") == card.str("SecurityCode") }
            json("Number" to card.str("Number"), "SecurityCode" to card.str("SecurityCode"), "Balance" to (match?.get("balance")?.asDouble ?: 0.0))
        }
        return json("GiftCards" to cards)
    }

    /** The priced (or placed) order: Status 0 and the order with its prices, or Status -1 with the reasons. */
    private fun price(order: JsonObject, placing: Boolean, customer: JsonObject?): JsonObject {
        val data = AppServerStandIn.data
        val result = order.deepCopy()
        val problems = mutableListOf<JsonObject>()
        val store = data.store(order.str("StoreID"))
        val serviceMethod = order.str("ServiceMethod").orEmpty()
        if (store == null) {
            problems += statusItem("StoreNotFound")
        } else if (store.strings("serviceMethods").none { it.replace("_", "").equals(serviceMethod, ignoreCase = true) }) {
            problems += statusItem("ServiceMethodNotAllowed")
        }
        var food = BigDecimal.ZERO
        val lines = JsonArray()
        for (line in order.objects("Products")) {
            val priced = line.deepCopy()
            val price = linePrice(line)
            if (price == null) {
                problems += statusItem("UnknownProductError", line.str("Code"))
                priced.addProperty("Status", -1)
            } else {
                priced.addProperty("Price", price)
                priced.addProperty("Amount", price)
                // a priced line answers its options, none as an empty set (the app leaves them out then)
                if (!priced.has("Options")) priced.add("Options", JsonObject())
                priced.addProperty("Status", 0)
                food += price
            }
            lines.add(priced)
        }
        // an empty order prices at nothing; only placing it is refused
        if (placing && lines.size() == 0 && order.objects("Coupons").isEmpty()) problems += statusItem("EmptyOrder")
        result.add("Products", lines)
        val discount = applyCoupons(result, store, customer, problems)
        food -= discount
        val delivery = serviceMethod.equals("Delivery", ignoreCase = true)
        val fee = if (delivery && store != null) money(store.get("deliveryFee").asDouble) else BigDecimal.ZERO
        if (delivery && store != null && food < money(store.get("minimumDeliveryOrderAmount").asDouble)) {
            problems += statusItem("BelowMinimumOrderAmount")
        }
        val tax = money((food + fee).toDouble() * (store?.get("taxRate")?.asDouble ?: 0.0))
        val total = food + fee + tax
        if (placing && problems.isEmpty()) {
            paymentProblem(order, total)?.let { problems += it }
        }
        result.addProperty("OrderID", order.str("OrderID")?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString().take(20))
        result.add("Amounts", json("Menu" to food + discount, "Discount" to discount, "Surcharge" to fee, "Tax" to tax, "Customer" to total, "Net" to food + fee))
        result.add("AmountsBreakdown", json(
            "FoodAndBeverage" to food, "DeliveryFee" to fee, "Tax" to tax, "Savings" to discount, "Customer" to total,
        ))
        if (store?.get("takesRewards")?.asBoolean == true) {
            // a rewards store answers the order's loyalty (the posted one, if any) with the points it can earn: "loyalty"'s
            // pointsPerOrder from minimumOrderTotal on; a rewards member's placed order earns them (the older tracker's
            // rewards message reads its Earn after the order: "You earned" and each activity's description)
            val loyalty = data.section("loyalty")
            val points = if (total.toDouble() >= (loyalty?.get("minimumOrderTotal")?.asDouble ?: 0.0)) loyalty?.get("pointsPerOrder")?.asInt ?: 0 else 0
            result.add("Loyalty", (order.obj("Loyalty")?.deepCopy() ?: JsonObject()).apply {
                addProperty("EligibleForPOE", points > 0)
                add("Potential", json("Earn" to json("TotalPoints" to points)))
                if (placing && customer?.let(::loyaltyRecord) != null) add("Earn", json("TotalPoints" to points, "BonusPoints" to 0,
                    "ActivityDetail" to listOf(json("Activity" to "ORDER", "Description" to "$points points for your order", "Points" to points)).filter { points > 0 }))
            })
        }
        if (store != null) {
            val minutes = if (delivery) store.get("deliveryMinutes").asInt else store.get("carryoutMinutes").asInt
            result.addProperty("EstimatedWaitMinutes", "$minutes-${minutes + 10}")
        }
        val status = if (problems.isEmpty()) 0 else -1
        result.addProperty("Status", status)
        result.add("StatusItems", toJson(problems))
        if (placing && status == 0) {
            val now = ZonedDateTime.now()
            result.addProperty("StoreOrderID", "${store!!.str("id")}#${storeOrderNumbers.incrementAndGet()}")
            result.addProperty("PulseOrderGuid", UUID.nameUUIDFromBytes(result.str("OrderID")!!.toByteArray()).toString())
            result.addProperty("PlaceOrderTime", now.format(TIME))
            result.addProperty("StorePlaceOrderTime", now.withZoneSameInstant(java.time.ZoneId.of(store.str("timeZone"))).format(TIME))
            placedOrders += result.deepCopy().apply {
                addProperty("placedAtMillis", System.currentTimeMillis())
                // what the tracker lists it by, as the seed orders': each line's quantity and its product's name
                addProperty("OrderDescription", order.objects("Products").joinToString(", ") { line ->
                    "${line.get("Qty")?.asInt?.coerceAtLeast(1) ?: 1} ${data.products.first { line.str("Code")!!.startsWith(it.str("code") + "_") }.str("name")}"
                })
            }
        }
        return json("Status" to status, "Order" to result)
    }

    /** Size price of the line's variant ("<product code>_<size code>") plus the toppings it adds, times the quantity. */
    private fun linePrice(line: JsonObject): BigDecimal? {
        val code = line.str("Code") ?: return null
        val product = AppServerStandIn.data.products.firstOrNull { code.startsWith(it.str("code") + "_") } ?: return null
        val size = product.objects("sizes").firstOrNull { code == product.str("code") + "_" + it.str("code") } ?: return null
        var each = money(size.get("price").asDouble)
        val defaults = product.strings("defaultToppings")
        line.obj("Options")?.entrySet()?.forEach { (toppingCode, amount) ->
            val topping = product.objects("toppings").firstOrNull { it.str("code") == toppingCode } ?: return null
            val present = if (amount.isJsonObject) amount.asJsonObject.entrySet().any { it.value.asString.toDouble() > 0 } else amount.asString.toDouble() > 0
            if (present && toppingCode !in defaults) each += money(topping.get("price").asDouble)
        }
        val quantity = line.get("Qty")?.asInt?.coerceAtLeast(1) ?: 1
        return each * BigDecimal(quantity)
    }

    /**
     * The order's coupons, each the store's (coupon()): for each of its product groups a coupon takes a unit of a line of
     * the group's products that no coupon before it took; so filled it is fulfilled and the units it takes cost its price
     * (the discount: what they cost beyond it), else it is unfulfilled (the app has it filled). A reward (a deal with
     * loyaltyPoints) needs the [customer]'s vested points beside the order's rewards before it; a digital wallet offer's code
     * a signed-in [customer] the wallet offers it to (WalletOperations.offeredTo) while its status is "available". An unknown
     * coupon, one for another service method, a reward without the points or a wallet code of another customer is refused,
     * into [problems]. The order's discount.
     */
    private fun applyCoupons(order: JsonObject, store: JsonObject?, customer: JsonObject?, problems: MutableList<JsonObject>): BigDecimal {
        val units = order.objects("Products").filter { it.has("Price") }.flatMap { line -> List(line.get("Qty")?.asInt?.coerceAtLeast(1) ?: 1) { line } }.toMutableList()
        var points = customer?.let { loyaltyRecord(it)?.get("VestedPointBalance")?.asInt } ?: 0
        val vested = points
        var discount = BigDecimal.ZERO
        val serviceMethod = order.str("ServiceMethod").orEmpty()
        order.add("Coupons", toJson(order.objects("Coupons").map { posted ->
            val coupon = store?.let { coupon(it, posted.str("Code").orEmpty()) }
            val cost = AppServerStandIn.data.deals.firstOrNull { it.str("code") == coupon?.str("Code") }?.get("loyaltyPoints")?.asInt ?: 0
            val offer = AppServerStandIn.data.section("digitalWallet")?.objects("offers").orEmpty()
                .firstOrNull { it.has("deal") && it.obj("promoCode")?.str("code") == coupon?.str("Code") }
            val refusal = when {
                coupon == null || cost > points -> "InvalidCoupon"
                offer != null && (customer == null || offer.obj("metaData")?.str("status") != "available" ||
                    !WalletOperations.offeredTo(offer, customer.str("email"), vested)) -> "InvalidCoupon"
                coupon.obj("Tags")!!.strings("ValidServiceMethods").none { it.equals(serviceMethod, ignoreCase = true) } -> "InvalidServiceMethodForCoupon"
                else -> null
            }
            val left = units.toMutableList()
            val taken = coupon?.objects("ProductGroups").orEmpty().flatMap { group ->
                List(group.get("RequiredQty").asInt) { left.indexOfFirst { it.str("Code") in group.strings("ProductCodes") }.takeIf { it >= 0 }?.let(left::removeAt) }
            }
            val fulfilled = refusal == null && taken.none { it == null }
            if (refusal != null) problems += statusItem(refusal, posted.str("Code"))
            if (fulfilled) {
                points -= cost
                units.clear(); units += left
                val price = BigDecimal(coupon!!.str("Price"))
                val regular = taken.sumOf { it!!.get("Price").asBigDecimal.divide(BigDecimal(it.get("Qty")?.asInt?.coerceAtLeast(1) ?: 1), 2, RoundingMode.HALF_UP) }
                discount += (regular - price).max(BigDecimal.ZERO)
                taken.forEach { line ->
                    val ids = line!!.get("CouponIDs") as? JsonArray ?: JsonArray().also { line.add("CouponIDs", it) }
                    if (posted.get("ID") !in ids) ids.add(posted.get("ID"))
                }
            }
            posted.deepCopy().apply {
                coupon?.let { addProperty("Price", it.str("Price")) }
                addProperty("Status", if (fulfilled) 0 else -1)
                addProperty("IsFulfilled", fulfilled)
                add("StatusItems", toJson(listOfNotNull(refusal?.let(::statusItem) ?: statusItem("Unfulfilled").takeUnless { fulfilled })))
            }
        }))
        return discount
    }

    /** Paid at the store or the door (the ordering service's Cash, Check, DoorCredit, DoorDebit): no payment service is asked. */
    private val PAID_AT_THE_DOOR = setOf("Cash", "Check", "DoorCredit", "DoorDebit")

    /**
     * Why the payments cannot pay the order, or null: they must cover the total unless paid at the door; every other type
     * (cards, gift cards, PayPal, Venmo, Cash App ...) goes to a payment service, which declines unless payments are approved.
     */
    private fun paymentProblem(order: JsonObject, total: BigDecimal): JsonObject? {
        val payments = order.objects("Payments")
        if (payments.isEmpty()) return statusItem("PaymentRequired")
        if (payments.any { it.str("Type") !in PAID_AT_THE_DOOR } && !AppServerStandIn.paymentsApproved) {
            return statusItem("CreditCardDeclined").apply { addProperty("PulseText", "Credit Card Error") }
        }
        val paid = payments.filter { it.str("Type") !in PAID_AT_THE_DOOR }.sumOf { it.get("Amount")?.asBigDecimal ?: BigDecimal.ZERO }
        val atTheDoor = payments.any { it.str("Type") in PAID_AT_THE_DOOR }
        return if (!atTheDoor && paid < total) statusItem("PaymentAmountTooLow") else null
    }

    /** GET store/{id}/profile | store/{id}/menu | store/{id}/coupon/{code}: null for any other path or an unknown store. */
    private fun storeAnswer(operation: String): Response? {
        val parts = operation.split('/')
        if (parts.size == 4 && parts[0] == "store" && parts[2] == "coupon") {
            val store = AppServerStandIn.data.store(parts[1]) ?: return null
            return coupon(store, parts[3])?.let { Response(200, gson.toJson(it)) }
        }
        if (parts.size != 3 || parts[0] != "store") return null
        val store = AppServerStandIn.data.store(parts[1]) ?: return null
        return when (parts[2]) {
            "profile" -> Response(200, gson.toJson(profile(store)))
            "menu" -> Response(200, gson.toJson(menu(store)))
            else -> null
        }
    }

    /** A type name of data.json (CREDIT_CARD) as this service writes it (CreditCard). */
    private fun serviceName(type: String): String = type.split('_').joinToString("") { it.lowercase().replaceFirstChar(Char::uppercase) }

    private fun profile(store: JsonObject): JsonObject {
        val methods = store.strings("serviceMethods")
        val checkout = AppServerStandIn.data.section("checkout") ?: JsonObject()
        return json(
            "StoreID" to store.str("id"), "Phone" to store.str("phone"), "StreetName" to store.str("street"),
            "City" to store.str("city"), "Region" to store.str("region"), "PostalCode" to store.str("postalCode"),
            "IsOnlineNow" to true, "IsOpen" to AppServerStandIn.data.hours(store).isOpen,
            "AllowCarryoutOrders" to ("CARRYOUT" in methods), "AllowDeliveryOrders" to (ServerData.DELIVERY in methods),
            "AllowDineInOrders" to ("DINE_IN" in methods), "AllowDtmOrders" to false,
            // drive-up carryout (carside) and where the store is (the auto check-in's geofence)
            "AllowDuc" to ("CARSIDE" in methods),
            "StoreCoordinates" to json("StoreLatitude" to store.get("latitude").asString, "StoreLongitude" to store.get("longitude").asString),
            // the store takes part in rewards (the older checkout offers a guest its sign-up then)
            "Pop" to (store.get("takesRewards")?.asBoolean == true),
            // the store's pie pass: a paid carryout order checks in at the tracker
            "AllowPiePass" to (store.get("piePass")?.asBoolean == true),
            "DeliveryFee" to store.get("deliveryFee").asDouble,
            "MinimumDeliveryOrderAmount" to store.get("minimumDeliveryOrderAmount").asDouble,
            // the payment and card types of data.json's "checkout" (as StoreProfile answers them), in this service's names
            "AcceptablePaymentTypes" to checkout.strings("acceptablePaymentTypes").map(::serviceName),
            "AcceptableCreditCards" to checkout.strings("acceptableCreditCardTypes").map { if (it == "AMEX") "AmericanExpress" else serviceName(it) },
            "TimeZoneCode" to store.str("timeZone"),
            // the store's own date and clock, which the older order timing screen lists its days from
            "BusinessDate" to ZonedDateTime.now(java.time.ZoneId.of(store.str("timeZone"))).toLocalDate().toString(),
            "StoreAsOfTime" to ZonedDateTime.now(java.time.ZoneId.of(store.str("timeZone"))).format(TIME),
        )
    }

    /** The menu in the service's shape: products (their available toppings at data.json olderMenu's amounts), their variants (one
     *  per size), toppings (tagged as olderMenu's toppingTags say) and sizes by product type, categories, the store's coupons
     *  (the wallet's too, found by code; the coupon list, the "Coupons" category's "All", has data.json's deals only). */
    private fun menu(store: JsonObject): JsonObject {
        val data = AppServerStandIn.data
        val products = JsonObject()
        val variants = JsonObject()
        val toppings = JsonObject()
        val sizes = JsonObject()
        val older = data.section("olderMenu")
        for (product in data.products) {
            val code = product.str("code")!!
            val variantCodes = product.objects("sizes").map { size ->
                val variantCode = code + "_" + size.str("code")
                variants.add(variantCode, json(
                    "Code" to variantCode, "Name" to (size.str("name") + " " + product.str("name")), "ProductCode" to code,
                    "SizeCode" to size.str("code"), "Price" to money(size.get("price").asDouble).toPlainString(), "Tags" to JsonObject(),
                ))
                variantCode
            }
            products.add(code, json(
                "Code" to code, "Name" to product.str("name"), "ProductType" to product.str("category"),
                "Variants" to variantCodes, "DefaultToppings" to (product.strings("defaultToppings").map { "$it=1" } + cheese(product).map { "$it=0" }).joinToString(","),
                "AvailableToppings" to product.objects("toppings").joinToString(",") { it.str("code") + "=" + older?.str("toppingWeights") },
                "Tags" to JsonObject(),
            ))
            val sizesOfType = sizes.obj(product.str("category")!!) ?: JsonObject().also { sizes.add(product.str("category"), it) }
            product.objects("sizes").forEachIndexed { i, size -> sizesOfType.add(size.str("code"), json("Code" to size.str("code"), "Name" to size.str("name"), "SortSeq" to "%02d".format(i + 1))) }
            val ofType = toppings.obj(product.str("category")!!) ?: JsonObject().also { toppings.add(product.str("category"), it) }
            product.objects("toppings").forEach { ofType.add(it.str("code"), json("Code" to it.str("code"), "Name" to it.str("name"),
                "Tags" to (older?.obj("toppingTags")?.obj(it.str("code")!!) ?: JsonObject()))) }
        }
        val categories = data.categories.map { category ->
            json("Code" to category.str("id"), "Name" to category.str("name"), "Categories" to emptyList<Any>(),
                "Products" to data.products.filter { it.str("category") == category.str("id") }.map { it.str("code") })
        }
        return json(
            "Products" to products, "Variants" to variants, "Toppings" to toppings, "Sizes" to sizes,
            "Coupons" to JsonObject().apply { deals().forEach { deal -> coupon(store, deal.str("code")!!)?.let { add(it.str("Code"), it) } } },
            "Categorization" to json("Food" to json("Code" to "Food", "Name" to "Food", "Categories" to categories, "Products" to emptyList<Any>()),
                "Coupons" to json("Code" to "Coupons", "Name" to "Coupons", "Products" to emptyList<Any>(), "Categories" to listOf(json("Code" to "All",
                    "Name" to "All", "Categories" to emptyList<Any>(), "Products" to data.deals.mapNotNull { coupon(store, it.str("code")!!)?.str("Code") })))),
        )
    }

    /** A product's cheese it does not come with (its topping tagged Cheese in olderMenu's toppingTags): the menu lists it among
     *  its default toppings at 0, so a new line carries it for the older builder's cheese row to put on (priced as added). */
    private fun cheese(product: JsonObject): List<String> = product.objects("toppings").mapNotNull { it.str("code") }
        .filter { it !in product.strings("defaultToppings") && AppServerStandIn.data.section("olderMenu")?.obj("toppingTags")?.obj(it)?.get("Cheese")?.asBoolean == true }

    /** data.json's deals and the digital wallet's offers with a deal (its price, service methods and slots; its code the
     *  offer's promo code, its name the offer's headline). */
    private fun deals(): List<JsonObject> = AppServerStandIn.data.deals + AppServerStandIn.data.section("digitalWallet")?.objects("offers").orEmpty()
        .mapNotNull { offer -> offer.obj("deal")?.deepCopy()?.apply {
            addProperty("code", offer.obj("promoCode")?.str("code"))
            addProperty("name", offer.obj("metaData")?.str("headline"))
            addProperty("description", offer.str("description"))
        } }

    /** The store's deal of that code, when the store offers one of its service methods. */
    private fun coupon(store: JsonObject, code: String): JsonObject? {
        val deal = deals().firstOrNull { it.str("code").equals(code, ignoreCase = true) } ?: return null
        val methods = deal.strings("serviceMethods").filter { it in store.strings("serviceMethods") }
        if (methods.isEmpty()) return null
        return json(
            "Code" to deal.str("code"), "Name" to deal.str("name"), "Description" to deal.str("description"),
            "Price" to money(deal.get("price").asDouble).toPlainString(), "Local" to false,
            "Bundle" to (deal.objects("slots").size > 1),
            // a product of each slot: the variants of the slot's categories in its sizes
            "ProductGroups" to deal.objects("slots").map { slot ->
                json("RequiredQty" to 1, "ProductCodes" to AppServerStandIn.data.products.filter { it.str("category") in slot.strings("categories") }
                    .flatMap { product -> product.objects("sizes").filter { it.str("code") in slot.strings("sizes") }.map { product.str("code") + "_" + it.str("code") } })
            },
            "Tags" to json("ValidServiceMethods" to methods.map(::serviceMethodName), "Combine" to true, "Hidden" to false),
        )
    }

    /** data.json's service method (CARRYOUT, DINE_IN ...) as the ordering service names it (Carryout, DineIn ...). */
    private fun serviceMethodName(method: String) =
        method.split('_').joinToString("") { it.lowercase().replaceFirstChar(Char::uppercaseChar) }

    /** The stores near the address in s (street) and c ("City, ST 12345"), or lat/long: Status -1 when it cannot be found. */
    private fun locateStores(query: Map<String, String>): JsonObject {
        val data = AppServerStandIn.data
        val cityLine = query["c"].orEmpty()
        val postalCode = Regex("\\b\\d{5}\\b").find(cityLine)?.value
        val city = cityLine.substringBefore(',').takeUnless { it.isBlank() || it.trim() == postalCode }?.trim()
        val region = cityLine.substringAfter(',', "").trim().split(' ').firstOrNull { it.length == 2 }
        val latitude = query["lat"]?.toDoubleOrNull()
        val longitude = query["long"]?.toDoubleOrNull()
        val point = if (latitude != null && longitude != null) data.pointNear(latitude, longitude)
            else data.locate(query["s"], city, region, postalCode)
        val address = json("Street" to query["s"], "City" to (point?.city ?: city), "Region" to (point?.state ?: region), "PostalCode" to postalCode)
        if (point == null) return json("Status" to -1, "Address" to address, "Stores" to JsonArray())
        val stores = data.storesNear(point, null).map { (store, miles) ->
            val methods = store.strings("serviceMethods")
            val open = data.hours(store).isOpen
            json(
                "StoreID" to store.str("id"), "Phone" to store.str("phone"), "AddressDescription" to data.fullAddress(store),
                "IsDeliveryStore" to (ServerData.DELIVERY in methods && miles <= store.get("deliveryRadiusMiles").asDouble),
                "AllowDeliveryOrders" to (ServerData.DELIVERY in methods), "AllowCarryoutOrders" to ("CARRYOUT" in methods),
                "AllowDtmOrders" to false, "AllowDuc" to ("CARSIDE" in methods), "IsOnlineCapable" to true, "IsOnlineNow" to true,
                "IsOpen" to open, "MinDistance" to money(miles).toDouble(), "MaxDistance" to money(miles).toDouble(),
                "ServiceIsOpen" to JsonObject().apply { methods.forEach { addProperty(serviceMethodName(it), open) } },
            )
        }
        return json("Status" to 0, "Source" to "StandIn", "Address" to address, "Stores" to stores)
    }

    /** POST token.oauth2: a token for the account's e-mail and password (grant password) or for a refresh token. */
    private fun token(form: Map<String, String>): Response {
        val customerId = when (form["grant_type"]) {
            "password" -> account(form["username"])?.takeIf { it.str("password") == form["password"] }?.str("customerID")
            "refresh_token" -> refreshTokens[form["refresh_token"].orEmpty()]
            else -> null
        } ?: return Response(401, gson.toJson(json("error" to "invalid_grant", "error_description" to
            (AppServerStandIn.data.section("profile")?.obj("messages")?.str("invalidCredentials") ?: "Invalid credentials"))))
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = customerId
        refreshTokens[refresh] = customerId
        return Response(200, gson.toJson(json("access_token" to access, "token_type" to "Bearer", "expires_in" to 3600,
            "refresh_token" to refresh, "scope" to form["scope"])))
    }

    /** Wrong passwords given to the sign-in proxy, per e-mail; profile.maxFailedAttempts of them lock the account. */
    private val failedProxyAttempts = ConcurrentHashMap<String, Int>()

    /**
     * POST auth-proxy-service/login: the OAuth grants of token.oauth2 behind a reCAPTCHA token (X-DPZ-CAPTCHA, any
     * non-blank one passes; a refresh needs none): 400 invalid_captcha without one, 403 account_locked once an
     * account had profile.maxFailedAttempts wrong passwords, else token.oauth2's answer.
     */
    private fun proxyLogin(form: Map<String, String>, captcha: String?): Response {
        fun refusal(status: Int, error: String) = Response(status, gson.toJson(json("error" to error, "error_description" to error)))
        if (form["grant_type"] != "password") return token(form)
        if (captcha.isNullOrBlank()) return refusal(400, "invalid_captcha")
        val email = form["username"].orEmpty().lowercase()
        val maxAttempts = AppServerStandIn.data.section("profile")?.get("maxFailedAttempts")?.asInt ?: 5
        if ((failedProxyAttempts[email] ?: 0) >= maxAttempts) return refusal(403, "account_locked")
        val answer = token(form)
        if (answer.status == 401) failedProxyAttempts.merge(email, 1, Int::plus) else failedProxyAttempts.remove(email)
        return answer
    }

    /** Profiles saved through POST customer/{id}, by customer id: the account's fields as the customer last saved them. */
    private val savedProfiles = ConcurrentHashMap<String, JsonObject>()

    /** POST login: the customer of the bearer token. */
    private fun login(authorization: String?): Response {
        val account = bearer(authorization) ?: return Response(401, """{"error":"unauthorized"}""")
        return Response(200, gson.toJson(customerJson(account)))
    }

    private fun customerJson(account: JsonObject): JsonObject = json(
        "CustomerID" to account.str("customerID"), "FirstName" to account.str("firstName"), "LastName" to account.str("lastName"),
        "Email" to account.str("email"), "Phone" to account.str("phone"), "EmailOptIn" to account.get("emailOptIn")?.asBoolean,
        "SmsOptIn" to account.get("smsOptIn")?.asBoolean, "Addresses" to OlderAccountRest.addresses(account),
    )

    /**
     * POST customer/{id}: the bearer token's own customer saves their profile (name, e-mail, phone, opt-ins); an e-mail
     * another account has is refused with the status item EmailAlreadyUsed.
     */
    private fun saveProfile(customerId: String, body: String, authorization: String?): Response {
        val account = bearer(authorization)
        if (account == null || account.str("customerID") != customerId) return Response(401, """{"error":"unauthorized"}""")
        val posted = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return Response(400, """{"error":"the body is not a JSON object"}""")
        val email = posted.str("Email") ?: account.str("email")
        if (!email.equals(account.str("email"), ignoreCase = true) && account(email) != null) {
            return Response(400, gson.toJson(json("Status" to -1, "StatusItems" to listOf(statusItem("Failure", "EmailAlreadyUsed")))))
        }
        val saved = account.deepCopy().apply {
            addProperty("email", email)
            posted.str("FirstName")?.let { addProperty("firstName", it) }
            posted.str("LastName")?.let { addProperty("lastName", it) }
            posted.str("Phone")?.let { addProperty("phone", it) }
            posted.get("EmailOptIn")?.takeIf { it.isJsonPrimitive }?.let { add("emailOptIn", it) }
            posted.get("SmsOptIn")?.takeIf { it.isJsonPrimitive }?.let { add("smsOptIn", it) }
        }
        savedProfiles[customerId] = saved
        return Response(200, gson.toJson(customerJson(saved)))
    }

    /** GET customer/{id}/card/ | order | loyalty for the bearer token's own customer: its saved cards and orders (OlderAccountRest); a rewards member's loyalty (else 404). */
    private fun customerAnswer(operation: String, authorization: String?): Response? {
        val parts = operation.trimEnd('/').split('/')
        if (parts.size < 3) return null
        val account = bearer(authorization)
        if (account == null || account.str("customerID") != parts[1]) return Response(401, """{"error":"unauthorized"}""")
        return when (parts[2]) {
            "card" -> Response(200, gson.toJson(OlderAccountRest.cards(account)))
            "order" -> Response(200, gson.toJson(OlderAccountRest.orders(account)))
            "loyalty" -> loyaltyRecord(account)?.let { Response(200, gson.toJson(it)) }
            else -> null
        }
    }

    /**
     * A rewards member's loyalty record (data.json "loyalty": the same program as the current app's): pointsPerOrder for each of
     * the member's orders of at least minimumOrderTotal, vested when complete (less the points redeemed, with the points claimed
     * after an order, PostOrderLoyaltyRest), pending when pending;
     * the reward coupons are the deals with loyaltyPoints; AutoEnrolled from the member's autoEnrolled. null (404: not enrolled) for an account that is no member.
     */
    private fun loyaltyRecord(account: JsonObject): JsonObject? {
        val loyalty = AppServerStandIn.data.section("loyalty") ?: return null
        val member = loyalty.objects("customers").firstOrNull { it.str("email").equals(account.str("email"), ignoreCase = true) }
            ?: OlderAccountRest.enrolledMember(account) ?: return null
        val perOrder = loyalty.get("pointsPerOrder").asInt
        val earning = member.objects("orders").filter { it.get("total").asDouble >= loyalty.get("minimumOrderTotal").asDouble }
        val coupons = AppServerStandIn.data.deals.filter { it.has("loyaltyPoints") }.map {
            json("CouponCode" to it.str("code"), "PointValue" to it.get("loyaltyPoints").asInt, "LimitPerOrder" to "1")
        }
        return json(
            "CustomerID" to account.str("customerID"), "AccountStatus" to "ACTIVE",
            "VestedPointBalance" to perOrder * earning.count { it.str("status") == "COMPLETE" } - (member.get("redeemedPoints")?.asInt ?: 0) +
                PostOrderLoyaltyRest.claimedPoints(account.str("customerID")),
            "PendingPointBalance" to perOrder * earning.count { it.str("status") == "PENDING" },
            "LoyaltyCoupons" to coupons, "AutoEnrolled" to (member.get("autoEnrolled")?.asBoolean ?: false),
        )
    }

    /** The account of that e-mail, as its customer last saved it. */
    private fun account(email: String?): JsonObject? = accounts().firstOrNull { it.str("email").equals(email, ignoreCase = true) }

    /** data.json's profile accounts and those created through POST customer (OlderAccountRest), each as its customer last saved it. */
    private fun accounts(): List<JsonObject> =
        AppServerStandIn.data.section("profile")?.objects("accounts").orEmpty().plus(OlderAccountRest.registered).map { savedProfiles[it.str("customerID")] ?: it }

    /** The account signed in with that bearer token (Pizza Points, PizzaPointsRest). */
    fun customer(authorization: String?): JsonObject? = bearer(authorization)

    private fun bearer(authorization: String?): JsonObject? =
        authorization?.removePrefix("Bearer ")?.let { accessTokens[it] }?.let { id -> accounts().firstOrNull { it.str("customerID") == id } }

    /** GET v2/orders?phonenumber= (the orders placed for that phone) and v2/orders/{storeId}/{orderId} (one order's status). */
    private fun trackerAnswer(operation: String, query: Map<String, String>): Response? {
        val parts = operation.split('/')
        if (parts.size == 2) {
            val phone = query["phonenumber"]?.filter(Char::isDigit) ?: return null
            val extension = query["extension"]?.takeIf { it.isNotBlank() }
            val orders = (placedOrders + OlderTrackerRest.seedOrders).filter { order ->
                order.str("Phone")?.filter(Char::isDigit) == phone &&
                    (extension == null || order.str("Extension").isNullOrBlank() || order.str("Extension") == extension)
            }.map { order ->
                json("OrderID" to order.str("StoreOrderID"), "StoreID" to order.str("StoreID"), "ServiceMethod" to order.str("ServiceMethod"),
                    "CustomerName" to listOfNotNull(order.str("FirstName"), order.str("LastName")).joinToString(" "),
                    "OrderStatus" to trackerStatus(order).first, "EstimatedWaitMinutes" to order.str("EstimatedWaitMinutes"),
                    "OrderDescription" to order.str("OrderDescription"), "OrderTakeCompleteTime" to java.time.Instant.ofEpochMilli(
                        order.get("placedAtMillis").asLong).atZone(java.time.ZoneId.systemDefault()).format(TRACKER_TIME),
                    "Actions" to json("Track" to "v2/orders/${order.str("StoreID")}/${order.str("OrderID")}"))
            }
            return Response(200, gson.toJson(orders))
        }
        if (parts.size != 4) return null
        // The order's link names it by its OrderID; the older screens' links (TrackerUtil) by its OrderKey (the StoreOrderID
        // without its '#', safe in a URL: 4301#503 -> 4301503).
        val order = (placedOrders + OlderTrackerRest.seedOrders).firstOrNull { it.str("StoreID") == parts[2] && (it.str("OrderID") == parts[3] || it.str("StoreOrderID")?.replace("#", "") == parts[3]) }
            ?: return null
        val (status, times) = trackerStatus(order)
        return Response(200, gson.toJson(json(
            "OrderID" to order.str("OrderID"), "StoreID" to order.str("StoreID"), "OrderKey" to order.str("StoreOrderID")?.replace("#", ""),
            "Phone" to order.str("Phone"), "ServiceMethod" to order.str("ServiceMethod"), "OrderStatus" to status, "OrderDescription" to order.str("OrderDescription"),
            "StartTime" to times["StartTime"], "EstimatedWaitMinutes" to order.str("EstimatedWaitMinutes"),
            "PulseOrderGuid" to order.str("PulseOrderGuid"), "MakeTime" to times["MakeTime"], "OvenTime" to times["OvenTime"],
            "RackTime" to times["RackTime"], "RouteTime" to times["RouteTime"], "DeliveryTime" to times["DeliveryTime"],
            "Hotspot" to order.get("Hotspot"), "DeliveryLocation" to order.get("DeliveryLocation"), "MetaData" to order.get("MetaData"),
            "DeliveryStatus" to when {
                !order.str("ServiceMethod").equals("Delivery", ignoreCase = true) -> null
                status == "Out The Door" -> "Left Store"
                status == "Complete" -> "Complete"
                else -> null
            },
        )))
    }

    /**
     * The order's status by the minutes since it was placed (and TrackerStandInClock's extra minutes): waiting, being made after 1, in the oven after 5, on the rack
     * after 10; then a delivery is out the door until the store's delivery minutes, after which (or a carryout after its
     * carryout minutes) it is complete. Also the time each step began (the tracker's yyyy-MM-dd'T'HH:mm:ss).
     */
    private fun trackerStatus(order: JsonObject): Pair<String, Map<String, String>> {
        val placedAt = order.get("placedAtMillis").asLong
        val minutes = (System.currentTimeMillis() - placedAt) / 60_000.0 + TrackerStandInClock.extraMinutes
        val store = AppServerStandIn.data.store(order.str("StoreID"))
        val delivery = order.str("ServiceMethod").equals("Delivery", ignoreCase = true)
        val done = (if (delivery) store?.get("deliveryMinutes")?.asInt else store?.get("carryoutMinutes")?.asInt) ?: 20
        fun at(m: Double) = java.time.Instant.ofEpochMilli(placedAt + (m * 60_000).toLong()).atZone(java.time.ZoneId.systemDefault()).format(TRACKER_TIME)
        val steps = listOfNotNull("StartTime" to 0.0, "MakeTime" to 1.0, "OvenTime" to 5.0, "RackTime" to 10.0, if (delivery) "RouteTime" to 12.0 else null,
            (if (delivery) "DeliveryTime" else "CompleteTime") to done.toDouble().coerceAtLeast(13.0))
        val times = steps.filter { minutes >= it.second }.associate { it.first to at(it.second) }
        val status = when {
            minutes >= done.coerceAtLeast(13) -> "Complete"
            delivery && minutes >= 12 -> "Out The Door"
            minutes >= 10 -> "On The Rack"
            minutes >= 5 -> "In The Oven"
            minutes >= 1 -> "Being Made"
            else -> "Waiting"
        }
        return status to times
    }

    fun form(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate { pair ->
        URLDecoder.decode(pair.substringBefore('='), "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
    }

    private fun statusItem(code: String, field: String? = null) = json("Code" to code, "Field" to field)

    private fun money(value: Double): BigDecimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)
}
