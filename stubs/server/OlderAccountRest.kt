// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's account requests that OrderingRest does
// not answer. Under <app.server.url>/power/ (SpringPowerDataSource): POST customer (a new profile: refused with the status
// item EmailAlreadyUsed when a profile account has that e-mail, else the customer with a new CustomerID; its e-mail and
// password then sign in through OrderingRest's token.oauth2), POST change-password (with a new password: the bearer token's
// customer changes theirs; else the reset-password e-mail: 200 for any address, as the service tells no account apart), POST
// logout (the refresh token given out ends; 401 for another). Under <app.server.url>/customer-details-service/
// (SDKSetup, RetrofitCustomerPrivacyDataSource): POST data-privacy/authenticate (a request id for the e-mail; 400 without a
// reCAPTCHA token or e-mail), data-privacy/validate (the code mailed for that request id, data.json "olderPrivacy": 404 for a
// request id authenticate did not give that e-mail, 401 for another code, 400 MAX_LIMIT_EXCEEDED after maxCodeAttempts wrong
// codes), data-privacy/do-not-share (the opt-out of that e-mail; 400 without a token or e-mail).
// Under <app.server.url>/ (the CDN, ConfigProvider.getNewsFeedPath): GET newsfeed/newsfeed_v_1.7.json, the news feed's cards
// (data.json "olderAccount" newsFeed, under "feed").
// A profile's saved addresses and cards in the power service's shape (OrderingRest's sign-in and GET customer/{id}/card/ answer
// them): data.json serviceMethod.savedAddresses and checkout.savedCards of the account's e-mail; DELETE power/customer/{id}/card/{cardId}
// removes one of the bearer token's own cards (401 for another customer, 404 for a card it has not), PUT changes its expiry, nickname
// and default flag (the card as the list then gives it; refused as DELETE refuses). Its order history
// (GET customer/{id}/order, through OrderingRest): data.json product.pastOrders of its e-mail as carryout orders. POST
// customer/{id}/loyalty enrolls the bearer token's own customer in rewards (then a member with no points; GET goes to OrderingRest).
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

internal object OlderAccountRest {
    private const val POWER = "/power/"
    private const val PRIVACY = "/customer-details-service/data-privacy/"
    private const val NEWS_FEED = "/newsfeed/newsfeed_v_1.7.json"
    private val gson = Gson()

    /** Profiles created through POST customer, in data.json's profile account shape (OrderingRest signs them in). */
    val registered = CopyOnWriteArrayList<JsonObject>()

    /** Wrong verification codes sent per privacy request id. */
    private val wrongCodes = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** The cards removed through DELETE, by customer id. */
    private val deletedCards = java.util.concurrent.ConcurrentHashMap<String, MutableSet<String>>()

    /** The cards' fields changed through PUT (ExpirationMonth, ExpirationYear, NickName, IsDefault), by customer id and card id. */
    private val editedCards = java.util.concurrent.ConcurrentHashMap<String, MutableMap<String, JsonObject>>()

    private val CARD = Regex("/power/customer/([^/]+)/card/([^/]+)")
    private val LOYALTY = Regex("/power/customer/([^/]+)/loyalty")

    /** The customer ids enrolled in rewards through POST customer/{id}/loyalty. */
    private val enrolled = CopyOnWriteArrayList<String>()

    /** An account enrolled here, as a rewards member with no orders yet (OrderingRest's loyalty record), else null. */
    fun enrolledMember(account: JsonObject): JsonObject? =
        if (account.str("customerID") in enrolled) json("email" to account.str("email"), "redeemedPoints" to 0, "orders" to JsonArray()) else null

    fun handles(path: String): Boolean =
        path == POWER + "customer" || path == POWER + "change-password" || path == POWER + "logout" || path.startsWith(PRIVACY) || path == NEWS_FEED ||
            CARD.matches(path) || LOYALTY.matches(path)

    /** The account's saved addresses (data.json serviceMethod.savedAddresses of its e-mail) as the power customer's Addresses. */
    fun addresses(account: JsonObject): JsonArray = JsonArray().apply {
        AppServerStandIn.data.section("serviceMethod")?.obj("savedAddresses")?.objects(account.str("email").orEmpty())?.forEachIndexed { i, a ->
            add(json("Name" to a.str("nickname"), "Type" to a.str("addressType"), "Street" to a.str("streetAddress"),
                "City" to a.str("city"), "Region" to a.str("state"), "PostalCode" to a.str("zipCode"), "UnitNumber" to a.str("unitNumber"),
                "IsDefault" to (i == 0)))
        }
    }

    /** The account's saved cards (data.json checkout.savedCards of its e-mail, less those deleted, with their changes) as GET customer/{id}/card/ lists them. */
    fun cards(account: JsonObject): JsonArray = JsonArray().apply {
        val deleted = deletedCards[account.str("customerID")].orEmpty()
        val edited = editedCards[account.str("customerID")].orEmpty()
        AppServerStandIn.data.section("checkout")?.obj("savedCards")?.objects(account.str("email").orEmpty())
            ?.filter { it.str("id") !in deleted }?.forEach { c ->
                add(json("CardID" to c.str("id"), "CardType" to c.str("cardType"), "ExpirationMonth" to c.get("expirationMonth")?.asInt,
                    "ExpirationYear" to c.get("expirationYear")?.asInt, "PostalCode" to c.str("billingZip"), "NickName" to c.str("nickName"),
                    "LastFour" to c.str("lastFour"), "IsDefault" to c.get("isDefault")?.asBoolean, "IsExpired" to c.get("isExpired")?.asBoolean)
                    .apply { edited[c.str("id")]?.entrySet()?.forEach { (name, value) -> add(name, value) } })
            }
    }

    /**
     * The account's order history as GET customer/{id}/order answers it: data.json product.pastOrders of its e-mail, newest
     * first, each a carryout order paid in cash of the first store (its id, phone, address) with its items as product lines (ID from 1, variant "<product>_<size>",
     * the size and product name, descriptions by part "Whole: Extra Mushrooms"; the
     * toppings by part: LEFT 1/2, RIGHT 2/2, WHOLE 1/1; EXTRA 1.5, LIGHT 0.5, else 1); no easy order.
     */
    fun orders(account: JsonObject): JsonObject {
        val data = AppServerStandIn.data
        val store = data.stores.firstOrNull()
        val past = data.section("product")?.objects("pastOrders").orEmpty().filter { it.str("email").equals(account.str("email"), ignoreCase = true) }
        val orders = JsonArray()
        past.asReversed().forEachIndexed { index, order ->
            val products = JsonArray()
            for (item in order.objects("items")) {
                val product = data.products.firstOrNull { it.str("code") == item.str("productCode") }
                val options = JsonObject()
                val named = LinkedHashMap<String, MutableList<String>>()
                for (option in item.objects("options")) {
                    val part = when (option.str("part")) { "LEFT" -> "1/2"; "RIGHT" -> "2/2"; else -> "1/1" }
                    val amount = when (option.str("portion")) { "EXTRA" -> "1.5"; "LIGHT" -> "0.5"; else -> "1" }
                    options.add(option.str("code"), json(part to amount))
                    val name = product?.objects("toppings")?.firstOrNull { it.str("code") == option.str("code") }?.str("name") ?: option.str("code")
                    named.getOrPut(part) { mutableListOf() } += when (amount) { "1.5" -> "Extra $name"; "0.5" -> "Light $name"; else -> name!! }
                }
                val size = product?.objects("sizes")?.firstOrNull { it.str("code") == item.str("size") }
                products.add(json("ID" to products.size() + 1, "Code" to item.str("productCode") + "_" + item.str("size"), "Qty" to (item.get("quantity")?.asInt ?: 1),
                    "Name" to listOfNotNull(size?.str("name"), product?.str("name")).joinToString(" "), "Options" to options,
                    "descriptions" to named.map { (part, names) -> json("portionCode" to part,
                        "value" to (when (part) { "1/2" -> "Left: "; "2/2" -> "Right: "; else -> "Whole: " } + names.joinToString(", "))) }))
            }
            val day = java.time.LocalDate.now().minusDays(7L * (index + 1)).toString()
            orders.add(json("id" to order.str("orderId"), "StoreID" to store?.str("id"), "ServiceMethod" to "CARRYOUT",
                "Store" to store?.let { json("StoreID" to it.str("id"), "Phone" to it.str("phone"), "Address" to data.fullAddress(it)) },
                "Products" to products, "Coupons" to emptyList<Any>(), "Payments" to listOf(json("Type" to "Cash")),
                "PlaceOrderTime" to "$day 18:30:00", "BusinessDate" to day))
        }
        return json("customerOrders" to orders, "products" to JsonObject())
    }

    /** POST customer/{id}/loyalty (command ENROLL): the bearer token's own customer joins rewards; the customer saved. */
    private fun enroll(customerId: String, authorization: String?): Response {
        val account = OrderingRest.customer(authorization)
        if (account == null || account.str("customerID") != customerId) return Response(401, """{"error":"unauthorized"}""")
        enrolled.addIfAbsent(customerId)
        return Response(200, gson.toJson(json("CustomerID" to customerId, "FirstName" to account.str("firstName"),
            "LastName" to account.str("lastName"), "Email" to account.str("email"), "Phone" to account.str("phone"), "Addresses" to addresses(account))))
    }

    private fun deleteCard(customerId: String, cardId: String, authorization: String?): Response {
        val account = OrderingRest.customer(authorization)
        if (account == null || account.str("customerID") != customerId) return Response(401, """{"error":"unauthorized"}""")
        if (cards(account).none { (it as JsonObject).str("CardID") == cardId }) return Response(404, """{"error":"no card $cardId"}""")
        deletedCards.getOrPut(customerId) { java.util.concurrent.ConcurrentHashMap.newKeySet() } += cardId
        return Response(200, "")
    }

    /** PUT customer/{id}/card/{cardId}: the posted card's expiry, nickname and default flag are kept; the card as the list gives it. */
    private fun updateCard(customerId: String, cardId: String, body: String, authorization: String?): Response {
        val account = OrderingRest.customer(authorization)
        if (account == null || account.str("customerID") != customerId) return Response(401, """{"error":"unauthorized"}""")
        if (cards(account).none { (it as JsonObject).str("CardID") == cardId }) return Response(404, """{"error":"no card $cardId"}""")
        val posted = JsonParser.parseString(body).asJsonObject
        val card = editedCards.getOrPut(customerId) { java.util.concurrent.ConcurrentHashMap() }.getOrPut(cardId) { JsonObject() }
        listOf("ExpirationMonth", "ExpirationYear", "NickName", "IsDefault").forEach { name -> posted.get(name)?.let { card.add(name, it) } }
        return Response(200, gson.toJson(cards(account).first { (it as JsonObject).str("CardID") == cardId }))
    }

    fun answer(method: String, path: String, body: String, header: (String) -> String?): Response {
        if (method == "GET" && path == NEWS_FEED) {
            return Response(200, gson.toJson(json("feed" to AppServerStandIn.data.section("olderAccount")?.get("newsFeed"))))
        }
        LOYALTY.matchEntire(path)?.let { loyalty ->
            if (method != "POST") return OrderingRest.answer(method, path, body, emptyMap(), header)
            return enroll(loyalty.groupValues[1], header("Authorization"))
        }
        CARD.matchEntire(path)?.let { card ->
            if (method == "PUT") return updateCard(card.groupValues[1], card.groupValues[2], body, header("Authorization"))
            if (method != "DELETE") return Response(404, """{"error":"no account service at $path"}""")
            return deleteCard(card.groupValues[1], card.groupValues[2], header("Authorization"))
        }
        if (method != "POST") return Response(404, """{"error":"no account service at $path"}""")
        return when (path) {
            POWER + "customer" -> register(body)
            POWER + "change-password" -> changePassword(OrderingRest.form(body), header("Authorization"))
            POWER + "logout" -> if (OrderingRest.refreshTokens.remove(OrderingRest.form(body)["refresh_token"].orEmpty()) != null) Response(200, "{}")
                else Response(401, """{"error":"unauthorized"}""")
            PRIVACY + "authenticate" -> privacy(body, header("X-DPZ-CAPTCHA")) { email ->
                Response(200, gson.toJson(json("requestId" to privacyRequestId(email))))
            }
            PRIVACY + "validate" -> validate(body)
            PRIVACY + "do-not-share" -> privacy(body, header("X-DPZ-CAPTCHA")) { Response(200, "") }
            else -> Response(404, """{"error":"no account service at $path"}""")
        }
    }

    /**
     * POST change-password with a new password (n): the bearer token's customer (401 without one), of that e-mail (u, else 404),
     * with their current password (p, else 403), sets a new one (the same again: 400), which signs in from then on. Without
     * one it is the reset-password e-mail.
     */
    private fun changePassword(form: Map<String, String>, authorization: String?): Response {
        val newPassword = form["n"] ?: return Response(200, "{}")
        val account = OrderingRest.customer(authorization) ?: return Response(401, """{"error":"unauthorized"}""")
        return when {
            !account.str("email").equals(form["u"], ignoreCase = true) -> Response(404, """{"error":"no account for that e-mail"}""")
            account.str("password") != form["p"] -> Response(403, """{"error":"wrong password"}""")
            newPassword == form["p"] -> Response(400, """{"error":"the new password is the old one"}""")
            else -> Response(200, "{}").also { account.addProperty("password", newPassword) }
        }
    }

    private fun register(body: String): Response {
        val posted = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return Response(400, """{"error":"the body is not a JSON object"}""")
        val email = posted.str("Email")
        val known = AppServerStandIn.data.section("profile")?.objects("accounts").orEmpty() + registered
        if (email.isNullOrBlank() || known.any { it.str("email").equals(email, ignoreCase = true) }) {
            return Response(400, gson.toJson(json("Status" to -1, "StatusItems" to listOf(json("Code" to "Failure", "Field" to "EmailAlreadyUsed")))))
        }
        val account = json("customerID" to UUID.randomUUID().toString(), "email" to email, "password" to posted.str("Password"),
            "firstName" to posted.str("FirstName"), "lastName" to posted.str("LastName"), "phone" to posted.str("Phone"),
            "emailOptIn" to posted.get("EmailOptIn")?.takeIf { it.isJsonPrimitive }?.asBoolean)
        registered += account
        return Response(200, gson.toJson(json("CustomerID" to account.str("customerID"), "FirstName" to account.str("firstName"),
            "LastName" to account.str("lastName"), "Email" to email, "Phone" to account.str("phone"))))
    }

    private fun privacyRequestId(email: String) = "ccpa-" + UUID.nameUUIDFromBytes(email.lowercase().toByteArray())

    /** The verification code of an authenticate request: its e-mail, request id and the code the service mailed. */
    private fun validate(body: String): Response {
        val posted = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
        val email = posted?.str("email")
        val requestId = posted?.str("requestId")
        if (email.isNullOrBlank() || requestId.isNullOrBlank()) return Response(400, """{"error":"bad request"}""")
        if (requestId != privacyRequestId(email)) return Response(404, """{"error":"no request $requestId"}""")
        val section = AppServerStandIn.data.section("olderPrivacy")
        val maxAttempts = section?.get("maxCodeAttempts")?.asInt ?: 3
        if ((wrongCodes[requestId] ?: 0) >= maxAttempts) return Response(400, """{"code":"MAX_LIMIT_EXCEEDED"}""")
        if (posted.str("code") != section?.str("verificationCode")) {
            wrongCodes.merge(requestId, 1, Int::plus)
            return Response(401, """{"code":"INVALID_CODE"}""")
        }
        wrongCodes.remove(requestId)
        return Response(200, "")
    }

    /** A data-privacy request: 400 without a reCAPTCHA token or an e-mail, else [ok] with the e-mail. */
    private fun privacy(body: String, captcha: String?, ok: (String) -> Response): Response {
        val email = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()?.str("email")
        if (captcha.isNullOrBlank() || email.isNullOrBlank()) return Response(400, """{"error":"bad request"}""")
        return ok(email)
    }
}
