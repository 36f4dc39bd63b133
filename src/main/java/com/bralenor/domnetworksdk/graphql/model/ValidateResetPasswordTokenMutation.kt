/*
 * Declares a GraphQL mutation that sends one non-null string variable, token, and expects back a
 * single nullable Boolean field. Apollo reads the operation's identity and text through id(),
 * document() and name(). It writes the token with serializeVariables and parses the reply with the
 * adapter returned by adapter(). rootField() pairs the root named "data" with the generated
 * selection tree for the schema's Mutation type.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.ValidateResetPasswordTokenMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.ValidateResetPasswordTokenMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.ValidateResetPasswordTokenMutationSelections

public data class ValidateResetPasswordTokenMutation(
  public val token: String,
) : Mutation<ValidateResetPasswordTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands this instance to the variables adapter, which writes the token under the same name the
    // document declares as $token.
    ValidateResetPasswordTokenMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ValidateResetPasswordTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = ValidateResetPasswordTokenMutationSelections.__root)
  .build()

  /**
   * The field is Boolean?, so Data holds true, false or null exactly as the response carries it.
   */
  public data class Data(
    public val validateResetPasswordToken: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "22cd3eae270175ff2dfab44fd936da093e49d8908c85c61d8c419e3faf525416"

    /**
     * ${'$'} inserts a literal dollar sign, so the text reads $token instead of starting a Kotlin
     * string template; the getter rebuilds the string on each access.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ValidateResetPasswordToken(${'$'}token: String!) { validateResetPasswordToken(token: ${'$'}token) }"

    public const val OPERATION_NAME: String = "ValidateResetPasswordToken"
  }
}
