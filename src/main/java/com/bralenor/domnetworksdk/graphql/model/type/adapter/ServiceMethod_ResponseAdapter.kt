/*
 * Maps the ServiceMethod enum to and from its raw GraphQL string.
 * StoresByProximityInput_InputAdapter uses toJson to write its required serviceMethod field.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod

object ServiceMethod_ResponseAdapter : Adapter<ServiceMethod> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceMethod {
    // The !! makes a JSON null fail at once instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return ServiceMethod.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServiceMethod,
  ) {
    writer.value(value.rawValue)
  }
}
