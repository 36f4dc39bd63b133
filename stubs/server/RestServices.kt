// Part of the app-server stand-in (AppServerStandIn.kt): the REST services the network SDK's Retrofit clients reach on
// app.server.url: geocoding (maps/api/geocode/json, from data.json's places and stores; with latlng, the places near the point) and the payment services (the
// card acquirer at /acquirer/..., Paze at /paze/...), which decline unless a test sets AppServerStandIn.paymentsApproved,
// and the Braintree gateway at /braintree/... (PayPal's configuration and approval page, where nothing is ever approved).
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.time.Instant

internal object RestServices {
    private const val DECLINED = 402
    private val gson = GsonBuilder().serializeNulls().create()
    private val CARD_NUMBER = Regex("\\d{13,19}")
    /** How near (miles) a place must lie to a reverse-geocoded point to be the address there. */
    private const val BLOCK_MILES = 0.1

    fun answer(method: String, path: String, query: Map<String, String>, body: String): Response = when {
        method == "GET" && path == "/maps/api/geocode/json" && "latlng" in query -> Response(200, gson.toJson(reverseGeocode(query["latlng"].orEmpty())))
        method == "GET" && path == "/maps/api/geocode/json" -> Response(200, gson.toJson(geocode(query["address"].orEmpty())))
        path.startsWith("/paze/") -> paze(path.removePrefix("/paze"), body)
        path.startsWith("/acquirer/") -> acquire(body)
        path.startsWith("/braintree/") -> braintree(path.removePrefix("/braintree"))
        else -> Response(404, """{"error":"no service at $path"}""")
    }

    /** The first known place or store whose postal code or street the address names. */
    private fun geocode(address: String): JsonObject {
        val data = AppServerStandIn.data
        val text = address.lowercase()
        fun names(value: String?) = !value.isNullOrBlank() && text.contains(value.lowercase())
        val match = data.places.firstOrNull { names(it.str("streetAddress")) || names(it.str("zipCode")) }
            ?: data.stores.firstOrNull { names(it.str("street")) || names(it.str("postalCode")) }
            ?: return json("results" to emptyList<Any>(), "status" to "ZERO_RESULTS")
        val exact = names(match.str("streetAddress") ?: match.str("street"))
        val location = json("lat" to match.get("latitude").asDouble, "lng" to match.get("longitude").asDouble)
        return json(
            "results" to listOf(json(
                "geometry" to json("location" to location, "location_type" to if (exact) "ROOFTOP" else "APPROXIMATE"),
                "partial_match" to !exact,
            )),
            "status" to "OK",
        )
    }

    /**
     * The addresses of the data file's places within the search radius of latlng ("lat,lng"), nearest first, by their parts: a
     * place within a block of the point is an address there (ROOFTOP), the others approximate.
     */
    private fun reverseGeocode(latlng: String): JsonObject {
        val data = AppServerStandIn.data
        val (latitude, longitude) = latlng.split(',').map { it.trim().toDouble() }
        val point = ServerData.Point(latitude, longitude, null, null)
        val near = data.places.map { it to data.distanceMiles(it, point) }.filter { it.second <= data.searchRadiusMiles }.sortedBy { it.second }
        if (near.isEmpty()) return json("results" to emptyList<Any>(), "status" to "ZERO_RESULTS")
        fun part(name: String?, type: String) = json("long_name" to name, "short_name" to name, "types" to listOf(type))
        return json(
            "results" to near.map { (place, miles) ->
                val street = place.str("streetAddress").orEmpty()
                json(
                    "address_components" to listOf(
                        part(street.substringBefore(' '), "street_number"), part(street.substringAfter(' '), "route"),
                        part(place.str("city"), "locality"), part(place.str("state"), "administrative_area_level_1"), part(place.str("zipCode"), "postal_code"),
                    ),
                    "formatted_address" to "$street, ${place.str("city")}, ${place.str("state")} ${place.str("zipCode")}",
                    "geometry" to json(
                        "location" to json("lat" to place.get("latitude").asDouble, "lng" to place.get("longitude").asDouble),
                        "location_type" to if (miles <= BLOCK_MILES) "ROOFTOP" else "APPROXIMATE",
                    ),
                )
            },
            "status" to "OK",
        )
    }

    /** The card acquirer: a token for the posted card when payments are approved, else a decline. */
    private fun acquire(body: String): Response {
        if (!AppServerStandIn.paymentsApproved) return declined()
        val card = CARD_NUMBER.find(body)?.value.orEmpty()
        val masked = if (card.length > 10) card.take(6) + "X".repeat(card.length - 10) + card.takeLast(4) else card
        val token = "tok-" + digest(body).take(16)
        return Response(200, gson.toJson(json(
            "ACCT_NUM" to masked, "TOKEN_ID" to token, "STAT_CD" to "0", "SWITCH_KEY" to "switch-" + token.removePrefix("tok-"),
            "maskedPan" to masked, "token" to token,
        )))
    }

    /** Paze's checkout sessions: a checkout URL on create, the completed payload on complete, when payments are approved. */
    private fun paze(path: String, body: String): Response {
        if (!AppServerStandIn.paymentsApproved) return declined()
        val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()
        val session = digest(body).take(12)
        return when {
            path.endsWith("/create") -> Response(200, gson.toJson(json(
                "data" to json("pazeCheckoutUrl" to System.getProperty("app.server.url") + "/paze/checkout/" + session),
            )))
            path.endsWith("/complete") -> Response(200, gson.toJson(json(
                "data" to json("completeResponse" to "APPROVED", "payloadId" to "payload-$session", "securePayload" to digest(session)),
                "ewSID" to "sid-$session",
                "timestampISO8601" to Instant.now().toString(),
                "clientContext" to request.str("clientContext"),
            )))
            else -> Response(404, """{"error":"no Paze service at $path"}""")
        }
    }

    /**
     * The Braintree gateway of CheckoutOperations' client token: its configuration (PayPal on, Venmo off) and PayPal's
     * setup calls, answered with an approval page on the stand-in that approves nothing (the user can only come back).
     */
    private fun braintree(path: String): Response {
        val base = System.getProperty("app.server.url") + "/braintree"
        val approval = "$base/paypal/approve?ba_token=BA-STANDIN&token=EC-STANDIN"
        return when (path) {
            "/client_api/v1/configuration" -> Response(200, gson.toJson(json(
                "clientApiUrl" to "$base/client_api", "environment" to "sandbox", "merchantId" to "standin",
                "paypalEnabled" to true,
                "paypal" to json("displayName" to "Stand-in", "clientId" to "standin", "environment" to "sandbox", "currencyIsoCode" to "USD"),
            )))
            "/client_api/v1/paypal_hermes/setup_billing_agreement" -> Response(200, gson.toJson(json("agreementSetup" to json("approvalUrl" to approval))))
            "/client_api/v1/paypal_hermes/create_payment_resource" -> Response(200, gson.toJson(json("paymentResource" to json("redirectUrl" to approval))))
            else -> Response(404, """{"error":"no Braintree service at $path"}""")
        }
    }

    private fun declined() = Response(DECLINED, """{"error":{"reason":"DECLINED","message":"The payment was declined"}}""")

    private fun digest(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
