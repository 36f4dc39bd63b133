/*
 * Defines a GraphQL query that takes an email and an optional recaptcha value and returns one
 * String, getOtcMaskedPhone. Because the field is a scalar with no sub-selection, Data holds the
 * String directly instead of a nested type. serializeVariables delegates to the variables adapter,
 * adapter() parses the reply, and rootField() ties it to the Query type.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.OtcMaskedPhoneQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.OtcMaskedPhoneQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.OtcMaskedPhoneQuerySelections

/**
 * email is required. recaptcha defaults to Optional.Absent, which omits the variable entirely.
 */
public data class OtcMaskedPhoneQuery(
  public val email: String,
  public val recaptcha: Optional<String?> = Optional.Absent,
) : Query<OtcMaskedPhoneQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes email and writes recaptcha only when it is Present.
    OtcMaskedPhoneQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The reply is read as a single scalar field inside the data object.
   */
  override fun adapter(): Adapter<Data> = OtcMaskedPhoneQuery_ResponseAdapter.Data.obj()

  /**
   * Query root "data", whose selection is the lone scalar field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = OtcMaskedPhoneQuerySelections.__root)
  .build()

  /**
   * getOtcMaskedPhone is non-null, so a successful Data always carries a String, possibly empty.
   */
  public data class Data(
    public val getOtcMaskedPhone: String,
  ) : Query.Data

  public companion object {
    /**
     * Fixed string returned by id(), kept apart from OPERATION_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "84b0dfeff9e4674a2a4f468398a719e4e57283ac88d7ea78c48820eb5e6494de"

    /**
     * The document selects a scalar, so no braces follow getOtcMaskedPhone.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query OtcMaskedPhone(${'$'}email: String!, ${'$'}recaptcha: String) { getOtcMaskedPhone(email: ${'$'}email, recaptcha: ${'$'}recaptcha) }"

    public const val OPERATION_NAME: String = "OtcMaskedPhone"
  }
}
