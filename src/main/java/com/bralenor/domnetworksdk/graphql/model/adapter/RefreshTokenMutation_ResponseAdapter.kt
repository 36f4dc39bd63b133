@file:Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")

package com.bralenor.domnetworksdk.graphql.model.adapter

import androidx.work.impl.u

import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.json.g
import com.apollographql.apollo.api.n
import com.bralenor.domnetworksdk.graphql.model.RefreshTokenMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.AddressFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter

object RefreshTokenMutation_ResponseAdapter {
    object Data : a<RefreshTokenMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("refreshToken")

        /**
         * Any key that never appears leaves refreshToken null. Data is built even when the object
         * is empty.
         */
        override fun fromJson(reader: f, customScalarAdapters: n): RefreshTokenMutation.Data {
            var refreshToken: RefreshTokenMutation.RefreshToken? = null

            while (true) {
                // Each branch number is a position in RESPONSE_NAMES, so the list order and the
                // branch numbers must change together. Any other result ends the loop.
                when (reader.x0(RESPONSE_NAMES)) {
                    0 -> refreshToken = c.b(c.c(com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.RefreshToken,
                            false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Data always holds whatever was read, including null.
            return RefreshTokenMutation.Data(refreshToken)
        }

        override fun toJson(writer: g, customScalarAdapters: n,
                            value: RefreshTokenMutation.Data) {
            writer.P("refreshToken")
            c.b(c.c(com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.RefreshToken,
                    false)).toJson(writer, customScalarAdapters, value.refreshToken)
        }
    }

    object RefreshToken : a<RefreshTokenMutation.RefreshToken> {
        val RESPONSE_NAMES: List<String> = listOf("customer")

        /**
         * The structure mirrors Data: one key, "customer", and null when it is absent.
         */
        override fun fromJson(reader: f, customScalarAdapters: n): RefreshTokenMutation.RefreshToken {
            var customer: RefreshTokenMutation.Customer? = null

            while (true) {
                when (reader.x0(RESPONSE_NAMES)) {
                    0 -> customer = c.b(c.c(com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.Customer,
                            false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RefreshTokenMutation.RefreshToken(customer)
        }

        override fun toJson(writer: g, customScalarAdapters: n,
                            value: RefreshTokenMutation.RefreshToken) {
            writer.P("customer")
            c.b(c.c(com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.Customer,
                    false)).toJson(writer, customScalarAdapters, value.customer)
        }
    }

    object Customer : a<RefreshTokenMutation.Customer> {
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

        /**
         * Every field starts as null and is only set when its key is matched, so a partial object
         * gives a Customer with the unmatched fields left null.
         */
        override fun fromJson(reader: f, customScalarAdapters: n): RefreshTokenMutation.Customer {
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
                // Branches 0 to 11 follow the order of RESPONSE_NAMES exactly. For example,
                // "customerID" is at index 8 and fills customerID. If the list is reordered
                // without renumbering the branches, values go into the wrong fields.
                when (reader.x0(RESPONSE_NAMES)) {
                    0 -> age13OrOlder = c.i.fromJson(reader, customScalarAdapters)
                    1 -> agreeToTermsOfUse = c.i.fromJson(reader, customScalarAdapters)
                    2 -> email = c.f.fromJson(reader, customScalarAdapters)
                    3 -> emailOptIn = c.i.fromJson(reader, customScalarAdapters)
                    4 -> firstName = c.f.fromJson(reader, customScalarAdapters)
                    5 -> lastName = c.f.fromJson(reader, customScalarAdapters)
                    6 -> phone = c.f.fromJson(reader, customScalarAdapters)
                    7 -> smsOptIn = c.i.fromJson(reader, customScalarAdapters)
                    8 -> customerID = c.f.fromJson(reader, customScalarAdapters)
                    9 -> market = c.f.fromJson(reader, customScalarAdapters)
                    // The addresses value is built by nesting the Address adapter inside further
                    // wrappers. The true flag here differs from the false flag used for single
                    // objects, and toJson must keep the same nesting so the output matches this
                    // read.
                    10 -> addresses = c.b(c.a(c.b(c.c(com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.Address,
                            true)))).fromJson(reader, customScalarAdapters)
                    11 -> autoAssignStoreLocation = c.b(c.c(com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.AutoAssignStoreLocation,
                            false)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Named arguments keep the constructor call correct even if the field order in
            // Customer changes.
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

        /**
         * Keys are written in the same order as RESPONSE_NAMES. Every key is written, even when
         * its value is null.
         */
        override fun toJson(writer: g, customScalarAdapters: n,
                            value: RefreshTokenMutation.Customer) {
            writer.P("age13OrOlder")
            c.i.toJson(writer, customScalarAdapters, value.age13OrOlder)
            writer.P("agreeToTermsOfUse")
            c.i.toJson(writer, customScalarAdapters, value.agreeToTermsOfUse)
            writer.P("email")
            c.f.toJson(writer, customScalarAdapters, value.email)
            writer.P("emailOptIn")
            c.i.toJson(writer, customScalarAdapters, value.emailOptIn)
            writer.P("firstName")
            c.f.toJson(writer, customScalarAdapters, value.firstName)
            writer.P("lastName")
            c.f.toJson(writer, customScalarAdapters, value.lastName)
            writer.P("phone")
            c.f.toJson(writer, customScalarAdapters, value.phone)
            writer.P("smsOptIn")
            c.i.toJson(writer, customScalarAdapters, value.smsOptIn)
            writer.P("customerID")
            c.f.toJson(writer, customScalarAdapters, value.customerID)
            writer.P("market")
            c.f.toJson(writer, customScalarAdapters, value.market)
            writer.P("addresses")
            // This nesting must stay the same as in fromJson, or the list written out will not
            // read back the same way.
            c.b(c.a(c.b(c.c(com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.Address,
                    true)))).toJson(writer, customScalarAdapters, value.addresses)
            writer.P("autoAssignStoreLocation")
            c.b(c.c(com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.AutoAssignStoreLocation,
                    false)).toJson(writer, customScalarAdapters, value.autoAssignStoreLocation)
        }
    }

    object Address : a<RefreshTokenMutation.Address> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Address holds its typename plus an AddressFragment read from the same JSON object.
         */
        override fun fromJson(reader: f, customScalarAdapters: n): RefreshTokenMutation.Address {
            var __typename: String? = null

            while (true) {
                when (reader.x0(RESPONSE_NAMES)) {
                    0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment adapter reads the same object
            reader.O()
            // The fragment is read from the same JSON object that the loop above has just read, so
            // it runs only after the rewind. Moving it before the loop, or dropping the rewind,
            // would leave it with nothing to read.
            val addressFragment = AddressFragmentImpl_ResponseAdapter.AddressFragment.fromJson(reader,
                    customScalarAdapters)

            // The __typename check comes after the fragment read, so the reader has already passed
            // through the whole object when a missing typename is reported.
            if (__typename == null) {
                u.x(reader, "__typename")
            }

            return RefreshTokenMutation.Address(
                    __typename, addressFragment
            )
        }

        /**
         * The typename is written first, then the fragment fields go into the same object with no
         * key of their own around them.
         */
        override fun toJson(writer: g, customScalarAdapters: n,
                            value: RefreshTokenMutation.Address) {
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
            AddressFragmentImpl_ResponseAdapter.AddressFragment.toJson(writer, customScalarAdapters,
                    value.addressFragment)
        }
    }

    object AutoAssignStoreLocation : a<RefreshTokenMutation.AutoAssignStoreLocation> {
        val RESPONSE_NAMES: List<String> = listOf(
                "serviceMethod",
                "store",
                "deliveryAddress",
                "__typename"
        )

        override fun fromJson(reader: f, customScalarAdapters: n):
                RefreshTokenMutation.AutoAssignStoreLocation {
            var serviceMethod: ServiceMethod? = null
            var store: String? = null
            var deliveryAddress: RefreshTokenMutation.DeliveryAddress? = null
            var __typename: String? = null

            while (true) {
                // The typename is at index 3, last in RESPONSE_NAMES, so it is read after
                // serviceMethod, store and deliveryAddress. It is still checked only after the
                // loop ends.
                when (reader.x0(RESPONSE_NAMES)) {
                    0 -> serviceMethod = c.b(ServiceMethod_ResponseAdapter).fromJson(reader,
                            customScalarAdapters)
                    1 -> store = c.f.fromJson(reader, customScalarAdapters)
                    // DeliveryAddress is wrapped with true, the same flag as Address. This object
                    // reads through its own fragment path.
                    2 -> deliveryAddress = c.b(c.c(com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.DeliveryAddress,
                            true)).fromJson(reader, customScalarAdapters)
                    3 -> __typename = c.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only __typename gets this post-loop check. serviceMethod, store and deliveryAddress
            // stay null if their keys are absent.
            if (__typename == null) {
                u.x(reader, "__typename")
            }

            return RefreshTokenMutation.AutoAssignStoreLocation(
                    serviceMethod = serviceMethod,
                    store = store,
                    deliveryAddress = deliveryAddress,
                    __typename = __typename
            )
        }

        override fun toJson(writer: g, customScalarAdapters: n,
                            value: RefreshTokenMutation.AutoAssignStoreLocation) {
            // Output order is serviceMethod, store, deliveryAddress, __typename, matching
            // RESPONSE_NAMES.
            writer.P("serviceMethod")
            c.b(ServiceMethod_ResponseAdapter).toJson(writer, customScalarAdapters,
                    value.serviceMethod)
            writer.P("store")
            c.f.toJson(writer, customScalarAdapters, value.store)
            writer.P("deliveryAddress")
            c.b(c.c(com.bralenor.domnetworksdk.graphql.model.adapter.RefreshTokenMutation_ResponseAdapter.DeliveryAddress,
                    true)).toJson(writer, customScalarAdapters, value.deliveryAddress)
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * This has the same layout as Address: a typename plus an AddressFragment read from one
     * object.
     */
    object DeliveryAddress : a<RefreshTokenMutation.DeliveryAddress> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: f, customScalarAdapters: n):
                RefreshTokenMutation.DeliveryAddress {
            var __typename: String? = null

            while (true) {
                when (reader.x0(RESPONSE_NAMES)) {
                    0 -> __typename = c.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind so the fragment adapter reads the same object
            reader.O()
            // As in Address, the fragment is read from the same object as __typename. It must
            // follow the rewind and come before the null check.
            val addressFragment = AddressFragmentImpl_ResponseAdapter.AddressFragment.fromJson(reader,
                    customScalarAdapters)

            // A null __typename at this point means the key never appeared in the object. The
            // other fields in this file have no such check and may stay null.
            if (__typename == null) {
                u.x(reader, "__typename")
            }

            return RefreshTokenMutation.DeliveryAddress(
                    __typename, addressFragment
            )
        }

        override fun toJson(writer: g, customScalarAdapters: n,
                            value: RefreshTokenMutation.DeliveryAddress) {
            // The fragment fields are written beside __typename in the same object, matching how
            // fromJson reads them back.
            writer.P("__typename")
            c.a.toJson(writer, customScalarAdapters, value.__typename)
            AddressFragmentImpl_ResponseAdapter.AddressFragment.toJson(writer, customScalarAdapters,
                    value.addressFragment)
        }
    }
}
