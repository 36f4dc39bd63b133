/*
 * Converts the JSON result of the handoff-code mutation to and from
 * GenerateHandoffCodeMutation.Data. Data reads the single top-level key and hands its object value
 * to GenerateHandoffCode, which reads four string keys. Both readers accept keys in whatever order
 * the response gives them and stop at the end of the object. Both writers emit keys in a fixed
 * order and leave opening and closing the object to the obj() wrapper or the caller.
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
import com.bralenor.domnetworksdk.graphql.model.GenerateHandoffCodeMutation

object GenerateHandoffCodeMutation_ResponseAdapter {
  object Data : Adapter<GenerateHandoffCodeMutation.Data> {
    /**
     * Position in this list is the index selectName returns, so it must match the numbered
     * branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("generateHandoffCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateHandoffCodeMutation.Data {
      var _generateHandoffCode: GenerateHandoffCodeMutation.GenerateHandoffCode? = null
      loop@ while (true) {
        // selectName gives the index of the next key found in RESPONSE_NAMES, and any other result
        // ends the loop, which is how the end of the object is reached; a repeated key overwrites
        // the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces around the nested object, and nullable() turns a JSON null into
          // a null field instead of an error.
          0 -> _generateHandoffCode = GenerateHandoffCode.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GenerateHandoffCodeMutation.Data(
          generateHandoffCode = _generateHandoffCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GenerateHandoffCodeMutation.Data,
    ) {
      writer.name("generateHandoffCode")
      GenerateHandoffCode.obj().nullable().toJson(writer, customScalarAdapters,
          value.generateHandoffCode)
    }
  }

  object GenerateHandoffCode : Adapter<GenerateHandoffCodeMutation.GenerateHandoffCode> {
    val RESPONSE_NAMES: List<String> = listOf("requestId", "oneTimeUseCode", "expiresAt",
        "partnerStartUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GenerateHandoffCodeMutation.GenerateHandoffCode {
      var _requestId: String? = null
      var _oneTimeUseCode: String? = null
      var _expiresAt: String? = null
      var _partnerStartUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _requestId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _oneTimeUseCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _expiresAt = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _partnerStartUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike the outer field, all four are required, and missingField raises an error naming the
      // first absent key in argument order, so {"requestId":"r"} alone fails on oneTimeUseCode.
      return GenerateHandoffCodeMutation.GenerateHandoffCode(
          requestId = _requestId ?: missingField(reader, "requestId"),
          oneTimeUseCode = _oneTimeUseCode ?: missingField(reader, "oneTimeUseCode"),
          expiresAt = _expiresAt ?: missingField(reader, "expiresAt"),
          partnerStartUrl = _partnerStartUrl ?: missingField(reader, "partnerStartUrl")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GenerateHandoffCodeMutation.GenerateHandoffCode,
    ) {
      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)

      writer.name("oneTimeUseCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.oneTimeUseCode)

      writer.name("expiresAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.expiresAt)

      writer.name("partnerStartUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.partnerStartUrl)
    }
  }
}
