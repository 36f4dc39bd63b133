/*
 * Maps the JSON response of the tile query to StJudeThanksAndGivingOcpAndTrackerTileQuery.Data and
 * back. Data holds one nullable tile. The tile adapter reads six nullable strings and two nested
 * objects, componentImage and stJudeDonationTracker. Each nested adapter reads __typename, rewinds
 * the reader and hands the same JSON object to a fragment adapter, so the tile wraps both with
 * obj(true) to buffer that object first. fromJson accepts keys in any order through selectName,
 * while toJson writes every key in a fixed order.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.StJudeThanksAndGivingOcpAndTrackerTileQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragmentImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.fragment.StJudeDonationTrackerFragmentImpl_ResponseAdapter

@OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
object StJudeThanksAndGivingOcpAndTrackerTileQuery_ResponseAdapter {

    @OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
    object Data : com.apollographql.apollo.api.Adapter<StJudeThanksAndGivingOcpAndTrackerTileQuery.Data> {
        /**
         * Holds one name, so selectName returns 0 only for this key.
         */
        val RESPONSE_NAMES: List<String> = listOf("stJudeThanksAndGivingOcpAndTrackerTile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StJudeThanksAndGivingOcpAndTrackerTileQuery.Data {
          var stJudeThanksAndGivingOcpAndTrackerTile: StJudeThanksAndGivingOcpAndTrackerTileQuery.StJudeThanksAndGivingOcpAndTrackerTile? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Plain obj() is enough here because the tile adapter never rewinds; only its
              // children need buffering.
              0 -> stJudeThanksAndGivingOcpAndTrackerTile =
                StJudeThanksAndGivingOcpAndTrackerTile.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The tile is null when its key is absent or null in the response.
          return StJudeThanksAndGivingOcpAndTrackerTileQuery.Data(
            stJudeThanksAndGivingOcpAndTrackerTile = stJudeThanksAndGivingOcpAndTrackerTile
          )
        }

        /**
         * Writes the key even for a null tile; the surrounding braces come from the caller.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StJudeThanksAndGivingOcpAndTrackerTileQuery.Data) {
          writer.name("stJudeThanksAndGivingOcpAndTrackerTile")
          StJudeThanksAndGivingOcpAndTrackerTile.obj().nullable().toJson(writer, customScalarAdapters, value.stJudeThanksAndGivingOcpAndTrackerTile)
        }
    }

    @OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
    object StJudeThanksAndGivingOcpAndTrackerTile : com.apollographql.apollo.api.Adapter<StJudeThanksAndGivingOcpAndTrackerTileQuery.StJudeThanksAndGivingOcpAndTrackerTile> {
        /**
         * Indexes match the when branches: for example a key ctaUrl gives 3 and lands in ctaUrl,
         * componentImage gives 6 and stJudeDonationTracker gives 7.
         */
        val RESPONSE_NAMES: List<String> = listOf("title", "description", "ctaLabel", "ctaUrl", "logoImageUrl", "componentImageDescriptionMd", "componentImage", "stJudeDonationTracker")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StJudeThanksAndGivingOcpAndTrackerTileQuery.StJudeThanksAndGivingOcpAndTrackerTile {
          // Every field starts null and is filled only if its key appears, so a response that
          // lacks any of these keys still builds a tile.
          var title: String? = null
          var description: String? = null
          var ctaLabel: String? = null
          var ctaUrl: String? = null
          var logoImageUrl: String? = null
          var componentImageDescriptionMd: String? = null
          var componentImage: StJudeThanksAndGivingOcpAndTrackerTileQuery.ComponentImage? = null
          var stJudeDonationTracker: StJudeThanksAndGivingOcpAndTrackerTileQuery.StJudeDonationTracker? = null

          // Stops on the first result outside 0 to 7; a key read twice overwrites the earlier
          // value.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> ctaLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> ctaUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              4 -> logoImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              5 -> componentImageDescriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // obj(true) buffers this object because ComponentImage.fromJson calls rewind on the
              // reader.
              6 -> componentImage =
                ComponentImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
              7 -> stJudeDonationTracker =
                StJudeDonationTracker.obj(true).nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Unlike the nested objects, the tile has no required field, so no missingField call
          // appears here.
          return StJudeThanksAndGivingOcpAndTrackerTileQuery.StJudeThanksAndGivingOcpAndTrackerTile(
            title = title,
            description = description,
            ctaLabel = ctaLabel,
            ctaUrl = ctaUrl,
            logoImageUrl = logoImageUrl,
            componentImageDescriptionMd = componentImageDescriptionMd,
            componentImage = componentImage,
            stJudeDonationTracker = stJudeDonationTracker
          )
        }

        /**
         * Writes all eight keys in list order, with nulls written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StJudeThanksAndGivingOcpAndTrackerTileQuery.StJudeThanksAndGivingOcpAndTrackerTile) {
          writer.name("title")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("description")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
          writer.name("ctaLabel")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaLabel)
          writer.name("ctaUrl")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.ctaUrl)
          writer.name("logoImageUrl")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoImageUrl)
          writer.name("componentImageDescriptionMd")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.componentImageDescriptionMd)
          writer.name("componentImage")
          ComponentImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.componentImage)
          writer.name("stJudeDonationTracker")
          StJudeDonationTracker.obj(true).nullable().toJson(writer, customScalarAdapters, value.stJudeDonationTracker)
        }
    }

    @OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
    object ComponentImage : com.apollographql.apollo.api.Adapter<StJudeThanksAndGivingOcpAndTrackerTileQuery.ComponentImage> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StJudeThanksAndGivingOcpAndTrackerTileQuery.ComponentImage {
          // Nullable only while reading; the object is rejected below if no __typename turns up.
          var __typename: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Read the same object again for the fragment's fields
          reader.rewind()
          // After the rewind the fragment adapter reads the same buffered object from its first
          // field, picking the names it selects, so both passes see the whole object.
          val componentImagesConfigFragment =  ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.fromJson(reader, customScalarAdapters)
          // missingField throws when the first pass found no __typename, so any ComponentImage
          // built here has one.
          return StJudeThanksAndGivingOcpAndTrackerTileQuery.ComponentImage(
            __typename = __typename ?: missingField(reader, "__typename"),
            componentImagesConfigFragment = componentImagesConfigFragment
          )
        }

        /**
         * The fragment writes its fields into the same object right after __typename, so the
         * output is one flat object, the shape fromJson reads back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StJudeThanksAndGivingOcpAndTrackerTileQuery.ComponentImage) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          ComponentImagesConfigFragmentImpl_ResponseAdapter.ComponentImagesConfigFragment.toJson(writer, customScalarAdapters, value.componentImagesConfigFragment)
        }
    }

    @OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
    object StJudeDonationTracker : com.apollographql.apollo.api.Adapter<StJudeThanksAndGivingOcpAndTrackerTileQuery.StJudeDonationTracker> {
        /**
         * Same single-name pattern as ComponentImage: the first pass takes only __typename and
         * leaves the rest to the fragment.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StJudeThanksAndGivingOcpAndTrackerTileQuery.StJudeDonationTracker {
          var __typename: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Read the same object again for the fragment's fields
          reader.rewind()
          // Relies on the obj(true) wrapper from the tile adapter: rewind goes back to the start
          // of the donation tracker object, and the fragment adapter reads its own fields from
          // there.
          val stJudeDonationTrackerFragment =  StJudeDonationTrackerFragmentImpl_ResponseAdapter.StJudeDonationTrackerFragment.fromJson(reader, customScalarAdapters)
          // Throws through missingField if __typename was absent in the first pass.
          return StJudeThanksAndGivingOcpAndTrackerTileQuery.StJudeDonationTracker(
            __typename = __typename ?: missingField(reader, "__typename"),
            stJudeDonationTrackerFragment = stJudeDonationTrackerFragment
          )
        }

        /**
         * No key is written for the fragment; its fields follow __typename in the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StJudeThanksAndGivingOcpAndTrackerTileQuery.StJudeDonationTracker) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          StJudeDonationTrackerFragmentImpl_ResponseAdapter.StJudeDonationTrackerFragment.toJson(writer, customScalarAdapters, value.stJudeDonationTrackerFragment)
        }
    }
}
