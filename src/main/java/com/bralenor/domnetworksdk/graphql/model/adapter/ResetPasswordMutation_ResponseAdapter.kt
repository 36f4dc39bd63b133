/*
 * Converts the data object of the reset-password mutation to and from ResetPasswordMutation.Data.
 * The object holds one nullable boolean keyed resetPassword.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.ResetPasswordMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "unused")
object ResetPasswordMutation_ResponseAdapter {
  object Data : Adapter<ResetPasswordMutation.Data> {
    /**
     * selectName maps resetPassword to index 0 through its position in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("resetPassword")

    /**
     * This method expects the reader to be inside the object already and does not consume its
     * braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.Data {
      var resetPassword: Boolean? = null

      while (true) {
        // The loop exits on the first result that is not 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resetPassword = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // resetPassword is null both when the key is absent and when its value is JSON null.
      return ResetPasswordMutation.Data(
        resetPassword = resetPassword
      )
    }

    /**
     * Writes the name and a possibly null value, with no braces around them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.Data) {
      writer.name("resetPassword")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.resetPassword)
    }
  }
}
