/*
 * Converts the JSON of a store lookup response to and from the StoreQuery model classes, with one
 * adapter object per nested type. Reading starts at Data, which passes its store key to Store.
 * Store passes storeCoordinates and storeAvailability onward, and StoreAvailability in turn
 * reaches ServiceMethodAvailability (with Carryout, Carside and Pickup) and
 * ServiceHoursDescription. Each fromJson collects matched keys into local variables and builds its
 * model only after the loop ends, so JSON key order does not matter. Each toJson writes only name
 * and value pairs; the braces around them come from the obj() wrapper the parent applies.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoreQuery

/**
 * None of these objects keeps state between calls; every parsed value lives in the locals of a
 * single fromJson call.
 */
object StoreQuery_ResponseAdapter {

    /**
     * @see [StoreQuery.Store]
     */
    object Store : Adapter<StoreQuery.Store> {
        /**
         * Key order matters here: reader.selectName returns a position in this list, and the when
         * branches in fromJson are keyed by that position. Inserting or moving a name therefore
         * means renumbering the branches too. For example, "phone" sits at position 5, so branch 5
         * fills phone.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "streetName", "city",
            "region", "postalCode", "phone", "isOpen", "isOnlineNow", "address",
            "etaMinutes", "estimatedWaitMinutes", "openLabel", "minimumDeliveryOrderAmount",
            "deliveryFeeNotice", "isSaltWarningEnabled", "storeCoordinates", "storeAvailability")

        /**
         * Loops while selectName yields a listed position, assigning each matched key through its
         * scalar or object adapter, then builds the Store. Only id is required; every other field
         * stays null when its key is absent. A key that appears twice is simply assigned twice, so
         * the later value wins.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreQuery.Store {
            // All locals start as null so the code can tell after the loop which keys were seen.
            // For the optional fields, an absent key and a JSON null end up the same.
            var id: String? = null
            var streetName: String? = null
            var city: String? = null
            var region: String? = null
            var postalCode: String? = null
            var phone: String? = null
            var isOpen: Boolean? = null
            var isOnlineNow: Boolean? = null
            var address: String? = null
            var etaMinutes: Int? = null
            var estimatedWaitMinutes: String? = null
            var openLabel: String? = null
            var minimumDeliveryOrderAmount: Double? = null
            var deliveryFeeNotice: String? = null
            var isSaltWarningEnabled: Boolean? = null
            var storeCoordinates: StoreQuery.StoreCoordinates? = null
            var storeAvailability: StoreQuery.StoreAvailability? = null

            // The loop has no counter and ends only through the else branch. A name added to
            // RESPONSE_NAMES without its own branch would fall into else and stop reading this
            // object early.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike every other field here, id is read with the non-null StringAdapter,
                    // in line with the required check applied after the loop.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> streetName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> isOpen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> isOnlineNow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // etaMinutes is read as an integer, while estimatedWaitMinutes below is read
                    // as a string, so the two wait values reach the model as different types.
                    9 -> etaMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    10 -> estimatedWaitMinutes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> openLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Read as a Double, so an amount such as 12.5 keeps its fractional part.
                    12 -> minimumDeliveryOrderAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    13 -> deliveryFeeNotice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    14 -> isSaltWarningEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj() makes the nested adapter open and close the JSON object around
                    // StoreCoordinates.fromJson. nullable() lets a JSON null produce null without
                    // entering that adapter.
                    15 -> storeCoordinates = StoreCoordinates.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Same wrapping as storeCoordinates, so a null storeAvailability skips all of
                    // its required children and their missingField checks.
                    16 -> storeAvailability = StoreAvailability.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // missingField throws when id never appeared, so a Store is never built without one,
            // and the error names the missing field.
            return StoreQuery.Store(
                id = id ?: missingField(reader, "id"),
                streetName = streetName,
                city = city,
                region = region,
                postalCode = postalCode,
                phone = phone,
                isOpen = isOpen,
                isOnlineNow = isOnlineNow,
                address = address,
                etaMinutes = etaMinutes,
                estimatedWaitMinutes = estimatedWaitMinutes,
                openLabel = openLabel,
                minimumDeliveryOrderAmount = minimumDeliveryOrderAmount,
                deliveryFeeNotice = deliveryFeeNotice,
                isSaltWarningEnabled = isSaltWarningEnabled,
                storeCoordinates = storeCoordinates,
                storeAvailability = storeAvailability
            )
        }

        /**
         * Writes all seventeen names in the same order as RESPONSE_NAMES, including those whose
         * value is null, which the nullable adapters emit as JSON null. It writes no braces itself
         * and relies on the obj() wrapper used by Data.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StoreQuery.Store
        ) {
            // Each name call must be followed by exactly one value write before the next name,
            // which is why every field is a name/value pair.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("streetName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetName)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("region")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
            writer.name("postalCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
            writer.name("phone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
            writer.name("isOpen")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
            writer.name("isOnlineNow")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOnlineNow)
            writer.name("address")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
            writer.name("etaMinutes")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.etaMinutes)
            writer.name("estimatedWaitMinutes")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimatedWaitMinutes)
            writer.name("openLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.openLabel)
            writer.name("minimumDeliveryOrderAmount")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minimumDeliveryOrderAmount)
            writer.name("deliveryFeeNotice")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryFeeNotice)
            writer.name("isSaltWarningEnabled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSaltWarningEnabled)
            writer.name("storeCoordinates")
            // Mirrors the read side with the same obj().nullable() wrapping, so a null
            // storeCoordinates is written as JSON null rather than an empty object.
            StoreCoordinates.obj().nullable().toJson(writer, customScalarAdapters, value.storeCoordinates)
            writer.name("storeAvailability")
            StoreAvailability.obj().nullable().toJson(writer, customScalarAdapters, value.storeAvailability)
        }
    }

    /**
     * @see [StoreQuery.StoreAvailability]
     */
    object StoreAvailability : Adapter<StoreQuery.StoreAvailability> {
        /**
         * Positions 0 to 2 in this list match the when branches in fromJson below.
         */
        val RESPONSE_NAMES: List<String> = listOf("allowFutureOrder", "serviceMethodAvailability",
            "serviceHoursDescription")

        /**
         * Only serviceMethodAvailability is required; allowFutureOrder and serviceHoursDescription
         * may be missing or null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreQuery.StoreAvailability {
            var allowFutureOrder: Boolean? = null
            var serviceMethodAvailability: StoreQuery.ServiceMethodAvailability? = null
            var serviceHoursDescription: StoreQuery.ServiceHoursDescription? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> allowFutureOrder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Wrapped in obj() without nullable(), so an object is expected under this
                    // key. A missing key is caught by missingField below.
                    1 -> serviceMethodAvailability = ServiceMethodAvailability.obj().fromJson(reader, customScalarAdapters)
                    2 -> serviceHoursDescription = ServiceHoursDescription.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The elvis check throws through missingField when the key never appeared. For
            // example, a payload holding only allowFutureOrder: true fails here.
            return StoreQuery.StoreAvailability(
                allowFutureOrder = allowFutureOrder,
                serviceMethodAvailability = serviceMethodAvailability
                    ?: missingField(reader, "serviceMethodAvailability"),
                serviceHoursDescription = serviceHoursDescription
            )
        }

        /**
         * Writes the three keys in list order, using the same adapter wrapping as fromJson so that
         * output can be read back by it.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StoreQuery.StoreAvailability
        ) {
            writer.name("allowFutureOrder")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowFutureOrder)
            writer.name("serviceMethodAvailability")
            // Written without nullable() because the model field is non-null, matching the
            // required read.
            ServiceMethodAvailability.obj().toJson(writer, customScalarAdapters, value.serviceMethodAvailability)
            writer.name("serviceHoursDescription")
            ServiceHoursDescription.obj().nullable().toJson(writer, customScalarAdapters, value.serviceHoursDescription)
        }
    }

    /**
     * @see [StoreQuery.ServiceMethodAvailability]
     */
    object ServiceMethodAvailability : Adapter<StoreQuery.ServiceMethodAvailability> {
        /**
         * Each of the three names maps to its own object adapter, and all three are required.
         */
        val RESPONSE_NAMES: List<String> = listOf("carryout", "carside", "pickup")

        /**
         * Every branch reads an object through obj() without nullable(), and each value is then
         * checked by missingField. An object missing carside, for example, fails even when
         * carryout and pickup are present.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreQuery.ServiceMethodAvailability {
            var carryout: StoreQuery.Carryout? = null
            var carside: StoreQuery.Carside? = null
            var pickup: StoreQuery.Pickup? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> carryout = Carryout.obj().fromJson(reader, customScalarAdapters)
                    1 -> carside = Carside.obj().fromJson(reader, customScalarAdapters)
                    2 -> pickup = Pickup.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Checks run top to bottom, so when several keys are absent, the first one reported is
            // carryout, then carside, then pickup.
            return StoreQuery.ServiceMethodAvailability(
                carryout = carryout ?: missingField(reader, "carryout"),
                carside = carside ?: missingField(reader, "carside"),
                pickup = pickup ?: missingField(reader, "pickup")
            )
        }

        /**
         * Writes the three nested objects in list order; each obj() call supplies the braces for
         * its own child.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StoreQuery.ServiceMethodAvailability
        ) {
            writer.name("carryout")
            Carryout.obj().toJson(writer, customScalarAdapters, value.carryout)
            writer.name("carside")
            Carside.obj().toJson(writer, customScalarAdapters, value.carside)
            writer.name("pickup")
            Pickup.obj().toJson(writer, customScalarAdapters, value.pickup)
        }
    }

    /**
     * @see [StoreQuery.ServiceHoursDescription]
     */
    object ServiceHoursDescription : Adapter<StoreQuery.ServiceHoursDescription> {
        /**
         * Here carryout and carside hold plain strings, not the Carryout and Carside objects that
         * ServiceMethodAvailability reads under the same names.
         */
        val RESPONSE_NAMES: List<String> = listOf("delivery", "carryout", "carside")

        /**
         * Every field is optional, so an empty object yields a ServiceHoursDescription with three
         * nulls.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreQuery.ServiceHoursDescription {
            var delivery: String? = null
            var carryout: String? = null
            var carside: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> delivery = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> carryout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> carside = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreQuery.ServiceHoursDescription(
                delivery = delivery,
                carryout = carryout,
                carside = carside
            )
        }

        /**
         * Always emits all three names, writing JSON null for any absent description.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StoreQuery.ServiceHoursDescription
        ) {
            writer.name("delivery")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.delivery)
            writer.name("carryout")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.carryout)
            writer.name("carside")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.carside)
        }
    }

    /**
     * @see [StoreQuery.StoreCoordinates]
     */
    object StoreCoordinates : Adapter<StoreQuery.StoreCoordinates> {
        /**
         * Latitude and longitude are kept as strings; nothing here parses them into numbers.
         */
        val RESPONSE_NAMES: List<String> = listOf("storeLatitude", "storeLongitude")

        /**
         * Both fields are optional, so an object with neither key gives a StoreCoordinates with
         * both values null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreQuery.StoreCoordinates {
            var storeLatitude: String? = null
            var storeLongitude: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> storeLatitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> storeLongitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreQuery.StoreCoordinates(
                storeLatitude = storeLatitude,
                storeLongitude = storeLongitude
            )
        }

        /**
         * Writes both coordinate strings unchanged, emitting null for a missing one.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StoreQuery.StoreCoordinates
        ) {
            writer.name("storeLatitude")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeLatitude)
            writer.name("storeLongitude")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeLongitude)
        }
    }

    /**
     * @see [StoreQuery.Carryout]
     */
    object Carryout : Adapter<StoreQuery.Carryout> {
        /**
         * Carryout, Carside and Pickup share this one-key shape with identical code, so a change
         * to one adapter is not picked up by the others.
         */
        val RESPONSE_NAMES: List<String> = listOf("isAvailable")

        /**
         * isAvailable is optional, so a missing key gives a Carryout whose isAvailable is null,
         * not false.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreQuery.Carryout {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreQuery.Carryout(
                isAvailable = isAvailable
            )
        }

        /**
         * Writes the single isAvailable key; the enclosing braces come from the obj() call in
         * ServiceMethodAvailability.toJson.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StoreQuery.Carryout
        ) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }

    /**
     * @see [StoreQuery.Carside]
     */
    object Carside : Adapter<StoreQuery.Carside> {
        val RESPONSE_NAMES: List<String> = listOf("isAvailable")

        /**
         * Same logic as Carryout.fromJson, building a Carside instead; a missing isAvailable also
         * stays null here.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreQuery.Carside {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreQuery.Carside(
                isAvailable = isAvailable
            )
        }

        /**
         * Same output shape as Carryout.toJson, with braces supplied by the parent's obj() call.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StoreQuery.Carside
        ) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }

    /**
     * @see [StoreQuery.Pickup]
     */
    object Pickup : Adapter<StoreQuery.Pickup> {
        val RESPONSE_NAMES: List<String> = listOf("isAvailable")

        /**
         * Same logic as Carryout.fromJson, building a Pickup; a missing isAvailable stays null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreQuery.Pickup {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreQuery.Pickup(
                isAvailable = isAvailable
            )
        }

        /**
         * Same output shape as Carryout.toJson, with braces supplied by the parent's obj() call.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StoreQuery.Pickup
        ) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }

    /**
     * @see [StoreQuery.Data]
     */
    object Data : Adapter<StoreQuery.Data> {
        /**
         * The single top-level key; every other adapter in this object is reached through it.
         */
        val RESPONSE_NAMES: List<String> = listOf("store")

        /**
         * Reads the root object's store key through Store.obj().nullable(), so a JSON null store
         * gives a Data whose store is null instead of an error. An absent key likewise leaves
         * store null. This adapter does not open the root object itself, so the reader must
         * already be inside it.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreQuery.Data {
            var store: StoreQuery.Store? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreQuery.Data(
                store = store
            )
        }

        /**
         * Writes only the store key. Because this adapter does not call beginObject, the caller
         * must already have opened the root object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StoreQuery.Data
        ) {
            writer.name("store")
            // A null store is written as JSON null, which fromJson reads back as a Data with a
            // null store.
            Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
        }
    }
}
