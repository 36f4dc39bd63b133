/*
 * Wraps the NotifyStore GraphQL mutation, which takes one required NotifyStoreInput and returns a
 * nullable Boolean. Apollo sends OPERATION_DOCUMENT together with the variables that
 * serializeVariables writes, then decodes the reply through adapter() into Data. Because this is a
 * data class, two mutations with equal input are equal and hash alike.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.NotifyStoreMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.NotifyStoreMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.NotifyStoreMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.NotifyStoreInput

public data class NotifyStoreMutation(
  public val notifyStoreInput: NotifyStoreInput,
) : com.apollographql.apollo.api.Mutation<NotifyStoreMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Passes the whole mutation so the adapter can read notifyStoreInput, and forwards
    // withDefaultValues unchanged.
    NotifyStoreMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = NotifyStoreMutation_ResponseAdapter.Data.obj()

  /**
   * Same shape as the query root field, but typed as the root Mutation type.
   */
  override public fun rootField(): CompiledField {
    var __root = Mutation.type;
    var __rootSelections = NotifyStoreMutationSelections.__root;
    return CompiledField.Builder("data", __root).selections(__rootSelections).build()
  }

  /**
   * notifyStore is nullable, so null is a possible result that is distinct from false.
   */
  public data class Data(
    public val notifyStore: Boolean?,
  ) : com.apollographql.apollo.api.Mutation.Data

  public companion object {
    /**
     * Returned by id(); it is a constant, so it stays the same whatever the input is.
     */
    public const val OPERATION_ID: String =
        "0359d833a78a2945276350f56a14c8decc4112ab5ae75cb9c39d72417fa80a0b"

    public const val OPERATION_NAME: String = "NotifyStore"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * mutation NotifyStore($notifyStoreInput: NotifyStoreInput!) {
     *   notifyStore(notifyStoreInput: $notifyStoreInput)
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NotifyStore(${'$'}notifyStoreInput: NotifyStoreInput!) { notifyStore(notifyStoreInput: ${'$'}notifyStoreInput) }"
  }
}
