/*
 * Describes the AddStJudeRoundUpToCartUpdateProfile GraphQL mutation. It sends a store, a cart and
 * a required flag, and it reads back two independent outcome flags plus the object's type name.
 * Variables are written by AddStJudeRoundUpToCartUpdateProfileMutation_VariablesAdapter. The reply
 * is read by the matching response adapter into Data, which holds one nullable
 * AddStJudeRoundUpToCartUpdateProfile.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.AddStJudeRoundUpToCartUpdateProfileMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.AddStJudeRoundUpToCartUpdateProfileMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.AddStJudeRoundUpToCartUpdateProfileMutationSelections

/**
 * All three properties match non-null variables (String!, String!, Boolean!), so none is Optional.
 * setStJudeRoundUpTrueInProfile must be passed explicitly, and false is a real value that gets
 * sent, not an omission.
 */
public data class AddStJudeRoundUpToCartUpdateProfileMutation(
  public val storeId: String,
  public val cartId: String,
  public val setStJudeRoundUpTrueInProfile: Boolean,
) : Mutation<AddStJudeRoundUpToCartUpdateProfileMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AddStJudeRoundUpToCartUpdateProfileMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddStJudeRoundUpToCartUpdateProfileMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = AddStJudeRoundUpToCartUpdateProfileMutationSelections.__root)
  .build()

  public data class Data(
    public val addStJudeRoundUpToCartUpdateProfile: AddStJudeRoundUpToCartUpdateProfile?,
  ) : Mutation.Data

  /**
   * productAdded and profileUpdated are separately nullable, so one result can be reported without
   * the other. __typename is a non-null String because the document selects it explicitly and
   * GraphQL always resolves it for an object.
   */
  public data class AddStJudeRoundUpToCartUpdateProfile(
    public val productAdded: Boolean?,
    public val profileUpdated: Boolean?,
    public val __typename: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "aceeed1493c7cd37ac1b38cf5df59fdb617fd0fc37cc95d7ab377b57c350343e"

    /**
     * ${'$'} yields a literal dollar sign. Each variable feeds the argument of the same name. The
     * selection productAdded profileUpdated __typename lists the fields of
     * AddStJudeRoundUpToCartUpdateProfile in order.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation AddStJudeRoundUpToCartUpdateProfile(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}setStJudeRoundUpTrueInProfile: Boolean!) { addStJudeRoundUpToCartUpdateProfile(storeId: ${'$'}storeId, cartId: ${'$'}cartId, setStJudeRoundUpTrueInProfile: ${'$'}setStJudeRoundUpTrueInProfile) { productAdded profileUpdated __typename } }"

    public const val OPERATION_NAME: String = "AddStJudeRoundUpToCartUpdateProfile"
  }
}
