/*
 * Converts the categories query response between JSON and CategoryQuery objects. Data requires a
 * categories list and passes each entry to Category, which requires id and image and allows name,
 * tileType and tags to be null. Tags reads __typename, then rewinds the reader so
 * TagsFragmentImpl_ResponseAdapter can read the same object again as a fragment. That second pass
 * depends on Category wrapping Tags with obj(true).
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.CategoryQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING")
object CategoryQuery_ResponseAdapter {
  object Category : Adapter<CategoryQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "image", "tileType", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.Category {
      var id: String? = null
      var name: String? = null
      var image: String? = null
      var tileType: String? = null
      var tags: CategoryQuery.Tags? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> image = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> tileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the tags object so that Tags.fromJson can call rewind and read it
          // twice, and Tags relies on this.
          4 -> tags = Tags.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and image must be present or parsing fails through missingField; name, tileType and
      // tags stay null when absent.
      return CategoryQuery.Category(
        id = id ?: missingField(reader, "id"),
        name = name,
        image = image ?: missingField(reader, "image"),
        tileType = tileType,
        tags = tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryQuery.Category
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      StringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("tileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tileType)
      writer.name("tags")
      Tags.obj(true).nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  object Data : Adapter<CategoryQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("categories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.Data {
      var categories: List<CategoryQuery.Category?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required but entries may be null; a missing list fails through missingField
          // below.
          0 -> categories = Category.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CategoryQuery.Data(
        categories = categories ?: missingField(reader, "categories")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryQuery.Data
    ) {
      writer.name("categories")
      // Writes every entry, null ones included, inside a list that is never null.
      Category.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  object Tags : Adapter<CategoryQuery.Tags> {
    /**
     * Only __typename is read directly; every other key in the object is left for the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.Tags {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the tags object so the fragment adapter sees all of its keys,
      // including __typename, which the loop above already consumed.
      reader.rewind()
      val rawTagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader, customScalarAdapters)

      return CategoryQuery.Tags(
          __typename = __typename ?: missingField(reader, "__typename"),
          rawTagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CategoryQuery.Tags
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields to the same writer, after __typename.
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters, value.tagsFragment)
    }
  }
}
