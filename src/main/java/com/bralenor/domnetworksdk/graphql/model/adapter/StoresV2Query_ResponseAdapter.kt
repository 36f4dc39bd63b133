/*
 * Converts the JSON response of StoresV2Query to and from its Kotlin model types, one adapter
 * object per nested level. Data holds the optional storesV2 object, which holds an address and a
 * list of stores. Each store may carry a StoreAvailability, which holds one
 * ServiceMethodAvailability with five single-flag objects. Every fromJson walks the current
 * object's keys with selectName, fills local variables, and builds the model once the keys run
 * out. Nested levels are reached through obj(false) wrappers, which open and close the object
 * around these methods. The only state is each object's constant list of names, so the adapters
 * can be shared between calls.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query

/**
 * Each nested object pairs fromJson with a toJson that writes the same keys back, so a model read
 * here can be written in the same shape.
 */
object StoresV2Query_ResponseAdapter {

    /**
     * @see [StoresV2Query.Data]
     */
    object Data : Adapter<StoresV2Query.Data> {
        /**
         * The position of each name in RESPONSE_NAMES is the number matched in fromJson's when, so
         * reordering or inserting names without renumbering the branches sends values to the wrong
         * field.
         */
        val RESPONSE_NAMES = listOf("storesV2")
        /**
         * Does not call beginObject or endObject itself; the obj wrapper used by callers does that
         * around this method.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.Data {
            var storesV2: StoresV2Query.StoresV2? = null

            // Runs until selectName gives a result outside the list's indices, which is how the
            // reader signals that no further wanted key remains in this object.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // The nullable wrapper turns a JSON null into a null storesV2 instead of
                    // failing; if the key appears twice, the later value overwrites the earlier.
                    0 -> storesV2 = StoresV2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            // No field here is required, so an empty object such as {} yields Data(storesV2 =
            // null) rather than an error.
            return StoresV2Query.Data(
                storesV2 = storesV2
            )
        }

        /**
         * Writes the key even when storesV2 is null, so the output always contains "storesV2",
         * possibly as null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.Data) {
            writer.name("storesV2")
            StoresV2.obj(false).nullable().toJson(writer, customScalarAdapters, value.storesV2)
        }
    }

    /**
     * @see [StoresV2Query.StoresV2]
     */
    object StoresV2 : Adapter<StoresV2Query.StoresV2> {
        /**
         * Two names, so selectName can only return 0 for address or 1 for stores inside the loop.
         */
        val RESPONSE_NAMES = listOf("address", "stores")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.StoresV2 {
            var address: StoresV2Query.Address? = null
            var stores: List<StoresV2Query.Store?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // Address is optional: a missing key and a JSON null both leave address as
                    // null.
                    0 -> address = Address.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    // Wrappers apply from the inside out: each element may be null, the elements
                    // form a list, and the whole list may be null. For example, [null, {…store…}]
                    // gives a list of two, the first entry null.
                    1 -> stores = Store.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            // Neither field is checked, so a StoresV2 with both null is accepted.
            return StoresV2Query.StoresV2(
                address = address,
                stores = stores
            )
        }

        /**
         * Keys are written in a fixed order, address first and then stores, whatever order they
         * had when read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.StoresV2) {
            writer.name("address")
            Address.obj(false).nullable().toJson(writer, customScalarAdapters, value.address)

            writer.name("stores")
            // Uses the same wrapper chain as fromJson so null elements and a null list are written
            // back as JSON nulls.
            Store.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.stores)
        }
    }

    /**
     * @see [StoresV2Query.Address]
     */
    object Address : Adapter<StoresV2Query.Address> {
        /**
         * city and region are both optional, so this adapter never reports a missing field.
         */
        val RESPONSE_NAMES = listOf("city", "region")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.Address {
            var city: String? = null
            var region: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // Reads city with the nullable string adapter, so a present null and an absent
                    // key give the same result.
                    0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            return StoresV2Query.Address(
                city = city,
                region = region
            )
        }

        /**
         * Both keys are always written, with null values emitted as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.Address) {
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

            writer.name("region")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
        }
    }

    /**
     * @see [StoresV2Query.Store]
     */
    object Store : Adapter<StoresV2Query.Store> {
        /**
         * Fifteen names mapped to indices 0 through 14 below. Seven of them are required when
         * reading: id, etaMinutes, city, region, street, address and isOpen.
         */
        val RESPONSE_NAMES = listOf("id", "etaMinutes", "estimatedWaitMinutes", "phone", "city", "region", "street", "address", "postalCode", "openLabel", "isOpen", "isOnlineNow", "latitude", "longitude", "storeAvailability")
        /**
         * Every local starts as null so that, after the loop, a null in a required field can only
         * mean its key never appeared.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.Store {
            var id: String? = null
            var etaMinutes: String? = null
            var estimatedWaitMinutes: String? = null
            var phone: String? = null
            var city: String? = null
            var region: String? = null
            var street: String? = null
            var address: String? = null
            var postalCode: String? = null
            var openLabel: String? = null
            var isOpen: Boolean? = null
            var isOnlineNow: Boolean? = null
            var latitude: Double? = null
            var longitude: Double? = null
            var storeAvailability: StoresV2Query.StoreAvailability? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // StringAdapter returns a non-null String, so a key that is present can only
                    // assign a value here; only an absent key leaves id null.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> etaMinutes = StringAdapter.fromJson(reader, customScalarAdapters)
                    // estimatedWaitMinutes uses the nullable adapter, unlike etaMinutes, so it may
                    // be absent or null.
                    2 -> estimatedWaitMinutes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // city, region, street and address are all read as required strings, in
                    // contrast to postalCode and phone, which are optional.
                    4 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> region = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> openLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // isOpen is the one required flag; isOnlineNow on the next line is optional.
                    10 -> isOpen = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> isOnlineNow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Coordinates are optional doubles; a store without them still parses.
                    12 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    13 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The nullable wrapper lets a store arrive with "storeAvailability": null or
                    // with the key left out.
                    14 -> storeAvailability = StoreAvailability.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            // missingField raises an error naming the reader's position and the field. For
            // example, a store object containing every key but "isOpen" leaves isOpen null, and
            // parsing of the whole response fails at this point.
            return StoresV2Query.Store(
                id = id ?: missingField(reader, "id"),
                etaMinutes = etaMinutes ?: missingField(reader, "etaMinutes"),
                estimatedWaitMinutes = estimatedWaitMinutes,
                phone = phone,
                city = city ?: missingField(reader, "city"),
                region = region ?: missingField(reader, "region"),
                street = street ?: missingField(reader, "street"),
                address = address ?: missingField(reader, "address"),
                postalCode = postalCode,
                openLabel = openLabel,
                isOpen = isOpen ?: missingField(reader, "isOpen"),
                isOnlineNow = isOnlineNow,
                latitude = latitude,
                longitude = longitude,
                storeAvailability = storeAvailability
            )
        }

        /**
         * Writes all fifteen keys in list order; nullable fields are written as JSON null instead
         * of being left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.Store) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("etaMinutes")
            StringAdapter.toJson(writer, customScalarAdapters, value.etaMinutes)

            writer.name("estimatedWaitMinutes")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.estimatedWaitMinutes)

            writer.name("phone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)

            writer.name("city")
            StringAdapter.toJson(writer, customScalarAdapters, value.city)

            writer.name("region")
            StringAdapter.toJson(writer, customScalarAdapters, value.region)

            writer.name("street")
            StringAdapter.toJson(writer, customScalarAdapters, value.street)

            writer.name("address")
            StringAdapter.toJson(writer, customScalarAdapters, value.address)

            writer.name("postalCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

            writer.name("openLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.openLabel)

            writer.name("isOpen")
            // The model's isOpen is written as a plain boolean because the read side never lets it
            // be null.
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)

            writer.name("isOnlineNow")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOnlineNow)

            writer.name("latitude")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)

            writer.name("longitude")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)

            writer.name("storeAvailability")
            // Mirrors the read side, so a null storeAvailability becomes a JSON null.
            StoreAvailability.obj(false).nullable().toJson(writer, customScalarAdapters, value.storeAvailability)
        }
    }

    /**
     * @see [StoresV2Query.StoreAvailability]
     */
    object StoreAvailability : Adapter<StoresV2Query.StoreAvailability> {
        /**
         * Five names, indices 0 through 4; timeZoneCode and serviceMethodAvailability are
         * required, the other three are optional.
         */
        val RESPONSE_NAMES = listOf("isNextOpenTimeWithinFutureOrderLimit", "nextOpenDateTime", "nextCloseDateTime", "timeZoneCode", "serviceMethodAvailability")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.StoreAvailability {
            var isNextOpenTimeWithinFutureOrderLimit: Boolean? = null
            var nextOpenDateTime: String? = null
            var nextCloseDateTime: String? = null
            var timeZoneCode: String? = null
            var serviceMethodAvailability: StoresV2Query.ServiceMethodAvailability? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // The optional flag and the two date-time strings below are kept exactly as
                    // received, with no parsing into time types.
                    0 -> isNextOpenTimeWithinFutureOrderLimit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> nextOpenDateTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> nextCloseDateTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Required: an absent timeZoneCode is caught by missingField when the object
                    // is built.
                    3 -> timeZoneCode = StringAdapter.fromJson(reader, customScalarAdapters)
                    // No nullable wrapper is applied, so a JSON null here is not accepted; the
                    // value must be an object.
                    4 -> serviceMethodAvailability = ServiceMethodAvailability.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            // Fails on the first required field that is still null, checking timeZoneCode before
            // serviceMethodAvailability.
            return StoresV2Query.StoreAvailability(
                isNextOpenTimeWithinFutureOrderLimit = isNextOpenTimeWithinFutureOrderLimit,
                nextOpenDateTime = nextOpenDateTime,
                nextCloseDateTime = nextCloseDateTime,
                timeZoneCode = timeZoneCode ?: missingField(reader, "timeZoneCode"),
                serviceMethodAvailability = serviceMethodAvailability ?: missingField(reader, "serviceMethodAvailability")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.StoreAvailability) {
            writer.name("isNextOpenTimeWithinFutureOrderLimit")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNextOpenTimeWithinFutureOrderLimit)

            writer.name("nextOpenDateTime")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextOpenDateTime)

            writer.name("nextCloseDateTime")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCloseDateTime)

            writer.name("timeZoneCode")
            StringAdapter.toJson(writer, customScalarAdapters, value.timeZoneCode)

            writer.name("serviceMethodAvailability")
            // Written without a nullable wrapper, matching the non-null model field.
            ServiceMethodAvailability.obj(false).toJson(writer, customScalarAdapters, value.serviceMethodAvailability)
        }
    }

    /**
     * @see [StoresV2Query.ServiceMethodAvailability]
     */
    object ServiceMethodAvailability : Adapter<StoresV2Query.ServiceMethodAvailability> {
        /**
         * Five service methods, each required as an object, though each object's own isAvailable
         * flag may be null.
         */
        val RESPONSE_NAMES = listOf("carryout", "carside", "deliverToMe", "pickup", "hotspot")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.ServiceMethodAvailability {
            var carryout: StoresV2Query.Carryout? = null
            var carside: StoresV2Query.Carside? = null
            var deliverToMe: StoresV2Query.DeliverToMe? = null
            var pickup: StoresV2Query.Pickup? = null
            var hotspot: StoresV2Query.Hotspot? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // Each branch reads a non-null object; a present key therefore always sets its
                    // variable, and only an absent key leaves it null.
                    0 -> carryout = Carryout.obj(false).fromJson(reader, customScalarAdapters)
                    1 -> carside = Carside.obj(false).fromJson(reader, customScalarAdapters)
                    2 -> deliverToMe = DeliverToMe.obj(false).fromJson(reader, customScalarAdapters)
                    3 -> pickup = Pickup.obj(false).fromJson(reader, customScalarAdapters)
                    4 -> hotspot = Hotspot.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            // All five are required, so a response naming only four methods fails with the name of
            // the one left out.
            return StoresV2Query.ServiceMethodAvailability(
                carryout = carryout ?: missingField(reader, "carryout"),
                carside = carside ?: missingField(reader, "carside"),
                deliverToMe = deliverToMe ?: missingField(reader, "deliverToMe"),
                pickup = pickup ?: missingField(reader, "pickup"),
                hotspot = hotspot ?: missingField(reader, "hotspot")
            )
        }

        /**
         * Writes the five methods in list order, each as a nested object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.ServiceMethodAvailability) {
            writer.name("carryout")
            Carryout.obj(false).toJson(writer, customScalarAdapters, value.carryout)

            writer.name("carside")
            Carside.obj(false).toJson(writer, customScalarAdapters, value.carside)

            writer.name("deliverToMe")
            DeliverToMe.obj(false).toJson(writer, customScalarAdapters, value.deliverToMe)

            writer.name("pickup")
            Pickup.obj(false).toJson(writer, customScalarAdapters, value.pickup)

            writer.name("hotspot")
            Hotspot.obj(false).toJson(writer, customScalarAdapters, value.hotspot)
        }
    }

    /**
     * @see [StoresV2Query.Carryout]
     */
    object Carryout : Adapter<StoresV2Query.Carryout> {
        /**
         * Single optional flag; the same pattern is repeated for Carside, DeliverToMe, Pickup and
         * Hotspot.
         */
        val RESPONSE_NAMES = listOf("isAvailable")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.Carryout {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // A null or absent isAvailable gives Carryout(isAvailable = null), so null is
                    // distinct from false here.
                    0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            // An empty object {} still yields a valid Carryout with a null flag.
            return StoresV2Query.Carryout(
                isAvailable = isAvailable
            )
        }

        /**
         * Always writes isAvailable, as JSON null when unknown.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.Carryout) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }

    /**
     * @see [StoresV2Query.Carside]
     */
    object Carside : Adapter<StoresV2Query.Carside> {
        /**
         * Same single-flag shape as Carryout, used for the carside entry.
         */
        val RESPONSE_NAMES = listOf("isAvailable")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.Carside {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // The flag is optional; a null value and a missing key give the same result.
                    0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            return StoresV2Query.Carside(
                isAvailable = isAvailable
            )
        }

        /**
         * Writes the flag back, emitting null when it is unknown.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.Carside) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }

    /**
     * @see [StoresV2Query.DeliverToMe]
     */
    object DeliverToMe : Adapter<StoresV2Query.DeliverToMe> {
        /**
         * Same single-flag shape, used for the deliverToMe entry.
         */
        val RESPONSE_NAMES = listOf("isAvailable")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.DeliverToMe {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // The flag is optional; nothing in this adapter raises a missing-field error.
                    0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            return StoresV2Query.DeliverToMe(
                isAvailable = isAvailable
            )
        }

        /**
         * Writes the one key, null included.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.DeliverToMe) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }

    /**
     * @see [StoresV2Query.Pickup]
     */
    object Pickup : Adapter<StoresV2Query.Pickup> {
        /**
         * Same single-flag shape, used for the pickup entry.
         */
        val RESPONSE_NAMES = listOf("isAvailable")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.Pickup {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // The flag is optional, so an empty pickup object is accepted.
                    0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            return StoresV2Query.Pickup(
                isAvailable = isAvailable
            )
        }

        /**
         * Writes the flag even when it is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.Pickup) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }

    /**
     * @see [StoresV2Query.Hotspot]
     */
    object Hotspot : Adapter<StoresV2Query.Hotspot> {
        /**
         * Same single-flag shape, used for the hotspot entry.
         */
        val RESPONSE_NAMES = listOf("isAvailable")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoresV2Query.Hotspot {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES )) {
                    // The flag is optional; if it appears twice, the later value overwrites the
                    // earlier.
                    0 -> isAvailable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break

                }
            }

            // Accepts a null flag, so this object never fails on content.
            return StoresV2Query.Hotspot(
                isAvailable = isAvailable
            )
        }

        /**
         * Writes isAvailable back, as JSON null when it is not set.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoresV2Query.Hotspot) {
            writer.name("isAvailable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }
}
