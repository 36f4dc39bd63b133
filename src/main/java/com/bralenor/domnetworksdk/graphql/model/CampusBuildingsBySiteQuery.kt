package com.bralenor.domnetworksdk.graphql.model

import com.bralenor.domnetworksdk.graphql.model.adapter.CampusBuildingsBySiteQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusBuildingsBySiteQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CampusBuildingsBySiteQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query
import unnamed.k62
import unnamed.ma8
import unnamed.mf4
import unnamed.mj9
import unnamed.sw2
import unnamed.uc6
import unnamed.v8
import unnamed.z8

data class CampusBuildingsBySiteQuery(
  val siteId: String
) : mj9 {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: uc6,
    customScalarAdapters: sw2,
    withDefaultValues: Boolean
  ) {
    CampusBuildingsBySiteQuery_VariablesAdapter.serializeVariables(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
        withDefaultValues = withDefaultValues
    )
  }

  override fun adapter(): v8  = ADAPTER

  override fun rootField(): k62 = ROOT_FIELD

  /**
   * Both the list and its elements may be null, so callers must skip null entries as well as a
   * missing list.
   */
  data class Data(
    val campusBuildingsBySite: List<CampusBuildingsBySite?>?
  ) : ma8

  data class CampusBuildingsBySite(
    val id: String?,
    val name: String?
  )

  companion object {
    /**
     * Any edit to the document below needs a new hash here, or the persisted query lookup misses.
     */
    const val OPERATION_ID: String =
        "c9726b42a4c47489666c75dcc4546754112b1880adcee5c5945b639c1df42759"

    const val OPERATION_NAME: String = "CampusBuildingsBySite"

    val OPERATION_DOCUMENT: String
      get() = "query CampusBuildingsBySite(${'$'}siteId: String!) { campusBuildingsBySite(siteId: ${'$'}siteId) { id name } }"

    /**
     * Parses the response through the generated Data adapter, using the same false flag as the
     * other queries.
     */
    val ADAPTER: v8 = z8.c(CampusBuildingsBySiteQuery_ResponseAdapter.Data, false)

    // root "data" field of type Query, with empty argument and directive lists
    val ROOT_FIELD: k62 = k62(
        "data",
        Query.type,
        mf4.d,
        mf4.d,
        CampusBuildingsBySiteQuerySelections.__root
    )
  }
}
