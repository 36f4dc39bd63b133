/*
 * Converts the refresh-token mutation's JSON response into RefreshTokenMutation model objects and
 * back, using one adapter object per nested level: Data holds refreshToken, RefreshToken holds
 * customer, and Customer holds the profile fields, an addresses list and autoAssignStoreLocation,
 * which holds deliveryAddress. Each fromJson walks the keys of one JSON object by their index in
 * RESPONSE_NAMES. Nested values go to the next adapter wrapped in obj() to open and close the
 * object, nullable() for JSON null and list() for arrays. Address and DeliveryAddress read the
 * same object twice, first for __typename and then, after a rewind, through the shared address
 * fragment adapter, so their callers wrap them in obj(true), which buffers the object so the
 * reader can go back.
 */
@file:Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")

package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.RefreshTokenMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter

/**
 * None of these adapters keeps mutable state between calls, because each fromJson collects its
 * values in local variables, so the same objects can serve every call.
 */
object RefreshTokenMutation_ResponseAdapter {
    object Data : Adapter<RefreshTokenMutation.Data> {
        /**
         * The position of each name in this list is the case number in the when below, so
         * reordering the list means renumbering the cases.
         */
        val RESPONSE_NAMES: List<String> = listOf("refreshToken")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.Data {
            var refreshToken: RefreshTokenMutation.RefreshToken? = null

            // selectName skips keys that are not listed, and any result that is not a listed index
            // ends the loop, so a response without refreshToken leaves the local null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the nested JSON object around RefreshToken.fromJson,
                    // and nullable() returns null for a JSON null without calling it.
                    0 -> refreshToken = com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.RefreshToken.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The object is built even when refreshToken was never seen, so an empty data object
            // gives Data(null) and not an error.
            return RefreshTokenMutation.Data(refreshToken)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RefreshTokenMutation.Data) {
            // Only the name and value are written here, and the enclosing braces come from the
            // caller. A null refreshToken goes out as JSON null through nullable().
            writer.name("refreshToken")
            com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.RefreshToken.obj().nullable().toJson(writer, customScalarAdapters, value.refreshToken)
        }
    }

    object RefreshToken : Adapter<RefreshTokenMutation.RefreshToken> {
        val RESPONSE_NAMES: List<String> = listOf("customer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.RefreshToken {
            var customer: RefreshTokenMutation.Customer? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This is the same pattern as Data one level down, so a missing or null
                    // customer gives RefreshToken(null).
                    0 -> customer = com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.Customer.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RefreshTokenMutation.RefreshToken(customer)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RefreshTokenMutation.RefreshToken) {
            writer.name("customer")
            com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.Customer.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
        }
    }

    object Customer : Adapter<RefreshTokenMutation.Customer> {
        /**
         * Indices 0 to 11 must line up with the cases in fromJson. For example, the key "market"
         * is index 9 and lands in the market local.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "age13OrOlder",
                "agreeToTermsOfUse",
                "email",
                "emailOptIn",
                "firstName",
                "lastName",
                "phone",
                "smsOptIn",
                "customerID",
                "market",
                "addresses",
                "autoAssignStoreLocation"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.Customer {
            // Every field starts as null and none is checked with missingField, so a customer
            // object missing any key, or all of them, still builds.
            var age13OrOlder: Boolean? = null
            var agreeToTermsOfUse: Boolean? = null
            var email: String? = null
            var emailOptIn: Boolean? = null
            var firstName: String? = null
            var lastName: String? = null
            var phone: String? = null
            var smsOptIn: Boolean? = null
            var customerID: String? = null
            var market: String? = null
            var addresses: List<RefreshTokenMutation.Address?>? = null
            var autoAssignStoreLocation: RefreshTokenMutation.AutoAssignStoreLocation? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> age13OrOlder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> agreeToTermsOfUse = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> emailOptIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> smsOptIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> customerID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> market = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // This reads a nullable array of nullable addresses, so [{...}, null] gives a
                    // two-item list whose second entry is null. obj(true) buffers each element
                    // because Address.fromJson rewinds the reader to read the element twice.
                    10 -> addresses = com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.Address.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    11 -> autoAssignStoreLocation = com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.AutoAssignStoreLocation.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RefreshTokenMutation.Customer(
                    age13OrOlder = age13OrOlder,
                    agreeToTermsOfUse = agreeToTermsOfUse,
                    email = email,
                    emailOptIn = emailOptIn,
                    firstName = firstName,
                    lastName = lastName,
                    phone = phone,
                    smsOptIn = smsOptIn,
                    customerID = customerID,
                    market = market,
                    addresses = addresses,
                    autoAssignStoreLocation = autoAssignStoreLocation
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RefreshTokenMutation.Customer) {
            // Keys are written in RESPONSE_NAMES order, and null properties are written as JSON
            // null instead of being left out, so every key fromJson looks for is present.
            writer.name("age13OrOlder")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.age13OrOlder)
            writer.name("agreeToTermsOfUse")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.agreeToTermsOfUse)
            writer.name("email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("emailOptIn")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.emailOptIn)
            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("phone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
            writer.name("smsOptIn")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.smsOptIn)
            writer.name("customerID")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerID)
            writer.name("market")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.market)
            writer.name("addresses")
            // The chain matches the read side (obj(true), nullable, list, nullable), so the
            // written shape is the one fromJson accepts.
            com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.Address.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.addresses)
            writer.name("autoAssignStoreLocation")
            com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.AutoAssignStoreLocation.obj().nullable().toJson(writer, customScalarAdapters, value.autoAssignStoreLocation)
        }
    }

    object Address : Adapter<RefreshTokenMutation.Address> {
        /**
         * Only __typename is read in the first pass. The other address keys are skipped by
         * selectName and picked up by the fragment adapter after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.Address {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment adapter reads the same object
            reader.rewind()
            // The rewind depends on the buffered copy made by the obj(true) wrappers at the call
            // sites in Customer and AutoAssignStoreLocation, because this adapter does no
            // buffering itself.
            val addressFragment = AddressFragmentImpl_ResponseAdapter.AddressFragment.fromJson(reader,
                    customScalarAdapters)

            // The check runs only after the fragment has been parsed. missingField throws, so
            // reaching the return means __typename is non-null and can be passed to the
            // constructor.
            if (__typename == null) {
                missingField(reader, "__typename")
            }

            return RefreshTokenMutation.Address(
                    __typename, addressFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RefreshTokenMutation.Address) {
            // __typename is written first, and then the fragment adapter adds its keys into the
            // same JSON object. No object is opened here, because the obj(true) wrapper at the
            // call site supplies the braces.
            writer.name("__typename")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            AddressFragmentImpl_ResponseAdapter.AddressFragment.toJson(writer, customScalarAdapters,
                    value.addressFragment)
        }
    }

    object AutoAssignStoreLocation : Adapter<RefreshTokenMutation.AutoAssignStoreLocation> {
        /**
         * __typename is last in this list but is still required. Since selectName matches by name,
         * the order of keys in the incoming JSON does not matter.
         */
        val RESPONSE_NAMES: List<String> = listOf(
                "serviceMethod",
                "store",
                "deliveryAddress",
                "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RefreshTokenMutation.AutoAssignStoreLocation {
            var serviceMethod: ServiceMethod? = null
            var store: String? = null
            var deliveryAddress: RefreshTokenMutation.DeliveryAddress? = null
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null serviceMethod stays null; only non-null values reach
                    // ServiceMethod_ResponseAdapter.
                    0 -> serviceMethod = ServiceMethod_ResponseAdapter.nullable().fromJson(reader,
                            customScalarAdapters)
                    1 -> store = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // deliveryAddress needs obj(true) for the same reason as Address:
                    // DeliveryAddress.fromJson rewinds the reader to run the fragment adapter over
                    // the same object.
                    2 -> deliveryAddress = com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.DeliveryAddress.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> __typename = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No fragment is read here, so the required check follows the loop directly. For
            // {"store":"x"}, missingField throws and no object is built.
            if (__typename == null) {
                missingField(reader, "__typename")
            }

            return RefreshTokenMutation.AutoAssignStoreLocation(
                    serviceMethod = serviceMethod,
                    store = store,
                    deliveryAddress = deliveryAddress,
                    __typename = __typename
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RefreshTokenMutation.AutoAssignStoreLocation) {
            writer.name("serviceMethod")
            ServiceMethod_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.serviceMethod)
            writer.name("store")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.store)
            writer.name("deliveryAddress")
            com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.DeliveryAddress.obj(true).nullable().toJson(writer, customScalarAdapters, value.deliveryAddress)
            // __typename is written last, matching RESPONSE_NAMES. Its value is non-null for any
            // object that came through fromJson.
            writer.name("__typename")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object DeliveryAddress : Adapter<RefreshTokenMutation.DeliveryAddress> {
        /**
         * As in Address, only __typename is read in the first pass, and the remaining keys are
         * left to the fragment adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RefreshTokenMutation.DeliveryAddress {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment adapter reads the same object
            reader.rewind()
            // This is the same two-pass read as Address.fromJson, using the same fragment adapter,
            // so a change to the fragment's fields changes both DeliveryAddress and Address.
            val addressFragment = AddressFragmentImpl_ResponseAdapter.AddressFragment.fromJson(reader,
                    customScalarAdapters)

            // missingField throws here too, after the fragment read, and that throw is what lets
            // __typename reach the constructor as non-null.
            if (__typename == null) {
                missingField(reader, "__typename")
            }

            return RefreshTokenMutation.DeliveryAddress(
                    __typename, addressFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RefreshTokenMutation.DeliveryAddress) {
            writer.name("__typename")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's keys follow __typename inside the object opened by the caller's
            // obj(true) wrapper.
            AddressFragmentImpl_ResponseAdapter.AddressFragment.toJson(writer, customScalarAdapters,
                    value.addressFragment)
        }
    }
}
