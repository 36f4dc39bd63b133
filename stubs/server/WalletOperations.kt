// Part of the app-server stand-in (AppServerStandIn.kt): the digital wallet's promo presentation service, which the wallet
// (com.bralenor.digitalwallet.data.service.DigitalWalletService) posts to at
// <root>/promo-presentation-service/programs/digitalwallet/offers with the signed-in customer's attributes and an
// "Authorization: <type> <token>" header. The answer echoes the customer and lists data.json's digitalWallet.offers meant
// for that customer: an offer with "forEmails" only for those e-mails, an offer with "minPoints" only when the posted
// points reach it (those two keys are the stand-in's own and are not sent, as is an offer's "deal": the store coupon of its
// promo code in the older menu, OrderingRest). A bonus challenge's metaData "countsOrdersFrom" (also
// the stand-in's own) gives the day its orders count from: ordersCompleted and ordersPending are the customer's rewards orders
// (data.json "loyalty", of at least minimumOrderTotal, as the points count them) placed on or after that day (an order's id
// starts with its date), completed and pending; a customer who is no member has none. No Authorization header: 401.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

internal object WalletOperations {
    private const val OFFERS_PATH = "/promo-presentation-service/programs/digitalwallet/offers"
    private val gson = GsonBuilder().serializeNulls().create()

    fun handles(path: String): Boolean = path.endsWith(OFFERS_PATH)

    fun answer(method: String, body: String, header: (String) -> String?): Response {
        if (method != "POST") return Response(405, """{"error":"method not allowed"}""".toByteArray())
        if (header("Authorization").isNullOrBlank()) return Response(401, """{"error":"unauthorized"}""".toByteArray())
        val customer = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject.obj("customerAttributes") ?: JsonObject()
        val email = customer.str("email")
        val points = customer.get("points")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val offers = JsonArray()
        AppServerStandIn.data.section("digitalWallet")?.objects("offers").orEmpty()
            .filter { offer -> offeredTo(offer, email, points) }
            .forEach { offer -> offers.add(offer.deepCopy().apply { remove("forEmails"); remove("minPoints"); remove("deal"); obj("metaData")?.let { countOrders(it, email) } }) }
        val answer = JsonObject().apply {
            addProperty("ecommCustomerId", customer.str("ecommCustomerId"))
            addProperty("email", email)
            addProperty("phone", customer.str("phone"))
            addProperty("offersPresentedBasedOn", "customer")
            add("offersToDisplay", offers)
        }
        return Response(200, gson.toJson(answer).toByteArray())
    }

    /** Whether the offer is meant for the customer of that e-mail and points: "forEmails" only those e-mails, "minPoints" from those points on. */
    fun offeredTo(offer: JsonObject, email: String?, points: Int): Boolean =
        offer.strings("forEmails").let { it.isEmpty() || it.any { e -> e.equals(email, ignoreCase = true) } } && (offer.get("minPoints")?.asInt ?: 0) <= points

    /** A bonus challenge's counts: the member's orders since its "countsOrdersFrom" day, completed and pending. */
    private fun countOrders(metaData: JsonObject, email: String?) {
        val from = metaData.remove("countsOrdersFrom")?.asString ?: return
        val loyalty = AppServerStandIn.data.section("loyalty")
        val minimum = loyalty?.get("minimumOrderTotal")?.asDouble ?: 0.0
        val counted = loyalty?.objects("customers").orEmpty().firstOrNull { it.str("email").equals(email, ignoreCase = true) }
            ?.objects("orders").orEmpty().filter { it.get("total").asDouble >= minimum && it.str("id").orEmpty().substringBefore('#') >= from }
        metaData.addProperty("ordersCompleted", counted.count { it.str("status") == "COMPLETE" }.toString())
        metaData.addProperty("ordersPending", counted.count { it.str("status") == "PENDING" }.toString())
    }
}
