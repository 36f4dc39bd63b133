/*
 * Converts the Action enum to and from its JSON string form. fromJson maps the string through
 * Action.safeValueOf, and toJson writes rawValue back.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.bralenor.domnetworksdk.graphql.model.type.Action

public object Action_ResponseAdapter : Adapter<Action> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Action {
        // A JSON null makes !! throw, so a null action is rejected before the lookup.
        val rawValue = reader.nextString()!!
        return Action.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Action,
  ) {
        writer.value(value.rawValue)
  }
}
