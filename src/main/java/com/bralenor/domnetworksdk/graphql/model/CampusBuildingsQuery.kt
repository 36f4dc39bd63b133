/*
 * Describes a GraphQL query that fetches the buildings for one site, identified by an integer
 * siteId. The Apollo runtime reads document(), name() and id() to send the operation. It writes
 * the siteId variable through serializeVariables and uses rootField() as the selection tree for
 * the response. adapter() then parses the returned JSON into Data, which holds a nullable list of
 * nullable CampusBuilding rows. Every level is nullable, so a missing list, null list entries and
 * null fields can all be represented without failing.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusBuildingsQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.adapter.CampusBuildingsQuery_VariablesAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.CampusBuildingsQuerySelections
import com.bralenor.domnetworksdk.graphql.model.type.Query

data class CampusBuildingsQuery(
  val siteId: Int,
) : com.apollographql.apollo.api.Query<CampusBuildingsQuery.Data> {
  /**
   * The text keeps $siteId as a placeholder, and the server binds it from the variables written by
   * serializeVariables.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Returns the fixed OPERATION_ID string, so the operation can be identified without sending its
   * full text.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Root "data" field of the Query type with this operation's selections.
   */
  override fun rootField(): CompiledField {
    val type = Query.type
    val selections = CampusBuildingsQuerySelections.__root
    // The field is named "data" and typed as the root Query type, matching the top-level key of a
    // GraphQL response.
    return CompiledField.Builder("data", type).selections(selections).build()
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing siteId is handed to the variables adapter, and withDefaultValues is passed through
    // unchanged; siteId is a non-null Int, matching Int! in the query text.
    CampusBuildingsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data field adapter as an object adapter, so the response's "data" object is
   * read field by field into Data.
   */
  override fun adapter(): Adapter<Data> = CampusBuildingsQuery_ResponseAdapter.Data.obj()

  companion object {
    /**
     * Identifier of this operation.
     */
    const val OPERATION_ID: String =
        "ded27050b712444abfebd62f98a9c32accf13e1a0690e63e0e898376360a282a"

    // ${'$'} yields a literal dollar sign, so ${'$'}siteId becomes "$siteId" in the text rather
    // than a Kotlin interpolation of the siteId property.
    val OPERATION_DOCUMENT: String
      get() = "query CampusBuildings(${'$'}siteId: Int!) { campusBuildings(siteId: ${'$'}siteId) { id buildingId siteId siteName siteType name room latitude longitude validCoordinates streetNumber streetName city region postalCode storeId instructions } }"

    const val OPERATION_NAME: String = "CampusBuildings"
  }

  /**
   * campusBuildings is null when the response carries null for the field, and individual entries
   * may also be null.
   */
  data class Data(
    val campusBuildings: List<CampusBuilding?>?,
  ) : com.apollographql.apollo.api.Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      // List equality compares elements in order, so the same buildings in a different order make
      // two Data values unequal.
      if (campusBuildings != other.campusBuildings) return false

      return true
    }

    override fun hashCode(): Int {
      // A null list hashes to 0, which keeps the hash consistent with equals when both sides are
      // null.
      var result = campusBuildings?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
        return "Data(campusBuildings=$campusBuildings)"
    }
  }

  /**
   * All 17 fields are nullable; latitude and longitude arrive as strings and siteId as a String,
   * even though the query variable is an Int.
   */
  data class CampusBuilding(
    val id: String?,
    val buildingId: String?,
    val siteId: String?,
    val siteName: String?,
    val siteType: String?,
    val name: String?,
    val room: Boolean?,
    val latitude: String?,
    val longitude: String?,
    val validCoordinates: Boolean?,
    val streetNumber: String?,
    val streetName: String?,
    val city: String?,
    val region: String?,
    val postalCode: String?,
    val storeId: String?,
    val instructions: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CampusBuilding) return false

      // Fields are compared in declaration order, and the first mismatch returns false.
      if (id != other.id) return false
      if (buildingId != other.buildingId) return false
      if (siteId != other.siteId) return false
      if (siteName != other.siteName) return false
      if (siteType != other.siteType) return false
      if (name != other.name) return false
      if (room != other.room) return false
      if (latitude != other.latitude) return false
      if (longitude != other.longitude) return false
      if (validCoordinates != other.validCoordinates) return false
      if (streetNumber != other.streetNumber) return false
      if (streetName != other.streetName) return false
      if (city != other.city) return false
      if (region != other.region) return false
      if (postalCode != other.postalCode) return false
      if (storeId != other.storeId) return false
      if (instructions != other.instructions) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds each field with a multiplier of 31, and a null field adds 0; with only id set to
      // hash h, the result is h times 31^16, wrapping on Int overflow. equals and hashCode must
      // cover the same fields if one is added.
      var result = id?.hashCode() ?: 0
      result = 31 * result + (buildingId?.hashCode() ?: 0)
      result = 31 * result + (siteId?.hashCode() ?: 0)
      result = 31 * result + (siteName?.hashCode() ?: 0)
      result = 31 * result + (siteType?.hashCode() ?: 0)
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (room?.hashCode() ?: 0)
      result = 31 * result + (latitude?.hashCode() ?: 0)
      result = 31 * result + (longitude?.hashCode() ?: 0)
      result = 31 * result + (validCoordinates?.hashCode() ?: 0)
      result = 31 * result + (streetNumber?.hashCode() ?: 0)
      result = 31 * result + (streetName?.hashCode() ?: 0)
      result = 31 * result + (city?.hashCode() ?: 0)
      result = 31 * result + (region?.hashCode() ?: 0)
      result = 31 * result + (postalCode?.hashCode() ?: 0)
      result = 31 * result + (storeId?.hashCode() ?: 0)
      result = 31 * result + (instructions?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
        // Null fields print as "null", so a row with every field missing still lists all 17 names.
        return "CampusBuilding(id=$id, buildingId=$buildingId, siteId=$siteId, siteName=$siteName, siteType=$siteType, name=$name, room=$room, latitude=$latitude, longitude=$longitude, validCoordinates=$validCoordinates, streetNumber=$streetNumber, streetName=$streetName, city=$city, region=$region, postalCode=$postalCode, storeId=$storeId, instructions=$instructions)"
    }
  }
}
