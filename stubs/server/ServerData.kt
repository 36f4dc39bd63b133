// Part of the app-server stand-in (AppServerStandIn.kt): its in-memory state, seeded from data.json beside this file,
// with the computations the answers share (distances, a location from an address, opening hours, CMS strings).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal class ServerData(private val root: JsonObject) {
    val stores: List<JsonObject> = root.objects("stores")
    val places: List<JsonObject> = root.objects("places")
    val categories: List<JsonObject> = root.getAsJsonObject("menu").objects("categories")
    val products: List<JsonObject> = root.getAsJsonObject("menu").objects("products")
    val deals: List<JsonObject> = root.objects("deals")
    val campaignTiles: List<JsonObject> = root.objects("campaignTiles")
    val searchRadiusMiles: Double = root.get("searchRadiusMiles").asDouble

    fun store(id: String?): JsonObject? = stores.firstOrNull { it.str("id") == id }

    fun place(placeId: String?): JsonObject? = places.firstOrNull { it.str("placeId") == placeId }

    fun cms(key: String): String? = root.getAsJsonObject("cms").str(key)

    /** A feature's own part of data.json, under its top-level key (e.g. "cart"). */
    fun section(key: String): JsonObject? = root.obj(key)

    /** A point for an address: the known place that matches it best (postal code, then street, then city), else a store there. */
    fun locate(street: String?, city: String?, state: String?, postalCode: String?): Point? {
        fun same(a: String?, b: String?) = !a.isNullOrBlank() && a.trim().equals(b?.trim(), ignoreCase = true)
        val byPlace = places.maxByOrNull { place ->
            (if (same(postalCode, place.str("zipCode"))) 4 else 0) + (if (same(street, place.str("streetAddress"))) 2 else 0) +
                (if (same(city, place.str("city")) && (state.isNullOrBlank() || same(state, place.str("state")))) 1 else 0)
        }?.takeIf { place ->
            same(postalCode, place.str("zipCode")) || same(street, place.str("streetAddress")) || same(city, place.str("city"))
        }
        val found = byPlace ?: stores.firstOrNull { same(postalCode, it.str("postalCode")) || same(city, it.str("city")) } ?: return null
        return Point(found.get("latitude").asDouble, found.get("longitude").asDouble, found.str("city") ?: city, found.str("state") ?: found.str("region") ?: state)
    }

    /** The point with the city and state of the nearest known place or store, when one lies within the search radius. */
    fun pointNear(latitude: Double, longitude: Double): Point {
        val bare = Point(latitude, longitude, null, null)
        val nearest = (places + stores).minByOrNull { distanceMiles(it, bare) }?.takeIf { distanceMiles(it, bare) <= searchRadiusMiles }
        return Point(latitude, longitude, nearest?.str("city"), nearest?.let { it.str("state") ?: it.str("region") })
    }

    fun distanceMiles(item: JsonObject, point: Point): Double {
        val lat1 = Math.toRadians(point.latitude)
        val lat2 = Math.toRadians(item.get("latitude").asDouble)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(item.get("longitude").asDouble - point.longitude)
        val a = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLng / 2).pow(2)
        return 2 * EARTH_RADIUS_MILES * asin(sqrt(a))
    }

    /**
     * Stores that offer [serviceMethod] (any, when null) near [point], nearest first: delivery only within the store's
     * delivery radius, the other methods within the search radius.
     */
    fun storesNear(point: Point, serviceMethod: String?): List<Pair<JsonObject, Double>> =
        stores.map { it to distanceMiles(it, point) }
            .filter { (store, miles) ->
                val offered = serviceMethod == null || serviceMethod in store.strings("serviceMethods")
                val radius = if (serviceMethod == DELIVERY) store.get("deliveryRadiusMiles").asDouble else searchRadiusMiles
                offered && miles <= radius
            }
            .sortedBy { it.second }

    /** Whether the store is open now, and its next opening and closing, from its daily hours in its time zone. */
    fun hours(store: JsonObject, now: ZonedDateTime = ZonedDateTime.now()): StoreHours {
        val zone = ZoneId.of(store.str("timeZone"))
        val local = now.withZoneSameInstant(zone)
        val hours = store.getAsJsonObject("hours")
        val open = LocalTime.parse(hours.str("open"))
        val close = LocalTime.parse(hours.str("close"))
        // A closing time at or before the opening time falls on the next day.
        fun spanOn(day: LocalDate): Pair<ZonedDateTime, ZonedDateTime> {
            val start = day.atTime(open).atZone(zone)
            val end = (if (close <= open) day.plusDays(1) else day).atTime(close).atZone(zone)
            return start to end
        }
        val spans = listOf(-1L, 0L, 1L).map { spanOn(local.toLocalDate().plusDays(it)) }
        val current = spans.firstOrNull { (start, end) -> !local.isBefore(start) && local.isBefore(end) }
        val nextOpen = spans.first { (start, _) -> start.isAfter(local) }.first
        val label = if (current != null) {
            cms("store.openUntil").orEmpty().format(current.second.format(CLOCK))
        } else {
            cms("store.opensAt").orEmpty().format(nextOpen.format(CLOCK))
        }
        return StoreHours(
            isOpen = current != null,
            openLabel = label,
            nextOpenDateTime = (current?.first ?: nextOpen).withZoneSameInstant(ZoneOffset.UTC).format(UTC_MINUTES),
            nextCloseDateTime = (current?.second ?: spanOn(nextOpen.toLocalDate()).second).withZoneSameInstant(ZoneOffset.UTC).format(UTC_MINUTES),
            description = cms("store.hours").orEmpty().format(open.format(CLOCK), close.format(CLOCK)),
        )
    }

    /** The store's street, city, region and postal code on one line. */
    fun fullAddress(store: JsonObject): String =
        "${store.str("street")}, ${store.str("city")}, ${store.str("region")} ${store.str("postalCode")}"

    /** Minutes until an order of [serviceMethod] is ready: delivery adds two minutes a mile to the store's time. */
    fun etaMinutes(store: JsonObject, serviceMethod: String?, miles: Double): Int =
        if (serviceMethod == DELIVERY) store.get("deliveryMinutes").asInt + (2 * miles).toInt() else store.get("carryoutMinutes").asInt

    class Point(val latitude: Double, val longitude: Double, val city: String?, val state: String?)

    class StoreHours(
        val isOpen: Boolean,
        val openLabel: String,
        val nextOpenDateTime: String,
        val nextCloseDateTime: String,
        val description: String,
    )

    companion object {
        const val DELIVERY = "DELIVERY"
        private const val DATA_FILE = "stubs/server/data.json"
        private const val EARTH_RADIUS_MILES = 3958.8
        private val CLOCK = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
        private val UTC_MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm", Locale.US)

        /** Reads data.json from the project folder (the working directory or one above it). */
        fun load(): ServerData {
            val start = File(System.getProperty("user.dir")).absoluteFile
            val file = generateSequence(start) { it.parentFile }.map { File(it, DATA_FILE) }.firstOrNull { it.isFile }
                ?: error("$DATA_FILE not found from $start")
            return ServerData(JsonParser.parseString(file.readText()).asJsonObject)
        }
    }
}

internal fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

internal fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

internal fun JsonObject.objects(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()

internal fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()

/** Builds a JSON object; a null value is written as an explicit null. */
internal fun json(vararg fields: Pair<String, Any?>): JsonObject = JsonObject().apply {
    fields.forEach { (name, value) -> add(name, toJson(value)) }
}

internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> com.google.gson.JsonNull.INSTANCE
    is JsonElement -> value
    is String -> com.google.gson.JsonPrimitive(value)
    is Number -> com.google.gson.JsonPrimitive(value)
    is Boolean -> com.google.gson.JsonPrimitive(value)
    is Iterable<*> -> JsonArray().apply { value.forEach { add(toJson(it)) } }
    else -> error("not a JSON value: $value")
}
