/*
 * Converts the StoreFragment GraphQL response object, and the nested availability, service-method
 * and coordinate objects inside it, between JSON and Kotlin model classes. Each nested object has
 * its own Adapter. A parent's fromJson reaches a child through obj(false), which opens and closes
 * the child's JSON object around the child's own fromJson. Data therefore flows top-down:
 * StoreFragment to StoreAvailability to ServiceMethodAvailability, then on to Carryout, Carside
 * and Pickup, with StoreCoordinates read straight from StoreFragment. Every fromJson matches keys
 * by their position in that adapter's RESPONSE_NAMES, and every toJson writes the same keys in
 * that same order, so the list order and the when branches must stay in step.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.CardType_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PaymentType_ResponseAdapter

/**
 * Groups the adapters as nested singleton objects that hold no mutable state, so each instance can
 * be reused for any number of reads and writes.
 */
object StoreFragmentImpl_ResponseAdapter {
    /**
     * Reads and writes the top-level store object. Only id is required; every other field may be
     * absent or JSON null and then stays null in the model.
     */
    object StoreFragment: Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment {
            // Each field starts as null, so a key that never appears in the JSON leaves it null.
            // Only id is checked once the loop ends.
            var _id: String? = null
            var _phone: String? = null
            var _address: String? = null
            var _streetName: String? = null
            var _city: String? = null
            var _region: String? = null
            var _postalCode: String? = null
            var _acceptableCreditCardTypes: List<CardType?>? = null
            var _isTippingAllowedAtCheckout: Boolean? = null
            var _acceptablePaymentTypes: List<PaymentType?>? = null
            var _acceptableTipPaymentTypes: List<PaymentType?>? = null
            var _storeAvailability: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.StoreAvailability? =
                null
            var _storeCoordinates: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.StoreCoordinates? =
                null
            // selectName gives the position of the next key within RESPONSE_NAMES, so branch 0 is
            // "id", 7 is "acceptableCreditCards" and 12 is "storeCoordinates". Any other result
            // ends the loop. A key that appears twice overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _streetName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The adapter chain yields List<CardType?>?. The outer nullable lets the whole
                    // field be JSON null, list() reads the array, and the inner nullable keeps
                    // null entries. For example, an array holding null and one card type gives a
                    // two-element list whose first element is null.
                    7 -> _acceptableCreditCardTypes =
                        CardType_ResponseAdapter.nullable().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    8 -> _isTippingAllowedAtCheckout =
                        NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Same three-layer chain as the card types, built on the payment-type adapter,
                    // so both the list and its entries may be null.
                    9 -> _acceptablePaymentTypes =
                        PaymentType_ResponseAdapter.nullable().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    10 -> _acceptableTipPaymentTypes =
                        PaymentType_ResponseAdapter.nullable().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    // obj(false) wraps the child adapter so that it begins and ends the nested
                    // JSON object itself and reads without buffering. The outer nullable lets the
                    // whole key be JSON null.
                    11 -> _storeAvailability =
                        StoreAvailability.obj(false).nullable().fromJson(reader,
                            customScalarAdapters)
                    12 -> _storeCoordinates =
                        StoreCoordinates.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // missingField throws when id was never read, so a response without an id fails here
            // instead of building a store with no identifier. All other values pass through
            // exactly as read.
            return com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment(
                id = _id ?: missingField(reader, "id"),
                phone = _phone,
                address = _address,
                streetName = _streetName,
                city = _city,
                region = _region,
                postalCode = _postalCode,
                acceptableCreditCards = _acceptableCreditCardTypes,
                isTippingAllowedAtCheckout = _isTippingAllowedAtCheckout,
                acceptablePaymentTypes = _acceptablePaymentTypes,
                acceptableTipPaymentTypes = _acceptableTipPaymentTypes,
                storeAvailability = _storeAvailability,
                storeCoordinates = _storeCoordinates
            )
        }

        /**
         * Writes the fields as name/value pairs in RESPONSE_NAMES order, including explicit JSON
         * nulls for null optional values. It does not open or close an object, so the writer must
         * already be inside one.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("phone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
            writer.name("address")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
            writer.name("streetName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetName)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("region")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
            writer.name("postalCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
            // The key written here is "acceptableCreditCards", the same string fromJson matches at
            // index 7, so a written value reads back into the same field.
            writer.name("acceptableCreditCards")
            CardType_ResponseAdapter.nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.acceptableCreditCards)
            writer.name("isTippingAllowedAtCheckout")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTippingAllowedAtCheckout)
            writer.name("acceptablePaymentTypes")
            PaymentType_ResponseAdapter.nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.acceptablePaymentTypes)
            writer.name("acceptableTipPaymentTypes")
            PaymentType_ResponseAdapter.nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.acceptableTipPaymentTypes)
            writer.name("storeAvailability")
            StoreAvailability.obj(false).nullable().toJson(writer, customScalarAdapters,
                value.storeAvailability)
            writer.name("storeCoordinates")
            StoreCoordinates.obj(false).nullable().toJson(writer, customScalarAdapters,
                value.storeCoordinates)
        }

        /**
         * The order of this list defines the indices used by fromJson's when branches. Inserting
         * or reordering a name shifts every later index and sends values into the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "phone",
            "address",
            "streetName",
            "city",
            "region",
            "postalCode",
            "acceptableCreditCards",
            "isTippingAllowedAtCheckout",
            "acceptablePaymentTypes",
            "acceptableTipPaymentTypes",
            "storeAvailability",
            "storeCoordinates"
        )
    }

    /**
     * Reads the availability object. allowFutureOrder and nextCloseDateTime are optional, but
     * serviceMethodAvailability must be present or fromJson throws.
     */
    object StoreAvailability: Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.StoreAvailability> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.StoreAvailability {
            var _allowFutureOrder: Boolean? = null
            var _nextCloseDateTime: String? = null
            var _serviceMethodAvailability:
                    com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.ServiceMethodAvailability? =
                    null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _allowFutureOrder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _nextCloseDateTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike the parent's optional objects, there is no nullable() wrapper here,
                    // which matches the missingField check below: the child object is required.
                    2 -> _serviceMethodAvailability =
                        ServiceMethodAvailability.obj(false).fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // nextCloseDateTime is kept as the raw string from the JSON; no date parsing or
            // validation happens here.
            return com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.StoreAvailability(
                allowFutureOrder = _allowFutureOrder,
                nextCloseDateTime = _nextCloseDateTime,
                serviceMethodAvailability = _serviceMethodAvailability
                    ?: missingField(reader, "serviceMethodAvailability")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.StoreAvailability
        ) {
            writer.name("allowFutureOrder")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowFutureOrder)
            writer.name("nextCloseDateTime")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCloseDateTime)
            writer.name("serviceMethodAvailability")
            // Written through obj(false), so the nested object's braces come from the wrapper
            // while ServiceMethodAvailability.toJson writes only its three keys.
            ServiceMethodAvailability.obj(false).toJson(writer, customScalarAdapters,
                value.serviceMethodAvailability)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "allowFutureOrder",
            "nextCloseDateTime",
            "serviceMethodAvailability"
        )
    }

    /**
     * Holds the three service methods. Each of carryout, carside and pickup is required, though
     * each one's own isAvailable flag may be null.
     */
    object ServiceMethodAvailability: Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.ServiceMethodAvailability> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.ServiceMethodAvailability {
            var _carryout: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Carryout? =
                null
            var _carside: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Carside? =
                null
            var _pickup: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Pickup? =
                null
            // Indices 0, 1 and 2 follow RESPONSE_NAMES below. Keys may arrive in any order because
            // each is matched by name.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _carryout = Carryout.obj(false).fromJson(reader, customScalarAdapters)
                    1 -> _carside = Carside.obj(false).fromJson(reader, customScalarAdapters)
                    2 -> _pickup = Pickup.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The checks run top to bottom, so when several keys are missing, the error names
            // carryout first, then carside, then pickup.
            return com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.ServiceMethodAvailability(
                carryout = _carryout ?: missingField(reader, "carryout"),
                carside = _carside ?: missingField(reader, "carside"),
                pickup = _pickup ?: missingField(reader, "pickup")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.ServiceMethodAvailability
        ) {
            writer.name("carryout")
            Carryout.obj(false).toJson(writer, customScalarAdapters, value.carryout)
            writer.name("carside")
            Carside.obj(false).toJson(writer, customScalarAdapters, value.carside)
            writer.name("pickup")
            Pickup.obj(false).toJson(writer, customScalarAdapters, value.pickup)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "carryout",
            "carside",
            "pickup"
        )
    }

    /**
     * Carryout, Carside and Pickup are the same single-flag adapter and differ only in the model
     * type they build.
     */
    object Carryout: Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Carryout> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Carryout {
            var _isAvailable: Boolean? = null
            // With one listed name, a selectName result of 0 means "isAvailable" was found, and
            // any other result ends the loop. An object without the key yields isAvailable null.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                _isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Carryout(
                isAvailable = _isAvailable
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Carryout
        ) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "isAvailable"
        )
    }

    object Carside: Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Carside> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Carside {
            var _isAvailable: Boolean? = null
            // Same single-key loop as Carryout: an absent key leaves isAvailable null, and a
            // repeated key keeps the last value.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                _isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Carside(
                isAvailable = _isAvailable
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Carside
        ) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "isAvailable"
        )
    }

    object Pickup: Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Pickup> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Pickup {
            var _isAvailable: Boolean? = null
            // Same single-key loop as Carryout and Carside, so an empty object still builds a
            // Pickup with a null flag.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                _isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Pickup(
                isAvailable = _isAvailable
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.Pickup
        ) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "isAvailable"
        )
    }

    /**
     * Latitude and longitude are read and written as nullable strings, not numbers, so no numeric
     * conversion or range check happens here.
     */
    object StoreCoordinates: Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.StoreCoordinates> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.StoreCoordinates {
            var _storeLatitude: String? = null
            var _storeLongitude: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _storeLatitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _storeLongitude = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both coordinates may be null independently, so an object carrying only a latitude is
            // accepted.
            return com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.StoreCoordinates(
                storeLatitude = _storeLatitude,
                storeLongitude = _storeLongitude
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.bralenor.domnetworksdk.graphql.model.fragment.StoreFragment.StoreCoordinates
        ) {
            writer.name("storeLatitude")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeLatitude)
            writer.name("storeLongitude")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeLongitude)
        }

        /**
         * Index 0 is latitude and index 1 is longitude, matching the when branches above.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "storeLatitude",
            "storeLongitude"
        )
    }
}
