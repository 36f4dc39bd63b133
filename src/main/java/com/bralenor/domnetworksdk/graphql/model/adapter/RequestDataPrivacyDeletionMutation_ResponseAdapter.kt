/*
 * Converts the data object of the data-privacy-deletion mutation to and from
 * RequestDataPrivacyDeletionMutation.Data. The object holds one nullable boolean, read from and
 * written to the requestDataPrivacyDeletion key.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.RequestDataPrivacyDeletionMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object RequestDataPrivacyDeletionMutation_ResponseAdapter {
  object Data : Adapter<RequestDataPrivacyDeletionMutation.Data> {
    /**
     * selectName returns an index into this list, so the single entry corresponds to branch 0 in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("requestDataPrivacyDeletion")

    /**
     * The reader must already be positioned inside the data object, because this method opens and
     * closes nothing itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestDataPrivacyDeletionMutation.Data {
      var requestDataPrivacyDeletion: Boolean? = null

      while (true) {
        // The loop reads keys until selectName gives anything but 0, then falls through to build
        // the result.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> requestDataPrivacyDeletion = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key leaves requestDataPrivacyDeletion null, so absence and JSON null produce the
      // same Data.
      return RequestDataPrivacyDeletionMutation.Data(
        requestDataPrivacyDeletion = requestDataPrivacyDeletion
      )
    }

    /**
     * Writes the key and its value, possibly null, with no object braces of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestDataPrivacyDeletionMutation.Data) {
      writer.name("requestDataPrivacyDeletion")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requestDataPrivacyDeletion)
    }
  }
}
