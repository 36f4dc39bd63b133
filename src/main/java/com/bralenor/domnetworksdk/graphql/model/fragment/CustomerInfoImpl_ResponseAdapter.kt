/*
 * Converts the CustomerInfo fragment and its nested objects between JSON and Kotlin models, with
 * one Apollo adapter object per model type. Each fromJson reads keys into local nullable variables
 * by matching them against its RESPONSE_NAMES list, then builds the model, calling missingField
 * when a required key never appeared. Each toJson writes the same keys in list order into an
 * object that its caller opens and closes. CustomerInfo hands nested objects to the sibling
 * adapters. Address and DeliveryAddress read their buffered object a second time through the
 * address fragment adapter.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.graphql.model.type.adapter.ServiceMethod_ResponseAdapter

object CustomerInfoImpl_ResponseAdapter {
  object CustomerInfo : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo> {
    /**
     * Order matters: selectName returns the position of a matched key in this list, and the when
     * branches in fromJson rely on those positions. For example "customerID" sits at index 9, so
     * it lands in branch 9. Inserting or reordering a name without renumbering the branches
     * assigns values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "age13OrOlder",
        "agreeToTermsOfUse",
        "email",
        "emailOptIn",
        "firstName",
        "lastName",
        "phone",
        "phoneExtension",
        "smsOptIn",
        "customerID",
        "market",
        "loyalty",
        "addresses",
        "autoAssignStoreLocation",
        "emailChangeWarning",
        "__typename"
    )

    /**
     * Every field starts as null, so any key absent from the response stays null in the result. If
     * a key appears twice, the later assignment overwrites the earlier one. Only __typename must
     * be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo {
      var age13OrOlder: Boolean? = null
      var agreeToTermsOfUse: Boolean? = null
      var email: String? = null
      var emailOptIn: Boolean? = null
      var firstName: String? = null
      var lastName: String? = null
      var phone: String? = null
      var phoneExtension: String? = null
      var smsOptIn: Boolean? = null
      var customerID: String? = null
      var market: String? = null
      var loyalty: com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Loyalty? = null
      var addresses: List<com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Address?>?
          = null
      var autoAssignStoreLocation:
          com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.AutoAssignStoreLocation?
          = null
      var emailChangeWarning:
          com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.EmailChangeWarning? = null
      // Declared nullable only so its absence can be detected; the constructor call below demands
      // a value.
      var __typename: String? = null

      // Loops until selectName yields a value outside 0..15, which the else branch treats as the
      // end of this object's keys.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            age13OrOlder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 ->
            agreeToTermsOfUse = NullableBooleanAdapter.fromJson(reader,
                customScalarAdapters)
          2 ->
            email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->
            emailOptIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 ->
            firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 ->
            lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 ->
            phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 ->
            phoneExtension = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 ->
            smsOptIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 ->
            customerID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 ->
            market = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 ->
            loyalty =
                Loyalty.obj().nullable().fromJson(reader, customScalarAdapters)
          // The outer nullable lets the whole list be null and the inner one lets each element be
          // null. obj(true) buffers every element so Address.fromJson can rewind over it; dropping
          // the flag would break that rewind.
          12 ->
            addresses =
                Address.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          13 ->
            autoAssignStoreLocation =
                AutoAssignStoreLocation.obj().nullable().fromJson(reader, customScalarAdapters)
          14 ->
            emailChangeWarning =
                EmailChangeWarning.obj().nullable().fromJson(reader, customScalarAdapters)
          // Uses StringAdapter rather than the nullable variant, so a string value is expected
          // here.
          15 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built only after the loop, so the sixteen keys may arrive in any order. If
      // __typename is missing, missingField raises an error instead of returning a partial model.
      return com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo(
        age13OrOlder = age13OrOlder,
        agreeToTermsOfUse = agreeToTermsOfUse,
        email = email,
        emailOptIn = emailOptIn,
        firstName = firstName,
        lastName = lastName,
        phone = phone,
        phoneExtension = phoneExtension,
        smsOptIn = smsOptIn,
        customerID = customerID,
        market = market,
        loyalty = loyalty,
        addresses = addresses,
        autoAssignStoreLocation = autoAssignStoreLocation,
        emailChangeWarning = emailChangeWarning,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    /**
     * Writes names and values only; beginObject and endObject come from the caller, such as the
     * obj() wrapper. Every key is written even when its value is null, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo
    ) {
      writer.name("age13OrOlder")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.age13OrOlder)
      writer.name("agreeToTermsOfUse")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.agreeToTermsOfUse)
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
      writer.name("phoneExtension")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneExtension)
      writer.name("smsOptIn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.smsOptIn)
      writer.name("customerID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerID)
      writer.name("market")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.market)
      writer.name("loyalty")
      Loyalty.obj().nullable().toJson(writer, customScalarAdapters, value.loyalty)
      writer.name("addresses")
      // Mirrors the fromJson chain: a null list is written as null, and null elements inside a
      // present list are written as null too.
      Address.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.addresses)
      writer.name("autoAssignStoreLocation")
      AutoAssignStoreLocation.obj().nullable().toJson(writer, customScalarAdapters,
          value.autoAssignStoreLocation)
      writer.name("emailChangeWarning")
      EmailChangeWarning.obj().nullable().toJson(writer, customScalarAdapters,
          value.emailChangeWarning)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads the single vestedPointBalance key and has no required keys, so an empty JSON object
   * yields a Loyalty whose balance is null. It is wrapped with plain obj() because it never
   * rewinds.
   */
  object Loyalty : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Loyalty> {
    val RESPONSE_NAMES: List<String> = listOf(
        "vestedPointBalance"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Loyalty {
      var vestedPointBalance: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> vestedPointBalance =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Loyalty(
        vestedPointBalance = vestedPointBalance
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Loyalty
    ) {
      writer.name("vestedPointBalance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.vestedPointBalance)
    }
  }

  /**
   * Keeps __typename itself and leaves every other address key to
   * AddressFragmentImpl_ResponseAdapter by reading the same object again. That is why callers must
   * wrap it in obj(true).
   */
  object Address : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Address> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Address {
      var __typename: String? = null

      // Only __typename is captured in this pass; the address fields are read by the fragment
      // adapter after the rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same buffered object again from the start.
      reader.rewind()

      // Runs after the rewind so it starts at the object's first key. Without the rewind it would
      // begin where the loop stopped and could miss fields.
      val addressFragment =
          AddressFragmentImpl_ResponseAdapter.AddressFragment.fromJson(reader, customScalarAdapters)

      return com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Address(
        __typename = __typename ?: missingField(reader, "__typename"),
        addressFragment = addressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.Address
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's keys into the same object right after __typename, with no name of
      // their own, so they sit beside it in one flat object, which is the layout the two-pass
      // reader consumes.
      AddressFragmentImpl_ResponseAdapter.AddressFragment.toJson(writer, customScalarAdapters,
          value.addressFragment)
    }
  }

  /**
   * Reads four keys. deliveryAddress is buffered with obj(true) because DeliveryAddress.fromJson
   * rewinds the reader, while serviceMethod is decoded by ServiceMethod_ResponseAdapter wrapped to
   * allow null.
   */
  object AutoAssignStoreLocation : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.AutoAssignStoreLocation> {
    val RESPONSE_NAMES: List<String> = listOf(
        "serviceMethod",
        "store",
        "deliveryAddress",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.AutoAssignStoreLocation {
      var serviceMethod: ServiceMethod? = null
      var store: String? = null
      var deliveryAddress:
          com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.DeliveryAddress? = null
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> serviceMethod =
              ServiceMethod_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> store = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> deliveryAddress =
              DeliveryAddress.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is the only required key here; serviceMethod, store and deliveryAddress stay
      // null when absent.
      return com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.AutoAssignStoreLocation(
        serviceMethod = serviceMethod,
        store = store,
        deliveryAddress = deliveryAddress,
        __typename = __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.AutoAssignStoreLocation
    ) {
      writer.name("serviceMethod")
      ServiceMethod_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.serviceMethod)
      writer.name("store")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.store)
      writer.name("deliveryAddress")
      DeliveryAddress.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.deliveryAddress)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Follows the same two-pass pattern as Address: capture __typename, rewind, then let the address
   * fragment adapter read the whole buffered object. Callers must therefore supply it through
   * obj(true), as AutoAssignStoreLocation does.
   */
  object DeliveryAddress : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.DeliveryAddress> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.DeliveryAddress {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same buffered object again from the start.
      reader.rewind()

      val addressFragment =
          AddressFragmentImpl_ResponseAdapter.AddressFragment.fromJson(reader, customScalarAdapters)

      return com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.DeliveryAddress(
        __typename = __typename ?: missingField(reader, "__typename"),
        addressFragment = addressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.DeliveryAddress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The output layout matches Address.toJson: __typename first, then the fragment keys in the
      // same object.
      AddressFragmentImpl_ResponseAdapter.AddressFragment.toJson(writer, customScalarAdapters,
          value.addressFragment)
    }
  }

  /**
   * Unlike the other nested adapters, this one requires notifyEmailChange instead of __typename,
   * which is not among its keys at all.
   */
  object EmailChangeWarning : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.EmailChangeWarning> {
    val RESPONSE_NAMES: List<String> = listOf(
        "notifyEmailChange",
        "title",
        "message",
        "okButton"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.EmailChangeWarning {
      var notifyEmailChange: Boolean? = null
      var title: String? = null
      var message: String? = null
      var okButton: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null BooleanAdapter, so the key must hold a boolean when present. The
          // variable stays null only if the key is absent.
          0 -> notifyEmailChange = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> okButton = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object such as {"title": "x"} with no notifyEmailChange fails in missingField here,
      // while absent title, message or okButton simply become null.
      return com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.EmailChangeWarning(
        notifyEmailChange = notifyEmailChange ?: missingField(reader, "notifyEmailChange"),
        title = title,
        message = message,
        okButton = okButton
      )
    }

    /**
     * Always writes all four keys in RESPONSE_NAMES order, writing null for any of the optional
     * strings that are unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfo.EmailChangeWarning
    ) {
      writer.name("notifyEmailChange")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.notifyEmailChange)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("okButton")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.okButton)
    }
  }
}
