/*
 * Defines a query for deals filtered by store, featured flag and service method. It selects a
 * smaller field set than DealsListQuery: code, name, texts, slot and national flags, a price and a
 * base image. Variables are written by the variables adapter's toJson, and adapter() parses the
 * reply into Data.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.DealsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.DealsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.DealsQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

/**
 * All three filters default to Absent and stay unset, while Optional.Present(null) sends an
 * explicit null. isFeatured is Boolean? inside the Optional, so it can be true, false or explicit
 * null when present.
 */
public data class DealsQuery(
  public val storeId: Optional<String?> = Optional.Absent,
  public val isFeatured: Optional<Boolean?> = Optional.Absent,
  public val serviceMethod: Optional<ServiceMethod?> = Optional.Absent,
) : Query<DealsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Calls the variables adapter's toJson, passing the writer, the scalar adapters and this query
    // as the value to write.
    DealsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DealsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = DealsQuerySelections.__root)
  .build()

  /**
   * deals is a nullable list with nullable entries, so callers need a check on the list and on
   * each Deal.
   */
  public data class Data(
    public val deals: List<Deal?>?,
  ) : Query.Data

  /**
   * code, name, hasSlots, national and tileImageBase are non-null. price may be null, and the
   * texts other than name are nullable.
   */
  public data class Deal(
    public val code: String,
    public val name: String,
    public val shortDescription: String?,
    public val ribbon: String?,
    public val termsAndConditions: String?,
    public val hasSlots: Boolean,
    public val national: Boolean,
    public val price: Price?,
    public val tileImageBase: TileImageBase,
  )

  /**
   * cents and dollars are Strings and are never parsed into numbers here. quantifier is the only
   * nullable field.
   */
  public data class Price(
    public val cents: String,
    public val dollars: String,
    public val label: String,
    public val quantifier: String?,
    public val symbol: String,
  )

  public data class TileImageBase(
    public val url: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "df58f1f75ec5e0d112bcac8cbd17c409a25f91e7f8c8db49064f60a34a9d70ae"

    public val OPERATION_DOCUMENT: String
      get() = "query Deals(${'$'}storeId: String, ${'$'}isFeatured: Boolean, ${'$'}serviceMethod: ServiceMethod) { deals(storeId: ${'$'}storeId, isFeatured: ${'$'}isFeatured, serviceMethod: ${'$'}serviceMethod) { code name shortDescription ribbon termsAndConditions hasSlots national price { cents dollars label quantifier symbol } tileImageBase { url } } }"

    public const val OPERATION_NAME: String = "Deals"
  }
}
