/*
 * Converts the data object of the one-time-code mutation to and from
 * RequestOneTimeCodeMutation.Data. The object has one nullable boolean under requestOneTimeCode.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.RequestOneTimeCodeMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object RequestOneTimeCodeMutation_ResponseAdapter {
  object Data : Adapter<RequestOneTimeCodeMutation.Data> {
    /**
     * Index 0 in this list is the branch that reads requestOneTimeCode.
     */
    val RESPONSE_NAMES: List<String> = listOf("requestOneTimeCode")

    /**
     * No beginObject call is made here, so the caller must have entered the object first.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestOneTimeCodeMutation.Data {
      var requestOneTimeCode: Boolean? = null

      while (true) {
        // Any index other than 0 stops reading; only the known key is taken.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> requestOneTimeCode = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key did not appear, requestOneTimeCode is null here, just as for a JSON null.
      return RequestOneTimeCodeMutation.Data(
        requestOneTimeCode = requestOneTimeCode
      )
    }

    /**
     * Emits only the name and value; the enclosing object is written by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestOneTimeCodeMutation.Data) {
      writer.name("requestOneTimeCode")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requestOneTimeCode)
    }
  }
}
