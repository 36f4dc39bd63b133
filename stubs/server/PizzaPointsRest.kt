// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's Pizza Points service (points for any
// pizza) on <app.server.url>/pizza-points-service/, JSON:API bodies (OlderTrackerRest hands its requests here), for the
// customer of the request's bearer token (OrderingRest's sign-in; none -> 401):
// GET p4p: the customer's points capacity (no "Captcha" header -> 400): capacityId, promotionId, phoneVerification (the
//   customer's phone is in data.json pizzaPoints.verifiedPhones or was verified in this run), pointsAvailableStatus (OK;
//   WEEKLY_LIMIT_EXCEEDED once weeklyClaimLimit pizzas were claimed in the last 7 days; CAP_LIMIT_EXCEEDED once the pending
//   points reach capPoints) and transactionDetails (the claims of the run, PENDING until expirationDays later).
// POST verify/phone: verifies the posted phone for the customer (blank token -> 400 TOKEN_VERIFICATION_FAILURE, a phone
//   another customer verified -> 400 PHONE_NUMBER_ALREADY_USED).
// POST promotion: claims one scanned pizza for the posted promotionId (another id -> 404, limits reached -> 403): basePoints
//   pointsPerPizza, the new pending balance and the claims, with an X-DPZ-IMG token the photo upload is sent with.
// POST upload: the photo of a claim (Authorization = that X-DPZ-IMG token, else 401).
// POST survey: the survey answers of a capacity (none -> 400). The claims and verified phones are held in memory for the run.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

internal object PizzaPointsRest {
    private const val DAY = 24 * 60 * 60 * 1000L
    /** Claims per customer id: time claimed and points. */
    private val claims = LinkedHashMap<String, MutableList<Pair<Long, Int>>>()
    /** Verified phone -> the customer id that verified it in this run. */
    private val verifiedPhones = LinkedHashMap<String, String>()
    /** X-DPZ-IMG tokens of the claims -> customer id. */
    private val imageTokens = LinkedHashMap<String, String>()

    private val config: JsonObject get() = AppServerStandIn.data.section("pizzaPoints") ?: JsonObject()
    private fun setting(name: String, default: Int) = config.get(name)?.asInt ?: default

    @Synchronized
    fun answer(method: String, resource: String, body: String, header: (String) -> String?): Response {
        if (method == "POST" && resource == "upload") return upload(body, header("Authorization"))
        val customer = OrderingRest.customer(header("Authorization") ?: header("X-DPZ-P4P"))
            ?: return error(401, "Unauthorized")
        val customerId = customer.str("customerID")!!
        return when {
            method == "GET" && resource == "p4p" ->
                if (header("Captcha").isNullOrBlank()) error(400, "Captcha Required") else resource(capacity(customer), "p4p")
            method == "POST" && resource == "verify/phone" -> verifyPhone(customerId, attributes(body))
            method == "POST" && resource == "promotion" -> promotion(customer, attributes(body))
            method == "POST" && resource == "survey" -> {
                val answers = attributes(body)?.get("surveyAnswers")
                if (answers == null || answers.isJsonNull || (answers.isJsonArray && answers.asJsonArray.isEmpty) ||
                    (answers.isJsonObject && answers.asJsonObject.size() == 0)) error(400, "No answers")
                else Response(200, "{}".toByteArray(), JSON_API)
            }
            else -> error(404, "Not Found")
        }
    }

    private fun capacity(customer: JsonObject): JsonObject {
        val customerId = customer.str("customerID")!!
        val phone = customer.str("phone").orEmpty()
        val verified = (phone.isNotEmpty() && phone in config.strings("verifiedPhones")) || customerId in verifiedPhones.values
        return json("capacityId" to capacityId(customerId), "id" to capacityId(customerId), "promotionId" to config.str("promotionId"),
            "emailAddress" to customer.str("email"), "phoneVerification" to verified, "pointsAvailableStatus" to status(customerId),
            "transactionDetails" to transactionDetails(customerId), "loyaltyActivityDetails" to JsonArray())
    }

    private fun capacityId(customerId: String) = UUID.nameUUIDFromBytes("p4p:$customerId".toByteArray()).toString()

    private fun status(customerId: String): String {
        val now = System.currentTimeMillis()
        val mine = claims[customerId].orEmpty()
        return when {
            mine.sumOf { it.second } >= setting("capPoints", Int.MAX_VALUE) -> "CAP_LIMIT_EXCEEDED"
            mine.count { now - it.first < 7 * DAY } >= setting("weeklyClaimLimit", Int.MAX_VALUE) -> "WEEKLY_LIMIT_EXCEEDED"
            else -> "OK"
        }
    }

    private fun transactionDetails(customerId: String): List<JsonObject> {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        return claims[customerId].orEmpty().map { (time, points) ->
            json("transactionDateTime" to format.format(Date(time)), "points" to points, "pointStatus" to "PENDING",
                "expirationOn" to format.format(Date(time + setting("expirationDays", 30) * DAY)))
        }
    }

    private fun verifyPhone(customerId: String, request: JsonObject?): Response {
        val phone = request?.str("phoneNumber")?.filter(Char::isDigit).orEmpty()
        if (phone.isEmpty() || request?.str("verificationToken").isNullOrBlank()) return error(400, "TOKEN_VERIFICATION_FAILURE")
        val owner = verifiedPhones[phone]
        if (owner != null && owner != customerId) return error(400, "PHONE_NUMBER_ALREADY_USED")
        verifiedPhones[phone] = customerId
        return resource(json("phoneNumber" to phone, "promotionId" to request?.str("promotionId"), "isVerified" to true), "phoneVerification")
    }

    private fun promotion(customer: JsonObject, request: JsonObject?): Response {
        val customerId = customer.str("customerID")!!
        if (request?.str("promotionId") != config.str("promotionId")) return error(404, "Promotion Not Found")
        if (status(customerId) != "OK") return error(403, status(customerId))
        val points = setting("pointsPerPizza", 10)
        claims.getOrPut(customerId) { ArrayList() }.add(System.currentTimeMillis() to points)
        val balance = claims[customerId]!!.sumOf { it.second }
        val token = UUID.randomUUID().toString()
        imageTokens[token] = customerId
        val promotion = json("id" to UUID.randomUUID().toString(), "promotionId" to config.str("promotionId"),
            "basePoints" to points, "bonusPoints" to 0, "redemptionPoints" to 0, "pendingPoints" to points,
            "pendingBalance" to balance, "totalPoints" to balance, "dominosTransactionId" to UUID.randomUUID().toString(),
            "transactionDetails" to transactionDetails(customerId), "loyaltyActivityDetails" to JsonArray())
        return resource(promotion, "promotion", mapOf("X-DPZ-IMG" to token))
    }

    private fun upload(body: String, token: String?): Response {
        if (token == null || token !in imageTokens) return error(401, "Unauthorized")
        if (!body.contains("name=pic")) return error(400, "No picture")
        return Response(200, ByteArray(0))
    }

    private fun attributes(body: String): JsonObject? = runCatching {
        JsonParser.parseString(body).asJsonObject.obj("data")?.obj("attributes")
    }.getOrNull()

    private fun resource(attributes: JsonObject, type: String, headers: Map<String, String> = emptyMap()): Response {
        val data = json("id" to (attributes.str("id") ?: attributes.str("capacityId")), "type" to type, "attributes" to attributes)
        return Response(200, json("data" to data).toString().toByteArray(), JSON_API, headers)
    }

    private fun error(status: Int, title: String) =
        Response(status, json("errors" to listOf(json("status" to "$status", "title" to title))).toString().toByteArray(), JSON_API)

    private const val JSON_API = "application/vnd.api+json"
}
