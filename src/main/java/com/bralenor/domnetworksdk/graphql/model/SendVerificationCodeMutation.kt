/*
 * Defines a GraphQL mutation that takes no arguments and asks the server to send a verification
 * code. Instances carry no state, so equality depends on the class alone, and serializeVariables
 * is empty. The reply is a single nullable Boolean in Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.SendVerificationCodeMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.SendVerificationCodeMutationSelections

/**
 * This is a plain class because a data class needs at least one constructor property. With no
 * variables, every instance sends the same request.
 */
public class SendVerificationCodeMutation : Mutation<SendVerificationCodeMutation.Data> {
  /**
   * Two instances are equal whenever their runtime classes match. hashCode below returns the
   * class's hash, which keeps the two consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = SendVerificationCodeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = SendVerificationCodeMutationSelections.__root)
  .build()

  /**
   * sendVerificationCode is nullable, so a caller should handle null as well as true and false.
   */
  public data class Data(
    public val sendVerificationCode: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "45e157cf760cb5b9e686e328271dd3ea594d34124fb506eda41eb8f2ca41b434"

    /**
     * There are no variables and no selection set, only the bare field name.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SendVerificationCode { sendVerificationCode }"

    public const val OPERATION_NAME: String = "SendVerificationCode"
  }
}
