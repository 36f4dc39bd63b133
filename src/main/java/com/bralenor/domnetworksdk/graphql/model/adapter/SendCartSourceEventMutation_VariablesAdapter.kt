/*
 * Writes the variables of SendCartSourceEventMutation as JSON name/value pairs: storeId and cartId
 * as plain strings, and input as a nested object produced by
 * SendCartSourceEventInput_InputAdapter. It calls writer.name without opening an object, so the
 * caller must already have the enclosing variables object open.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.SendCartSourceEventMutation
import com.bralenor.domnetworksdk.graphql.model.type.adapter.SendCartSourceEventInput_InputAdapter

//
// Adapter for converting json to Kotlin
//
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UnusedImport", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION", "USELESS_CAST")
object SendCartSourceEventMutation_VariablesAdapter {
  fun serializeVariables(writer:
      JsonWriter, value: SendCartSourceEventMutation, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
    writer.name("storeId")
    // StringAdapter works on a non-null String, so storeId and cartId are always written as string
    // values, never as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, value.cartId)
    writer.name("input")
    // obj() opens and closes the JSON object around the fields written by the input adapter.
    SendCartSourceEventInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
