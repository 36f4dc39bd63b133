/*
 * Defines a query that sends one required StoreFilterInput and reads back whether the matched
 * store is open. Apollo calls serializeVariables to put the filter into the request's JSON
 * variables, sends document() or id() with name(), and parses the reply through adapter() into
 * Data and then Store. rootField() describes the same selection as a CompiledField tree. Every
 * method reads only the constructor value and the companion constants, so an instance carries no
 * other state.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.StoreStateQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.StoreStateQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.StoreStateQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.StoreFilterInput

public data class StoreStateQuery(
  public val filter: StoreFilterInput,
) : Query<StoreStateQuery.Data> {
  /**
   * Apollo sends an operation's id in place of the full document when persisted queries are in
   * use, so this fixed string and OPERATION_DOCUMENT have to stay paired.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole instance, so the adapter reads filter from it; withDefaultValues is
    // forwarded unchanged.
    StoreStateQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = StoreStateQuery_ResponseAdapter.Data.obj()

  /**
   * A new CompiledField is built on each call, rooted at the schema's Query type, with the
   * selections object supplying the nested store and isOpen fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = StoreStateQuerySelections.__root)
  .build()

  /**
   * store is null when the server returns null for it, and isOpen is nullable as well, so callers
   * must handle two levels of absence before reading a flag.
   */
  public data class Data(
    public val store: Store?,
  ) : Query.Data

  public data class Store(
    public val isOpen: kotlin.Boolean?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "933941c8d94e5aff7bb85e2d9a9d147d52c27a874174d5ab61c06c016b4c0cfa"

    /**
     * ${'$'} inserts a literal dollar sign into the Kotlin string, so the text sent is "query
     * StoreState($filter: StoreFilterInput!) ...".
     */
    public val OPERATION_DOCUMENT: String
      get() = "query StoreState(${'$'}filter: StoreFilterInput!) { store(filter: ${'$'}filter) { isOpen } }"

    public const val OPERATION_NAME: String = "StoreState"
  }
}
