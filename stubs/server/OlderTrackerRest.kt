// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's group-ordering service ("dinner bell")
// on app.server.url: POST <root>/dinner-bell-service/customerGroups creates a customer's group (a blank name -> 400,
// a name the same owner already uses -> 409, the group with its id, owner and join link otherwise) and GET
// customerGroups/{id} answers it (404 for an unknown id). Groups are held in memory for the run.
// Pizza Points (points for any pizza) on <root>/pizza-points-service/: GET p4p answers the signed-in customer's
// points capacity as a JSON:API resource (no "Captcha" header -> 400, no bearer token -> 401).
// Store check-in: POST <root>/power/pizza takes a check-in alert (the order's pulseOrderGuid, storeId, alertType; an unknown
// order -> 404), POST power/cheese answers whether the order is paid ({"cheese": ...}: its payments cover its total, a seed
// order counts as paid), and GET <root>/delivery-presentation-service/orders/{pulseOrderGuid}/carside answers a carside order's
// hand-over state (ORDER_PLACED until the customer checks in, then TEAM_MEMBER_OUT; 404 for an order that is not carside).
// Tracker feedback on <root>/feedback-service/: GET questions?vendorKey=&orderId= answers data.json's tracker ratingQuestions as
// {id: {Id, Question}} for a known store (vendorKey; an unknown store or an order unknown to the tracker -> {}), POST feedback takes the answered questions (none answered -> 400).
// seedOrders: data.json's tracker orders in the shape OrderingRest keeps its placed orders in, for the older tracker service.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

internal object OlderTrackerRest {
    private const val DINNER_BELL = "/dinner-bell-service/"
    private const val PIZZA_POINTS = "/pizza-points-service/"
    private const val CHECK_IN = "/power/pizza"
    private const val PAID_STATUS = "/power/cheese"
    private const val DELIVERY_PRESENTATION = "/delivery-presentation-service/orders/"
    private const val FEEDBACK = "/feedback-service/"
    private val groups = LinkedHashMap<String, JsonObject>()
    /** The pulseOrderGuids of the orders whose customer has checked in, with the alert's type. */
    private val checkIns = LinkedHashMap<String, String>()

    fun handles(path: String): Boolean = path.startsWith(DINNER_BELL) || path.startsWith(PIZZA_POINTS) ||
        path == CHECK_IN || path == PAID_STATUS || path.startsWith(DELIVERY_PRESENTATION) || path.startsWith(FEEDBACK)

    /**
     * The tracker's seed orders (data.json "tracker" orders: placed placedMinutesAgo before the stand-in first served them), as
     * OrderingRest's placed orders: OrderID and PulseOrderGuid are the seed's storeOrderGuid, StoreOrderID its storeOrderId.
     */
    val seedOrders: List<JsonObject> by lazy {
        val now = System.currentTimeMillis()
        AppServerStandIn.data.section("tracker")?.objects("orders").orEmpty().map { seed ->
            val method = seed.str("serviceMethod").orEmpty().lowercase().replaceFirstChar { it.uppercase() }
            val store = AppServerStandIn.data.store(seed.str("storeId"))
            val minutes = (if (method == "Delivery") store?.get("deliveryMinutes")?.asInt else store?.get("carryoutMinutes")?.asInt) ?: 20
            json("OrderID" to seed.str("storeOrderGuid"), "StoreID" to seed.str("storeId"), "StoreOrderID" to seed.str("storeOrderId"),
                "PulseOrderGuid" to seed.str("storeOrderGuid"), "ServiceMethod" to method, "Phone" to seed.str("phone"),
                "EstimatedWaitMinutes" to "$minutes-${minutes + 10}",
                "OrderDescription" to seed.objects("products").joinToString(", ") { "${it.get("quantity")?.asInt ?: 1} ${it.str("name")}" },
                "Paid" to true, "placedAtMillis" to now - (seed.get("placedMinutesAgo")?.asLong ?: 0L) * 60_000)
        }
    }

    /** The feedback sent in the run (its number -> the answered questions). */
    private val feedback = LinkedHashMap<String, JsonArray>()

    @Synchronized
    fun answer(method: String, path: String, body: String, header: (String) -> String?, query: Map<String, String> = emptyMap()): Response {
        if (path.startsWith(FEEDBACK)) return feedback(method, path.removePrefix(FEEDBACK), body, query)
        if (path.startsWith(PIZZA_POINTS)) return pizzaPoints(method, path.removePrefix(PIZZA_POINTS), header)
        if (path == CHECK_IN || path == PAID_STATUS || path.startsWith(DELIVERY_PRESENTATION)) return storeCheckIn(method, path, body)
        val resource = path.removePrefix(DINNER_BELL).trim('/').split('/')
        return when {
            method == "POST" && resource == listOf("customerGroups") -> createGroup(body)
            method == "GET" && resource.size == 2 && resource[0] == "customerGroups" ->
                groups[resource[1]]?.let { Response(200, it.toString()) } ?: Response(404, """{"error":"group not found"}""")
            else -> Response(404, """{"error":"no dinner bell resource at $path"}""")
        }
    }

    private fun createGroup(body: String): Response {
        val request = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject
        val name = request.get("name")?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        val owner = request.getAsJsonObject("owner") ?: JsonObject()
        val ownerId = owner.get("customerId")?.takeIf { it.isJsonPrimitive }?.asString
        if (name.isEmpty() || ownerId.isNullOrEmpty()) return Response(400, """{"error":"name and owner required"}""")
        val taken = groups.values.any {
            it.get("name").asString.equals(name, ignoreCase = true) &&
                it.getAsJsonObject("owner").get("customerId")?.asString == ownerId
        }
        if (taken) return Response(409, """{"error":"group name already exists"}""")
        val id = UUID.randomUUID().toString()
        val ownerMember = owner.deepCopy().apply { addProperty("memberId", UUID.randomUUID().toString()) }
        val group = JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            add("owner", ownerMember)
            add("members", JsonArray().apply { add(ownerMember) })
            addProperty("urlToJoinGroup", "${System.getProperty("app.server.url")}/dinner-bell/join/$id")
        }
        groups[id] = group
        return Response(200, group.toString())
    }

    /** The seed order, or the order placed in this run, of that pulseOrderGuid (or OrderingRest's other ids). */
    private fun order(pulseOrderGuid: String?): JsonObject? =
        pulseOrderGuid?.let { guid -> seedOrders.firstOrNull { it.str("PulseOrderGuid") == guid } ?: OrderingRest.placedOrder(guid) }

    private fun storeCheckIn(method: String, path: String, body: String): Response {
        if (method == "GET" && path.endsWith("/carside")) {
            val order = order(path.removePrefix(DELIVERY_PRESENTATION).removeSuffix("/carside"))
                ?.takeIf { it.str("ServiceMethod").equals("Carside", ignoreCase = true) }
                ?: return Response(404, """{"error":"no carside order"}""")
            val checkedIn = order.str("PulseOrderGuid") in checkIns
            return Response(200, json("status" to if (checkedIn) "TEAM_MEMBER_OUT" else "ORDER_PLACED", "orderPlacement" to "ONLINE",
                "autoCheckedIn" to (checkIns[order.str("PulseOrderGuid")] == "DUC_GEOFENCE_CUSTOMER_ARRIVED"), "autoCheckInEnabled" to false,
                "customerStillWaiting" to false).toString())
        }
        if (method != "POST") return Response(405, """{"error":"POST only"}""")
        val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return Response(400, """{"error":"the body is not a JSON object"}""")
        if (path == PAID_STATUS) {
            val order = order(request.str("orderId")) ?: return Response(404, """{"error":"order not found"}""")
            return Response(200, json("cheese" to (order.get("Paid")?.asBoolean ?: order.objects("Payments").let { it.isNotEmpty() && it.none { p -> p.str("Type") == "Cash" } })).toString())
        }
        val order = order(request.str("pulseOrderGuid")) ?: return Response(404, """{"error":"order not found"}""")
        if (request.str("alertType").isNullOrBlank()) return Response(400, """{"error":"no alertType"}""")
        checkIns[order.str("PulseOrderGuid")!!] = request.str("alertType")!!
        return Response(200, ByteArray(0))
    }

    private fun feedback(method: String, resource: String, body: String, query: Map<String, String>): Response {
        if (method == "GET" && resource == "questions") {
            // the SDK encodes the query before its REST client encodes the URL again: "4301#503" arrives as 4301%23503
            val orderId = query["orderId"]?.let { if ('%' in it) java.net.URLDecoder.decode(it, "UTF-8") else it }
            // the questions of the store (vendorKey); an order named that the tracker does not know gets none
            val known = AppServerStandIn.data.store(query["vendorKey"]) != null && (orderId.isNullOrBlank() ||
                seedOrders.any { it.str("StoreOrderID") == orderId || it.str("OrderID") == orderId } || OrderingRest.placedOrder(orderId) != null)
            val questions = JsonObject()
            if (known) AppServerStandIn.data.section("tracker")?.objects("ratingQuestions").orEmpty().forEach {
                questions.add(it.str("id"), json("Id" to it.str("id"), "Question" to it.str("text")))
            }
            return Response(200, questions.toString())
        }
        if (method == "POST" && resource == "feedback") {
            val sent = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            val answered = sent?.get("Questions")?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.asJsonObject.str("Answer") != null }
            if (answered.isNullOrEmpty()) return Response(400, """{"error":"no answered question"}""")
            feedback["${feedback.size + 1}"] = JsonArray().apply { answered.forEach { add(it) } }
            return Response(200, sent.toString())
        }
        return Response(404, """{"error":"no feedback resource $resource"}""")
    }

    private fun pizzaPoints(method: String, resource: String, header: (String) -> String?): Response {
        if (method != "GET" || resource != "p4p") return Response(404, """{"errors":[{"status":"404","title":"Not Found"}]}""")
        if (header("Captcha").isNullOrBlank()) return Response(400, """{"errors":[{"status":"400","title":"Captcha Required"}]}""")
        val token = header("Authorization")?.removePrefix("Bearer")?.trim()
        if (token.isNullOrEmpty()) return Response(401, """{"errors":[{"status":"401","title":"Unauthorized"}]}""")
        val attributes = JsonObject().apply {
            addProperty("capacityId", UUID.nameUUIDFromBytes(token.toByteArray()).toString())
            addProperty("pointsAvailableStatus", "OK")
            addProperty("phoneVerification", false)
            add("loyaltyActivityDetails", JsonArray())
        }
        val data = JsonObject().apply {
            addProperty("id", attributes.get("capacityId").asString)
            addProperty("type", "p4p")
            add("attributes", attributes)
        }
        return Response(200, JsonObject().apply { add("data", data) }.toString().toByteArray(), "application/vnd.api+json")
    }
}
