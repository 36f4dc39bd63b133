/*
 * Writes a SignupInput as the body of a GraphQL input object, and fromJson throws because the type
 * is only sent, never received. Five strings (email, firstName, lastName, phone, password) have no
 * Optional and are always written. Every other field is written only when it is Present. The
 * nested loyalty object goes to LoyaltyInput_InputAdapter, wrapped so that it gets its own braces.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.SignupInput

object SignupInput_InputAdapter : Adapter<SignupInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupInput,
  ) {
    // Required fields go straight through StringAdapter, which takes a non-null String, so none of
    // them can be written as null.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone)
    // The optional checks are made field by field. Absent drops the key, while Present(null) puts
    // a null value on the wire instead of leaving the key out.
    if (value.phoneExtension is Optional.Present) {
      writer.name("phoneExtension")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneExtension)
    }
    // password is written between the optional phoneExtension and the optional flags, so key order
    // follows this code rather than grouping the required fields first.
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    if (value.age13OrOlder is Optional.Present) {
      writer.name("age13OrOlder")
      // NullableBooleanAdapter.present() writes true, false or null from the Present wrapper.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.age13OrOlder)
    }
    if (value.agreeToTermsOfUse is Optional.Present) {
      writer.name("agreeToTermsOfUse")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.agreeToTermsOfUse)
    }
    if (value.emailOptIn is Optional.Present) {
      writer.name("emailOptIn")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.emailOptIn)
    }
    if (value.smsOptIn is Optional.Present) {
      writer.name("smsOptIn")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.smsOptIn)
    }
    if (value.enrollmentSourceTag is Optional.Present) {
      writer.name("enrollmentSourceTag")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.enrollmentSourceTag)
    }
    if (value.enrollmentSourceOrgUri is Optional.Present) {
      writer.name("enrollmentSourceOrgUri")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.enrollmentSourceOrgUri)
    }
    if (value.loyalty is Optional.Present) {
      writer.name("loyalty")
      // obj(false) wraps LoyaltyInput_InputAdapter so its fields sit inside their own object.
      // nullable() lets Present(null) write null, and present() unwraps the Optional.
      LoyaltyInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.loyalty)
    }
    if (value.validatePhone is Optional.Present) {
      writer.name("validatePhone")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.validatePhone)
    }
    if (value.orderId is Optional.Present) {
      writer.name("orderId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderId)
    }
    if (value.isEmailOptInEnabledForProfile is Optional.Present) {
      writer.name("isEmailOptInEnabledForProfile")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isEmailOptInEnabledForProfile)
    }
  }
}
