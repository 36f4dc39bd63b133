/*
 * Maps the verification-code mutation's JSON data object to SendVerificationCodeMutation.Data and
 * back. Its only field is the nullable boolean "sendVerificationCode". fromJson collects the value
 * inside a key-matching loop and creates Data once the loop ends; toJson writes the single key and
 * its value.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.SendVerificationCodeMutation

//
// Adapter for converting json to Kotlin
//
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION", "USELESS_CAST")
object SendVerificationCodeMutation_ResponseAdapter {
  object Data : Adapter<SendVerificationCodeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sendVerificationCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendVerificationCodeMutation.Data {
      var sendVerificationCode: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent key both leave the value null, and a repeated key keeps its
          // last value.
          0 -> sendVerificationCode = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"sendVerificationCode":false} gives Data(false), and an object without the
      // key gives Data(null).
      return SendVerificationCodeMutation.Data(
        sendVerificationCode = sendVerificationCode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendVerificationCodeMutation.Data) {
      writer.name("sendVerificationCode")
      // The key is always written, with an explicit JSON null when the value is null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sendVerificationCode)
    }
  }
}
