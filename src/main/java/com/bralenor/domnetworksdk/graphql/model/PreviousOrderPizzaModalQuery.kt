/*
 * Defines a GraphQL query for a modal built from previous-order pizzas. It can be scoped by store
 * id, cart id and deal code, all optional. The reply holds modal text (title, heading,
 * description, accept and decline labels) and a list of pizzas, each with a name, a description,
 * an image and a productKey. serializeVariables delegates to the variables adapter, adapter()
 * reads the reply into Data, and rootField() ties the selection to the Query type.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.PreviousOrderPizzaModalQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.PreviousOrderPizzaModalQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.PreviousOrderPizzaModalQuerySelections

/**
 * All three variables default to Optional.Absent, so any subset can be left out of the request.
 */
public data class PreviousOrderPizzaModalQuery(
  public val storeId: Optional<String?> = Optional.Absent,
  public val cartId: Optional<String?> = Optional.Absent,
  public val dealCode: Optional<String?> = Optional.Absent,
) : Query<PreviousOrderPizzaModalQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes only the Present values among storeId, cartId and dealCode.
    PreviousOrderPizzaModalQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Parsing fills previousOrderPizzaModal, which may be null as a whole.
   */
  override fun adapter(): Adapter<Data> = PreviousOrderPizzaModalQuery_ResponseAdapter.Data.obj()

  /**
   * Query root "data". The selections must match the modal fields and the nested
   * previousOrderPizzaList selection in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = PreviousOrderPizzaModalQuerySelections.__root)
  .build()

  public data class Data(
    public val previousOrderPizzaModal: PreviousOrderPizzaModal?,
  ) : Query.Data

  /**
   * Each text field is nullable. previousOrderPizzaList may be missing, empty or contain null
   * entries.
   */
  public data class PreviousOrderPizzaModal(
    public val modalTitle: String?,
    public val heading: String?,
    public val description: String?,
    public val acceptText: String?,
    public val declineText: String?,
    public val previousOrderPizzaList: List<PreviousOrderPizzaList?>?,
  )

  /**
   * productKey is a nullable String per pizza. Callers must check it before using it to look up a
   * product.
   */
  public data class PreviousOrderPizzaList(
    public val name: String?,
    public val description: String?,
    public val image: Image?,
    public val productKey: String?,
  )

  /**
   * image holds only a url, and that url may be null.
   */
  public data class Image(
    public val url: String?,
  )

  public companion object {
    /**
     * Fixed string returned by id(), independent of the document text.
     */
    public const val OPERATION_ID: String =
        "e9b0c11fa2d542995e581e88a0bc6f7ece1d987aec6d65dd4d3c49ec1b271eb3"

    /**
     * Three nullable String variables map onto the previousOrderPizzaModal arguments. The nested
     * list selects image as its own object.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query PreviousOrderPizzaModal(${'$'}storeId: String, ${'$'}cartId: String, ${'$'}dealCode: String) { previousOrderPizzaModal(storeId: ${'$'}storeId, cartId: ${'$'}cartId, dealCode: ${'$'}dealCode) { modalTitle heading description acceptText declineText previousOrderPizzaList { name description image { url } productKey } } }"

    public const val OPERATION_NAME: String = "PreviousOrderPizzaModal"
  }
}
