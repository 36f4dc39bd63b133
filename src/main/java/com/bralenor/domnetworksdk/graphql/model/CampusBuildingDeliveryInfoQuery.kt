package com.bralenor.domnetworksdk.graphql.model

import com.bralenor.domnetworksdk.graphql.model.adapter.CampusBuildingDeliveryInfoQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusBuildingDeliveryInfoQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CampusBuildingDeliveryInfoQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query
import unnamed.k62
import unnamed.ma8
import unnamed.mf4
import unnamed.mj9
import unnamed.sw2
import unnamed.uc6
import unnamed.v8
import unnamed.z8

/**
 * Both ids are non-null here because the query document declares them as String! and the server
 * rejects a missing one.
 */
data class CampusBuildingDeliveryInfoQuery(
  val siteId: String,
  val buildingId: String
) : mj9 {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: uc6,
    customScalarAdapters: sw2,
    withDefaultValues: Boolean
  ) {
    CampusBuildingDeliveryInfoQuery_VariablesAdapter.serializeVariables(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
        withDefaultValues = withDefaultValues
    )
  }

  override fun adapter(): v8  = ADAPTER

  override fun rootField(): k62 = ROOT_FIELD

  data class Data(
    val campusBuildingDeliveryInfo: CampusBuildingDeliveryInfo?
  ) : ma8

  /**
   * Every field is nullable, so callers must handle a building with no delivery store or
   * coordinates.
   */
  data class CampusBuildingDeliveryInfo(
    val buildingId: String?,
    val siteId: String?,
    val city: String?,
    val region: String?,
    val streetAddress: String?,
    val postalCode: String?,
    val deliveryStoreId: String?,
    val latitude: String?,
    val longitude: String?
  )

  companion object {
    /**
     * The server matches this hash for persisted queries, so it must change whenever the document
     * text changes.
     */
    const val OPERATION_ID: String =
        "a61693e90612290c6c69f653acd4a3d449f6bf73c1185e7de3452e9659d6c53d"

    const val OPERATION_NAME: String = "CampusBuildingDeliveryInfo"

    /**
     * The document text must keep the same field list as the response adapter and selections, or
     * parsing will not line up.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CampusBuildingDeliveryInfo(${'$'}siteId: String!, ${'$'}buildingId: String!) { campusBuildingDeliveryInfo(siteId: ${'$'}siteId, buildingId: ${'$'}buildingId) { buildingId siteId city region streetAddress postalCode deliveryStoreId latitude longitude } }"

    /**
     * Reads the response through the generated Data adapter; false keeps it from being treated as
     * a nested object.
     */
    val ADAPTER: v8 = z8.c(
        CampusBuildingDeliveryInfoQuery_ResponseAdapter.Data,
        false
    )

    // root "data" field of type Query, with empty argument and directive lists
    val ROOT_FIELD: k62 = k62(
        "data",
        Query.type,
        mf4.d,
        mf4.d,
        CampusBuildingDeliveryInfoQuerySelections.__root
    )
  }
}
