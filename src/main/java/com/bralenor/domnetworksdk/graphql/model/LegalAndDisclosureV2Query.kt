/*
 * Describes a GraphQL query without arguments that fetches a list of legal and disclosure entries,
 * each with an optional title, content and position. With no variables, serializeVariables writes
 * nothing. Equality depends on the class alone, so any two instances are interchangeable. Apollo
 * identifies the operation by id(), document() and name(), then parses the reply through the
 * response adapter and the selections attached in rootField().
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.LegalAndDisclosureV2Query_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.LegalAndDisclosureV2QuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

public class LegalAndDisclosureV2Query() : com.apollographql.apollo.api.Query<LegalAndDisclosureV2Query.Data> {
  /**
   * The class has no properties, so any two instances are equal; hashCode uses the class's hash to
   * stay consistent with that.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The operation declares no variables, so nothing is written to the writer.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
  }

  public override fun adapter(): Adapter<Data> =
      LegalAndDisclosureV2Query_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
        .selections(LegalAndDisclosureV2QuerySelections.__root)
        .build()

  public data class Data(
    public val legalAndDisclosureV2: List<LegalAndDisclosureV2>,
  ) : com.apollographql.apollo.api.Query.Data

  public data class LegalAndDisclosureV2(
    public val title: String?,
    public val content: String?,
    public val position: Int?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "de3ed0ef95c1d93209297feff90884f5b9e4de2c833d0d79e39e568764cc7494"

    /**
     * The query text declares no variables, which matches the empty serializeVariables.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query LegalAndDisclosureV2 { legalAndDisclosureV2 { title content position } }"

    public const val OPERATION_NAME: String = "LegalAndDisclosureV2"
  }
}
