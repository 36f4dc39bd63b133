// Part of the app-server stand-in (AppServerStandIn.kt): the ordering REST service ("power") that the older generation's
// ordering SDK (com.bralenor.ecommerce.order, SpringPowerDataSource) posts to under <app.server.url>/power/:
// GET store/{id}/profile and store/{id}/menu (the store's answer in the service's shape, built from data.json's store and
// menu products: variant code "<product code>_<size code>"), POST price-order, validate-order and place-order. Each answer is computed from the posted order and data.json (stores with their taxRate,
// menu products and sizes/toppings): product lines priced (size price + toppings not among the defaults, times
// the quantity), the delivery fee of a delivery order, tax, total, an order id; place-order also takes the payments
// (cards decline unless AppServerStandIn.paymentsApproved) and answers the store's order id and times.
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
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

internal object OrderingRest {
    private const val PREFIX = "/power/"
    private val gson = GsonBuilder().serializeNulls().create()
    private val storeOrderNumbers = AtomicInteger()
    private val TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)

    fun handles(path: String): Boolean = path.startsWith(PREFIX)

    fun answer(method: String, path: String, body: String): Response {
        val operation = path.removePrefix(PREFIX)
        if (method == "GET") return storeAnswer(operation) ?: Response(404, """{"error":"no ordering service at $path"}""")
        if (method != "POST") return Response(404, """{"error":"no ordering service at $path"}""")
        val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return Response(400, """{"error":"the body is not a JSON object"}""")
        val order = request.obj("Order") ?: return Response(400, """{"error":"no Order"}""")
        return when (operation) {
            "price-order", "validate-order" -> Response(200, gson.toJson(price(order, placing = false)))
            "place-order" -> Response(200, gson.toJson(price(order, placing = true)))
            else -> Response(404, """{"error":"no ordering service at $path"}""")
        }
    }

    /** The priced (or placed) order: Status 0 and the order with its prices, or Status -1 with the reasons. */
    private fun price(order: JsonObject, placing: Boolean): JsonObject {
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
                priced.addProperty("Status", 0)
                food += price
            }
            lines.add(priced)
        }
        if (lines.size() == 0) problems += statusItem("EmptyOrder")
        result.add("Products", lines)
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
        result.add("Amounts", json("Menu" to food, "Discount" to 0, "Surcharge" to fee, "Tax" to tax, "Customer" to total, "Net" to food + fee))
        result.add("AmountsBreakdown", json(
            "FoodAndBeverage" to food, "DeliveryFee" to fee, "Tax" to tax, "Savings" to 0, "Customer" to total,
        ))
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

    /** Why the payments cannot pay the order, or null: they must cover the total; cards need payments approved. */
    private fun paymentProblem(order: JsonObject, total: BigDecimal): JsonObject? {
        val payments = order.objects("Payments")
        if (payments.isEmpty()) return statusItem("PaymentRequired")
        if (payments.any { it.str("Type") in setOf("CreditCard", "GiftCard") } && !AppServerStandIn.paymentsApproved) {
            return statusItem("CreditCardDeclined").apply { addProperty("PulseText", "Credit Card Error") }
        }
        val paid = payments.filter { it.str("Type") != "Cash" }.sumOf { it.get("Amount")?.asBigDecimal ?: BigDecimal.ZERO }
        val cash = payments.any { it.str("Type") == "Cash" }
        return if (!cash && paid < total) statusItem("PaymentAmountTooLow") else null
    }

    /** GET store/{id}/profile | store/{id}/menu: null for any other path or an unknown store. */
    private fun storeAnswer(operation: String): Response? {
        val parts = operation.split('/')
        if (parts.size != 3 || parts[0] != "store") return null
        val store = AppServerStandIn.data.store(parts[1]) ?: return null
        return when (parts[2]) {
            "profile" -> Response(200, gson.toJson(profile(store)))
            "menu" -> Response(200, gson.toJson(menu()))
            else -> null
        }
    }

    private fun profile(store: JsonObject): JsonObject {
        val methods = store.strings("serviceMethods")
        return json(
            "StoreID" to store.str("id"), "Phone" to store.str("phone"), "StreetName" to store.str("street"),
            "City" to store.str("city"), "Region" to store.str("region"), "PostalCode" to store.str("postalCode"),
            "IsOnlineNow" to true, "IsOpen" to AppServerStandIn.data.hours(store).isOpen,
            "AllowCarryoutOrders" to ("CARRYOUT" in methods), "AllowDeliveryOrders" to (ServerData.DELIVERY in methods),
            "AllowDineInOrders" to ("DINE_IN" in methods), "AllowDtmOrders" to false,
            "DeliveryFee" to store.get("deliveryFee").asDouble,
            "MinimumDeliveryOrderAmount" to store.get("minimumDeliveryOrderAmount").asDouble,
            "AcceptablePaymentTypes" to listOf("Cash", "CreditCard", "GiftCard"),
            "AcceptableCreditCards" to listOf("Visa", "Mastercard", "AmericanExpress", "Discover"),
            "TimeZoneCode" to store.str("timeZone"),
        )
    }

    /** The menu in the service's shape: products, their variants (one per size), toppings by product type, categories. */
    private fun menu(): JsonObject {
        val data = AppServerStandIn.data
        val products = JsonObject()
        val variants = JsonObject()
        val toppings = JsonObject()
        for (product in data.products) {
            val code = product.str("code")!!
            val variantCodes = product.objects("sizes").map { size ->
                val variantCode = code + "_" + size.str("code")
                variants.add(variantCode, json(
                    "Code" to variantCode, "Name" to (size.str("name") + " " + product.str("name")), "ProductCode" to code,
                    "SizeCode" to size.str("code"), "Price" to money(size.get("price").asDouble).toPlainString(),
                ))
                variantCode
            }
            products.add(code, json(
                "Code" to code, "Name" to product.str("name"), "ProductType" to product.str("category"),
                "Variants" to variantCodes, "DefaultToppings" to product.strings("defaultToppings").joinToString(",") { "$it=1" },
            ))
            val ofType = toppings.obj(product.str("category")!!) ?: JsonObject().also { toppings.add(product.str("category"), it) }
            product.objects("toppings").forEach { ofType.add(it.str("code"), json("Code" to it.str("code"), "Name" to it.str("name"))) }
        }
        val categories = data.categories.map { category ->
            json("Code" to category.str("id"), "Name" to category.str("name"),
                "Products" to data.products.filter { it.str("category") == category.str("id") }.map { it.str("code") })
        }
        return json(
            "Products" to products, "Variants" to variants, "Toppings" to toppings, "Coupons" to JsonObject(),
            "Categorization" to json("Food" to json("Code" to "Food", "Name" to "Food", "Categories" to categories)),
        )
    }

    private fun statusItem(code: String, field: String? = null) = json("Code" to code, "Field" to field)

    private fun money(value: Double): BigDecimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)
}
