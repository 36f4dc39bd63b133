// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's store service and its Braintree token,
// as its ordering SDK (SDKSetup) reaches them on app.server.url:
// GET store-service/stores/{id}/serviceMethodsAvailability?interval=&date= (the order timing screen's slots of one day:
// "now" and every interval-minute slot from the store's opening to its closing, each available for the store's service
// methods; a date before the store's today has no slots), and POST power/paymentGatewayService/braintree/token (the client
// token a new order keeps for PayPal and Venmo: the same one the current generation's braintreeToken answers).
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal object OlderStoreRest {
    private const val STORE_SERVICE = "/store-service/stores/"
    private const val BRAINTREE_TOKEN = "/power/paymentGatewayService/braintree/token"
    private val gson = GsonBuilder().serializeNulls().create()
    private val START_TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.US)

    fun handles(path: String): Boolean = path.startsWith(STORE_SERVICE) || path == BRAINTREE_TOKEN

    fun answer(method: String, path: String, query: Map<String, String>): Response {
        if (path == BRAINTREE_TOKEN && method == "POST") {
            val token = CheckoutOperations.operations.getValue("braintreeToken")(JsonObject(), AppServerStandIn.data)
                .obj("braintreeToken")?.str("token")
            return Response(200, gson.toJson(json("token" to token)))
        }
        val parts = path.removePrefix(STORE_SERVICE).split('/')
        if (method != "GET" || parts.size != 2 || parts[1] != "serviceMethodsAvailability") return Response(404, """{"error":"no store service at $path"}""")
        val store = AppServerStandIn.data.store(parts[0]) ?: return Response(404, """{"error":"store ${parts[0]} not found"}""")
        val interval = query["interval"]?.toLongOrNull()?.takeIf { it > 0 } ?: 15L
        val zone = ZoneId.of(store.str("timeZone"))
        val today = ZonedDateTime.now(zone)
        val date = query["date"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            ?: return Response(400, """{"error":"date is not yyyy-MM-dd"}""")
        val methods = store.strings("serviceMethods")
        val hours = store.getAsJsonObject("hours")
        val open = LocalTime.parse(hours.str("open"))
        val close = LocalTime.parse(hours.str("close"))
        // A closing time at or before the opening time falls after midnight: the day's slots run to midnight.
        val last = if (close <= open) LocalTime.MAX else close
        fun interval(start: String) = json(
            "startTime" to start,
            "isStoreHoliday" to false,
            "delivery" to json("Delivery" to json("isAvailable" to (ServerData.DELIVERY in methods)), "Hotspot" to json("isAvailable" to ("HOTSPOT" in methods))),
            "carryout" to json(
                "Carryout" to json("isAvailable" to ("CARRYOUT" in methods)),
                "Carside" to json("isAvailable" to ("CARSIDE" in methods)),
                "Pick-Up" to json("isAvailable" to ("PICKUP_WINDOW" in methods)),
            ),
        )
        // Slots start at the opening time (later today: after the current time), each `interval` minutes on.
        val from = if (date == today.toLocalDate()) maxOf(open, today.toLocalTime().withSecond(0).withNano(0).plusMinutes(interval)) else open
        val slots = if (date.isBefore(today.toLocalDate())) emptyList()
            else generateSequence(from) { it.plusMinutes(interval).takeIf { next -> next > it && next < last } }.filter { it < last }.toList()
        val isOpenNow = date == today.toLocalDate() && AppServerStandIn.data.hours(store).isOpen
        return Response(200, gson.toJson(json(
            "storeId" to store.str("id"),
            "date" to date.toString(),
            "interval" to interval.toString(),
            "intervals" to slots.map { interval(it.format(START_TIME)) },
            "now" to (if (isOpenNow) interval("Now") else null),
        )))
    }
}
