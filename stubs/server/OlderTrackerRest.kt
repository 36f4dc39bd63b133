// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's group-ordering service ("dinner bell")
// on app.server.url: POST <root>/dinner-bell-service/customerGroups creates a customer's group (a blank name -> 400,
// a name the same owner already uses -> 409, the group with its id, owner and join link otherwise) and GET
// customerGroups/{id} answers it (404 for an unknown id); GET groupsList answers the groups the CustomerId header's customer owns
// or belongs to (none -> 404); POST groupOrders puts a placed order (orderKey, storeNumber, pulseOrderGuid) under a known group
// (customerGroupId; unknown -> 404) as a NEW group order (its owner attending), GET groupOrdersList/{groupId} lists them, GET groupOrders/{id} answers
// one, GET groupOrders/ringBell/{id} rings it (RANG_BELL, every member asked Pending, the owner Attending), PUT groupOrders/{id}/members
// checks the AdvertisementId header's member in (not in the order -> 405); GET customerGroups/{id}/shareLink answers the group with
// its join link, POST customerGroups/{id}/members adds a member, DELETE customerGroups/{id} (its owner only, else 403) and
// customerGroups/{id}/member/{memberId} remove them; POST updatePushPreference keeps a member's push choice (AdvertisementId header,
// status y or n, else 400): a member who chose n is not asked when the bell rings. Held in memory for the run.
// Pizza Points (points for any pizza) on <root>/pizza-points-service/: answered by PizzaPointsRest.
// Store check-in: POST <root>/power/pizza takes a check-in alert (the order's pulseOrderGuid, storeId, alertType; an unknown
// order -> 404), POST power/cheese answers whether the order is paid ({"cheese": ...}: its payments cover its total, a seed
// order counts as paid), GET <root>/pie-pass-presentation-service/orders/{pulseOrderGuid}/verify whether its customer checked in, and GET <root>/delivery-presentation-service/orders/{pulseOrderGuid}/carside answers a carside order's
// hand-over state (ORDER_PLACED, or DUC_ELIGIBLE for an order taken by phone (data.json orderPlacement), until the customer
// checks in, then TEAM_MEMBER_OUT; autoCheckedIn when its check-in came from the store's geofence, autoCheckInEnabled as the placed
// order's MetaData chose; 404 for an order that is not carside).
// Tracker feedback on <root>/feedback-service/: GET questions?vendorKey=&orderId= answers data.json's tracker ratingQuestions as
// {id: {Id, Question}} for a known store (vendorKey; an unknown store or an order unknown to the tracker -> {}), POST feedback takes the answered questions (none answered -> 400).
// seedOrders: data.json's tracker orders in the shape OrderingRest keeps its placed orders in, for the older tracker service
// (a hotspot order also carries its Hotspot, DeliveryLocation and MetaData.dtmOrder: the tracker's driver map).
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
    private const val PIE_PASS_PRESENTATION = "/pie-pass-presentation-service/orders/"
    private val groups = LinkedHashMap<String, JsonObject>()
    private val groupOrders = LinkedHashMap<String, JsonObject>()
    /** The members' push choices (y or n), by advertisement id. */
    private val pushChoices = LinkedHashMap<String, String>()
    /** The pulseOrderGuids of the orders whose customer has checked in, with the alert's type. */
    private val checkIns = LinkedHashMap<String, String>()

    fun handles(path: String): Boolean = path.startsWith(DINNER_BELL) || path.startsWith(PIZZA_POINTS) ||
        path == CHECK_IN || path == PAID_STATUS || path.startsWith(DELIVERY_PRESENTATION) || path.startsWith(FEEDBACK) ||
        path.startsWith(PIE_PASS_PRESENTATION)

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
                "Paid" to true, "OrderPlacement" to (seed.str("orderPlacement") ?: "ONLINE"),
                // a hotspot order: where it is handed over (the hotspot, at the customer's delivery location), a driver's (DTM) trip
                "Hotspot" to seed.getAsJsonObject("hotspot")?.let { h ->
                    json("Id" to h.str("id"), "Name" to h.str("name"), "StoreID" to seed.str("storeId"), "City" to h.str("city"),
                        "Region" to h.str("region"), "PostalCode" to h.str("postalCode"), "Latitude" to h.get("latitude").asDouble,
                        "Longitude" to h.get("longitude").asDouble)
                },
                "DeliveryLocation" to seed.getAsJsonObject("deliveryLocation")?.let {
                    json("Latitude" to it.get("latitude").asDouble, "Longitude" to it.get("longitude").asDouble)
                },
                "MetaData" to seed.get("dtmOrder")?.let { json("dtmOrder" to it.asBoolean) },
                "placedAtMillis" to now - (seed.get("placedMinutesAgo")?.asLong ?: 0L) * 60_000)
        }
    }

    /** The feedback sent in the run (its number -> the answered questions). */
    private val feedback = LinkedHashMap<String, JsonArray>()

    @Synchronized
    fun answer(method: String, path: String, body: String, header: (String) -> String?, query: Map<String, String> = emptyMap()): Response {
        if (path.startsWith(FEEDBACK)) return feedback(method, path.removePrefix(FEEDBACK), body, query)
        if (path.startsWith(PIZZA_POINTS)) return PizzaPointsRest.answer(method, path.removePrefix(PIZZA_POINTS), body, header)
        if (path == CHECK_IN || path == PAID_STATUS || path.startsWith(DELIVERY_PRESENTATION)) return storeCheckIn(method, path, body)
        // the pie pass's check: whether the customer of that order (pulseOrderGuid) has checked in
        if (path.startsWith(PIE_PASS_PRESENTATION) && path.endsWith("/verify")) {
            val order = order(path.removePrefix(PIE_PASS_PRESENTATION).removeSuffix("/verify")) ?: return Response(404, """{"error":"order not found"}""")
            return Response(200, json("checkedIn" to (order.str("PulseOrderGuid") in checkIns)).toString())
        }
        val resource = path.removePrefix(DINNER_BELL).trim('/').split('/')
        return when {
            method == "POST" && resource == listOf("customerGroups") -> createGroup(body)
            method == "GET" && resource.size == 2 && resource[0] == "customerGroups" ->
                groups[resource[1]]?.let { Response(200, it.toString()) } ?: Response(404, """{"error":"group not found"}""")
            // the groups the customer (CustomerId header) owns or belongs to; none -> 404
            method == "GET" && resource == listOf("groupsList") -> groupsList(header("CustomerId"))
            method == "POST" && resource == listOf("groupOrders") -> createGroupOrder(body, header("CustomerId"))
            method == "GET" && resource.size == 2 && resource[0] == "groupOrdersList" ->
                Response(200, JsonArray().apply { groupOrders.values.filter { it.str("customerGroupId") == resource[1] }.forEach { add(it) } }.toString())
            method == "GET" && resource.size == 2 && resource[0] == "groupOrders" ->
                groupOrders[resource[1]]?.let { Response(200, it.toString()) } ?: Response(404, """{"error":"group order not found"}""")
            method == "GET" && resource.size == 3 && resource[0] == "groupOrders" && resource[1] == "ringBell" -> ringBell(resource[2])
            method == "PUT" && resource.size == 3 && resource[0] == "groupOrders" && resource[2] == "members" ->
                checkIn(resource[1], body, header("AdvertisementId"))
            method == "GET" && resource.size == 3 && resource[0] == "customerGroups" && resource[2] == "shareLink" ->
                groups[resource[1]]?.let { Response(200, it.toString()) } ?: Response(404, """{"error":"group not found"}""")
            method == "POST" && resource.size == 3 && resource[0] == "customerGroups" && resource[2] == "members" -> join(resource[1], body)
            method == "DELETE" && resource.size == 2 && resource[0] == "customerGroups" -> {
                val group = groups[resource[1]] ?: return Response(404, """{"error":"group not found"}""")
                if (group.getAsJsonObject("owner").str("customerId") != header("CustomerId")) return Response(403, """{"error":"not the owner"}""")
                groups.remove(resource[1])
                Response(200, ByteArray(0))
            }
            method == "DELETE" && resource.size == 4 && resource[0] == "customerGroups" && resource[2] == "member" -> {
                val group = groups[resource[1]] ?: return Response(404, """{"error":"group not found"}""")
                val members = group.getAsJsonArray("members")
                val member = members.firstOrNull { it.asJsonObject.str("memberId") == resource[3] } ?: return Response(404, """{"error":"member not found"}""")
                members.remove(member)
                Response(200, group.toString())
            }
            method == "POST" && resource == listOf("updatePushPreference") -> {
                val status = runCatching { JsonParser.parseString(body).asJsonObject.str("status") }.getOrNull()
                val advertisementId = header("AdvertisementId")
                if (advertisementId.isNullOrBlank() || status !in setOf("y", "n")) return Response(400, """{"error":"no advertisement id or status"}""")
                pushChoices[advertisementId.lowercase()] = status!!
                Response(200, ByteArray(0))
            }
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

    private fun groupsList(customerId: String?): Response {
        val list = JsonArray()
        groups.values.forEach { group ->
            val owner = group.getAsJsonObject("owner").str("customerId") == customerId
            if (owner || group.getAsJsonArray("members").any { it.asJsonObject.str("customerId") == customerId })
                list.add(json("groupId" to group.str("id"), "groupName" to group.str("name"), "owner" to owner))
        }
        return if (customerId.isNullOrEmpty() || list.isEmpty) Response(404, """{"error":"no groups"}""") else Response(200, list.toString())
    }

    /** A group order: the group's (customerGroupId, of a known group) placed order (orderKey, storeNumber, pulseOrderGuid), NEW. */
    private fun createGroupOrder(body: String, customerId: String?): Response {
        val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
            ?: return Response(400, """{"error":"the body is not a JSON object"}""")
        val group = groups[request.str("customerGroupId")] ?: return Response(404, """{"error":"group not found"}""")
        if (request.str("orderKey").isNullOrBlank()) return Response(400, """{"error":"no orderKey"}""")
        val id = UUID.randomUUID().toString()
        val now = java.time.OffsetDateTime.now().toString()
        // the owner attends the group's order from the start; the members are asked when the bell rings
        val owner = group.getAsJsonObject("owner")
        val order = json("id" to id, "customerId" to customerId, "customerGroupId" to group.str("id"), "customerGroupName" to group.str("name"),
            "pulseOrderGuid" to request.str("pulseOrderGuid"), "orderKey" to request.str("orderKey"), "storeNumber" to request.str("storeNumber"),
            "status" to "NEW", "orderAttendance" to listOf(json("advertisementId" to owner.str("advertisementId"), "groupMemberName" to owner.str("name"),
                "attendanceStatus" to "Attending", "owner" to true, "createdAt" to now, "updatedAt" to now)), "createdAt" to now, "updatedAt" to now)
        groupOrders[id] = order
        return Response(200, order.toString())
    }

    /** Rings a group order: RANG_BELL, its group's members asked to come (Pending), the owner Attending. */
    private fun ringBell(groupOrderId: String): Response {
        val order = groupOrders[groupOrderId] ?: return Response(404, """{"error":"group order not found"}""")
        val group = groups[order.str("customerGroupId")] ?: return Response(404, """{"error":"group not found"}""")
        val ownerId = group.getAsJsonObject("owner").str("memberId")
        val now = java.time.OffsetDateTime.now().toString()
        order.add("orderAttendance", JsonArray().apply {
            group.getAsJsonArray("members").map { it.asJsonObject }.filter { it.str("memberId") == ownerId || pushChoices[it.str("advertisementId")?.lowercase()] != "n" }.forEach { member ->
                val owner = member.str("memberId") == ownerId
                add(json("advertisementId" to member.str("advertisementId"), "groupMemberName" to member.str("name"),
                    "attendanceStatus" to if (owner) "Attending" else "Pending", "owner" to owner, "createdAt" to now, "updatedAt" to now))
            }
        })
        order.addProperty("status", "RANG_BELL")
        order.addProperty("updatedAt", now)
        return Response(200, order.toString())
    }

    /** A member (AdvertisementId header) answers the bell: its attendance takes the body's attendanceStatus. */
    private fun checkIn(groupOrderId: String, body: String, advertisementId: String?): Response {
        val order = groupOrders[groupOrderId] ?: return Response(404, """{"error":"group order not found"}""")
        val status = runCatching { JsonParser.parseString(body).asJsonObject.str("attendanceStatus") }.getOrNull()
            ?: return Response(400, """{"error":"no attendanceStatus"}""")
        val attendance = order.getAsJsonArray("orderAttendance").map { it.asJsonObject }
            .firstOrNull { advertisementId != null && it.str("advertisementId").equals(advertisementId, ignoreCase = true) }
            ?: return Response(405, """{"error":"member not in the group order"}""")
        attendance.addProperty("attendanceStatus", status)
        return Response(200, order.toString())
    }

    /** A member joins a group (advertisementId, name, pushToken of the body), with a new memberId. */
    private fun join(groupId: String, body: String): Response {
        val group = groups[groupId] ?: return Response(404, """{"error":"group not found"}""")
        val member = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()?.takeIf { !it.str("name").isNullOrBlank() }
            ?: return Response(400, """{"error":"a member needs a name"}""")
        group.getAsJsonArray("members").add(member.deepCopy().apply { addProperty("memberId", UUID.randomUUID().toString()) })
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
            // an order taken by phone may still switch to drive-up: the customer gives the car at the tracker (DUC_ELIGIBLE)
            val placement = order.str("OrderPlacement") ?: "ONLINE"
            val waiting = if (placement == "PHONE") "DUC_ELIGIBLE" else "ORDER_PLACED"
            return Response(200, json("status" to if (checkedIn) "TEAM_MEMBER_OUT" else waiting, "orderPlacement" to placement,
                "autoCheckedIn" to (checkIns[order.str("PulseOrderGuid")] == "DUC_GEOFENCE_CUSTOMER_ARRIVED"),
                "autoCheckInEnabled" to (order.get("MetaData")?.takeIf { it.isJsonObject }?.asJsonObject?.get("autoCheckInEnabled")?.takeIf { it.isJsonPrimitive }?.asBoolean == true),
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
}
