/*
 * Converts the JSON response of AddProductBuilderMutation to and from
 * AddProductBuilderMutation.Data, whose only field, addProductBuilder, is a nullable Boolean.
 * fromJson reads the fields of an object the caller has already opened, since it never calls
 * beginObject itself. toJson likewise writes only the single name/value pair, without opening or
 * closing an object.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.AddProductBuilderMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "unused")
@OptIn(com.apollographql.apollo.annotations.ApolloInternal::class)
object AddProductBuilderMutation_ResponseAdapter {
  object Data : Adapter<AddProductBuilderMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addProductBuilder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductBuilderMutation.Data {
      var _addProductBuilder: Boolean? = null
      // Each pass asks selectName for the position of the next listed name. Index 0 reads
      // addProductBuilder, and any other index ends the loop, so a response without the field
      // gives addProductBuilder = null rather than an error.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addProductBuilder = com.apollographql.apollo.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddProductBuilderMutation.Data(
        addProductBuilder = _addProductBuilder
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddProductBuilderMutation.Data) {
      writer.name("addProductBuilder")
      com.apollographql.apollo.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addProductBuilder)
    }
  }
}
