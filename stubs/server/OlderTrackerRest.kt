// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's group-ordering service ("dinner bell")
// on app.server.url: POST <root>/dinner-bell-service/customerGroups creates a customer's group (a blank name -> 400,
// a name the same owner already uses -> 409, the group with its id, owner and join link otherwise) and GET
// customerGroups/{id} answers it (404 for an unknown id). Groups are held in memory for the run.
// Pizza Points (points for any pizza) on <root>/pizza-points-service/: GET p4p answers the signed-in customer's
// points capacity as a JSON:API resource (no "Captcha" header -> 400, no bearer token -> 401).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

internal object OlderTrackerRest {
    private const val DINNER_BELL = "/dinner-bell-service/"
    private const val PIZZA_POINTS = "/pizza-points-service/"
    private val groups = LinkedHashMap<String, JsonObject>()

    fun handles(path: String): Boolean = path.startsWith(DINNER_BELL) || path.startsWith(PIZZA_POINTS)

    @Synchronized
    fun answer(method: String, path: String, body: String, header: (String) -> String?): Response {
        if (path.startsWith(PIZZA_POINTS)) return pizzaPoints(method, path.removePrefix(PIZZA_POINTS), header)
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
