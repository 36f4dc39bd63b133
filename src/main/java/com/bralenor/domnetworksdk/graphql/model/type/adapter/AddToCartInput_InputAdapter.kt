/*
 * Serializes AddToCartInput into request JSON, and rejects any attempt to read it from a response.
 * The required quantity, productCode, size and base are always written, in that order. The four
 * list fields are written only when wrapped in Optional.Present. Each list field uses an adapter
 * chain that lets both the whole list and its individual elements be null.
 */
package com.bralenor.domnetworksdk.graphql.model.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.bralenor.domnetworksdk.graphql.model.type.AddToCartInput

public object AddToCartInput_InputAdapter : Adapter<AddToCartInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddToCartInput {
        throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddToCartInput,
  ) {
        // Required fields carry no Optional wrapper, so they always appear in the output, even
        // when a string is empty.
        writer.name("quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("productCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.productCode)
        writer.name("size")
        StringAdapter.toJson(writer, customScalarAdapters, value.size)
        writer.name("base")
        StringAdapter.toJson(writer, customScalarAdapters, value.base)
        // The adapter chain, read from the right, works as follows: present unwraps the Optional,
        // nullable allows a null list, list iterates, nullable allows null elements, and obj
        // writes each element as an object. For example, Present(null) gives "options": null, and
        // Present(listOf(null)) gives "options": [null].
        if (value.options is Optional.Present) {
            writer.name("options")
            OptionInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.options)
        }
        if (value.sideOptions is Optional.Present) {
            writer.name("sideOptions")
            SideOptionInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.sideOptions)
        }
        if (value.instructions is Optional.Present) {
            writer.name("instructions")
            ProductInstructionInput_InputAdapter.obj(false).nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.instructions)
        }
        if (value.upsellProductOptionIds is Optional.Present) {
            writer.name("upsellProductOptionIds")
            // The elements here are plain strings, so NullableStringAdapter takes the place of
            // obj, and null ids are written as null.
            NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.upsellProductOptionIds)
        }
  }
}
