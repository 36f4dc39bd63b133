/*
 * Defines the ValidateWallet GraphQL mutation for the Apollo runtime. The single PlaceOrderInput
 * is sent as the $placeOrderInput variable through serializeVariables, and the reply is read back
 * into Data. The id, document and name getters return the companion constants, and rootField
 * supplies the selection tree for the response. Data.validateWallet can itself be null, and so can
 * every field inside it.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.ValidateWalletMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.ValidateWalletMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.ValidateWalletMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.Mutation
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrderInput

data class ValidateWalletMutation(
  val placeOrderInput: PlaceOrderInput,
) : com.apollographql.apollo.api.Mutation<ValidateWalletMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named "data" and typed as the schema's Mutation root, and its selections
   * come from ValidateWalletMutationSelections.__root, so it follows the same field tree that
   * OPERATION_DOCUMENT asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.bralenor.domnetworksdk.graphql.model.type.Mutation.type).selections(ValidateWalletMutationSelections.__root).build()

  /**
   * obj(false) turns the generated Data adapter into an Adapter<Data> for a JSON object, with
   * buffering turned off.
   */
  override fun adapter(): Adapter<Data> = ValidateWalletMutation_ResponseAdapter.Data.obj(false)

  /**
   * This hands the instance to the generated variables adapter, which writes placeOrderInput under
   * the name the document declares; withDefaultValues is passed on unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    ValidateWalletMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val validateWallet: ValidateWallet?,
  ) : com.apollographql.apollo.api.Mutation.Data

  /**
   * Every property is nullable, so a field that is missing or null in the response becomes null
   * here instead of failing the parse.
   */
  data class ValidateWallet(
    val merchantSessionIdentifier: String?,
    val expiresAt: Long?,
    val merchantIdentifier: String?,
    val domainName: String?,
    val displayName: String?,
    val signature: String?,
    val nonce: String?,
    val operationalAnalyticsIdentifier: String?,
    val epochTimestamp: Long?,
    val retries: Int?,
    val pspId: String?,
    val tokenType: String?,
    val sessionId: String?,
    val authToken: String?,
  )

  companion object {
    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string template
     * and break the $placeOrderInput variable reference.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ValidateWallet(${'$'}placeOrderInput: PlaceOrderInput!) { validateWallet(placeOrderInput: ${'$'}placeOrderInput) { merchantSessionIdentifier expiresAt merchantIdentifier domainName displayName signature nonce operationalAnalyticsIdentifier epochTimestamp retries pspId tokenType sessionId authToken } }"

    /**
     * id() returns this value, so it is the identifier the operation is sent under.
     */
    const val OPERATION_ID: String = "48ad84d4c897ec2de363e8bb9391d125793d3d205cc2ad99210b55b2ec6e7211"

    const val OPERATION_NAME: String = "ValidateWallet"
  }
}
