// Part of the app-server stand-in (AppServerStandIn.kt): the older generation's hotspot delivery, as its hotspot screen
// (HotspotActivity, HotspotLocatorFragment) reaches it on app.server.url: the store locator's GET
// store-locator-international-service/locate/hotspot?latitude=&longitude=&radius=&maxResults=[&distLatitude=&distLongitude=]
// (data.json's hotspots near the point, nearest first, each with the nearest store that delivers there and its distance in
// miles from the customer's point, distLatitude/distLongitude, else the asked one) and locate/deliverToMeSpots?latitude=&longitude=
// (the same hotspots as deliver-to-me spots, each with the stores that deliver there, nearest first), and the Maps distance
// matrix of its travel times (GeocodeRestInterface: maps/api/distancematrix/json?origins=&destinations=&mode=&key=: the
// distance between the coordinates and the time it takes at the part's walking or driving speed).
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.Locale

internal object HotspotRest {
    private const val LOCATOR = "/store-locator-international-service/locate/"
    private const val DISTANCE_MATRIX = "/maps/api/distancematrix/json"
    private const val METERS_PER_MILE = 1609.344
    private val gson = GsonBuilder().serializeNulls().create()

    fun handles(path: String): Boolean = path.startsWith(LOCATOR) || path == DISTANCE_MATRIX

    fun answer(method: String, path: String, query: Map<String, String>): Response {
        if (method != "GET") return Response(404, """{"error":"no hotspot service at $path"}""")
        if (path == DISTANCE_MATRIX) return Response(200, gson.toJson(distanceMatrix(query)))
        val latitude = query["latitude"]?.toDoubleOrNull() ?: return Response(400, """{"error":"no latitude"}""")
        val longitude = query["longitude"]?.toDoubleOrNull() ?: return Response(400, """{"error":"no longitude"}""")
        val near = spotsNear(ServerData.Point(latitude, longitude, null, null), query["radius"]?.toDoubleOrNull(), query["maxResults"]?.toIntOrNull())
        return when (path.removePrefix(LOCATOR)) {
            "hotspot" -> {
                val customer = ServerData.Point(query["distLatitude"]?.toDoubleOrNull() ?: latitude, query["distLongitude"]?.toDoubleOrNull() ?: longitude, null, null)
                Response(200, gson.toJson(json(
                    "Status" to 0,
                    "Stores" to near.map { (_, stores) -> stores.first() }.distinctBy { it.first.str("id") }.map { (store, miles) -> locatorStore(store, miles) },
                    "Hotspots" to near.map { (spot, stores) -> hotspot(spot, stores.first().first, customer) },
                )))
            }
            "deliverToMeSpots" -> Response(200, gson.toJson(json("DeliverToMeSpots" to near.map { (spot, stores) ->
                json(
                    "Id" to spot.str("id"), "Name" to spot.str("name"),
                    "Latitude" to spot.get("latitude").asDouble, "Longitude" to spot.get("longitude").asDouble,
                    "Address" to json("City" to spot.str("city"), "State" to spot.str("region"), "ZipCode" to spot.str("postalCode")),
                    "Stores" to stores.map { (store, miles) -> json("StoreInformation" to locatorStore(store, miles)) },
                )
            })))
            else -> Response(404, """{"error":"no hotspot service at $path"}""")
        }
    }

    /**
     * The hotspots within [radius] meters of [point] (the search radius when none is asked), nearest first, at most [maxResults]
     * (all when none), each with the stores that deliver there (within their delivery radius), nearest first; a hotspot no
     * store delivers to is left out.
     */
    private fun spotsNear(point: ServerData.Point, radius: Double?, maxResults: Int?): List<Pair<JsonObject, List<Pair<JsonObject, Double>>>> {
        val data = AppServerStandIn.data
        val miles = radius?.takeIf { it > 0 }?.let { it / METERS_PER_MILE } ?: data.searchRadiusMiles
        val spots = data.section("hotspots")?.objects("spots").orEmpty()
            .map { it to data.distanceMiles(it, point) }.filter { it.second <= miles }.sortedBy { it.second }
            .map { (spot, _) -> spot to data.storesNear(ServerData.Point(spot.get("latitude").asDouble, spot.get("longitude").asDouble, null, null), ServerData.DELIVERY) }
            .filter { it.second.isNotEmpty() }
        return maxResults?.takeIf { it > 0 }?.let { spots.take(it) } ?: spots
    }

    /** A hotspot as the locator answers it: its store delivers there while the store is open; the order takes its city and postal code. */
    private fun hotspot(spot: JsonObject, store: JsonObject, customer: ServerData.Point): JsonObject = json(
        "Id" to spot.str("id"), "Name" to spot.str("name"), "Description" to spot.str("description"),
        "Region" to spot.str("region"), "City" to spot.str("city"), "PostalCode" to spot.str("postalCode"),
        "StoreID" to store.str("id"), "Latitude" to spot.get("latitude").asDouble, "Longitude" to spot.get("longitude").asDouble,
        "Distance" to AppServerStandIn.data.distanceMiles(spot, customer),
        "ServiceIsOpen" to AppServerStandIn.data.hours(store).isOpen, "UseHotspotCityAndZipCode" to true,
    )

    /** A store as the locator answers it, [miles] from the hotspot it delivers to (deliver-to-me only where its service methods say DELIVER_TO_ME). */
    private fun locatorStore(store: JsonObject, miles: Double): JsonObject {
        val methods = store.strings("serviceMethods")
        val open = AppServerStandIn.data.hours(store).isOpen
        return json(
            "StoreID" to store.str("id"), "Phone" to store.str("phone"), "AddressDescription" to AppServerStandIn.data.fullAddress(store),
            "IsDeliveryStore" to true, "AllowDeliveryOrders" to true, "AllowCarryoutOrders" to ("CARRYOUT" in methods),
            "AllowDtmOrders" to ("DELIVER_TO_ME" in methods), "AllowDuc" to ("CARSIDE" in methods),
            "IsOnlineCapable" to true, "IsOnlineNow" to true, "IsOpen" to open, "MinDistance" to miles, "MaxDistance" to miles,
            // by the service's names (Delivery, Carryout, DeliverToMe ...)
            "ServiceIsOpen" to JsonObject().apply {
                methods.forEach { method -> addProperty(method.split('_').joinToString("") { it.lowercase().replaceFirstChar(Char::uppercaseChar) }, open) }
            },
        )
    }

    /**
     * The distance matrix: for each origin (row) and destination (element), "lat,lng" separated by '|', the distance between
     * them and the time it takes at the walking or driving speed of data.json's "hotspots" (mode walking, else driving).
     * Without a key the request is denied, as Google's service denies it.
     */
    private fun distanceMatrix(query: Map<String, String>): JsonObject {
        if (query["key"].isNullOrBlank()) return json("status" to "REQUEST_DENIED", "error_message" to "You must use an API key.", "rows" to emptyList<Any>())
        val part = AppServerStandIn.data.section("hotspots") ?: JsonObject()
        val milesPerHour = part.get(if (query["mode"] == "walking") "walkingMilesPerHour" else "drivingMilesPerHour").asDouble
        fun points(value: String?) = value.orEmpty().split('|').filter { it.isNotBlank() }.map { point ->
            val (latitude, longitude) = point.split(',').map { it.trim().toDouble() }
            json("latitude" to latitude, "longitude" to longitude)
        }
        val rows = points(query["origins"]).map { origin ->
            val from = ServerData.Point(origin.get("latitude").asDouble, origin.get("longitude").asDouble, null, null)
            json("elements" to points(query["destinations"]).map { destination ->
                val miles = AppServerStandIn.data.distanceMiles(destination, from)
                val seconds = (miles / milesPerHour * 3600).toInt()
                json(
                    "status" to "OK",
                    "distance" to json("text" to "%.1f mi".format(Locale.US, miles), "value" to (miles * METERS_PER_MILE).toInt()),
                    "duration" to json("text" to "${maxOf(1, seconds / 60)} mins", "value" to seconds),
                )
            })
        }
        return json("status" to "OK", "rows" to rows)
    }
}
