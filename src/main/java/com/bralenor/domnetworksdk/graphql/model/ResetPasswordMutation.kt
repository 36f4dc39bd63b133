/*
 * Defines the GraphQL mutation that sets a new password, given a token. Its two constructor values
 * are written out as the $password and $token variables by the generated variables adapter. The
 * reply is read through the response adapter into Data, which holds one nullable Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.ResetPasswordMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.ResetPasswordMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.ResetPasswordMutationSelections

/**
 * Both values are non-null and have no defaults, matching the two String! variables, so every
 * instance sends both of them.
 */
public data class ResetPasswordMutation(
  public val password: String,
  public val token: String,
) : Mutation<ResetPasswordMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ResetPasswordMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter, so it reads the JSON object under "data" into the Data
   * class below.
   */
  override fun adapter(): Adapter<Data> = ResetPasswordMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = ResetPasswordMutationSelections.__root)
  .build()

  /**
   * resetPassword is a nullable Boolean, so code that checks only for true will treat both false
   * and null as not done.
   */
  public data class Data(
    public val resetPassword: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "e0a2c2316343cea6388673ac1b15d28209da7de0e7a98c1732cfe36299d88e58"

    /**
     * The variable names here must stay in step with the constructor properties, because the
     * variables adapter writes values under names that the server matches against this text.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ResetPassword(${'$'}password: String!, ${'$'}token: String!) { resetPassword(password: ${'$'}password, token: ${'$'}token) }"

    public const val OPERATION_NAME: String = "ResetPassword"
  }
}
