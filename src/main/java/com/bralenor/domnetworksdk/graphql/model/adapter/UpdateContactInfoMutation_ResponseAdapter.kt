/*
 * Converts the JSON result of UpdateContactInfoMutation to and from its Kotlin model. Data reads
 * the top-level updateContactInfo field. It hands that object to UpdateContactInfo, which reads
 * __typename, rewinds the reader to the start of the same object and passes it to the CustomerInfo
 * fragment adapter. toJson reverses this by writing __typename and then the fragment's fields into
 * a single flat object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.UpdateContactInfoMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfoImpl_ResponseAdapter

internal object UpdateContactInfoMutation_ResponseAdapter {
  object Data : Adapter<UpdateContactInfoMutation.Data> {
    /**
     * The index of each name here is what selectName returns. The 0 branch below relies on
     * updateContactInfo being at index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateContactInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateContactInfoMutation.Data {
      var _updateContactInfo: UpdateContactInfoMutation.UpdateContactInfo? = null
      
      // The loop keeps reading fields until selectName stops returning a listed index, which ends
      // the object. If the key never appears, the result stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object. That buffering is what lets UpdateContactInfo
          // call rewind() and read the same fields a second time. nullable() accepts a JSON null
          // and stores it as null.
          0 -> _updateContactInfo = UpdateContactInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateContactInfoMutation.Data(
        updateContactInfo = _updateContactInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateContactInfoMutation.Data) {
      writer.name("updateContactInfo")
      UpdateContactInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateContactInfo)
    }
  }

  /**
   * Parses the selection set of an object that carries only __typename itself. All of its other
   * fields come from the CustomerInfo fragment.
   */
  object UpdateContactInfo : Adapter<UpdateContactInfoMutation.UpdateContactInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateContactInfoMutation.UpdateContactInfo {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the first field of this object. The fragment adapter then sees every
      // field, including ones this loop already read or passed over.
      reader.rewind()
      val _customerInfo = CustomerInfoImpl_ResponseAdapter.CustomerInfo.fromJson(reader, customScalarAdapters)
      return UpdateContactInfoMutation.UpdateContactInfo(
        __typename = __typename ?: missingField(reader, "__typename"),
        customerInfo = _customerInfo
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateContactInfoMutation.UpdateContactInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object after __typename, not under a
      // key of their own.
      CustomerInfoImpl_ResponseAdapter.CustomerInfo.toJson(writer, customScalarAdapters, value.customerInfo)
    }
  }
}
