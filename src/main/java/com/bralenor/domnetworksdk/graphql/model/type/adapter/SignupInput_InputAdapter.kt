package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.SignupInput

/**
 * Writes email, names, phone and password unconditionally; every other field is emitted only when
 * Present.
 */
object SignupInput_InputAdapter : Adapter<SignupInput> {
  /**
   * Input types are only written; reading always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupInput =
      throw StateHelpers.illegalStateError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignupInput,
  ) {
    // Key order follows the statements below; required keys and present optional keys are
    // interleaved in that order.
    writer.L("email")
    c.a.toJson(writer, customScalarAdapters, value.email)
    writer.L("firstName")
    c.a.toJson(writer, customScalarAdapters, value.firstName)
    writer.L("lastName")
    c.a.toJson(writer, customScalarAdapters, value.lastName)
    writer.L("phone")
    c.a.toJson(writer, customScalarAdapters, value.phone)
    // phoneExtension is optional even though phone is required.
    if (value.phoneExtension is Optional.Present) {
      writer.L("phoneExtension")
      c.d(c.i).b(writer, customScalarAdapters, value.phoneExtension)
    }
    writer.L("password")
    c.a.toJson(writer, customScalarAdapters, value.password)
    // The boolean consent flags are each optional, so leaving one Absent omits its key rather than
    // sending a value.
    if (value.age13OrOlder is Optional.Present) {
      writer.L("age13OrOlder")
      c.d(c.l_2).b(writer, customScalarAdapters, value.age13OrOlder)
    }
    if (value.agreeToTermsOfUse is Optional.Present) {
      writer.L("agreeToTermsOfUse")
      c.d(c.l_2).b(writer, customScalarAdapters, value.agreeToTermsOfUse)
    }
    if (value.emailOptIn is Optional.Present) {
      writer.L("emailOptIn")
      c.d(c.l_2).b(writer, customScalarAdapters, value.emailOptIn)
    }
    if (value.smsOptIn is Optional.Present) {
      writer.L("smsOptIn")
      c.d(c.l_2).b(writer, customScalarAdapters, value.smsOptIn)
    }
    if (value.enrollmentSourceTag is Optional.Present) {
      writer.L("enrollmentSourceTag")
      c.d(c.i).b(writer, customScalarAdapters, value.enrollmentSourceTag)
    }
    if (value.enrollmentSourceOrgUri is Optional.Present) {
      writer.L("enrollmentSourceOrgUri")
      c.d(c.i).b(writer, customScalarAdapters, value.enrollmentSourceOrgUri)
    }
    // loyalty is a nested input object written through LoyaltyInput_InputAdapter.
    if (value.loyalty is Optional.Present) {
      writer.L("loyalty")
      c.d(c.b(c.c(LoyaltyInput_InputAdapter, false))).b(writer, customScalarAdapters, value.loyalty)
    }
    if (value.validatePhone is Optional.Present) {
      writer.L("validatePhone")
      c.d(c.l_2).b(writer, customScalarAdapters, value.validatePhone)
    }
    if (value.orderId is Optional.Present) {
      writer.L("orderId")
      c.d(c.i).b(writer, customScalarAdapters, value.orderId)
    }
  }
}
