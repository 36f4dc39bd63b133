// Part of the app-server stand-in (AppServerStandIn.kt): the checkout operations (the checkout's data for a cart,
// gift card balances and how they cover a balance due, whether a payment type may pay for a cart, the card tokenizing
// template, the charity round-up, the signed-in customer's saved cards, the Braintree authorization, Paze's wallet session,
// the points-redemption code, placing the order). The checkout's data comes from the store and cart
// and from data.json's "checkout" part. Placing an order reads the cart as CartById answers it (lines and totals), checks that
// a signed-in member has the points of its rewards (LoyaltyOperations) and that the payments cover its total and turns it into an order with its number, kept in memory for the run (the tracker
// reads it through order()); the order earns a signed-in member data.json "loyalty".pointsPerOrder when its total is at least
// minimumOrderTotal, and a delivery carries the address its cart was created with (CartOperations.location). Cash and
// checks are paid at the door; every other payment goes to a payment service,
// which declines unless AppServerStandIn.paymentsApproved is set by a test.
package stubs.server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

internal object CheckoutOperations {
    /** Paid to the driver or at the counter: no payment service is asked. */
    private val PAID_AT_THE_DOOR = setOf("CASH", "CHECK")

    private val orders = ConcurrentHashMap<String, JsonObject>()
    private val numbers = AtomicInteger(1000)

    val operations: Map<String, Operation> = mapOf(
        "CheckoutData" to ::checkoutData,
        "GiftCardBalanceInquiry" to ::giftCardBalanceInquiry,
        "GiftCardBalanceApplySuggestion" to ::giftCardBalanceApplySuggestion,
        "ValidatePaymentTypeForCart" to ::validatePaymentTypeForCart,
        "PlaceOrder" to ::placeOrder,
        "TokenizeCard" to ::tokenizeCard,
        "AutoAddOrPromptForStJudeRoundUpAtCheckout" to ::stJudeRoundUpPrompt,
        "AddStJudeRoundUpToCartUpdateProfile" to ::addStJudeRoundUp,
        "CustomerCards" to ::customerCards,
        "braintreeToken" to ::braintreeToken,
        "ValidateWallet" to ::validateWallet,
        "SendVerificationCode" to ::sendVerificationCode,
    )

    /** The order placed under [orderId] in this run, as PlaceOrder answered it, with its contact's phone; null when there is none. */
    fun order(orderId: String): JsonObject? = orders[orderId]

    /** The cart's wait and disclaimers, the store's profile (cards, payment and tip types), vehicle options and tip presets. */
    private fun checkoutData(variables: JsonObject, data: ServerData): JsonObject {
        val storeId = variables.str("storeId")
        val cart = getCart(variables.str("cartId"), storeId, data)
        val store = data.store(storeId)!!
        val checkout = data.section("checkout") ?: JsonObject()
        val serviceMethods = store.strings("serviceMethods")
        val allergenLink = variables.get("isCAAllergenLinkEnabled")?.takeUnless { it.isJsonNull }?.asBoolean == true
        val getCart = json(
            "id" to cart.str("id"),
            "oloPowerOrderId" to null,
            "estimatedWaitMinutes" to cart.str("estimatedWaitMinutes"),
            "allergenWarning" to null,
        )
        if (allergenLink) getCart.add("allergenDescription", null)
        getCart.add("cardChargeDateDisclaimer", null)
        val cards = checkout.strings("acceptableCreditCardTypes")
        val profile = json(
            "__typename" to "StoreProfile",
            "id" to store.str("id"),
            "phone" to store.str("phone"),
            "address" to "${store.str("street")}, ${store.str("city")}, ${store.str("region")} ${store.str("postalCode")}",
            "streetName" to store.str("street"),
            "city" to store.str("city"),
            "region" to store.str("region"),
            "postalCode" to store.str("postalCode"),
            "acceptableCreditCardTypes" to cards,
            // The app's StoreFragment adapter reads the card types under this name (its document asks for the one above).
            "acceptableCreditCards" to cards,
            "isTippingAllowedAtCheckout" to (checkout.get("isTippingAllowedAtCheckout")?.asBoolean ?: false),
            "acceptablePaymentTypes" to checkout.strings("acceptablePaymentTypes"),
            "acceptableTipPaymentTypes" to checkout.strings("acceptableTipPaymentTypes"),
            "storeAvailability" to json(
                "allowFutureOrder" to (store.get("allowFutureOrder")?.asBoolean ?: false),
                "nextCloseDateTime" to null,
                "serviceMethodAvailability" to json(
                    "carryout" to json("isAvailable" to ("CARRYOUT" in serviceMethods)),
                    "carside" to json("isAvailable" to ("CARSIDE" in serviceMethods)),
                    "pickup" to json("isAvailable" to ("PICKUP" in serviceMethods)),
                ),
            ),
            "storeCoordinates" to json("storeLatitude" to store.get("latitude").asString, "storeLongitude" to store.get("longitude").asString),
        )
        val answer = json("getCart" to getCart, "store" to profile)
        if (variables.get("shouldFetch")?.takeUnless { it.isJsonNull }?.asBoolean == true) {
            val vehicles = checkout.obj("vehicleOptions") ?: JsonObject()
            answer.add("vehicleOptions", json(
                "__typename" to "VehicleOptions",
                "makes" to vehicles.objects("makes").map { json("id" to it.str("id"), "make" to it.str("make")) },
                "colors" to vehicles.strings("colors"),
                "preferredLocations" to vehicles.strings("preferredLocations"),
            ))
        }
        answer.add("tipDataV2", json("__typename" to "TipData").apply { checkout.obj("tip")?.entrySet()?.forEach { (name, value) -> add(name, value) } })
        return answer
    }

    /** Each card's balance as data.json's "checkout" gift cards hold it; a number/PIN pair it does not know is INVALID with no balance. */
    private fun giftCardBalanceInquiry(variables: JsonObject, data: ServerData): JsonObject {
        val known = data.section("checkout")?.objects("giftCards").orEmpty()
        val cards = variables.obj("giftCardInquiryInput")?.objects("giftCards").orEmpty().map { card ->
            val match = known.firstOrNull { it.str("number") == card.str("number") && it.str("pin") == card.str("pin") }
            json(
                "number" to card.str("number"),
                "pin" to card.str("pin"),
                "balance" to (match?.get("balance")?.asDouble ?: 0.0),
                "status" to if (match != null) "ACTIVE" else "INVALID",
            )
        }
        return json("giftCardBalanceInquiry" to json("status" to "SUCCESS", "giftCards" to cards))
    }

    /** The cards, in order, pay as much of the balance due as their balances allow. */
    private fun giftCardBalanceApplySuggestion(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("giftCardBalanceApplySuggestionInput") ?: throw GraphqlError("input is required", "BAD_USER_INPUT")
        val due = input.get("cartBalanceDue").asDouble
        var remaining = due
        val cards = input.objects("giftCards").map { card ->
            val balance = card.get("balance").asDouble
            val applied = money(minOf(balance, remaining))
            remaining = money(remaining - applied)
            json(
                "number" to card.str("number"),
                "pin" to card.str("pin"),
                "balance" to balance,
                "amountApplied" to applied,
                "remainingBalance" to money(balance - applied),
            )
        }
        return json("giftCardBalanceApplySuggestion" to json(
            "originalCartBalanceDue" to due,
            "remainingCartBalanceDue" to remaining,
            "giftCards" to cards,
        ))
    }

    private fun money(value: Double): Double = Math.round(value * 100) / 100.0

    /** Any known payment type may pay for an existing cart with products; an empty or unknown cart may not be paid. */
    private fun validatePaymentTypeForCart(variables: JsonObject, data: ServerData): JsonObject {
        val cart = getCart(variables.str("cartId"), variables.str("storeId"), data)
        val paymentType = variables.str("paymentType")
        return json("validatePaymentTypeForCart" to (cart.objects("products").isNotEmpty() && paymentType != null && paymentType != "UNKNOWN__"))
    }

    /**
     * The card tokenizing template: an ACI request to the stand-in's card acquirer (RestServices, /acquirer/...), whose body
     * the app fills with the card number and expiry (MMYY). The acquirer declines unless payments are approved.
     */
    private fun tokenizeCard(variables: JsonObject, data: ServerData): JsonObject {
        val request = json(
            "method" to "POST",
            "uri" to System.getProperty("app.server.url") + "/acquirer/tokens",
            "headers" to listOf(json("key" to "Content-Type", "value" to "application/json", "__typename" to "PaymentTokenizeHeader")),
            "body" to """{"accountNumber":"%accountNumber%","cardExpiryDate":"%cardMonth%%cardExpYear2%"}""",
            "__typename" to "PaymentTokenizeRequest",
        )
        return json("paymentTokenizeTemplate" to json(
            "tokenType" to "ACI", "canSave" to true, "enabled" to true, "request" to request, "__typename" to "PaymentTokenizeTemplate",
        ))
    }

    private fun placeOrder(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("placeOrderInput") ?: throw GraphqlError("placeOrderInput is required", "BAD_USER_INPUT")
        val storeId = input.str("storeId")?.takeUnless { it.isBlank() || it == "null" } ?: throw GraphqlError("A store is required", "missing.store.id")
        val cartId = input.str("cartId")?.takeUnless { it.isBlank() || it == "null" } ?: throw GraphqlError("A cart is required", "missing.cart.id")
        val cart = getCart(cartId, storeId, data)
        val products = cart.objects("products")
        if (products.isEmpty()) throw GraphqlError("The cart is empty", "BAD_USER_INPUT")
        LoyaltyOperations.checkRewards(data, cartId)
        val contact = input.obj("contactInfo") ?: throw GraphqlError("Contact information is required", "BAD_USER_INPUT")
        if (contact.str("email").isNullOrBlank() || contact.str("phone").isNullOrBlank()) {
            throw GraphqlError("An email and a phone number are required", "BAD_USER_INPUT")
        }
        val code = input.str("verificationCode")
        if (code != null && code != data.section("checkout")?.str("verificationCode")) {
            throw GraphqlError("The verification code is not valid", "invalid.verification.code")
        }
        val payments = input.objects("payments")
        val total = cart.obj("charges")!!.get("total").asDouble
        val paid = payments.sumOf { it.get("amount")?.takeUnless { amount -> amount.isJsonNull }?.asDouble ?: 0.0 }
        if (payments.isEmpty() || abs(paid - total) > 0.005) {
            throw GraphqlError("The payments (%.2f) do not match the order total (%.2f)".format(paid, total), "invalid.payment.amount.submitted")
        }
        if (payments.any { it.str("paymentType") !in PAID_AT_THE_DOOR } && !AppServerStandIn.paymentsApproved) {
            throw GraphqlError("Your payment was declined. Please use another payment method.", "payment.declined")
        }
        val number = numbers.incrementAndGet()
        val orderId = "$number"
        val delivery = input.obj("delivery")
        val loyalty = data.section("loyalty")
        val points = if (isLoyaltyMember(data) && total >= (loyalty?.get("minimumOrderTotal")?.asDouble ?: 0.0)) loyalty?.get("pointsPerOrder")?.asInt ?: 0 else 0
        val location = delivery?.let { CartOperations.location(cartId) }
        val order = json(
            "orderId" to orderId,
            "orderName" to "${contact.str("firstName").orEmpty()} ${contact.str("lastName").orEmpty()}".trim(),
            "storeOrderId" to "$storeId#$number",
            "storeOrderGuid" to "$storeId-$cartId-$number",
            "serviceMethod" to if (delivery != null) ServerData.DELIVERY else "CARRYOUT",
            "systemDeliveryInstructions" to null,
            "currency" to "USD",
            "trackerDisplayCopy" to json("majorStatusMessage" to "Order placed", "minorStatusMessage" to "The store has your order."),
            "autoClaimedOffers" to json("cot" to false, "cotPromoCode" to null),
            "estimatedReadyTime" to estimatedReadyTime(cart.str("estimatedWaitMinutes")),
            "loyalty" to json("isEnrolled" to isLoyaltyMember(data), "rewardedPoints" to points),
            "address" to location?.let {
                json(
                    "addressType" to it.str("addressType"), "street" to it.str("streetAddress"), "streetName" to it.str("streetAddress"),
                    "city" to it.str("city"), "region" to it.str("state"), "postalCode" to it.str("zipCode"), "unitNumber" to it.str("suiteApt"),
                    "campusId" to it.str("campusId"), "deliveryInstructions" to delivery?.str("deliveryInstructions"), "__typename" to "Address",
                )
            },
            "products" to products.map { product ->
                json(
                    "productId" to null,
                    "code" to product.str("productCode"),
                    "quantity" to product.get("quantity").asInt,
                    "name" to product.str("name"),
                    "price" to product.get("price").asDouble,
                    "amount" to product.get("price").asDouble,
                    "__typename" to "OrderProduct",
                )
            },
            "payments" to payments.map { json("amount" to it.get("amount").asDouble, "type" to it.str("paymentType"), "__typename" to "OrderPayment") },
            "trackerTheme" to json("name" to null),
            "__typename" to "Order",
        )
        orders[orderId] = order.deepCopy().apply {
            addProperty("phone", contact.str("phone"))
            // each line keeps the size it was ordered in (the cart line's description), which the tracker's summary shows
            objects("products").zip(products) { line, cartLine -> line.addProperty("variantName", cartLine.str("description")) }
        }
        return json("placeOrder" to json("order" to order, "status" to 1, "needsInStoreProcessing" to false, "__typename" to "PlaceOrderResponse"))
    }

    /** The order is a rewards member's when the signed-in account (LoyaltyOperations) is one of data.json's loyalty customers. */
    internal fun isLoyaltyMember(data: ServerData): Boolean = LoyaltyOperations.signedInEmail?.let { email ->
        data.section("loyalty")?.objects("customers")?.any { it.str("email").equals(email, ignoreCase = true) }
    } == true

    /**
     * The charity round-up card at checkout: the prompt of data.json's "checkout"."stJudeRoundUp", or none once the cart
     * holds the round-up (or the cart is empty).
     */
    private fun stJudeRoundUpPrompt(variables: JsonObject, data: ServerData): JsonObject {
        val cart = getCart(variables.str("cartId"), variables.str("storeId"), data)
        val roundUp = data.section("checkout")?.obj("stJudeRoundUp") ?: JsonObject()
        val inCart = cart.objects("products").any { it.str("productCode") == roundUp.str("code") }
        val prompt = json(
            "heading" to roundUp.str("heading"), "description" to roundUp.str("description"), "imageUrl" to roundUp.str("imageUrl"),
            "roundUpTodayCTA" to roundUp.str("roundUpTodayCTA"), "roundUpAlwaysCTA" to roundUp.str("roundUpAlwaysCTA"),
            "alsacDisclosure" to roundUp.str("alsacDisclosure"), "readMoreCTA" to roundUp.str("readMoreCTA"),
            "readLessCTA" to roundUp.str("readLessCTA"), "__typename" to "StJudeRoundUpPrompt",
        )
        return json("autoAddOrPromptForStJudeRoundUpAtCheckout" to json(
            "isStJudeDonationInCart" to inCart,
            "prompt" to prompt.takeUnless { inCart || cart.objects("products").isEmpty() },
            "__typename" to "StJudeRoundUpAtCheckout",
        ))
    }

    /** Adds the round-up (the cart's total up to the next whole dollar; a dollar when it is whole) to the cart. */
    private fun addStJudeRoundUp(variables: JsonObject, data: ServerData): JsonObject {
        val cartId = variables.str("cartId")
        val cart = getCart(cartId, variables.str("storeId"), data)
        val roundUp = data.section("checkout")?.obj("stJudeRoundUp") ?: throw GraphqlError("No round-up", "BAD_USER_INPUT")
        val inCart = cart.objects("products").any { it.str("productCode") == roundUp.str("code") }
        if (!inCart) {
            val total = cart.obj("charges")!!.get("total").asDouble
            val amount = money(Math.ceil(total) - total).takeIf { it > 0.0 } ?: 1.0
            val product = json("code" to roundUp.str("code"), "name" to roundUp.str("name"), "category" to "Donation")
            CartOperations.addLine(cartId!!, product, amount, 1)
        }
        val always = variables.get("setStJudeRoundUpTrueInProfile")?.asBoolean == true
        return json("addStJudeRoundUpToCartUpdateProfile" to json(
            "productAdded" to !inCart, "profileUpdated" to always, "__typename" to "AddStJudeRoundUpResponse",
        ))
    }

    /** The signed-in customer's saved cards (data.json "checkout"."savedCards" by e-mail); none for a guest. */
    private fun customerCards(variables: JsonObject, data: ServerData): JsonObject {
        val email = ProfileOperations.signedInEmail ?: throw GraphqlError("Not signed in", "unauthorized")
        val cards = data.section("checkout")?.obj("savedCards")?.objects(email).orEmpty()
        return json("customerCardsV2" to json(
            "cards" to cards.map { card -> card.deepCopy().apply { addProperty("__typename", "CustomerCard") } },
            "needPassword" to false,
            "__typename" to "CustomerCards",
        ))
    }

    /**
     * The Braintree authorization PayPal and Venmo start with: a client token (base64 JSON) whose configuration is the
     * stand-in's Braintree gateway on app.server.url (RestServices), which lets no payment through.
     */
    private fun braintreeToken(variables: JsonObject, data: ServerData): JsonObject {
        val clientToken = json(
            "version" to 2,
            "configUrl" to System.getProperty("app.server.url") + "/braintree/client_api/v1/configuration",
            "authorizationFingerprint" to "standin-fingerprint",
        ).toString()
        val token = java.util.Base64.getEncoder().encodeToString(clientToken.toByteArray())
        return json("braintreeToken" to json("token" to token, "__typename" to "BraintreeToken"))
    }

    /** The points-redemption code, sent to the signed-in customer (data.json "checkout"."verificationCode"); PlaceOrder checks it. */
    private fun sendVerificationCode(variables: JsonObject, data: ServerData): JsonObject {
        ProfileOperations.signedInEmail ?: throw GraphqlError("Not signed in", "unauthorized")
        return json("sendVerificationCode" to true)
    }

    /** Paze's wallet session for the order: a payment service, so it declines unless payments are approved (then a session). */
    private fun validateWallet(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("placeOrderInput") ?: throw GraphqlError("placeOrderInput is required", "BAD_USER_INPUT")
        if (!AppServerStandIn.paymentsApproved) throw GraphqlError("Your payment was declined. Please use another payment method.", "payment.declined")
        return json("validateWallet" to json(
            "merchantSessionIdentifier" to null, "expiresAt" to null, "merchantIdentifier" to null, "domainName" to null,
            "displayName" to null, "signature" to null, "nonce" to null, "operationalAnalyticsIdentifier" to null, "epochTimestamp" to null,
            "retries" to null, "pspId" to null, "tokenType" to "PAZE", "sessionId" to "paze-${input.str("cartId")}", "authToken" to "standin-paze-token",
        ))
    }

    /** The cart as CartById answers it now (its lines and totals). */
    private fun getCart(cartId: String?, storeId: String?, data: ServerData): JsonObject =
        CartOperations.operations.getValue("CartById")(json("cartId" to cartId, "storeId" to storeId), data).obj("getCart")!!

    /** "15-25" minutes from now, as the bounds of the ready time. */
    private fun estimatedReadyTime(minutes: String?): JsonObject {
        val bounds = minutes?.split('-')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
        return json("lowerBound" to bounds.firstOrNull()?.toString(), "upperBound" to bounds.lastOrNull()?.toString())
    }
}
