/*
 * Maps the JSON response of AuthenticateDataPrivacyRequestMutation to Data, whose
 * authenticateDataPrivacyRequest field is a nullable object holding a nullable requestId string.
 * Data hands that object to the AuthenticateDataPrivacyRequest adapter through obj().nullable(),
 * which handles the object brackets and JSON null. The inner adapter only reads or writes
 * requestId. No field is required at either level, so a response missing either one still parses,
 * with nulls in their place.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.AuthenticateDataPrivacyRequestMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
@OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
object AuthenticateDataPrivacyRequestMutation_ResponseAdapter {
  object Data : Adapter<AuthenticateDataPrivacyRequestMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("authenticateDataPrivacyRequest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateDataPrivacyRequestMutation.Data {
      var _authenticateDataPrivacyRequest: AuthenticateDataPrivacyRequestMutation.AuthenticateDataPrivacyRequest? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here never reaches the inner adapter and leaves the field null. Otherwise
          // the object is opened, requestId is read, and the object is closed.
          0 -> _authenticateDataPrivacyRequest = AuthenticateDataPrivacyRequest.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthenticateDataPrivacyRequestMutation.Data(
        authenticateDataPrivacyRequest = _authenticateDataPrivacyRequest
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateDataPrivacyRequestMutation.Data) {
      writer.name("authenticateDataPrivacyRequest")
      AuthenticateDataPrivacyRequest.obj().nullable().toJson(writer, customScalarAdapters, value.authenticateDataPrivacyRequest)
    }
  }

  object AuthenticateDataPrivacyRequest : Adapter<AuthenticateDataPrivacyRequestMutation.AuthenticateDataPrivacyRequest> {
    /**
     * Holds only requestId, so selectName yields 0 for that key and any other index ends the read
     * loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("requestId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateDataPrivacyRequestMutation.AuthenticateDataPrivacyRequest {
      var _requestId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _requestId = com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField check comes before this, so an absent key and an explicit JSON null both
      // give requestId = null.
      return AuthenticateDataPrivacyRequestMutation.AuthenticateDataPrivacyRequest(
        requestId = _requestId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateDataPrivacyRequestMutation.AuthenticateDataPrivacyRequest) {
      writer.name("requestId")
      // The requestId key is always written, as JSON null when the value is null.
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestId)
    }
  }
}
