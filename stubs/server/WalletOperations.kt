// Part of the app-server stand-in (AppServerStandIn.kt): the digital wallet's promo presentation service, which the wallet
// (com.bralenor.digitalwallet.data.service.DigitalWalletService) posts to at
// <root>/promo-presentation-service/programs/digitalwallet/offers with the signed-in customer's attributes and an
// "Authorization: <type> <token>" header. The answer echoes the customer and lists data.json's digitalWallet.offers meant
// for that customer: an offer with "forEmails" only for those e-mails, an offer with "minPoints" only when the posted
// points reach it (those two keys are the stand-in's own and are not sent). No Authorization header: 401.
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
            .filter { offer -> offer.strings("forEmails").let { it.isEmpty() || it.any { e -> e.equals(email, ignoreCase = true) } } }
            .filter { offer -> (offer.get("minPoints")?.asInt ?: 0) <= points }
            .forEach { offer -> offers.add(offer.deepCopy().apply { remove("forEmails"); remove("minPoints") }) }
        val answer = JsonObject().apply {
            addProperty("ecommCustomerId", customer.str("ecommCustomerId"))
            addProperty("email", email)
            addProperty("phone", customer.str("phone"))
            addProperty("offersPresentedBasedOn", "customer")
            add("offersToDisplay", offers)
        }
        return Response(200, gson.toJson(answer).toByteArray())
    }
}
