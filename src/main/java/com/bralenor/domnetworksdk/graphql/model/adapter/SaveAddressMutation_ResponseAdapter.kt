/*
 * Parses and writes the saveAddress mutation result, a nullable object nested inside the data
 * object. Data reads the saveAddress key and passes the nested JSON to the SaveAddress adapter,
 * wrapped first by obj(false) for the object braces and then by nullable() for JSON null.
 * SaveAddress then reads a single nullable string, customerID. Writing goes through the same
 * wrapped chain in the same order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.SaveAddressMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object SaveAddressMutation_ResponseAdapter {
  object Data : Adapter<SaveAddressMutation.Data> {
    /**
     * saveAddress is the only key selectName can match at this level.
     */
    val RESPONSE_NAMES: List<String> = listOf("saveAddress")

    /**
     * The reader must already be inside the outer data object, which this method neither opens nor
     * closes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveAddressMutation.Data {
      var saveAddress: SaveAddressMutation.SaveAddress? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null on a JSON null without calling SaveAddress; otherwise
          // obj(false) enters the nested object so SaveAddress.fromJson sees only its fields.
          0 -> saveAddress = SaveAddress.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // saveAddress stays null if the key is missing or null.
      return SaveAddressMutation.Data(
        saveAddress = saveAddress
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveAddressMutation.Data) {
      writer.name("saveAddress")
      // A null saveAddress is written as JSON null; otherwise obj(false) writes braces around what
      // SaveAddress.toJson emits.
      SaveAddress.obj(false).nullable().toJson(writer, customScalarAdapters, value.saveAddress)
    }
  }

  object SaveAddress : Adapter<SaveAddressMutation.SaveAddress> {
    /**
     * Only customerID is read from the nested object.
     */
    val RESPONSE_NAMES: List<String> = listOf("customerID")

    /**
     * Runs inside braces opened by the obj wrapper in Data, so it consumes the fields only.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveAddressMutation.SaveAddress {
      var customerID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any result other than 0 ends the loop in the else branch.
          0 -> customerID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // customerID is null when the key is absent or null.
      return SaveAddressMutation.SaveAddress(
        customerID = customerID
      )
    }

    /**
     * Writes only the key and value; the obj wrapper supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveAddressMutation.SaveAddress) {
      writer.name("customerID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customerID)
    }
  }
}
