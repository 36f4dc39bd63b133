// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's targeted-offers service on
// <app.server.url>/targeted-offers-service/ (SDKSetup's RetrofitTargetOffersDataSource; the tracker offers a placed order's
// customer a promo code for a next order: COBB for carryout, AAA for delivery). Programs are data.json "targetOffers".programs.
// POST {program} ({emailAddress, ecommOrderId, pulseOrderGuid}): eligible (200, {"promotion": program, "offers": {aaa, aaa2,
//   tots}} with the program's slot filled) when the order was placed here (or is a tracker seed order) by that e-mail, its
//   service method is the program's and it is not yet claimed; else 404.
// POST claim ({offerId, pulseOrderGuid}): the program's promo code for the order's customer (200: activeDate today,
//   expirationDate validDays later, customerEmail, promoCode, pulseOrderGuid); 400 {"errorType": ...}: ALREADY_CLAIMED a
//   second time, OFFER_EXPIRED claimHours after the order was placed, CLAIM_FAILURE for an unknown order or program.
// Claims are held in memory for the run.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate

internal object TargetOffersRest {
    private const val PREFIX = "/targeted-offers-service/"
    /** pulseOrderGuid -> the offer claimed for it. */
    private val claims = LinkedHashMap<String, String>()

    fun handles(path: String): Boolean = path.startsWith(PREFIX)

    @Synchronized
    fun answer(method: String, path: String, body: String): Response {
        val name = path.removePrefix(PREFIX)
        val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()
        if (method != "POST") return error(404, "Not Found")
        return if (name == "claim") claim(request) else eligibility(name, request)
    }

    private fun program(name: String?): JsonObject? =
        name?.let { AppServerStandIn.data.section("targetOffers")?.obj("programs")?.obj(it) }

    private fun order(pulseOrderGuid: String?): JsonObject? = pulseOrderGuid?.let { guid ->
        OrderingRest.placedOrder(guid) ?: OlderTrackerRest.seedOrders.firstOrNull { it.str("PulseOrderGuid") == guid }
    }

    private fun eligibility(name: String, request: JsonObject): Response {
        val program = program(name) ?: return error(404, "Not Found")
        val order = order(request.str("pulseOrderGuid")) ?: return error(404, "Not Found")
        val eligible = order.str("Email").equals(request.str("emailAddress"), ignoreCase = true) &&
            order.str("ServiceMethod").equals(program.str("serviceMethod"), ignoreCase = true) &&
            order.str("PulseOrderGuid") !in claims
        if (!eligible) return error(404, "Not Found")
        val options = json("abTest" to null, "enabled" to true, "orchestratedOffers" to emptyList<String>(), "priority" to 1,
            "promotionCode" to program.str("promotionCode"), "returning" to false, "variantCodes" to emptyList<String>())
        return Response(200, json("promotion" to name, "offers" to json(
            "aaa" to options.takeIf { name == "aaa" }, "aaa2" to options.takeIf { name == "aaa2" }, "tots" to null)).toString())
    }

    private fun claim(request: JsonObject): Response {
        val program = program(request.str("offerId")) ?: return failure("CLAIM_FAILURE")
        val order = order(request.str("pulseOrderGuid")) ?: return failure("CLAIM_FAILURE")
        val guid = order.str("PulseOrderGuid")!!
        if (guid in claims) return failure("ALREADY_CLAIMED")
        val placedAt = order.get("placedAtMillis")?.asLong ?: System.currentTimeMillis()
        if (System.currentTimeMillis() - placedAt > (program.get("claimHours")?.asLong ?: 24) * 3_600_000) return failure("OFFER_EXPIRED")
        claims[guid] = request.str("offerId")!!
        val today = LocalDate.now()
        return Response(200, json("activeDate" to today.toString(),
            "expirationDate" to today.plusDays(program.get("validDays")?.asLong ?: 7).toString(),
            "customerEmail" to order.str("Email"), "promoCode" to program.str("promotionCode"), "pulseOrderGuid" to guid).toString())
    }

    private fun failure(type: String) = Response(400, json("errorType" to type).toString())

    private fun error(status: Int, message: String) = Response(status, json("error" to message).toString())
}
