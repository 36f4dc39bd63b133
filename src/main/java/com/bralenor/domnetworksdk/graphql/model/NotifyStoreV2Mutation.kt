/*
 * Wraps the NotifyStoreV2 GraphQL mutation, which takes one required NotifyStoreInputV2 and
 * returns a nullable Boolean. Apollo sends OPERATION_DOCUMENT with the variables that
 * serializeVariables writes through the variables adapter, then decodes the reply through
 * adapter() into Data. Its request and its answer are separate from NotifyStore, although both
 * classes are built the same way.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.NotifyStoreV2Mutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.NotifyStoreV2Mutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.NotifyStoreV2MutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.NotifyStoreInputV2

/**
 * The property has the same name as the $notifyStoreV2 variable in OPERATION_DOCUMENT, and the
 * server receives that variable as the notifyStoreInputV2 argument.
 */
public data class NotifyStoreV2Mutation(
  public val notifyStoreV2: NotifyStoreInputV2,
) : com.apollographql.apollo.api.Mutation<NotifyStoreV2Mutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Hands this instance to the variables adapter so it can write notifyStoreV2;
    // withDefaultValues is forwarded unchanged.
    NotifyStoreV2Mutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = NotifyStoreV2Mutation_ResponseAdapter.Data.obj()

  /**
   * Uses the root Mutation type together with this operation's own selections.
   */
  override public fun rootField(): CompiledField {
    var __root = Mutation.type;
    var __rootSelections = NotifyStoreV2MutationSelections.__root;
    return CompiledField.Builder("data", __root).selections(__rootSelections).build()
  }

  /**
   * notifyStoreV2 is nullable, so callers must handle null as well as true and false.
   */
  public data class Data(
    public val notifyStoreV2: Boolean?,
  ) : com.apollographql.apollo.api.Mutation.Data

  public companion object {
    /**
     * Returned by id(); it is not shared with NotifyStoreMutation, so the two operations keep
     * separate ids.
     */
    public const val OPERATION_ID: String =
        "0ec47452eafb861e4965eb233f45c7b4edcf914bb9723a27cd8e26733e12b76f"

    public const val OPERATION_NAME: String = "NotifyStoreV2"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * mutation NotifyStoreV2($notifyStoreV2: NotifyStoreInputV2!) {
     *   notifyStoreV2(notifyStoreInputV2: $notifyStoreV2)
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NotifyStoreV2(${'$'}notifyStoreV2: NotifyStoreInputV2!) { notifyStoreV2(notifyStoreInputV2: ${'$'}notifyStoreV2) }"
  }
}
