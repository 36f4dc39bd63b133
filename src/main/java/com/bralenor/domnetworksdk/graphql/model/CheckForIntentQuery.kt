/*
 * Models the CheckForIntent query, which sends one required ChecksInput and gets back a list of
 * Checks values. The Kotlin property is named input, but the schema argument is checksIntent. The
 * document maps one to the other, so renaming either side means editing OPERATION_DOCUMENT.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CheckForIntentQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CheckForIntentQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CheckForIntentQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Checks
import com.bralenor.domnetworksdk.graphql.model.type.ChecksInput

public data class CheckForIntentQuery(
  public val input: ChecksInput,
) : Query<CheckForIntentQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CheckForIntentQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckForIntentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = CheckForIntentQuerySelections.__root)
  .build()

  /**
   * checksForIntent has no sub-selection in the document. GraphQL allows that only for scalar or
   * enum fields, so Checks is read as a leaf value. The list and each item may be null.
   */
  public data class Data(
    public val checksForIntent: List<Checks?>?,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "625c15f9cb946d27fc06e57d67801c3d07457367e8ee95d8582083e7778c49a9"

    public val OPERATION_DOCUMENT: String
      get() = "query CheckForIntent(${'$'}input: ChecksInput!) { checksForIntent(checksIntent: ${'$'}input) }"

    public const val OPERATION_NAME: String = "CheckForIntent"
  }
}
