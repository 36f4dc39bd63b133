/*
 * Defines a GraphQL query that checks a deal code against a store, with an optional cart id. The
 * constructor's fields are serialized as variables, and the document passes them to
 * rewardValidations. The answer comes back through the response adapter as a single nullable
 * Boolean in Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.RewardsValidationQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.RewardsValidationQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.RewardsValidationQuerySelections

/**
 * cartId has a default but sits between two required parameters. A caller who passes arguments by
 * position must therefore supply it; otherwise they must name dealCode. Leaving it out yields
 * Optional.Absent, which omits the variable rather than sending null.
 */
public data class RewardsValidationQuery(
  public val storeId: String,
  public val cartId: Optional<String?> = Optional.Absent,
  public val dealCode: String,
) : Query<RewardsValidationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    RewardsValidationQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = RewardsValidationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = RewardsValidationQuerySelections.__root)
  .build()

  /**
   * rewardValidations is nullable, so callers must decide how to treat null alongside true and
   * false.
   */
  public data class Data(
    public val rewardValidations: Boolean?,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "fff876318c6088d8182877abfea9caf2ae4ac43968b2e3c56459a28dbe744b2b"

    /**
     * The field's arguments are listed as storeId, dealCode, then cartId, which differs from the
     * declaration order. GraphQL matches arguments by name, so this order does not change the
     * request.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query RewardsValidation(${'$'}storeId: String!, ${'$'}cartId: String, ${'$'}dealCode: String!) { rewardValidations(storeId: ${'$'}storeId, dealCode: ${'$'}dealCode, cartId: ${'$'}cartId) }"

    public const val OPERATION_NAME: String = "RewardsValidation"
  }
}
