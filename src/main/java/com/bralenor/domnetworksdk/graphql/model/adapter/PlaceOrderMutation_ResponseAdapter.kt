/*
 * Converts the JSON result of the place-order mutation into PlaceOrderMutation model objects and
 * back, with one Apollo Adapter object per nested JSON object. Reading starts at Data, which hands
 * the placeOrder object to PlaceOrder, which hands order to Order; Order then passes each nested
 * object or list to its own adapter. Each nested call is wrapped in obj(false), so the wrapper
 * opens and closes the JSON object while the inner adapter handles only its keys. Each fromJson
 * gathers fields into local variables in whatever order the keys arrive, then builds the model,
 * failing through missingField only for required fields. Each toJson writes every field, nulls
 * included, in the order of its RESPONSE_NAMES list, and no adapter holds mutable state.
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
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.adapter.PaymentType_ResponseAdapter

/**
 * Holds all the adapters in one scope, so Order can refer to TrackerDisplayCopy, Address, Product,
 * Payment and the others by their short names.
 */
object PlaceOrderMutation_ResponseAdapter {

    /**
     * Top-level adapter. It only reads and writes the keys of an object whose braces its caller
     * opens and closes, so it never calls beginObject or endObject itself.
     */
    object Data : Adapter<PlaceOrderMutation.Data> {
        /**
         * The position of each name here is the index that selectName returns, so the when
         * branches below depend on this exact order.
         */
        val RESPONSE_NAMES = listOf(
            "placeOrder"
        )

        /**
         * If the placeOrder key is absent or set to JSON null, placeOrder is left null and the
         * read does not fail, because the field is nullable and no missingField check follows.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.Data {
            // Starts as null so that an absent key leads to a Data with no placeOrder.
            var placeOrder: PlaceOrderMutation.PlaceOrder? = null
            // Loops once for each listed key and stops when selectName returns an index with no
            // branch, which happens when no listed key is left. Keys may come in any order, and a
            // repeated key overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) opens the nested JSON object, lets PlaceOrder read its keys and
                    // then closes the object. nullable() checks for JSON null first and returns
                    // null without calling the inner adapter.
                    0 -> placeOrder =
                        PlaceOrder.obj(false).nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    else -> break
                }
            }
            // Example: for an empty data object the loop stops at once, and the result is
            // Data(placeOrder = null).
            return PlaceOrderMutation.Data(
                placeOrder = placeOrder
            )
        }

        /**
         * The placeOrder key is always written. A null value becomes JSON null, so the key is
         * never left out.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.Data
        ) {
            // The key name must be written before the value adapter runs, because the writer
            // expects a name and then its value inside an object.
            writer.name("placeOrder")
            PlaceOrder.obj(false).nullable().toJson(
                writer,
                customScalarAdapters,
                value.placeOrder
            )
        }
    }

    /**
     * Adapter for the placeOrder object. It holds one nested order and three flat fields, and only
     * __typename is required.
     */
    object PlaceOrder : Adapter<PlaceOrderMutation.PlaceOrder> {
        /**
         * The indexes are order 0, status 1, needsInStoreProcessing 2 and __typename 3, which
         * match the branches of the when in fromJson one for one.
         */
        val RESPONSE_NAMES = listOf(
            "order",
            "status",
            "needsInStoreProcessing",
            "__typename"
        )

        /**
         * Example: for the keys status: 1 and __typename: "T", selectName returns 1 and then 3.
         * This sets status to 1 and __typename to "T", and then the loop ends. order and
         * needsInStoreProcessing stay null, and the object is built without error.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.PlaceOrder {
            var order: PlaceOrderMutation.Order? = null
            var status: Int? = null
            var needsInStoreProcessing: Boolean? = null
            var __typename: String? = null
            while (true) {
                // Names not found in RESPONSE_NAMES are skipped by the reader and not returned, so
                // extra keys from the server do not stop this loop early.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> order =
                        Order.obj(false).nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    // NullableIntAdapter turns a JSON null into null and reads any other value as
                    // an Int.
                    1 -> status = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> needsInStoreProcessing =
                        NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The non-null StringAdapter is used here. Because it returns a String, this
                    // local stays null only when no __typename key was read.
                    3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Builds the model from whatever was collected. Every optional field that did not
            // appear is passed on as null.
            return PlaceOrderMutation.PlaceOrder(
                order = order,
                status = status,
                needsInStoreProcessing = needsInStoreProcessing,
                // a missing required field fails the whole read
                __typename = __typename ?: missingField(reader, "__typename")
            )
        }

        /**
         * Writes the four keys in a fixed order, whatever order they were read in. Null values are
         * written as JSON null and not left out.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.PlaceOrder
        ) {
            // Uses the same obj(false).nullable() chain as fromJson. The wrapper writes the braces
            // around Order's keys, or a bare null when value.order is null.
            writer.name("order")
            Order.obj(false).nullable().toJson(
                writer,
                customScalarAdapters,
                value.order
            )
            // status and needsInStoreProcessing go through the nullable scalar adapters, so a null
            // value here is written as JSON null.
            writer.name("status")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("needsInStoreProcessing")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.needsInStoreProcessing)
            // __typename is written last, in the same place it has at the end of RESPONSE_NAMES.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Adapter for the order object, the widest in the response. It has seven string fields, six
     * nested objects, two lists and the required __typename.
     */
    object Order : Adapter<PlaceOrderMutation.Order> {
        /**
         * Holds sixteen names with indexes 0 to 15, which the when in fromJson matches one for
         * one. Inserting a name in the middle means renumbering every branch after it.
         */
        val RESPONSE_NAMES = listOf(
            "orderId",
            "orderName",
            "storeOrderId",
            "storeOrderGuid",
            "serviceMethod",
            "systemDeliveryInstructions",
            "currency",
            "trackerDisplayCopy",
            "autoClaimedOffers",
            "estimatedReadyTime",
            "loyalty",
            "address",
            "products",
            "payments",
            "trackerTheme",
            "__typename"
        )

        /**
         * Gathers each key into its local variable and builds the Order once no listed keys
         * remain. Nested objects go to their own adapters through obj(false).nullable(), so a JSON
         * null yields null and an absent key leaves the starting null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.Order {
            var orderId: String? = null
            var orderName: String? = null
            var storeOrderId: String? = null
            var storeOrderGuid: String? = null
            var serviceMethod: String? = null
            var systemDeliveryInstructions: String? = null
            var currency: String? = null
            var trackerDisplayCopy: PlaceOrderMutation.TrackerDisplayCopy? = null
            var autoClaimedOffers: PlaceOrderMutation.AutoClaimedOffers? = null
            var estimatedReadyTime: PlaceOrderMutation.EstimatedReadyTime? = null
            var loyalty: PlaceOrderMutation.Loyalty? = null
            var address: PlaceOrderMutation.Address? = null
            var products: List<PlaceOrderMutation.Product?>? = null
            var payments: List<PlaceOrderMutation.Payment?>? = null
            var trackerTheme: PlaceOrderMutation.TrackerTheme? = null
            var __typename: String? = null
            // Each branch reassigns its variable, so if a key appears twice the last value wins.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> orderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> orderName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> storeOrderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> storeOrderGuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> serviceMethod = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> systemDeliveryInstructions =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Reading trackerDisplayCopy uses the same obj and nullable wrapping as the
                    // other nested objects, so TrackerDisplayCopy.fromJson sees only the inside of
                    // the object.
                    7 -> trackerDisplayCopy =
                        TrackerDisplayCopy.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    8 -> autoClaimedOffers =
                        AutoClaimedOffers.obj(false).nullable()
                            .fromJson(reader, customScalarAdapters)
                    9 -> estimatedReadyTime =
                        EstimatedReadyTime.obj(false).nullable()
                            .fromJson(reader, customScalarAdapters)
                    10 -> loyalty = Loyalty.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                    11 -> address = Address.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters)
                    // Reads products as a nullable JSON array whose elements may each be null. The
                    // outer nullable() handles a null array, list() walks the elements, and the
                    // inner nullable() keeps a null entry as null. Example: an array holding one
                    // product object and then null gives a two-element list whose second item is
                    // null.
                    12 -> products =
                        Product.obj(false).nullable().list().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    // payments uses the same nullable list of nullable objects. Each non-null
                    // element goes through Payment.fromJson, where a missing type or __typename
                    // throws and stops the read of the whole Order.
                    13 -> payments =
                        Payment.obj(false).nullable().list().nullable().fromJson(
                            reader,
                            customScalarAdapters
                        )
                    14 -> trackerTheme =
                        TrackerTheme.obj(false).nullable()
                            .fromJson(reader, customScalarAdapters)
                    // This is the only branch in Order that uses a non-null adapter, because
                    // __typename is the only required field at this level.
                    15 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only __typename is checked here. Every other field is passed on as it was read, null
            // included.
            return PlaceOrderMutation.Order(
                orderId = orderId,
                orderName = orderName,
                storeOrderId = storeOrderId,
                storeOrderGuid = storeOrderGuid,
                serviceMethod = serviceMethod,
                systemDeliveryInstructions = systemDeliveryInstructions,
                currency = currency,
                trackerDisplayCopy = trackerDisplayCopy,
                autoClaimedOffers = autoClaimedOffers,
                estimatedReadyTime = estimatedReadyTime,
                loyalty = loyalty,
                address = address,
                products = products,
                payments = payments,
                trackerTheme = trackerTheme,
                __typename = __typename ?: missingField(reader, "__typename")
            )
        }

        /**
         * Writes all sixteen keys in RESPONSE_NAMES order, writing JSON null for absent values. An
         * Order that is read and then written back keeps every key, but not necessarily the order
         * the server sent them in.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.Order
        ) {
            // The scalar fields are written first, each as a name followed by a nullable string
            // value.
            writer.name("orderId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderId)
            writer.name("orderName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderName)
            writer.name("storeOrderId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeOrderId)
            writer.name("storeOrderGuid")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeOrderGuid)
            writer.name("serviceMethod")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.serviceMethod)
            writer.name("systemDeliveryInstructions")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.systemDeliveryInstructions)
            writer.name("currency")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
            // Nested objects from here on are written with the same adapter chains used in
            // fromJson, so null objects come out as JSON null.
            writer.name("trackerDisplayCopy")
            TrackerDisplayCopy.obj(false).nullable().toJson(
                writer,
                customScalarAdapters,
                value.trackerDisplayCopy
            )
            writer.name("autoClaimedOffers")
            AutoClaimedOffers.obj(false).nullable().toJson(
                writer,
                customScalarAdapters,
                value.autoClaimedOffers
            )
            writer.name("estimatedReadyTime")
            EstimatedReadyTime.obj(false).nullable().toJson(
                writer,
                customScalarAdapters,
                value.estimatedReadyTime
            )
            writer.name("loyalty")
            Loyalty.obj(false).nullable().toJson(
                writer,
                customScalarAdapters,
                value.loyalty
            )
            writer.name("address")
            Address.obj(false).nullable().toJson(
                writer,
                customScalarAdapters,
                value.address
            )
            // This chain must mirror the one in fromJson, so that a null list, a list, and null
            // entries inside a list are written in the same shape they are read.
            writer.name("products")
            Product.obj(false).nullable().list().nullable().toJson(
                writer,
                customScalarAdapters,
                value.products
            )
            // Each non-null Payment in the list is written through Payment.toJson inside its own
            // braces, and a null entry is written as JSON null.
            writer.name("payments")
            Payment.obj(false).nullable().list().nullable().toJson(
                writer,
                customScalarAdapters,
                value.payments
            )
            writer.name("trackerTheme")
            TrackerTheme.obj(false).nullable().toJson(
                writer,
                customScalarAdapters,
                value.trackerTheme
            )
            // The non-null StringAdapter matches the required __typename field of the model.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Adapter for two optional status strings. Nothing is required, so an empty object yields a
     * TrackerDisplayCopy with both fields null.
     */
    object TrackerDisplayCopy : Adapter<PlaceOrderMutation.TrackerDisplayCopy> {
        val RESPONSE_NAMES = listOf(
            "majorStatusMessage",
            "minorStatusMessage"
        )

        /**
         * This read has no missingField call, so absent keys never cause it to fail.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.TrackerDisplayCopy {
            var majorStatusMessage: String? = null
            var minorStatusMessage: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Index 0 goes to majorStatusMessage and index 1 to minorStatusMessage, as in
                    // RESPONSE_NAMES.
                    0 -> majorStatusMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> minorStatusMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PlaceOrderMutation.TrackerDisplayCopy(
                majorStatusMessage = majorStatusMessage,
                minorStatusMessage = minorStatusMessage
            )
        }

        /**
         * Both keys are always written, as JSON null when they are unset.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.TrackerDisplayCopy
        ) {
            writer.name("majorStatusMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.majorStatusMessage)
            writer.name("minorStatusMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.minorStatusMessage)
        }
    }

    /**
     * Adapter for an object holding a nullable Boolean and a nullable string, read and written
     * under their JSON key names as they stand.
     */
    object AutoClaimedOffers : Adapter<PlaceOrderMutation.AutoClaimedOffers> {
        val RESPONSE_NAMES = listOf(
            "cot",
            "cotPromoCode"
        )

        /**
         * Both keys are optional. An absent key leaves its field null, and this adapter has no
         * missingField check.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.AutoClaimedOffers {
            var cot: Boolean? = null
            var cotPromoCode: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // cot is read with the Boolean adapter, so its branch cannot swap places with
                    // the string branch unless RESPONSE_NAMES changes with it.
                    0 -> cot = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> cotPromoCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PlaceOrderMutation.AutoClaimedOffers(
                cot = cot,
                cotPromoCode = cotPromoCode
            )
        }

        /**
         * Writes cot and then cotPromoCode, writing null values as JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.AutoClaimedOffers
        ) {
            writer.name("cot")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.cot)
            writer.name("cotPromoCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.cotPromoCode)
        }
    }

    /**
     * Adapter for two bounds kept as raw strings. They are not parsed or compared here, so
     * lowerBound is never checked against upperBound.
     */
    object EstimatedReadyTime : Adapter<PlaceOrderMutation.EstimatedReadyTime> {
        val RESPONSE_NAMES = listOf(
            "lowerBound",
            "upperBound"
        )

        /**
         * Either bound may be absent or null on its own, and the other is still read.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.EstimatedReadyTime {
            var lowerBound: String? = null
            var upperBound: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> lowerBound = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> upperBound = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PlaceOrderMutation.EstimatedReadyTime(
                lowerBound = lowerBound,
                upperBound = upperBound
            )
        }

        /**
         * Writes both bounds back as plain strings, in the same form they were read.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.EstimatedReadyTime
        ) {
            writer.name("lowerBound")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lowerBound)
            writer.name("upperBound")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.upperBound)
        }
    }

    /**
     * Adapter that pairs a nullable Boolean with a nullable Int. rewardedPoints is read and
     * written as an Int, not as a Double.
     */
    object Loyalty : Adapter<PlaceOrderMutation.Loyalty> {
        val RESPONSE_NAMES = listOf(
            "isEnrolled",
            "rewardedPoints"
        )

        /**
         * Neither field is required, so an empty object yields Loyalty(isEnrolled = null,
         * rewardedPoints = null).
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.Loyalty {
            var isEnrolled: Boolean? = null
            var rewardedPoints: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isEnrolled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> rewardedPoints = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PlaceOrderMutation.Loyalty(
                isEnrolled = isEnrolled,
                rewardedPoints = rewardedPoints
            )
        }

        /**
         * Writes isEnrolled and then rewardedPoints, each as JSON null when unset.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.Loyalty
        ) {
            writer.name("isEnrolled")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEnrolled)
            writer.name("rewardedPoints")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.rewardedPoints)
        }
    }

    /**
     * Adapter for the address object. It has twenty-eight nullable strings, one nullable Boolean
     * and the required __typename.
     */
    object Address : Adapter<PlaceOrderMutation.Address> {
        /**
         * Holds thirty names with indexes 0 to 29. isDefault at index 21 is the only Boolean, so
         * its branch uses a different adapter from the branches around it.
         */
        val RESPONSE_NAMES = listOf(
            "name",
            "addressType",
            "street",
            "organizationName",
            "addressLine2",
            "addressLine3",
            "addressLine4",
            "city",
            "region",
            "postalCode",
            "buildingId",
            "campusId",
            "streetNumber",
            "streetName",
            "streetRange",
            "streetField1",
            "streetField2",
            "unitNumber",
            "unitType",
            "deliveryInstructions",
            "id",
            "isDefault",
            "updateTime",
            "location",
            "neighborhood",
            "propertyType",
            "propertyNumber",
            "countyName",
            "countyNumber",
            "__typename"
        )

        /**
         * Any subset of these keys may be present. Only a missing __typename makes the read fail.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.Address {
            // Fields such as updateTime and location are kept as strings here, and no parsing into
            // dates or coordinates happens in this adapter.
            var name: String? = null
            var addressType: String? = null
            var street: String? = null
            var organizationName: String? = null
            var addressLine2: String? = null
            var addressLine3: String? = null
            var addressLine4: String? = null
            var city: String? = null
            var region: String? = null
            var postalCode: String? = null
            var buildingId: String? = null
            var campusId: String? = null
            var streetNumber: String? = null
            var streetName: String? = null
            var streetRange: String? = null
            var streetField1: String? = null
            var streetField2: String? = null
            var unitNumber: String? = null
            var unitType: String? = null
            var deliveryInstructions: String? = null
            var id: String? = null
            var isDefault: Boolean? = null
            var updateTime: String? = null
            var location: String? = null
            var neighborhood: String? = null
            var propertyType: String? = null
            var propertyNumber: String? = null
            var countyName: String? = null
            var countyNumber: String? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> addressType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> organizationName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> addressLine2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> addressLine3 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> addressLine4 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> region = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> buildingId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> campusId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    12 -> streetNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    13 -> streetName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    14 -> streetRange = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    15 -> streetField1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    16 -> streetField2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    17 -> unitNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    18 -> unitType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    19 -> deliveryInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    20 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Index 21 is the only branch that reads a Boolean. Moving isDefault in
                    // RESPONSE_NAMES without also moving this branch would send a Boolean value to
                    // a string adapter, or the other way round.
                    21 -> isDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    22 -> updateTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    23 -> location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    24 -> neighborhood = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    25 -> propertyType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    26 -> propertyNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    27 -> countyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    28 -> countyNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    29 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The twenty-nine optional fields are passed on exactly as read, and only __typename
            // goes through missingField.
            return PlaceOrderMutation.Address(
                name = name,
                addressType = addressType,
                street = street,
                organizationName = organizationName,
                addressLine2 = addressLine2,
                addressLine3 = addressLine3,
                addressLine4 = addressLine4,
                city = city,
                region = region,
                postalCode = postalCode,
                buildingId = buildingId,
                campusId = campusId,
                streetNumber = streetNumber,
                streetName = streetName,
                streetRange = streetRange,
                streetField1 = streetField1,
                streetField2 = streetField2,
                unitNumber = unitNumber,
                unitType = unitType,
                deliveryInstructions = deliveryInstructions,
                id = id,
                isDefault = isDefault,
                updateTime = updateTime,
                location = location,
                neighborhood = neighborhood,
                propertyType = propertyType,
                propertyNumber = propertyNumber,
                countyName = countyName,
                countyNumber = countyNumber,
                __typename = __typename ?: missingField(reader, "__typename")
            )
        }

        /**
         * Writes all thirty keys in RESPONSE_NAMES order. Every string uses the nullable adapter,
         * so unset fields come out as JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.Address
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("addressType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressType)
            writer.name("street")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
            writer.name("organizationName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.organizationName)
            writer.name("addressLine2")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine2)
            writer.name("addressLine3")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine3)
            writer.name("addressLine4")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLine4)
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("region")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.region)
            writer.name("postalCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
            writer.name("buildingId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.buildingId)
            writer.name("campusId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.campusId)
            writer.name("streetNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetNumber)
            writer.name("streetName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetName)
            writer.name("streetRange")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetRange)
            writer.name("streetField1")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetField1)
            writer.name("streetField2")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetField2)
            writer.name("unitNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitNumber)
            writer.name("unitType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitType)
            writer.name("deliveryInstructions")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryInstructions)
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            // isDefault is written with the Boolean adapter, the same way it is read.
            writer.name("isDefault")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
            writer.name("updateTime")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.updateTime)
            writer.name("location")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)
            writer.name("neighborhood")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.neighborhood)
            writer.name("propertyType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.propertyType)
            writer.name("propertyNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.propertyNumber)
            writer.name("countyName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.countyName)
            writer.name("countyNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.countyNumber)
            // __typename is the only key in this method written with a non-null adapter.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Adapter for one order line. productId and quantity are Int, price and amount are Double, and
     * code and name are strings. No link between quantity, price and amount is computed or checked
     * here.
     */
    object Product : Adapter<PlaceOrderMutation.Product> {
        val RESPONSE_NAMES = listOf(
            "productId",
            "code",
            "quantity",
            "name",
            "price",
            "amount",
            "__typename"
        )

        /**
         * Each entry of the products array that is not null reaches this method. An entry missing
         * __typename throws, which stops the read of the whole products list.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.Product {
            var productId: Int? = null
            var code: String? = null
            var quantity: Int? = null
            var name: String? = null
            var price: Double? = null
            var amount: Double? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> productId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // price and amount use NullableDoubleAdapter, so a whole number such as 12 in
                    // the JSON is read as 12.0.
                    4 -> price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    5 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    6 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PlaceOrderMutation.Product(
                productId = productId,
                code = code,
                quantity = quantity,
                name = name,
                price = price,
                amount = amount,
                __typename = __typename ?: missingField(reader, "__typename")
            )
        }

        /**
         * Writes the seven keys in list order, with the Int fields written as Int and the Double
         * fields as Double.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.Product
        ) {
            writer.name("productId")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.productId)
            writer.name("code")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("quantity")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("price")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
            writer.name("amount")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Adapter for one payment entry. Unlike the other small objects, it has a required field
     * besides __typename: type, a PaymentType handled by its own adapter.
     */
    object Payment : Adapter<PlaceOrderMutation.Payment> {
        val RESPONSE_NAMES = listOf(
            "amount",
            "type",
            "__typename"
        )

        /**
         * Gathers amount, type and __typename, and then requires both type and __typename before
         * building the Payment.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.Payment {
            var amount: Double? = null
            var type: PaymentType? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The PaymentType_ResponseAdapter used here returns a non-null PaymentType, so
                    // this local stays null only when no type key was read.
                    1 -> type = PaymentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: an entry with amount 12.5 and a __typename but no type key reaches
            // missingField for type. That call throws and ends the read through Order and Data,
            // which do not catch it, so one bad payment fails the whole response.
            return PlaceOrderMutation.Payment(
                amount = amount,
                type = type ?: missingField(reader, "type"),
                __typename = __typename ?: missingField(reader, "__typename")
            )
        }

        /**
         * amount may be null in the model, but type and __typename are written with non-null
         * adapters.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.Payment
        ) {
            writer.name("amount")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
            writer.name("type")
            // type is written through the same adapter used to read it, so the value written
            // matches the form that adapter reads.
            PaymentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Adapter with a single optional name string. An object with no name key gives a TrackerTheme
     * whose name is null.
     */
    object TrackerTheme : Adapter<PlaceOrderMutation.TrackerTheme> {
        val RESPONSE_NAMES = listOf(
            "name"
        )

        /**
         * The loop has a single branch, so the first key not in the list ends the scan.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): PlaceOrderMutation.TrackerTheme {
            var name: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PlaceOrderMutation.TrackerTheme(
                name = name
            )
        }

        /**
         * The name key is always written, as JSON null when the value is null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PlaceOrderMutation.TrackerTheme
        ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
