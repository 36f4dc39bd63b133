/*
 * Reads and writes the response of the reset password token validation mutation, whose only field
 * is a nullable boolean. fromJson collects it from the reader's keys and builds Data, and toJson
 * writes the same single field back.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.ValidateResetPasswordTokenMutation

object ValidateResetPasswordTokenMutation_ResponseAdapter {

  object Data : Adapter<ValidateResetPasswordTokenMutation.Data> {

    val RESPONSE_NAMES: List<String> = listOf("validateResetPasswordToken")


    /**
     * If the key never appears, or its value is JSON null, the result holds null and not false.
     * When the key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateResetPasswordTokenMutation.Data {
      var _validateResetPasswordToken: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _validateResetPasswordToken = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ValidateResetPasswordTokenMutation.Data(
        validateResetPasswordToken = _validateResetPasswordToken
      )
    }

    /**
     * Emits the name and value only. Opening and closing the JSON object are the caller's job, so
     * this must run inside an open object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateResetPasswordTokenMutation.Data) {
      writer.name("validateResetPasswordToken")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.validateResetPasswordToken)
    }
  }
}
