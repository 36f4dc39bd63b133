// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's post-order loyalty service on
// <app.server.url>/post-order-loyalty-service/ (SDKSetup's RetrofitPostOrderLoyaltyDataSource; a guest who creates a profile
// after the order, DelayedAccountCreationActivity, claims the order's points).
// POST claimLoyalty ({customerId, ecommOrderId}, the signed-in customer's bearer token): for an order placed here
// (OrderingRest's placed orders) and not yet claimed, data.json "loyalty".pointsPerOrder base points when its total is at
// least minimumOrderTotal (else 0), Status 1; Status -1 with StatusCode OrderNotFound / AlreadyClaimed / NotAuthorized
// otherwise. Claims are held in memory for the run; the points claimed join the customer's vested points (OrderingRest's loyalty answer).
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal object PostOrderLoyaltyRest {
    private const val PREFIX = "/post-order-loyalty-service/"
    /** ecommOrderId -> the customer who claimed its points. */
    private val claims = LinkedHashMap<String, String>()
    /** customer id -> the points claimed. */
    private val claimed = ConcurrentHashMap<String, Int>()

    /** The points the customer claimed after their orders. */
    fun claimedPoints(customerId: String?): Int = customerId?.let(claimed::get) ?: 0

    fun handles(path: String): Boolean = path.startsWith(PREFIX)

    @Synchronized
    fun answer(method: String, path: String, body: String, header: (String) -> String?): Response {
        if (method != "POST" || path.removePrefix(PREFIX) != "claimLoyalty") return Response(404, """{"error":"Not Found"}""")
        val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()
        val customerId = request.str("customerId")
        val orderId = request.str("ecommOrderId")
        val customer = OrderingRest.customer(header("Authorization")?.replaceFirst(Regex("^(?i)bearer "), "Bearer "))
        val order = orderId?.let { OrderingRest.placedOrder(it) }
        val failure = when {
            customer == null || customer.str("customerID") != customerId -> "NotAuthorized"
            order == null -> "OrderNotFound"
            orderId in claims -> "AlreadyClaimed"
            else -> null
        }
        if (failure != null) return Response(200, json("Loyalty" to json("Response" to json("Status" to -1, "StatusCode" to failure))).toString())
        claims[orderId!!] = customerId!!
        val loyalty = AppServerStandIn.data.section("loyalty")
        val total = order!!.obj("Amounts")?.get("Customer")?.asDouble ?: 0.0
        val points = if (total >= (loyalty?.get("minimumOrderTotal")?.asDouble ?: 0.0)) loyalty?.get("pointsPerOrder")?.asInt ?: 0 else 0
        claimed.merge(customerId, points, Int::plus)
        val earn = json("BasePoints" to points, "BonusPoints" to 0, "PendingPoints" to points, "TotalPoints" to points,
            "ActivityDetail" to listOf(json("Activity" to "ORDER", "Description" to "$points points for your order", "Points" to points)))
        return Response(200, json("Loyalty" to json(
            "Response" to json("Status" to 1, "StatusCode" to "Success"),
            "Order" to json("CustomerId" to customerId, "EcommOrderId" to orderId, "PulseOrderGUID" to order.str("PulseOrderGuid"),
                "Status" to 1, "Earn" to earn,
                "LoyaltyTransaction" to json("PostOrderEarnAt" to LocalDateTime.now().toString(), "Provider" to "StandIn",
                    "TransactionID" to UUID.randomUUID().toString())),
        )).toString())
    }
}
