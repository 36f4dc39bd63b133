/*
 * Defines a GraphQL query with no variables that fetches the current customer's saved addresses.
 * Since nothing varies between instances, equality is based on the class alone, and
 * serializeVariables writes nothing. The response is parsed into Data, then Customer, then a list
 * of Address objects, each with the fifteen string fields the document selects.
 */
package com.bralenor.domnetworksdk.graphql.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.adapter.SavedAddressesQuery_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.selections.SavedAddressesQuerySelections

/**
 * This is a plain class rather than a data class because it has no properties. equals and hashCode
 * are written by hand instead.
 */
public class SavedAddressesQuery : Query<SavedAddressesQuery.Data> {
  /**
   * Any two instances compare equal when their runtime classes match, so every SavedAddressesQuery
   * counts as the same operation.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * This is consistent with equals: all instances share the class's hash code.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = SavedAddressesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.bralenor.domnetworksdk.graphql.model.type.Query.type
  )
  .selections(selections = SavedAddressesQuerySelections.__root)
  .build()

  /**
   * customer is non-null here, unlike most generated fields, so a response without it fails to
   * parse rather than giving null.
   */
  public data class Data(
    public val customer: Customer,
  ) : Query.Data

  /**
   * Every field is nullable, so a partly filled address, for example one with only streetAddress
   * and zipCode set, parses without error.
   */
  public data class Address(
    public val addressType: String?,
    public val streetAddress: String?,
    public val zipCode: String?,
    public val city: String?,
    public val state: String?,
    public val suiteApt: String?,
    public val apartmentName: String?,
    public val hotelName: String?,
    public val businessName: String?,
    public val roomNumber: String?,
    public val unitNumber: String?,
    public val dormBuilding: String?,
    public val campusId: String?,
    public val nickname: String?,
    public val storeId: String?,
  )

  /**
   * Both the list and its elements may be null. Iterating therefore needs something like
   * customer.addresses.orEmpty().filterNotNull().
   */
  public data class Customer(
    public val addresses: List<Address?>?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "a17a9bcb135dada08f114ec5190f1229f3a58da6c1325b57fd3a93e009965f95"

    /**
     * The field order here matches the property order in Address above.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query SavedAddresses { customer { addresses { addressType streetAddress zipCode city state suiteApt apartmentName hotelName businessName roomNumber unitNumber dormBuilding campusId nickname storeId } } }"

    public const val OPERATION_NAME: String = "SavedAddresses"
  }
}
