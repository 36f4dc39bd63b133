/*
 * Converts the JSON response of PreviousOrderPizzaModalQuery to and from its model classes, with
 * one nested adapter per level: Data holds the modal, the modal holds a list of pizzas, and each
 * pizza holds an image. Reading goes top-down, and each fromJson collects fields by name into
 * locals before building the model in one constructor call. Each toJson walks the same tree and
 * writes every field in a fixed order. Nested levels are reached through obj(), which supplies the
 * object braces, and nullable()/list() layers that match each field's optionality.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.PreviousOrderPizzaModalQuery

object PreviousOrderPizzaModalQuery_ResponseAdapter {
  @Suppress(names = arrayOf("DEPRECATION", "OVERRIDE_DEPRECATION"))
  object Data : Adapter<PreviousOrderPizzaModalQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the order must stay
     * aligned with the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("previousOrderPizzaModal")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): PreviousOrderPizzaModalQuery.Data {
      // Stays null if the key is missing from the response or carries JSON null; both cases
      // produce the same model.
      var previousOrderPizzaModal: PreviousOrderPizzaModalQuery.PreviousOrderPizzaModal? = null
      // Keys may arrive in any order; the loop ends when selectName returns an index with no
      // branch, and a repeated key overwrites the earlier value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> previousOrderPizzaModal = PreviousOrderPizzaModal.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PreviousOrderPizzaModalQuery.Data(
        previousOrderPizzaModal = previousOrderPizzaModal
      )
    }

    override fun toJson(
      writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
      `value`: PreviousOrderPizzaModalQuery.Data
    ) {
      // Only names and values are written here; the enclosing object braces come from the obj()
      // wrapper around this adapter.
      writer.name("previousOrderPizzaModal")
      // A null modal is written as an explicit JSON null rather than being left out.
      PreviousOrderPizzaModal.obj().nullable().toJson(writer, customScalarAdapters, value.previousOrderPizzaModal)
    }
  }

  @Suppress(names = arrayOf("DEPRECATION", "OVERRIDE_DEPRECATION"))
  object PreviousOrderPizzaModal : Adapter<PreviousOrderPizzaModalQuery.PreviousOrderPizzaModal> {
    /**
     * Six names map to indexes 0 to 5; adding a field means adding both a name here and a matching
     * when branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("modalTitle", "heading", "description",
        "acceptText", "declineText", "previousOrderPizzaList")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): PreviousOrderPizzaModalQuery.PreviousOrderPizzaModal {
      var modalTitle: String? = null
      var heading: String? = null
      var description: String? = null
      var acceptText: String? = null
      var declineText: String? = null
      // Both the list itself and each entry in it may be null, matching the two nullable() layers
      // used to read it.
      var previousOrderPizzaList: List<PreviousOrderPizzaModalQuery.PreviousOrderPizzaList?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> modalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> acceptText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> declineText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from the left: obj() reads one pizza object, nullable() lets a single
          // entry be null, list() reads the array, and the last nullable() lets the whole field be
          // null; for example [null, {"name": "X"}] yields a two-entry list whose first entry is
          // null.
          5 -> previousOrderPizzaList =
              PreviousOrderPizzaList.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return PreviousOrderPizzaModalQuery.PreviousOrderPizzaModal(
        modalTitle = modalTitle,
        heading = heading,
        description = description,
        acceptText = acceptText,
        declineText = declineText,
        previousOrderPizzaList = previousOrderPizzaList
      )
    }

    override fun toJson(
      writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
      `value`: PreviousOrderPizzaModalQuery.PreviousOrderPizzaModal
    ) {
      // Fields go out in RESPONSE_NAMES order with nulls included, so the output always carries
      // all six keys.
      writer.name("modalTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.modalTitle)

      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("acceptText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.acceptText)

      writer.name("declineText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.declineText)

      writer.name("previousOrderPizzaList")
      // The same adapter chain as in fromJson is used, so a list that was read can be written back
      // with the same shape.
      PreviousOrderPizzaList.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.previousOrderPizzaList)
    }
  }

  @Suppress(names = arrayOf("DEPRECATION", "OVERRIDE_DEPRECATION"))
  object PreviousOrderPizzaList : Adapter<PreviousOrderPizzaModalQuery.PreviousOrderPizzaList> {
    /**
     * Indexes 0 to 3 map to name, description, image and productKey in the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "description", "image",
        "productKey")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): PreviousOrderPizzaModalQuery.PreviousOrderPizzaList {
      var name: String? = null
      var description: String? = null
      // Image is a nested object rather than a string, so it is read through its own adapter.
      var image: PreviousOrderPizzaModalQuery.Image? = null
      var productKey: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A missing or null image leaves this field null without failing the whole pizza entry.
          2 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> productKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PreviousOrderPizzaModalQuery.PreviousOrderPizzaList(
        name = name,
        description = description,
        image = image,
        productKey = productKey
      )
    }

    override fun toJson(
      writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
      `value`: PreviousOrderPizzaModalQuery.PreviousOrderPizzaList
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("image")
      // Writes the nested object through obj(), or a JSON null when the pizza has no image.
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)

      writer.name("productKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productKey)
    }
  }

  @Suppress(names = arrayOf("DEPRECATION", "OVERRIDE_DEPRECATION"))
  object Image : Adapter<PreviousOrderPizzaModalQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): PreviousOrderPizzaModalQuery.Image {
      var url: String? = null
      // Any key other than url is not matched, so url is the only value this adapter keeps.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PreviousOrderPizzaModalQuery.Image(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
      `value`: PreviousOrderPizzaModalQuery.Image
    ) {
      writer.name("url")
      // The url key is always written, with JSON null when no url is set.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
