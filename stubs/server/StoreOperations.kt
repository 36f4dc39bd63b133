// Part of the app-server stand-in (AppServerStandIn.kt): the store look-up operations (StoresV2 by location or address,
// StoresByPlaceId by a place, Store and StoreProfile by id), answered from data.json's stores and places, nearest first.
package stubs.server

import com.google.gson.JsonObject

internal object StoreOperations {
    val operations: Map<String, Operation> = mapOf(
        "StoresV2" to ::storesV2,
        "StoresByPlaceId" to ::storesByPlaceId,
        "Store" to ::store,
        "StoreProfile" to ::storeProfile,
    )

    private fun storesV2(variables: JsonObject, data: ServerData): JsonObject {
        val input = variables.obj("filter")?.obj("byProximity")
            ?: throw GraphqlError("filter.byProximity is required", "BAD_USER_INPUT")
        val serviceMethod = input.str("serviceMethod")
        val latitude = (input.str("latitude") ?: input.str("geolocationLatitude"))?.toDoubleOrNull()
        val longitude = (input.str("longitude") ?: input.str("geolocationLongitude"))?.toDoubleOrNull()
        val point = if (latitude != null && longitude != null) {
            data.pointNear(latitude, longitude)
        } else {
            data.locate(input.str("street") ?: input.str("streetLine1"), input.str("city"), input.str("state"), input.str("postalCode"))
        }
        val stores = point?.let { data.storesNear(it, serviceMethod) }.orEmpty().map { (store, miles) ->
            val hours = data.hours(store)
            storeSummary(data, store, serviceMethod, miles, hours).apply {
                add("storeAvailability", json(
                    "isNextOpenTimeWithinFutureOrderLimit" to store.get("allowFutureOrder").asBoolean,
                    "nextOpenDateTime" to hours.nextOpenDateTime,
                    "nextCloseDateTime" to hours.nextCloseDateTime,
                    "timeZoneCode" to store.str("timeZone"),
                    "serviceMethodAvailability" to availability(store, miles, hours.isOpen),
                ))
            }
        }
        // No store delivers to the address: answered with the error code the app turns into its offer of carryout.
        if (serviceMethod == ServerData.DELIVERY && stores.isEmpty()) throw GraphqlError("No store delivers to this address", "store.delivery.not.found")
        return json("storesV2" to json("address" to point?.let { json("city" to it.city, "region" to it.state) }, "stores" to stores))
    }

    private fun storesByPlaceId(variables: JsonObject, data: ServerData): JsonObject {
        val place = data.place(variables.str("placeId"))
            ?: throw GraphqlError("No place found for placeId ${variables.str("placeId")}", "PLACE_NOT_FOUND")
        val serviceMethod = variables.str("serviceMethod")
        val withEstimatedWait = variables.get("withEstimatedWait")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        val point = ServerData.Point(place.get("latitude").asDouble, place.get("longitude").asDouble, place.str("city"), place.str("state"))
        val stores = data.storesNear(point, serviceMethod).map { (store, miles) ->
            val hours = data.hours(store)
            storeSummary(data, store, serviceMethod, miles, hours).apply {
                if (!withEstimatedWait) remove("estimatedWaitMinutes")
                add("storeAvailability", json(
                    "nextOpenDateTime" to hours.nextOpenDateTime,
                    "nextCloseDateTime" to hours.nextCloseDateTime,
                    "serviceMethodAvailability" to availability(store, miles, hours.isOpen),
                ))
            }
        }
        val location = json(
            "streetAddress" to place.str("streetAddress"),
            "zipCode" to place.str("zipCode"),
            "city" to place.str("city"),
            "state" to place.str("state"),
            "subpremise" to place.str("subpremise"),
        )
        return json("storesByPlaceId" to json("customerLocation" to location, "stores" to stores))
    }

    private fun store(variables: JsonObject, data: ServerData): JsonObject {
        val store = data.store(variables.obj("filter")?.obj("byStoreId")?.str("storeId")) ?: return json("store" to null)
        val hours = data.hours(store)
        val methods = store.strings("serviceMethods")
        fun offered(method: String) = json("isAvailable" to (method in methods && hours.isOpen))
        val deliveryFee = store.get("deliveryFee").asDouble
        return json("store" to json(
            "id" to store.str("id"),
            "streetName" to store.str("street"),
            "city" to store.str("city"),
            "region" to store.str("region"),
            "postalCode" to store.str("postalCode"),
            "phone" to store.str("phone"),
            "isOpen" to hours.isOpen,
            "isOnlineNow" to hours.isOpen,
            "address" to data.fullAddress(store),
            "etaMinutes" to data.etaMinutes(store, ServerData.DELIVERY.takeIf { it in methods }, 0.0),
            "estimatedWaitMinutes" to store.get("carryoutMinutes").asInt.toString(),
            "openLabel" to hours.openLabel,
            "minimumDeliveryOrderAmount" to store.get("minimumDeliveryOrderAmount").asDouble,
            "deliveryFeeNotice" to if (ServerData.DELIVERY in methods) data.cms("store.deliveryFeeNotice")?.format(deliveryFee) else null,
            "isSaltWarningEnabled" to store.get("isSaltWarningEnabled").asBoolean,
            "storeCoordinates" to json("storeLatitude" to store.str("latitude"), "storeLongitude" to store.str("longitude")),
            "storeAvailability" to json(
                "allowFutureOrder" to store.get("allowFutureOrder").asBoolean,
                "serviceMethodAvailability" to json(
                    "carryout" to offered("CARRYOUT"),
                    "carside" to offered("CARSIDE"),
                    "pickup" to offered("PICKUP_WINDOW"),
                ),
                "serviceHoursDescription" to json(
                    "delivery" to hours.description.takeIf { ServerData.DELIVERY in methods },
                    "carryout" to hours.description.takeIf { "CARRYOUT" in methods },
                    "carside" to hours.description.takeIf { "CARSIDE" in methods },
                ),
            ),
        ))
    }

    /** The store's profile (StoreFragment): contact, payment types of data.json's "checkout", service methods, coordinates. */
    private fun storeProfile(variables: JsonObject, data: ServerData): JsonObject {
        val store = data.store(variables.obj("filter")?.obj("byStoreId")?.str("storeId")) ?: return json("store" to null)
        val hours = data.hours(store)
        val methods = store.strings("serviceMethods")
        val checkout = data.section("checkout") ?: JsonObject()
        fun offered(method: String) = json("isAvailable" to (method in methods && hours.isOpen))
        return json("store" to json(
            "__typename" to "StoreProfile",
            "id" to store.str("id"),
            "phone" to store.str("phone"),
            // The street line: the app writes the city, region and postal code under it itself.
            "address" to store.str("street"),
            "streetName" to store.str("street"),
            "city" to store.str("city"),
            "region" to store.str("region"),
            "postalCode" to store.str("postalCode"),
            // The app's StoreFragment adapter reads the card types as "acceptableCreditCards" (its document asks for the other).
            "acceptableCreditCardTypes" to checkout.strings("acceptableCreditCardTypes"),
            "acceptableCreditCards" to checkout.strings("acceptableCreditCardTypes"),
            "isTippingAllowedAtCheckout" to (checkout.get("isTippingAllowedAtCheckout")?.asBoolean ?: false),
            "acceptablePaymentTypes" to checkout.strings("acceptablePaymentTypes"),
            "acceptableTipPaymentTypes" to checkout.strings("acceptableTipPaymentTypes"),
            "storeAvailability" to json(
                "allowFutureOrder" to store.get("allowFutureOrder").asBoolean,
                "nextCloseDateTime" to hours.nextCloseDateTime,
                "serviceMethodAvailability" to json(
                    "carryout" to offered("CARRYOUT"),
                    "carside" to offered("CARSIDE"),
                    "pickup" to offered("PICKUP_WINDOW"),
                ),
            ),
            "storeCoordinates" to json("storeLatitude" to store.str("latitude"), "storeLongitude" to store.str("longitude")),
        ))
    }

    /** The fields StoresV2 and StoresByPlaceId share for one store found [miles] away. */
    private fun storeSummary(data: ServerData, store: JsonObject, serviceMethod: String?, miles: Double, hours: ServerData.StoreHours) = json(
        "id" to store.str("id"),
        "etaMinutes" to data.etaMinutes(store, serviceMethod, miles).toString(),
        "estimatedWaitMinutes" to store.get("carryoutMinutes").asInt.toString(),
        "phone" to store.str("phone"),
        "city" to store.str("city"),
        "region" to store.str("region"),
        "street" to store.str("street"),
        "address" to data.fullAddress(store),
        "postalCode" to store.str("postalCode"),
        "openLabel" to hours.openLabel,
        "isOpen" to hours.isOpen,
        "isOnlineNow" to hours.isOpen,
        "latitude" to store.get("latitude").asDouble,
        "longitude" to store.get("longitude").asDouble,
    )

    /** Which service methods the store takes now; delivery only to a point within its delivery radius. */
    private fun availability(store: JsonObject, miles: Double, isOpen: Boolean): JsonObject {
        val methods = store.strings("serviceMethods")
        fun available(method: String, reachable: Boolean = true) = json("isAvailable" to (isOpen && method in methods && reachable))
        return json(
            "carryout" to available("CARRYOUT"),
            "carside" to available("CARSIDE"),
            "deliverToMe" to available(ServerData.DELIVERY, miles <= store.get("deliveryRadiusMiles").asDouble),
            "pickup" to available("PICKUP_WINDOW"),
            "hotspot" to available("HOTSPOT"),
        )
    }
}
