/*
 * Converts the copy-and-pay session mutation's JSON response to and from
 * CreateCopyAndPaySessionMutation.Data. The session object is read through obj(false) with no
 * nullable() wrapper, so an absent top-level field reaches missingField and throws.
 * CreateCopyAndPaySession then requires all three of its fields: sdkUrl, checkoutId and
 * fraudDetectionEnabled. An object lacking any of them fails the whole response instead of giving
 * a partial session. Writing mirrors reading and emits each name followed by its value in list
 * order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CreateCopyAndPaySessionMutation

object CreateCopyAndPaySessionMutation_ResponseAdapter {
  object Data : Adapter<CreateCopyAndPaySessionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createCopyAndPaySession"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCopyAndPaySessionMutation.Data {
      var createCopyAndPaySession: CreateCopyAndPaySessionMutation.CreateCopyAndPaySession? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) makes the wrapper open and close the nested JSON object without buffering
          // it first, so CreateCopyAndPaySession.fromJson only reads names and values.
          0 -> createCopyAndPaySession = CreateCopyAndPaySession.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the loop ended without index 0 ever matching, the variable is still null and
      // missingField throws, naming the field.
      return CreateCopyAndPaySessionMutation.Data(
        createCopyAndPaySession = createCopyAndPaySession ?: missingField(reader,"createCopyAndPaySession")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateCopyAndPaySessionMutation.Data
    ) {
      writer.name("createCopyAndPaySession")
      CreateCopyAndPaySession.obj(false).toJson(writer, customScalarAdapters,
          value.createCopyAndPaySession)
    }
  }

  object CreateCopyAndPaySession : Adapter<CreateCopyAndPaySessionMutation.CreateCopyAndPaySession> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sdkUrl",
      "checkoutId",
      "fraudDetectionEnabled"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateCopyAndPaySessionMutation.CreateCopyAndPaySession {
      var sdkUrl: String? = null
      var checkoutId: String? = null
      var fraudDetectionEnabled: Boolean? = null
      while (true) {
        // A response carrying only sdkUrl and checkoutId ends the loop with fraudDetectionEnabled
        // still null, and that null reaches missingField below.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sdkUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> checkoutId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fraudDetectionEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateCopyAndPaySessionMutation.CreateCopyAndPaySession(
        sdkUrl = sdkUrl ?: missingField(reader,"sdkUrl"),
        checkoutId = checkoutId ?: missingField(reader,"checkoutId"),
        fraudDetectionEnabled = fraudDetectionEnabled ?: missingField(reader,"fraudDetectionEnabled")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateCopyAndPaySessionMutation.CreateCopyAndPaySession
    ) {
      writer.name("sdkUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.sdkUrl)
      writer.name("checkoutId")
      StringAdapter.toJson(writer, customScalarAdapters, value.checkoutId)
      writer.name("fraudDetectionEnabled")
      // BooleanAdapter is the non-null variant, which matches the required field read above.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.fraudDetectionEnabled)
    }
  }
}
