/*
 * Describes a GraphQL query with no variables that fetches the list of campus regions. The runtime
 * sends the fixed text and id, writes no variables, and parses the response through adapter() into
 * Data. Data holds a nullable list of nullable CampusRegion entries. Because the query object has
 * no state, equality and hashing depend only on its class.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusRegionsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CampusRegionsQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

class CampusRegionsQuery : com.apollographql.apollo.api.Query<CampusRegionsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Any two instances are equal because there are no fields to compare; equality is decided by the
   * runtime class alone.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == CampusRegionsQuery::class

  /**
   * Every instance shares the class's hash, matching equals above.
   */
  override fun hashCode(): Int = CampusRegionsQuery::class.hashCode()

  /**
   * Root "data" field of the Query type with this operation's selections.
   */
  override fun rootField(): CompiledField {
    val type = Query.type
    val selections = CampusRegionsQuerySelections.__root
    return CompiledField.Builder("data", type).selections(selections).build()
  }

  // This operation has no variables to write.
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Parses the response's "data" object into Data through the object-wrapped response adapter.
   */
  override fun adapter(): Adapter<Data> = CampusRegionsQuery_ResponseAdapter.Data.obj()

  companion object {
    /**
     * Identifier of this operation.
     */
    const val OPERATION_ID: String =
        "d87928f4d531540ccc94f52e806074660fd013372f6c8f8d50b33fde60dcf249"

    // No variables appear, so the text needs no ${'$'} escapes.
    val OPERATION_DOCUMENT: String
      get() = "query CampusRegions { campusRegions { id marketCode name abbreviation } }"

    const val OPERATION_NAME: String = "CampusRegions"
  }

  data class Data(
    val campusRegions: List<CampusRegion?>?,
  ) : com.apollographql.apollo.api.Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      // Order-sensitive list equality: the same regions in another order compare unequal.
      if (campusRegions != other.campusRegions) return false

      return true
    }

    override fun hashCode(): Int {
      var result = campusRegions?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
        return "Data(campusRegions=$campusRegions)"
    }
  }

  /**
   * Unlike building ids, the region id is read as an Int.
   */
  data class CampusRegion(
    val id: Int?,
    val marketCode: String?,
    val name: String?,
    val abbreviation: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CampusRegion) return false

      if (id != other.id) return false
      if (marketCode != other.marketCode) return false
      if (name != other.name) return false
      if (abbreviation != other.abbreviation) return false

      return true
    }

    override fun hashCode(): Int {
      // For id=5 and every other field null: ((5·31+0)·31+0)·31+0 = 5·29791 = 148955, since an Int
      // hashes to its own value.
      var result = id?.hashCode() ?: 0
      result = 31 * result + (marketCode?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (abbreviation?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
        return "CampusRegion(id=$id, marketCode=$marketCode, name=$name, abbreviation=$abbreviation)"
    }
  }
}
