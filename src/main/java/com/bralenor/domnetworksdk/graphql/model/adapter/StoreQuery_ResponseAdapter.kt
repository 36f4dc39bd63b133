package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.o
import com.bralenor.domnetworksdk.graphql.model.StoreQuery

object StoreQuery_ResponseAdapter {

    /**
     * @see [StoreQuery.Store]
     */
    object Store : a<StoreQuery.Store> {
        /**
         * Each name's position in this list is the index that fromJson matches on, so inserting,
         * removing or reordering a name shifts every later branch. Keep the list and the when
         * branches in step.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "streetName", "city",
            "region", "postalCode", "phone", "isOpen", "isOnlineNow", "address",
            "etaMinutes", "estimatedWaitMinutes", "openLabel", "minimumDeliveryOrderAmount",
            "deliveryFeeNotice", "isSaltWarningEnabled", "storeCoordinates", "storeAvailability")

        override fun fromJson(reader: f, customScalarAdapters: o): StoreQuery.Store {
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

            while (true) {
                // The loop runs until the index is outside 0 to 16, so the else branch is the only
                // way out. A key that appears twice is read twice, and the later value wins.
                when (reader.t0(RESPONSE_NAMES)) {
                    0 -> id = c.a.fromJson(reader, customScalarAdapters)
                    1 -> streetName = c.i.fromJson(reader, customScalarAdapters)
                    2 -> city = c.i.fromJson(reader, customScalarAdapters)
                    3 -> region = c.i.fromJson(reader, customScalarAdapters)
                    4 -> postalCode = c.i.fromJson(reader, customScalarAdapters)
                    5 -> phone = c.i.fromJson(reader, customScalarAdapters)
                    6 -> isOpen = c.l_2.fromJson(reader, customScalarAdapters)
                    7 -> isOnlineNow = c.l_2.fromJson(reader, customScalarAdapters)
                    8 -> address = c.i.fromJson(reader, customScalarAdapters)
                    9 -> etaMinutes = c.k.fromJson(reader, customScalarAdapters)
                    10 -> estimatedWaitMinutes = c.i.fromJson(reader, customScalarAdapters)
                    11 -> openLabel = c.i.fromJson(reader, customScalarAdapters)
                    12 -> minimumDeliveryOrderAmount = c.j.fromJson(reader, customScalarAdapters)
                    13 -> deliveryFeeNotice = c.i.fromJson(reader, customScalarAdapters)
                    14 -> isSaltWarningEnabled = c.l_2.fromJson(reader, customScalarAdapters)
                    // storeCoordinates and storeAvailability are wrapped one level more than the
                    // nested objects inside ServiceMethodAvailability, matching their nullable
                    // types in Store.
                    15 -> storeCoordinates = c.b(c.c(StoreCoordinates, false)).fromJson(reader, customScalarAdapters)
                    16 -> storeAvailability = c.b(c.c(StoreAvailability, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Every field except id is left null when its key never arrives. For id, the call
            // below is given the reader and the name "id" in place of a value, so a response
            // without id never yields a Store with a null id.
            return StoreQuery.Store(
                id = id ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "id"),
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
         * Keys are written in the same order as RESPONSE_NAMES, and every key is written even when
         * its value is null. This keeps the output readable by fromJson, which expects names from
         * that list.
         */
        override fun toJson(
            writer: g,
            customScalarAdapters: o,
            value: StoreQuery.Store
        ) {
            // Each name must match its RESPONSE_NAMES entry exactly, or a written object will not
            // read back into the same field.
            writer.L("id")
            c.a.toJson(writer, customScalarAdapters, value.id)
            writer.L("streetName")
            c.i.toJson(writer, customScalarAdapters, value.streetName)
            writer.L("city")
            c.i.toJson(writer, customScalarAdapters, value.city)
            writer.L("region")
            c.i.toJson(writer, customScalarAdapters, value.region)
            writer.L("postalCode")
            c.i.toJson(writer, customScalarAdapters, value.postalCode)
            writer.L("phone")
            c.i.toJson(writer, customScalarAdapters, value.phone)
            writer.L("isOpen")
            c.l_2.toJson(writer, customScalarAdapters, value.isOpen)
            writer.L("isOnlineNow")
            c.l_2.toJson(writer, customScalarAdapters, value.isOnlineNow)
            writer.L("address")
            c.i.toJson(writer, customScalarAdapters, value.address)
            writer.L("etaMinutes")
            c.k.toJson(writer, customScalarAdapters, value.etaMinutes)
            writer.L("estimatedWaitMinutes")
            c.i.toJson(writer, customScalarAdapters, value.estimatedWaitMinutes)
            writer.L("openLabel")
            c.i.toJson(writer, customScalarAdapters, value.openLabel)
            writer.L("minimumDeliveryOrderAmount")
            c.j.toJson(writer, customScalarAdapters, value.minimumDeliveryOrderAmount)
            writer.L("deliveryFeeNotice")
            c.i.toJson(writer, customScalarAdapters, value.deliveryFeeNotice)
            writer.L("isSaltWarningEnabled")
            c.l_2.toJson(writer, customScalarAdapters, value.isSaltWarningEnabled)
            writer.L("storeCoordinates")
            c.b(c.c(StoreCoordinates, false)).toJson(writer, customScalarAdapters, value.storeCoordinates)
            writer.L("storeAvailability")
            c.b(c.c(StoreAvailability, false)).toJson(writer, customScalarAdapters, value.storeAvailability)
        }
    }

    /**
     * @see [StoreQuery.StoreAvailability]
     */
    object StoreAvailability : a<StoreQuery.StoreAvailability> {
        /**
         * The branch indexes below depend on this order: allowFutureOrder is 0,
         * serviceMethodAvailability is 1, serviceHoursDescription is 2.
         */
        val RESPONSE_NAMES: List<String> = listOf("allowFutureOrder", "serviceMethodAvailability",
            "serviceHoursDescription")

        override fun fromJson(reader: f, customScalarAdapters: o): StoreQuery.StoreAvailability {
            var allowFutureOrder: Boolean? = null
            var serviceMethodAvailability: StoreQuery.ServiceMethodAvailability? = null
            var serviceHoursDescription: StoreQuery.ServiceHoursDescription? = null

            while (true) {
                when (reader.t0(RESPONSE_NAMES)) {
                    0 -> allowFutureOrder = c.l_2.fromJson(reader, customScalarAdapters)
                    // This adapter has no outer wrapper, unlike serviceHoursDescription below, in
                    // line with the non-null serviceMethodAvailability field.
                    1 -> serviceMethodAvailability = c.c(ServiceMethodAvailability, false).fromJson(reader, customScalarAdapters)
                    2 -> serviceHoursDescription = c.b(c.c(ServiceHoursDescription, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // serviceMethodAvailability is the one required field here. When it is missing, the
            // call is given the reader and the field name instead of a value. The other two fields
            // stay null.
            return StoreQuery.StoreAvailability(
                allowFutureOrder = allowFutureOrder,
                serviceMethodAvailability = serviceMethodAvailability
                    ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "serviceMethodAvailability"),
                serviceHoursDescription = serviceHoursDescription
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: o,
            value: StoreQuery.StoreAvailability
        ) {
            writer.L("allowFutureOrder")
            c.l_2.toJson(writer, customScalarAdapters, value.allowFutureOrder)
            writer.L("serviceMethodAvailability")
            c.c(ServiceMethodAvailability, false).toJson(writer, customScalarAdapters, value.serviceMethodAvailability)
            writer.L("serviceHoursDescription")
            c.b(c.c(ServiceHoursDescription, false)).toJson(writer, customScalarAdapters, value.serviceHoursDescription)
        }
    }

    /**
     * @see [StoreQuery.ServiceMethodAvailability]
     */
    object ServiceMethodAvailability : a<StoreQuery.ServiceMethodAvailability> {
        /**
         * Index order is carryout 0, carside 1, pickup 2. All three are required when the object
         * is built.
         */
        val RESPONSE_NAMES: List<String> = listOf("carryout", "carside", "pickup")

        override fun fromJson(reader: f, customScalarAdapters: o): StoreQuery.ServiceMethodAvailability {
            var carryout: StoreQuery.Carryout? = null
            var carside: StoreQuery.Carside? = null
            var pickup: StoreQuery.Pickup? = null

            while (true) {
                when (reader.t0(RESPONSE_NAMES)) {
                    0 -> carryout = c.c(Carryout, false).fromJson(reader, customScalarAdapters)
                    1 -> carside = c.c(Carside, false).fromJson(reader, customScalarAdapters)
                    2 -> pickup = c.c(Pickup, false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All three service methods must be present. Each missing one is handed, by name, to
            // the same call used for the other required fields.
            return StoreQuery.ServiceMethodAvailability(
                carryout = carryout ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "carryout"),
                carside = carside ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "carside"),
                pickup = pickup ?: lib.android.paypal.com.magnessdk.filesystem.a.E(reader, "pickup")
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: o,
            value: StoreQuery.ServiceMethodAvailability
        ) {
            writer.L("carryout")
            c.c(Carryout, false).toJson(writer, customScalarAdapters, value.carryout)
            writer.L("carside")
            c.c(Carside, false).toJson(writer, customScalarAdapters, value.carside)
            writer.L("pickup")
            c.c(Pickup, false).toJson(writer, customScalarAdapters, value.pickup)
        }
    }

    /**
     * @see [StoreQuery.ServiceHoursDescription]
     */
    object ServiceHoursDescription : a<StoreQuery.ServiceHoursDescription> {
        /**
         * carryout and carside appear here as plain strings, while in ServiceMethodAvailability
         * they are objects. The two sets of names are matched only within their own adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("delivery", "carryout", "carside")

        override fun fromJson(reader: f, customScalarAdapters: o): StoreQuery.ServiceHoursDescription {
            var delivery: String? = null
            var carryout: String? = null
            var carside: String? = null

            while (true) {
                when (reader.t0(RESPONSE_NAMES)) {
                    0 -> delivery = c.i.fromJson(reader, customScalarAdapters)
                    1 -> carryout = c.i.fromJson(reader, customScalarAdapters)
                    2 -> carside = c.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Any description the response leaves out stays null. Nothing is required in this
            // object.
            return StoreQuery.ServiceHoursDescription(
                delivery = delivery,
                carryout = carryout,
                carside = carside
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: o,
            value: StoreQuery.ServiceHoursDescription
        ) {
            writer.L("delivery")
            c.i.toJson(writer, customScalarAdapters, value.delivery)
            writer.L("carryout")
            c.i.toJson(writer, customScalarAdapters, value.carryout)
            writer.L("carside")
            c.i.toJson(writer, customScalarAdapters, value.carside)
        }
    }

    /**
     * @see [StoreQuery.StoreCoordinates]
     */
    object StoreCoordinates : a<StoreQuery.StoreCoordinates> {
        /**
         * Latitude and longitude are read and written as strings, not numbers, so any parsing into
         * coordinates happens outside this adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("storeLatitude", "storeLongitude")

        override fun fromJson(reader: f, customScalarAdapters: o): StoreQuery.StoreCoordinates {
            var storeLatitude: String? = null
            var storeLongitude: String? = null

            while (true) {
                when (reader.t0(RESPONSE_NAMES)) {
                    0 -> storeLatitude = c.i.fromJson(reader, customScalarAdapters)
                    1 -> storeLongitude = c.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreQuery.StoreCoordinates(
                storeLatitude = storeLatitude,
                storeLongitude = storeLongitude
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: o,
            value: StoreQuery.StoreCoordinates
        ) {
            writer.L("storeLatitude")
            c.i.toJson(writer, customScalarAdapters, value.storeLatitude)
            writer.L("storeLongitude")
            c.i.toJson(writer, customScalarAdapters, value.storeLongitude)
        }
    }

    /**
     * @see [StoreQuery.Carryout]
     */
    object Carryout : a<StoreQuery.Carryout> {
        /**
         * Carryout, Carside and Pickup share the same single field and the same shape. A change to
         * one normally means the same change to the other two.
         */
        val RESPONSE_NAMES: List<String> = listOf("isAvailable")

        override fun fromJson(reader: f, customScalarAdapters: o): StoreQuery.Carryout {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.t0(RESPONSE_NAMES)) {
                    0 -> isAvailable = c.l_2.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // isAvailable stays null when the key is absent, so callers cannot treat null as false
            // without choosing to.
            return StoreQuery.Carryout(
                isAvailable = isAvailable
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: o,
            value: StoreQuery.Carryout
        ) {
            writer.L("isAvailable")
            c.l_2.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }

    /**
     * @see [StoreQuery.Carside]
     */
    object Carside : a<StoreQuery.Carside> {
        val RESPONSE_NAMES: List<String> = listOf("isAvailable")

        override fun fromJson(reader: f, customScalarAdapters: o): StoreQuery.Carside {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.t0(RESPONSE_NAMES)) {
                    0 -> isAvailable = c.l_2.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreQuery.Carside(
                isAvailable = isAvailable
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: o,
            value: StoreQuery.Carside
        ) {
            writer.L("isAvailable")
            c.l_2.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }

    /**
     * @see [StoreQuery.Pickup]
     */
    object Pickup : a<StoreQuery.Pickup> {
        val RESPONSE_NAMES: List<String> = listOf("isAvailable")

        override fun fromJson(reader: f, customScalarAdapters: o): StoreQuery.Pickup {
            var isAvailable: Boolean? = null

            while (true) {
                when (reader.t0(RESPONSE_NAMES)) {
                    0 -> isAvailable = c.l_2.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreQuery.Pickup(
                isAvailable = isAvailable
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: o,
            value: StoreQuery.Pickup
        ) {
            writer.L("isAvailable")
            c.l_2.toJson(writer, customScalarAdapters, value.isAvailable)
        }
    }

    /**
     * @see [StoreQuery.Data]
     */
    object Data : a<StoreQuery.Data> {
        /**
         * The top-level data holds only store, and store may be null, so a response with no store
         * still builds Data.
         */
        val RESPONSE_NAMES: List<String> = listOf("store")

        override fun fromJson(reader: f, customScalarAdapters: o): StoreQuery.Data {
            var store: StoreQuery.Store? = null

            while (true) {
                when (reader.t0(RESPONSE_NAMES)) {
                    // A nullable wrapper around the Store adapter, the same pattern used for the
                    // optional nested objects inside Store.
                    0 -> store = c.b(c.c(Store, false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StoreQuery.Data(
                store = store
            )
        }

        override fun toJson(
            writer: g,
            customScalarAdapters: o,
            value: StoreQuery.Data
        ) {
            // The key written here must stay "store" to match RESPONSE_NAMES above.
            writer.L("store")
            c.b(c.c(Store, false)).toJson(writer, customScalarAdapters, value.store)
        }
    }
}
