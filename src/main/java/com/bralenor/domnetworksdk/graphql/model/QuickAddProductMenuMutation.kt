/*
 * Describes a GraphQL mutation that adds a menu product to a cart, with an optional quantity and
 * deal filter. The client sends five flat variables, and the document packs them into one inline
 * quickAddProductMenuInput object, so the server receives a single input object. The reply is
 * decoded into a nullable Boolean.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.QuickAddProductMenuMutation_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.QuickAddProductMenuMutation_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.QuickAddProductMenuMutationSelections
import com.bralenor.domnetworksdk.graphql.model.type.DealFilterInput

/**
 * quantity and dealFilter default to Optional.Absent. With quantity left Absent, the variable is
 * omitted and the quantity field inside the inline input object is treated as not provided. With
 * Optional.Present(2), the input carries quantity 2.
 */
public data class QuickAddProductMenuMutation(
  public val storeId: String,
  public val cartId: String,
  public val productCode: String,
  public val quantity: Optional<Int?> = Optional.Absent,
  public val dealFilter: Optional<DealFilterInput?> = Optional.Absent,
) : Mutation<QuickAddProductMenuMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    QuickAddProductMenuMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = QuickAddProductMenuMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Mutation.type
  )
  .selections(selections = QuickAddProductMenuMutationSelections.__root)
  .build()

  /**
   * Data holds only the scalar result, which may be null.
   */
  public data class Data(
    public val quickAddProductMenu: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "9d63e00d7f3c374b222568e67285d5804dcf909573f94873ba8d1dc284f555a5"

    /**
     * The argument is an object literal built from the variables. Adding a field to the input
     * means adding both a variable declaration and an entry in this literal.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation QuickAddProductMenu(${'$'}storeId: String!, ${'$'}cartId: String!, ${'$'}productCode: String!, ${'$'}quantity: Int, ${'$'}dealFilter: DealFilterInput) { quickAddProductMenu(quickAddProductMenuInput: { storeId: ${'$'}storeId, cartId: ${'$'}cartId, productCode: ${'$'}productCode, quantity: ${'$'}quantity, dealFilter: ${'$'}dealFilter }) }"

    public const val OPERATION_NAME: String = "QuickAddProductMenu"
  }
}
